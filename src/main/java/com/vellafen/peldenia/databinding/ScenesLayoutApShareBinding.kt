package com.vellafen.peldenia.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.airbnb.lottie.LottieAnimationView
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_layout_ap_share. */
class ScenesLayoutApShareBinding(root: View) : PlainBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val lottieView: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val tipLayout = TipLayout(root)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)

    class TipLayout(root: View) {
        val contentText: TextView = root.findViewById(R.id.content_text)
    }
}
