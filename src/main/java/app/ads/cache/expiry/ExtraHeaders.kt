package app.ads.cache.expiry

/** The keys [CacheSettings] keeps the ad cache's counters and time under (the first commit names their values nowhere). */
object ExtraHeaders {
    const val adUnitId = "ad_cache_count"
    const val packageSuffix = "ad_cache_time"
    const val processName = "ad_cache_shows"
    const val adTag = "ad_cache_checks"
}
