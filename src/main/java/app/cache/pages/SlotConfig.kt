/*
 * Immutable holder that pairs a name and a label with a Fragment instance.
 */
package app.cache.pages

import androidx.fragment.app.Fragment

class SlotConfig(
    val name: String,
    val type: Fragment,
    val label: String
)
