/*
 * Reacts to an ad status update for one award type. It is passed wherever a (AdStatus) -> Unit
 * callback is expected and acts on only two status ordinals: on one it grants the award through
 * the owner's host game logic, and on the other it shows an error message.
 */
package app.mirorio.fragment.callback

import android.app.Application
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import app.base.core.common.component.holder.baseAppComponent
import app.mirorio.module.main.R
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusHandler(
    val owner: MirorioFragment.AwardListener,
    val awardType: GameAwardType
) : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // Branches on the enum constant's position, not its name, so reordering the AdStatus
        // constants changes which statuses grant the award or show the error. Every ordinal other
        // than 6 and 7 is ignored.
        when (status.ordinal) {
            6 -> owner.host.gameLogic.addAward(awardType)
            7 -> {
                val string = owner.host.getString(R.string.get_award_err)
                val application: Application = baseAppComponent.application()
                val typeface: Typeface = ooooO0OO.oooo00.oooo00.oOOoooOO_2.oooo00_4
                ooooO0OO.oooo00.oooo00.oOOoooOO_2.oooo00(
                    application,
                    string,
                    oo0o00O0.oO0oOoOo.oooOOo0.oooo00.oooo00.oO0oOoOo(
                        application,
                        ooooO0OO.oooo00.oooo00.oO0oOoOo.ic_info_outline_white_24dp
                    ),
                    ContextCompat.getColor(application, ooooO0OO.oooo00.oooo00.oooo00.infoColor),
                    ContextCompat.getColor(application, ooooO0OO.oooo00.oooo00.oooo00.defaultTextColor),
                    0,
                    true,
                    true
                ).show()
            }
            else -> {}
        }
    }
}
