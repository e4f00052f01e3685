/*
 * A RecyclerView whose height is always measured against a very large AT_MOST bound, so it lays
 * out every item instead of capping its height.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxRecyclerView(context: Context) : RecyclerView(context, null, 0) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Int.MAX_VALUE shr 2 fits inside the 30 bits a MeasureSpec keeps for its size, leaving
        // the two mode bits free.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }
}
