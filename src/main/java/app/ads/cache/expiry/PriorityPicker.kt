/*
 * Chooses one config section through WeightedPicker, handing each section's order to the picker
 * together with the section.
 */
package app.ads.cache.expiry

import ad.config.AppSettings
import app.ads.cache.WeightedPicker
import app.codec.base64.Base64Decoder
import com.tz.gg.pipe.AdsException

object PriorityPicker {

    fun pickBest(sources: List<AppSettings.Section>): AppSettings.Section {
        // An empty list fails with AdsException code 31 before any picking.
        if (sources.isEmpty()) {
            throw AdsException(31, Base64Decoder.decode(byteArrayOf(), 61))
        }
        val picker: WeightedPicker<AppSettings.Section?> = WeightedPicker<AppSettings.Section?>()
        for (adSection in sources) {
            picker.addItem(
                WeightedPicker.WeightedItem<AppSettings.Section?>(adSection),
                adSection.order
            )
        }
        // Any picker failure, including a null result that fails the cast, becomes AdsException
        // code 32 carrying the original message.
        try {
            return picker.pick() as AppSettings.Section
        } catch (e: Exception) {
            throw AdsException(32, e.message.toString())
        }
    }

}
