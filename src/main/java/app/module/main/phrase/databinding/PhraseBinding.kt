package app.module.main.phrase.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/game_phrase_fragment_phrase (the phrase game screen). */
class PhraseBinding(root: View) : PlainBinding(root) {
    val container: ViewGroup = root.findViewById(R.id.container)
    val toolbar: CommonHeaderToolbar = root.findViewById(R.id.toolbar)
    val countView: TextView = root.findViewById(R.id.count_view)
    val timesView: TextView = root.findViewById(R.id.times_view)
    val phraseRecyclerView: RecyclerView = root.findViewById(R.id.phrase_recycler_view)
    val tipView: TextView = root.findViewById(R.id.tip_view)
    val answerRecyclerView: RecyclerView = root.findViewById(R.id.answer_recycler_view)
    val rewardView: View = root.findViewById(R.id.reward_view)
    val awardButton: View = root.findViewById(R.id.award_button)
    val bannerContainer: ViewGroup = root.findViewById(R.id.banner_container)
    val flyContainer: ViewGroup = root.findViewById(R.id.fly_container)
}
