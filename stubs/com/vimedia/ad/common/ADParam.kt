// Stand-in for the vimedia mediation SDK's ADParam (ad SDK, not on Maven Central): one loaded ad and its state; it reports
// shown/closed to the SDK listener and never pays or grants anything.
package com.vimedia.ad.common

class ADParam(val id: Int, positionName: String, val strategyName: String) {
    class LoadError(val code: String?, val message: String?, val extra: String?, val source: String?)

    var positionName: String = positionName
    val type: String = ""
    val platformName: String = ""
    val ecpm: Int = 0
    val params: HashMap<String, Any?> = HashMap()
    val extraMap: HashMap<String, String>? = HashMap()
    val loadError: LoadError? = null
    private var lock = 0
    val lockStatus: Int get() = lock
    var status: Int = ADItemStaus_Loading

    fun setStatusLoadSuccess() {
        status = ADItemStaus_LoadSuccess
    }

    fun setStatusOpened() {
        status = ADItemStaus_Opened
    }

    fun setStatusClosed() {
        if (status == ADItemStaus_Closed) return
        status = ADItemStaus_Closed
        ADManager.getInstance().listener?.oO0oOoOo(this, status)
    }

    fun setLockStatus(lock: Int) {
        this.lock = lock
    }

    fun setExtraInfo(key: String, value: String) {
        extraMap?.put(key, value)
    }

    fun onSelfShow() {}

    fun onADShow() {
        setStatusOpened()
        ADManager.getInstance().listener?.oO0oOoOo(this, status)
    }

    fun isDiscarded(): Boolean = status == ADItemStaus_Closed

    companion object {
        const val ADItemStaus_Loading = 0
        const val ADItemStaus_LoadFail = 1
        const val ADItemStaus_LoadSuccess = 2
        const val ADItemStaus_LoadUnknow = 3
        const val ADItemStaus_Opening = 4
        const val ADItemStaus_Opened = 5
        const val ADItemStaus_Closing = 6
        const val ADItemStaus_Closed = 7
    }
}
