/*
 * Every field has a default, so EmptyDescriptor() yields type 0 and null strings.
 */
package app.parcel.model

data class EmptyDescriptor(
    val type: Int = 0,
    val value: String? = null,
    val name: String? = null,
    val label: String? = null
)
