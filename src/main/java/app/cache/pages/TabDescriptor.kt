package app.cache.pages

import app.core.tabs.TabTarget

class TabDescriptor(
    val title:String,
    val target: TabTarget



) {
}
