package app.hub.config

import app.ui.tabs.TabItem

/** The main screen's tabs: the ones the app knows, by type, and the tab config that picks and orders them. */
class ConfigStore {
    /** The tab config; null until one is set. */
    var store: TabConfig? = null

    val entriesLazy = lazy { LinkedHashMap<Int, TabItem>() }

    fun register(item: TabItem) {
        entriesLazy.value[item.type] = item
    }

    fun findValue(type: Int): Int? = store?.entries?.firstOrNull { it.type == type }?.amount

    /** [version]: the tab selected first when the app is in the foreground, [count]: the one otherwise. */
    class TabConfig(val version: Int, val count: Int, val entries: List<Entry>?)

    class Entry(val type: Int, val name: String?, val amount: Int)

    object Holder {
        val store = ConfigStore()
    }

    companion object {
        val companion = Holder

        fun getStore() = Holder.store
    }
}
