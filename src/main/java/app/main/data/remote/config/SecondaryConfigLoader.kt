package app.main.data.remote.config

import app.main.common.support.ad.AdState
import app.sdk.core.kinetic.config.ConfigManager
import com.vimedia.core.kinetic.api.Constant

class SecondaryConfigLoader : suspend () -> Unit {
    override suspend fun invoke() = AdState.instance.secondaryConfig.set(ConfigManager.configs[Constant.CFGTYPE.SECONDARY])
}
