package app.feature.core.lottery.databinding

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/game_lottery_layout_lottery (the wheel, its start button, chances and stage list). */
class GameLotteryLayoutLotteryBinding(root: View) : PlainBinding(root) {
    val luckyImage: ImageView = root.findViewById(R.id.lucky_image)
    val clickTarget: View = root.findViewById(R.id.click_target)
    val resultView: View = root.findViewById(R.id.result_view)
    val tipView: View = root.findViewById(R.id.tip_view)
    val autoControl: ResidueDegreeView = root.findViewById(R.id.auto_control)
    val stageList: RecyclerView = root.findViewById(R.id.stage_list)
}
