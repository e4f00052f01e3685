/*
 * Handles a tap on the money task dialog's ad button: it logs an event, then asks AdLoader to load
 * an ad under a decoded tag, passing the dialog's child fragment manager. AdLoader reports back
 * through a callback with an AdStatus. The branch is picked by the status's ordinal, so reordering
 * the AdStatus constants changes which branch runs.
 */
package app.ui.dialog.vest.action

import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.ad.callback.AdLoader
import app.ads.cache.EventBroadcaster
import app.crypto.StringDecryptor
import app.codec.base64.Base64Decoder
import app.sync.overlay.LotteryReporter
import app.ui.dialog.vest.R
import com.mc.cpyr.lib_common.databinding.LibcommonDialogMoneyTaskBinding as MoneyTaskBinding
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.di.AppComponentHolder
import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

/**
 * Listener for the money task dialog's ad button: logs an event and loads an ad,
 * then reacts to the resulting AdStatus.
 *
 * Status ordinal 3: logs an event and registers SourceActionHandler with LotteryReporter.
 * Status ordinal 6: result -2 (dismiss).
 * Status ordinal 7: shows an error toast.
 */
class MoneyTaskAdClickListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        EventBroadcaster.instance.log(StringDecryptor.decode(byteArrayOf(), 61))

        val fm = dialog.childFragmentManager
        val tag = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 145)

        // Only ordinals 3, 6 and 7 have branches; ordinals 0 to 2, 4, 5 and any above 7 do
        // nothing.
        AdLoader.loadAd(tag, fm) { status: AdStatus ->
            when (status.ordinal) {
                3 -> {
                    EventBroadcaster.instance.log(StringDecryptor.decode(byteArrayOf(), 143))
                    // SourceActionHandler is a singleton object, so each status-3 callback
                    // registers that same instance.
                    LotteryReporter.observeSource(
                        SourceActionHandler
                    )
                }
                6 -> {
                    // The result code is set before dismissal so that anything reading it after
                    // the dismiss sees -2.
                    dialog.resultCode = -2
                    // dismissAllowingStateLoss does not throw if the callback arrives after the
                    // dialog's state has been saved.
                    dialog.dismissAllowingStateLoss()
                }
                7 -> {
                    // Show an error toast
                    val msg = dialog.getString(R.string.get_award_err)
                    val binding = dialog.binding as MoneyTaskBinding
                    // The toast uses the application context from the app-wide component, not the
                    // dialog's context.
                    val ctx = AppComponentHolder.baseAppComponent.application
                    Toasty.custom(
                        ctx, msg,
                        AppCompatResources.getDrawable(ctx, ToastyR.drawable.ic_info_outline_white_24dp),
                        ContextCompat.getColor(ctx, ToastyR.color.infoColor),
                        ContextCompat.getColor(ctx, ToastyR.color.defaultTextColor),
                        Toast.LENGTH_SHORT, true, true
                    ).show()
                }
            }
        }
    }
}
