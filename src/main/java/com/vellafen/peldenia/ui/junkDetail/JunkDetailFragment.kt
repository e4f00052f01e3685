package com.vellafen.peldenia.ui.junkDetail

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.cache.ResourceCloser
import com.base.core.util.text.size.SizeFormatter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.ui.databinding.BaseFragment
import com.scene.cleanup.R
import com.scene.cleanup.databinding.CleanupFragmentJunkDetailBinding
import com.scene.cleanup.entity.MediaAdapter
import app.media.model.MediaItem
import com.scene.cleanup.junk.binder.JunkGroupBinder
import com.scene.cleanup.junk.binder.JunkItemBinder
import app.ui.scenes.junk.detail.JunkDetailViewModel
import app.ui.scenes.junk.detail.JunkDetailViewModelFactory
import com.scene.cleanup.junk.detail.JunkGroupCallback
import com.scene.cleanup.junk.detail.JunkItemCallback
import com.scene.common.ext.setThrottledClickListener
import com.scene.data.junk.Item
import com.scene.data.junk.media

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseFragment<JunkDetailViewModel, CleanupFragmentJunkDetailBinding>() {

    /**
     * 多层
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(
                MediaAdapter::class.java,
                JunkGroupBinder().apply {
                    callback = JunkGroupCallback(this@JunkDetailFragment)
                },
            )

            register(
                MediaItem::class,
                JunkItemBinder().apply {
                    callback = JunkItemCallback(this@JunkDetailFragment)
                },
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.cleanup_fragment_junk_detail

    override fun getViewModel(): JunkDetailViewModel =
        ViewModelProvider(this, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)

    override fun initData() {
        activity?.setTitle(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 88))
        val categories = ResourceCloser.getInstance()
            .get(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 15)) as? MutableList<Item>
        mModel.apply {
            junkItems.clear()
            if (!categories.isNullOrEmpty()) {
                val allMedias = mutableListOf<media>()
                categories.forEach { category ->
                    category.items?.let { categoryMedias ->
                        allMedias.addAll(categoryMedias)
                    }
                }
                val group = allMedias.groupBy {
                    it.type
                }
                group.forEach { (type, mediaList) ->
                    val title = when ((type as Number).toInt()) {
                        1 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 16)
                        2 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 155)
                        3 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 215)
                        4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 83)
                        else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 138)
                    }
                    val size = mModel.totalSizeOf(mediaList)
                    val adapter = MediaAdapter(
                        title,
                        size,
                        false,
                        true,
                    )
                    val items = mutableListOf<MediaItem>()
                    val categoryGroup = mediaList.groupBy {
                        it.name
                    }
                    categoryGroup.forEach { (categoryName, children) ->
                        val parent = categories.find {
                            categoryName == it.name
                        } ?: return@forEach
                        val node = Item(
                            parent.type,
                            parent.description,
                            parent.name,
                            parent.icon,
                            parent.timestamp,
                            parent.info,
                            mutableListOf<media>().apply {
                                addAll(parent.items!!)
                            },
                        ).apply {
                            this.items = children as MutableList<media>
                            this.timestamp = mModel.totalSizeOf(children)
                        }
                        items.add(MediaItem(true, node, adapter))
                    }
                    adapter.items = items
                    junkItems.add(adapter)
                }
                refreshItems()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mModel.items.observe(viewLifecycleOwner) {
            if (oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.ooOoO00O(byteArrayOf(), 184, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = adapter
            }
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        mModel.totalSize.observe(viewLifecycleOwner) {
            mBinding.button.text = oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 13) + SizeFormatter.format(it)
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        mBinding.button.setThrottledClickListener {
            mModel.let { model ->
                val currentContext: Context = requireContext()

                val selects = mutableListOf<media>()
                val lists = mutableListOf<Item>()
                model.junkItems.forEach { adapter ->
                    adapter.items?.forEach { items ->
                        if (items.isSelected) {
                            lists.add(items.node)
                        }
                    }
                }
                lists.forEach {
                    it.items?.let { items ->
                        selects.addAll(items)
                    }
                }
                if (selects.isNotEmpty()) {
                    ResourceCloser.getInstance().put(
                        oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 84),
                        selects,
                    )
                    ScenesManager.getInstance().gotoResultPage(
                        currentContext,
                        10,
                    )
                }
                model.actionFinishViewModel.postValue(true)
            }
        }
    }

    companion object {

        const val ZERO_INDEX = 0

        init {
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 169)
        }
    }
}
