/*
 * Gives every AdEventListener callback an empty body, so a subclass overrides only the events it
 * handles, as AdLoader's status listener does.
 */
package app.ad.callback

/**
 * 广告事件监听器基类
 */
open class AdListenerBase : AdEventListener {
    companion object {}

    override fun onShow() {}

    override fun onLoadEnd() {}

    override fun onClick() {}

    override fun onClose() {}

    override fun onError(error: String) {}

    override fun onLoadSuccess() {}

    override fun onReward() {}
}
