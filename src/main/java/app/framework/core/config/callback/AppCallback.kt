package app.framework.core.config.callback

interface AppCallback {
    fun setup()

    fun initAppCfg()
}
