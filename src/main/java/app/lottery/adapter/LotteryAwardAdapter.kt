/*
 * Binds each stage item into a lottery award row: a title from its row, column and weight, a
 * button styled by its flags, and an icon chosen by row. The button is registered for child
 * clicks, so taps go to the attached OnItemChildClickListener, which may change the item and
 * request a rebind.
 */
package app.lottery.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.codec.base64.Base64Decoder
import app.lottery.R
import lottery.ad.model.AdConfig.AdSlot as StageItem

import StringDecryptor.StringDecryptor.StringDecoder

class LotteryAwardAdapter(stageItemList: MutableList<StageItem>) :
    BaseQuickAdapter<StageItem, BaseViewHolder>(R.layout.lottery_layout_lottery_award, stageItemList) {

    init {
        // Without this registration, taps on the row's button are not delivered as child clicks.
        addChildClickViewIds(R.id.lottery_small_red_packet_btn)
    }

    override fun convert(holder: BaseViewHolder, item: StageItem) {
        val row = item.row
        val column = item.column
        val weight = item.weight

        // The title ends in "column/weight": row 2, column 3 and weight 5 give "2", then the
        // decoded piece, then "3/5".
        val content = row.toString() + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 84) + column + "/" + weight
        val contentBuilder = SpannableString(content)
        // The tint runs from one past the found marker to the end of the title, using
        // lottery_item_color once column equals weight and grey otherwise. If indexOf finds
        // nothing it returns -1, so the whole title is tinted.
        if (column == weight) {
            val position = content.indexOf(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 56))
            val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.lottery_item_color))
            contentBuilder.setSpan(span, position + 1, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            val position = content.indexOf(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 170))
            val span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_999999))
            contentBuilder.setSpan(span, position + 1, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.lottery_small_red_packet_title, contentBuilder)
        val btnRes = R.id.lottery_small_red_packet_btn
        // Enabled items get the normal background and accept taps. Disabled items whose column
        // equals weight get the disabled background. Other disabled items keep the normal
        // background but ignore taps.
        if (item.enabled) {
            holder.setBackgroundResource(btnRes, R.drawable.lottery_list_btn_bg)
                .setText(btnRes, StringDecoder.decode(byteArrayOf(), 15))
                .setEnabled(btnRes, true)
        } else if (column == weight) {
            holder.setBackgroundResource(btnRes, R.drawable.lottery_list_btn_dis_bg)
                .setText(btnRes, StringDecoder.decode(byteArrayOf(), 252))
                .setEnabled(btnRes, false)
        } else {
            holder.setBackgroundResource(btnRes, R.drawable.lottery_list_btn_bg)
                .setText(btnRes, StringDecoder.decode(byteArrayOf(), 87))
                .setEnabled(btnRes, false)
        }

        // Only row 1 shows the small icon; any other row shows the big one.
        if (row == 1) {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_small_red_packet_icon)
        } else {
            holder.setImageResource(R.id.lottery_small_red_packet_iv, R.drawable.lottery_big_red_packet_icon)
        }
        holder.setText(
            R.id.lottery_small_red_packet_sub_title,
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 4) + item.weight + Base64Decoder.decodeAndDecrypt(byteArrayOf(), 231)
        )
    }

}
