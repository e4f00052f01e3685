/*
 * Keeps the dialog's three option views in step with the seek bar and applies each new position as
 * the text scale. Every change first clears all three selections, then selects the one matching
 * progress 0, 1 or 2. It logs an event only when the user moved the bar.
 */
package app.ui.textscale

import android.widget.SeekBar
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import app.codec.text.TextDecoder

class TextScaleSeekListener(private val dialog: TextScaleDialog) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val binding = dialog.binding
        binding.option0.isSelected = false
        binding.option1.isSelected = false
        binding.option2.isSelected = false
        if (progress == 0) {
            binding.option0.isSelected = true
            if (fromUser) {
                EventBroadcaster.log(Base64Decoder.decode(byteArrayOf(), 247))
            }
        } else if (progress == 1) {
            binding.option1.isSelected = true
            if (fromUser) {
                EventBroadcaster.log(TextDecoder.decode(byteArrayOf(), 217))
            }
        } else if (progress == 2) {
            binding.option2.isSelected = true
            if (fromUser) {
                EventBroadcaster.log(TextDecoder.decode(byteArrayOf(), 219))
            }
        }
        // This also runs for changes made in code, so setting the progress in the dialog applies
        // the scale again.
        dialog.setTextScale(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
