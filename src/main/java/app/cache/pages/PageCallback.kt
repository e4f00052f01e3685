package app.cache.pages

/** Hands a news feed page what it needs once it is made. */
interface PageCallback {
    fun onResult(fragment: NewsFeedFragment)
}
