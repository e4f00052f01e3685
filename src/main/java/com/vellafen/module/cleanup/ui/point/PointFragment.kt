/*
 * Shows a list of TypeName menu entries in a RecyclerView, with a count and a tip when the list is
 * empty. initView sets the layout manager and a grey divider. initData observes PointViewModel's
 * menuListLive and launches MenuListCoroutine in that view model's scope. Each emission replaces
 * the adapter's items and redraws the whole list.
 */
package com.vellafen.module.cleanup.ui.point

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import app.media.config.TypeName
import com.app.module.cleanup.R
import com.app.module.cleanup.databinding.CleanupFragmentPointBinding
import cleanup.point.adapter.CleanupPointDelegate
import cleanup.point.ui.MenuItemClickListener
import cleanup.point.ui.MenuListCoroutine
import cleanup.point.ui.PointViewModel
import app.codec.base64.Base64Decoder
import com.drakeet.multitype.MultiTypeAdapter
import core.drawable.DividerDrawable
import kotlinx.coroutines.launch
import oo0o00O0.oO0oOOoO.oooOOo0

@Route(path = "/cl/fragment/point")
class PointFragment : BaseFragment<CleanupFragmentPointBinding, UiStateViewModel>() {
    /**
     * Builds one MultiTypeAdapter on first emission. It renders TypeName items through
     * CleanupPointDelegate, whose clicks go to a MenuItemClickListener bound to this fragment.
     */
    private val lazyViewModel = lazy {
        MultiTypeAdapter().apply {
            register(TypeName::class.java,
                CleanupPointDelegate().apply {
                    clickListener = MenuItemClickListener(this@PointFragment)
                })
        }
    }
    /**
     * This is valid only once mBinding holds this layout's binding; before that the cast fails.
     */
    private val binding: CleanupFragmentPointBinding get() = mBinding as CleanupFragmentPointBinding

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override val layoutId: Int get()  {
        return R.layout.cleanup_fragment_point
    }


    /**
     * 0xffc8c8c8 exceeds Int.MAX_VALUE as a Long, so toInt() keeps the same ARGB bits: opaque
     * light grey.
     */
    private object DividerFactory : () -> Any {
        override fun invoke(): Any {
            return DividerDrawable(
                DividerItemDecoration.VERTICAL
            ).apply { setColor(0xffc8c8c8.toInt()) }
        }
    }

    /**
     * ViewModelProvider returns the PointViewModel already stored for this fragment, so repeated
     * reads do not create new ones.
     */
    override val viewModel: UiStateViewModel get() {
        return ViewModelProvider(this).get(PointViewModel::class.java)
    }

    override fun initData() {

        (mModel as PointViewModel).menuListLive.observe(this, Observer {
            it as List<TypeName>
            lazyViewModel.value.apply {
                // Every emission reattaches the same adapter, and notifyDataSetChanged redraws all
                // rows because no diff is computed.
                binding.recyclerView.adapter = lazyViewModel.value
                items = it
            }.notifyDataSetChanged()
            binding.tvCount.text = "${it.size}"
            // DEFAULT_INDEX is 0, so the tip is set only for an empty list. A later non-empty list
            // leaves it unchanged.
            if (it.size == DEFAULT_INDEX) {
                binding.tvTip.text = oooOOo0.oo0ooO0(byteArrayOf(), 176)
            }
        })
        (mModel as PointViewModel).viewModelScope.launch(
            block = MenuListCoroutine(mModel as PointViewModel)
        )

    }

    override fun initView() {
        activity?.title = Base64Decoder.decode(byteArrayOf(), 118)
        binding.recyclerView.apply{
            layoutManager = LinearLayoutManager(this@PointFragment.context)
            // DividerFactory returns Any, and the cast to Drawable throws here unless
            // DividerDrawable is a Drawable.
            addItemDecoration(DividerItemDecoration(binding.recyclerView.context,
                DividerItemDecoration.VERTICAL).apply { setDrawable(DividerFactory() as Drawable) }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
