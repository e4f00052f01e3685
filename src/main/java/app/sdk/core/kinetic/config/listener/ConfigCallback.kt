package app.sdk.core.kinetic.config.listener

import com.vimedia.core.kinetic.api.Constant

interface ConfigCallback {
    fun onConfig(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?)
}
