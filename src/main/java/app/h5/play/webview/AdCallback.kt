/*
 * Receives the outcome of a banner ad load, logs it, and for two statuses reports a result code
 * back through the TallaRa callback's draw object, tagged with the placement type and ad id given
 * at construction.
 */
package app.h5.play.webview

import android.widget.FrameLayout
import app.ad.model.AdEntry
import ad.request.param.AdSlot
import app.media.model.ResultCallback
import app.tallara.TallaRaActivity

public class AdCallback<T>(
  val placementType: String,
  val adId: String,
  val slot: TallaRaActivity.TallaRaCallback,
  bannerParams: FrameLayout
) : ResultCallback<AdEntry<AdSlot>> {

  override fun accept(entry: AdEntry<AdSlot>) {
    entry as AdEntry<*>
    val logger = slot.logger
    val bytes = byteArrayOf()
    // XOR-decode the prefix bytes in place
    for (index in 14 downTo 1) {
      bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
    }
    bytes[0] = (214 xor bytes[0].toInt()).toByte()
    logger.log("${String(bytes, Charsets.UTF_8)}:${entry}")
    // Status ordinal 3 reports code 0 and ordinal 7 reports code 1 to returnAdResult; every other
    // status is only logged.
    when (entry.status.ordinal) {
      3 -> {
        slot.draw.returnAdResult(placementType, 0, adId)
      }
      7 -> {
        slot.draw.returnAdResult(placementType, 1, adId)
      }
      else -> {}
    }
  }
}
