package app.main.data.remote.config

import app.main.common.support.ad.AdState
import app.sdk.core.kinetic.config.ConfigManager
import com.vimedia.core.kinetic.api.Constant

class PrimaryConfigLoader : suspend () -> Unit {
    override suspend fun invoke() = AdState.instance.primaryConfig.set(ConfigManager.configs[Constant.CFGTYPE.PRIMARY])
}
