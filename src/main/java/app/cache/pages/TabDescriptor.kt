/*
 * Pairs a tab title with the Fragment shown for it and holds no behavior.
 */
package app.cache.pages

import androidx.fragment.app.Fragment

class TabDescriptor(
    val title:String,
    val target: Fragment



) {
}
