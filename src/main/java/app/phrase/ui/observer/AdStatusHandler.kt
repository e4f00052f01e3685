/*
 * Reacts to ad status updates by being called with an AdStatus as a function and choosing an
 * action from the status's ordinal. Ordinal 7 shows an info-styled Toasty message, ordinal 3 calls
 * LotteryReporter.reportState(), and every other status is ignored.
 */
package app.phrase.ui.observer

import android.app.Application
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.sync.overlay.LotteryReporter
import app.di.AppComponentHolder
import app.phrase.R
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import es.dmoral.toasty.Toasty

class AdStatusHandler(private val fragment: PhraseTipObserver) : (AdStatus) -> Unit {

    override fun invoke(status: AdStatus) {
        val hostFragment: Fragment = fragment.fragment
        // 按 AdStatus 的序号分支处理
        when (status.ordinal) {
            // The branches match declaration positions in AdStatus, so reordering or inserting its
            // constants changes which status lands in each branch.
            7 -> {
                // The text comes through the host fragment, and getString throws if that fragment
                // is not attached to a context.
                val text = hostFragment.getString(R.string.get_award_err)
                val baseAppComponent =
                    AppComponentHolder.baseAppComponent
                // The toast itself is built on the application context from the app component
                // rather than on the fragment.
                val application: Application = baseAppComponent.application()
                // The last two true flags ask Toasty to show the icon and tint the toast with
                // infoColor; the message stays for Toast.LENGTH_SHORT.
                val normalTip =
                    Toasty.custom(
                        application, text,
                        AppCompatResources.getDrawable(
                            application,
                            es.dmoral.toasty.R.drawable.ic_info_outline_white_24dp
                        ),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.infoColor),
                        ContextCompat.getColor(application, es.dmoral.toasty.R.color.defaultTextColor),
                        Toast.LENGTH_SHORT,
                        true,
                        true
                    )
                normalTip.show()
            }

            3 -> {
                LotteryReporter.reportState()
            }

            else -> {}
        }
    }

}
