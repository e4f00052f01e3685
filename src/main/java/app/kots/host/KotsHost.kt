package app.kots.host

/** A screen that shows a loading hint while an ad loads for it. */
interface KotsHost {
    fun setShowLoading(show: Boolean)
}
