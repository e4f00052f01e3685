/*
 * Builds the widgets for a tab and a two-button dialog from Setting lists and callbacks, and keeps
 * no state between calls. createDialogItems and createOptionItems each return two Settings, the
 * first flagged true and the second false, which createTab can wrap in a TxTab. showDialog
 * assembles a coloured subtitle and passes it with the debt and safe callbacks into a
 * NormalDialogFragment. The size getters return fixed integer lists.
 */
package app.widget.util

import android.graphics.Color
import android.text.SpannableStringBuilder
import androidx.fragment.app.FragmentActivity
import app.di.AppComponentHolder
import app.codec.base64.Base64Decoder
import app.cleanup.model.Setting
import app.media.model.MediaItem
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import StringDecryptor.StringDecryptor.StringDecoder

class AppUiHelper {
    /**
     * The tab takes the application object from the component holder as its context, so callers
     * need not pass one.
     */
    fun createTab(title: String, settings: List<Setting>): TxTab {
        val tab = TxTab(AppComponentHolder.baseAppComponent.application)
        tab.setupWithTabLayout(TxTab.TabInfo(title, settings))
        return tab
    }

    fun showDialog(activity: FragmentActivity, images: List<MediaItem>, debt: () -> Unit, safe: () -> Unit, safeTxt: String) {
        val dynamicSubTip = SpannableStringBuilder().apply {
            append(Base64Decoder.decode(byteArrayOf(), 180))
            // The count is images.size followed by safeTxt; for example 3 images give "3" plus
            // safeTxt, coloured as one span.
            append(colorText(images.size.toString() + safeTxt,
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 3))))
            append(colorText(StringDecoder.decode(byteArrayOf(), 200),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 191))))
        }

        // The bean takes four text values first, then debt and safe in that order, so swapping the
        // arguments swaps which button runs which callback.
        val bean = NormalDialogFragment.DialogBean(StringDecoder.decode(byteArrayOf(), 38), dynamicSubTip, Base64Decoder.decode(byteArrayOf(), 159), StringDecoder.decode(byteArrayOf(), 66), debt, safe)
        // The dialog is shown through the activity's supportFragmentManager, so the activity must
        // still be able to commit fragment transactions at this point.
        NormalDialogFragment.newInstance(bean).show(activity.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 8))
    }


    fun createDialogItems(stop: () -> Unit, safe: () -> Unit): List<Setting> {
        val currentTabData = ArrayList<Setting>()
        // 首个tab
        currentTabData.add(Setting(StringDecoder.decode(byteArrayOf(), 146), true, stop))
        // The second entry is flagged false and runs safe, mirroring the first entry's true and
        // stop.
        currentTabData.add(Setting(Base64Decoder.decode(byteArrayOf(), 168), false, safe))
        return currentTabData
    }

    fun getLargeSizes(): ArrayList<Int> {
        return arrayListOf(4, 8)
    }

    fun getTypeSizes(): ArrayList<Int> {
        // There are seven entries and they are not sorted: 64 comes after 256.
        return arrayListOf(0, 16, 32, 128, 256, 64, 512)
    }

    fun getSmallSizes(): ArrayList<Int> {
        return arrayListOf(1, 2)
    }

    fun createOptionItems(keepLike: () -> Unit, unlike: () -> Unit): List<Setting> {
        val currentTabData = ArrayList<Setting>()
        // 首个tab
        currentTabData.add(Setting(StringDecoder.decode(byteArrayOf(), 99), true, keepLike))
        currentTabData.add(Setting(StringDecoder.decode(byteArrayOf(), 80), false, unlike))
        return currentTabData
    }
}
