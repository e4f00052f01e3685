/*
 * Binds host delay rows in a RecyclerView list of SortedEntry items, choosing among a loading
 * state, a measured delay and a failure display. onCreateViewHolder inflates the
 * scenes_item_host_delay layout into a HostDelayViewHolder, whose bindData reads the adapter's
 * shared delayEnabled flag and each entry's version and rank. bindData hands off to showLoading or
 * showDelay or fills the row itself. The delay path and showDelay both take their message colour
 * from colorForDelay, so the message label bands and the colour bands use the same
 * 30/50/100/200/500 cut-offs.
 */
package app.ui.adapter.scenes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.codec.base64.Base64Decoder
import app.media.config.SortedEntry
import app.ui.R
import app.ui.databinding.BindingAdapter
import app.ui.viewbinding.HostDelayItemViewBinding
import StringDecryptor.StringDecryptor.StringDecoder

class HostDelayAdapter : BindingAdapter<SortedEntry>() {
    /**
     * Shared by every view holder and read only at bind time. While it is false, every row shows
     * the loading state whatever its version, and a change reaches only rows bound afterwards.
     */
    var delayEnabled = false

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HostDelayViewHolder(DataBindingUtil.inflate<HostDelayItemViewBinding>(inflater, R.layout.scenes_item_host_delay, parent, false).root)
    }

    /**
     * Declared inner so it can read delayEnabled and call colorForDelay on the enclosing adapter.
     */
    inner class HostDelayViewHolder(itemView: View) : ViewHolder<SortedEntry, HostDelayItemViewBinding>(itemView) {
        override fun bindData(data: SortedEntry) {
            with(mBinding) {
                icon.setImageResource(data.id)
                title.text = data.title
                // Version 1 shows loading, version 2 shows the rank as a delay, and any other
                // version goes to showDelay.
                if (!delayEnabled) {
                    showLoading()
                } else when (data.version) {
                    1 -> showLoading()
                    2 -> {
                        val delay = data.rank
                        // A rank of -1 or below is handled like an unknown version and goes to
                        // showDelay.
                        if (delay > -1) {
                            message.apply {
                                text = when {
                                    delay < 0 -> StringDecoder.decode(ByteArray(0), 185)
                                    // The label uses the same inclusive bands as colorForDelay.
                                    // For example, a rank of 75 falls in 51..100 and gets that
                                    // band's label and the green_7acc9c colour, while a rank of
                                    // 600 takes the else branch and is coloured textRed.
                                    delay !in 0..30 -> when (delay) {
                                        in 31..50 -> Base64Decoder.decode(ByteArray(0), 131)
                                        in 51..100 -> StringDecoder.decode(ByteArray(0), 109)
                                        in 101..200 -> StringDecoder.decode(ByteArray(0), 115)
                                        in 201..500 -> Base64Decoder.decode(ByteArray(0), 49)
                                        else -> Base64Decoder.decode(ByteArray(0), 246)
                                    }

                                    else -> Base64Decoder.decode(ByteArray(0), 6)
                                }
                                visibility = View.VISIBLE
                                setTextColor(colorForDelay(delay, this))
                                background = null
                            }
                            // Hiding the progress view and showing the number takes the row out of
                            // the loading state that showLoading set.
                            progress.visibility = View.GONE
                            value.apply {
                                text = delay.toString()
                                setTextColor(
                                    ResourcesCompat.getColor(
                                        value.resources,
                                        R.color.primaryTextColor,
                                        null
                                    )
                                )
                                visibility = View.VISIBLE
                            }
                        } else {
                            showDelay(data)
                        }
                    }

                    else -> {
                        showDelay(data)
                    }
                }
            }
        }

        /**
         * Sets the message to INVISIBLE rather than GONE, so it keeps its layout space, and gives
         * value a fixed decoded text in the primary colour. Value's visibility is not set here, so
         * a recycled holder keeps whatever its previous binding left.
         */
        fun showLoading() {
            with(mBinding) {
                message.apply {
                    visibility = View.INVISIBLE
                }
                progress.visibility = View.VISIBLE
                value.apply {
                    text = StringDecoder.decode(ByteArray(0), 252)
                    setTextColor(
                        ResourcesCompat.getColor(
                            value.resources,
                            R.color.primaryTextColor,
                            null
                        )
                    )
                }
            }
        }

        /**
         * Shows the failure display: value gets a fixed decoded text in textRed. The message
         * appears only while delayEnabled is true and is coloured by rank, so a negative rank
         * lands in colorForDelay's else branch and is also textRed.
         */
        fun showDelay(data: SortedEntry) {
            with(mBinding) {
                if (delayEnabled) {
                    message.apply {
                        text = StringDecoder.decode(ByteArray(0), 10)
                        visibility = View.VISIBLE
                        setTextColor(colorForDelay(data.rank, this))
                    }
                } else {
                    message.apply {
                        visibility = View.GONE
                    }
                }
                progress.visibility = View.GONE
                value.apply {
                    text = Base64Decoder.decode(ByteArray(0), 204)
                    setTextColor(
                        ResourcesCompat.getColor(
                            value.resources,
                            R.color.textRed,
                            null
                        )
                    )
                    visibility = View.VISIBLE
                }
            }
        }
    }

    // Picks the text colour for a delay value: greens for low values, reds for high or out-of-range ones.
    fun colorForDelay(delay: Int, view: View): Int {
        // The bands are inclusive and contiguous from 0 to 500. For example, 30 gives
        // green_15b464, 31 gives green_60c48b and 201 gives red_f47f6f, while negative values and
        // values above 500 both give textRed.
        val color = when (delay) {
            in 0..30 -> {
                ResourcesCompat.getColor(view.context.resources, R.color.green_15b464, null)
            }

            in 31..50 -> {
                ResourcesCompat.getColor(view.context.resources, R.color.green_60c48b, null)
            }

            in 51..100 -> {
                ResourcesCompat.getColor(view.context.resources, R.color.green_7acc9c, null)
            }

            in 101..200 -> {
                ResourcesCompat.getColor(view.context.resources, R.color.red_f59285, null)
            }

            in 201..500 -> {
                ResourcesCompat.getColor(view.context.resources, R.color.red_f47f6f, null)
            }

            else -> {
                ResourcesCompat.getColor(view.context.resources, R.color.textRed, null)
            }
        }
        return color
    }
}
