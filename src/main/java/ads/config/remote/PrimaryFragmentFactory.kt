/*
 * Configures an ExpiredDownloadCleaner with RemoteConfig.StringKeys as its string keys and
 * RemoteConfig.DefaultTimeouts as its fallback keys. Each getter call builds its value again, and
 * the logger name is a decoded string.
 */
package ads.config.remote

import app.ads.sdk.core.config.ConfigSource
import app.download.cache.task2.ExpiredDownloadCleaner
import app.base.common.lib.tools.log.Logs
import app.codec.base64.Base64Decoder

/**
 * Factory built from [RemoteConfig.StringKeys] and [RemoteConfig.DefaultTimeouts].
 */
class PrimaryFragmentFactory(context: Any) : ExpiredDownloadCleaner(context) {
    override fun getConfig(): ConfigSource.StringKeys = RemoteConfig.StringKeys()
    override fun getStorage(): ConfigSource.FallbackKeys = RemoteConfig.DefaultTimeouts()
    override fun getService(): Logs.Logger {
        val logger = Logs.getLogger(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 222))
        return logger
    }
}
