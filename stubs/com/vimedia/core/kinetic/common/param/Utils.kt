// Stand-in for the vimedia kinetic SDK's Utils (ad SDK, not on Maven Central): its debug switch.
package com.vimedia.core.kinetic.common.param

object Utils {
    @JvmStatic
    fun setDB(debug: Int) {}
}
