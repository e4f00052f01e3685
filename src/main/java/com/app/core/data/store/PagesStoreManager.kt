package com.app.core.data.store

// Names of the pages the user has been shown in this run
object PagesStoreManager {
    private val pages = mutableSetOf<String>()

    fun pagesStore(): MutableSet<String> = pages
}
