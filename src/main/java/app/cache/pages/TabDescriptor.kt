package app.cache.pages

import androidx.fragment.app.Fragment as TabTarget

class TabDescriptor(
    val title:String,
    val target: TabTarget



) {
}
