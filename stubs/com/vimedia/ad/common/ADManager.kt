// Stand-in for the vimedia mediation SDK's ADManager (ad SDK, not on Maven Central): a load gives a plain placeholder ad
// at once and reports it to the one listener (loaded, then shown/clicked/closed as ADParam and NativeData report them);
// it never pays or grants anything.
package com.vimedia.ad.common

import android.os.Handler
import android.os.Looper
import com.vimedia.ad.nat.NativeData
import com.vimedia.core.kinetic.jni.ADNative

class ADManager private constructor() {
    /** The SDK's listener: load result, status change, click, reward. */
    interface oooo00 {
        fun O00ooo0O(param: ADParam?, result: ADDefine.ADResult?, event: Any?)
        fun oO0oOoOo(param: ADParam?, status: Int)
        fun oooo00(param: ADParam?)
        fun oo0oOo(param: ADParam?)
    }

    var listener: oooo00? = null
    private val main = Handler(Looper.getMainLooper())
    private var nextId = 0
    private val ready = HashMap<String, ADParam>()
    private val nativeData = HashMap<ADParam, NativeData>()

    fun loadAD(positionName: String): Int = loadAD(positionName, 0, 0)

    fun loadAD(positionName: String, priority: Int, typePriority: Int): Int {
        val param = ADParam(++nextId, positionName, ADNative.getStrategyName(positionName))
        param.setStatusLoadSuccess()
        ready[positionName] = param
        nativeData[param] = NativeData(param)
        main.post { listener?.O00ooo0O(param, ADDefine.ADResult.SUCCESS, null) }
        return param.id
    }

    fun getReadyParam(positionName: String): ADParam? = ready.remove(positionName)

    fun isADReady(positionName: String): Boolean = ready.containsKey(positionName)

    fun getNativeData(param: ADParam): NativeData? = nativeData[param]

    companion object {
        private val instance = ADManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
