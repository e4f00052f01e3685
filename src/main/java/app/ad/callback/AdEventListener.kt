package app.ad.callback

/**
 * 广告事件回调接口
 * 定义了广告的各种事件回调（如加载、展示、点击、关闭等）
 */
interface AdEventListener {
    // 当广告开始展示时调用
    fun onShow()

    // 当广告加载完成时调用
    fun onLoadEnd()

    // 当广告被点击时调用
    fun onClick()

    // 当广告关闭时调用
    fun onClose()

    // 当广告加载出错时调用，携带错误信息
    fun onError(error: String)

    // 当广告加载成功时调用
    fun onLoadSuccess()

    // 当广告发放奖励时调用
    fun onReward()
}
