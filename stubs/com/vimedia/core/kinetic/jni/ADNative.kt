// Stand-in for the vimedia kinetic SDK's ADNative (native ad library, not on Maven Central): every position has the strategy of its own name.
package com.vimedia.core.kinetic.jni

object ADNative {
    @JvmStatic
    fun getStrategyName(positionName: String): String = positionName

    @JvmStatic
    fun setDebug(debug: Int) {}
}
