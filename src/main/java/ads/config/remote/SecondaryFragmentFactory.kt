/*
 * Configures an ExpiredDownloadCleaner with RemoteConfig.FallbackTimeouts as its string keys and
 * RemoteConfig.StringKeys2 as its fallback keys. Each getter call builds its value again, and the
 * logger name is a decoded string.
 */
package ads.config.remote

import app.ads.sdk.core.config.ConfigSource
import app.download.cache.task2.ExpiredDownloadCleaner
import app.base.common.lib.tools.log.Logs
import app.util.cipher.StringCipher

/**
 * Factory built from [RemoteConfig.FallbackTimeouts] and [RemoteConfig.StringKeys2].
 */
class SecondaryFragmentFactory(context: Any) : ExpiredDownloadCleaner(context) {
    override fun getConfig(): ConfigSource.StringKeys = RemoteConfig.FallbackTimeouts()
    override fun getStorage(): ConfigSource.FallbackKeys = RemoteConfig.StringKeys2()
    override fun getService(): Logs.Logger {
        val logger = Logs.getLogger(StringCipher.decode(byteArrayOf(), 239))
        return logger
    }
}
