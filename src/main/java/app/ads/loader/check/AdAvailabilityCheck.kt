package app.ads.loader.check

import app.ads.sdk.core.cache.popup.BasePopupRepository
import app.codec.base64.Base64Decoder

/**
 * Asks the repository whether an ad is available for [placementId], logs the answer
 * and, when it is, emits the event built for that placement.
 */
class AdAvailabilityCheck(
    private val adSink: SceneParams,
    private val repository: BasePopupRepository,
    private val placementId: String
) {
    suspend fun run() {
        val result = repository.isAvailable(placementId)
        adSink.logger.info(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 122) + result)

        if (result) {
            adSink.emit(adSink.buildEvent(placementId))
        }
    }
}
