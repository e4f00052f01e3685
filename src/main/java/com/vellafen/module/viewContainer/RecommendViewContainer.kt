/*
 * Builds a vertical list of recommendation entries inside a view that is inflated from a
 * data-binding layout. The base class calls createView from its constructor, so the binding,
 * adapter and list are ready as soon as the container exists. Callers then push a new item list
 * through updateData, which redraws the whole list.
 */
package com.vellafen.module.viewContainer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.drakeet.multitype.MultiTypeAdapter

import app.cleaner.cleanup.R
import app.cleaner.cleanup.databinding.CleanupTxReconmendBinding
import app.clean.header.RecommendClickListener as RecommendItemClickListener
import scenes.guide.landing.SceneLandingHelper as RecommendEntity
import app.cleaner.recommend.ui.binder.RecommendItemBinder

class RecommendViewContainer(context: Context) : BaseViewContainer<List<RecommendEntity>>(context) {

    /**
     * Assigned inside createView during the superclass constructor, so it must stay lateinit with
     * no initializer, or the subclass would overwrite it afterwards.
     */
    lateinit var binding: CleanupTxReconmendBinding

    lateinit var adapter: MultiTypeAdapter


    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            R.layout.cleanup_tx_reconmend, null, false
        )
        // rootView has to be set before the next line reads it to create the binding.
        setView(view)
        binding = DataBindingUtil.bind<CleanupTxReconmendBinding>(rootView) as CleanupTxReconmendBinding
        // The width fills the parent and the height wraps its content, for a RelativeLayout
        // parent.
        val layoutParams =
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rootView.layoutParams = layoutParams

        val recycle_view = binding.recycleView
        adapter = MultiTypeAdapter()
        // Each entry is drawn by the recommendation binder, whose click listener is given this
        // container.
        adapter.register(
            RecommendEntity::class, RecommendItemBinder().apply {
                onItemClickListener = RecommendItemClickListener(this@RecommendViewContainer)
            })
        recycle_view.apply {
            layoutManager = LinearLayoutManager(context).apply {
                setOrientation(
                    LinearLayoutManager.VERTICAL
                )
            }
            adapter = this@RecommendViewContainer.adapter
        }


        return rootView
    }


    /**
     * Replaces every item and refreshes the whole list; the context is not used.
     */
    fun updateData(context: Context, arg: Any?) {
        adapter.items = arg as List<Any>
        adapter.notifyDataSetChanged()
    }
}
