package ad.config

/**
 * The app-settings section of the app config. Each flag string holds one character per system version
 * ('1' on), read by [app.battery.rx.ChargeStateChecker] for the ROM family it belongs to.
 */
class AppSettings {
    private val openText: String? = null
    private val pageUrl: String? = null
    val queryText: String? = null
    private val rootUrl: String? = null

    /** The ad cache's expiry, in seconds (the cache-expiry checker and SyncWorker read it; 60 when the config has none). */
    val timeoutMs: Long? = null

    fun getOpenText(): String? = openText

    fun getPageUrl(): String? = pageUrl

    fun getRootUrl(): String? = rootUrl

    /** One ad source of the config; [order] is its weight when one is picked. */
    class Section(val order: Int = 0) {
        /** Which flow the source opens ([app.flow.fragment.FragmentRouter] routes by it), its steps and the ad it loads. */
        val newsId: String = ""
        val paths: List<String>? = null
        var closeText: String? = null
        private val enabled = false
        val isClosed = false
        val loadAdName: String = ""

        fun isEnabled() = enabled
    }
}
