package com.vellafen.gallery.view

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/** A horizontal list that settles one item at a time; tells which page settled and which item was clicked. */
class GalleryLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView, view: View?, position: Int)
    }

    interface OnPageSelectedListener {
        fun onPageSelected(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }

    var onItemClickListener: OnItemClickListener? = null

    var onPageSelectedListener: OnPageSelectedListener? = null

    fun attach(recyclerView: RecyclerView) {
        recyclerView.layoutManager = this
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = snapHelper.findSnapView(this@GalleryLayoutManager) ?: return
                    onPageSelectedListener?.onPageSelected(recyclerView, view, getPosition(view))
                }
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener { onItemClickListener?.onItemClick(recyclerView, it, getPosition(it)) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }
}
