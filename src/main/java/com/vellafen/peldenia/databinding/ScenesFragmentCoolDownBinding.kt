package com.vellafen.peldenia.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_cool_down. */
class ScenesFragmentCoolDownBinding(root: View) : PlainBinding(root) {
    val toolbarLayout = ToolbarLayout(root)
    val tipLayout = TipLayout(root)
    val includedBinding = IncludedBinding(root.findViewById(R.id.included_layout))
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val countText: TextView = root.findViewById(R.id.count_text)

    class ToolbarLayout(root: View) {
        val toolbarBackground: View = root.findViewById(R.id.toolbar_background)
        val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    }

    class TipLayout(root: View) {
        val tipText: TextView = root.findViewById(R.id.tip_text)
    }

    class IncludedBinding(val root: View) {
        val textView: TextView = root.findViewById(R.id.text_view)
    }
}
