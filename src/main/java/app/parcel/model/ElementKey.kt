/*
 * Value holder whose equality and hashing cover type, key and dataValue.
 */
package app.parcel.model

data class ElementKey(val type: Int, val key: String, val dataValue: String) {

}
