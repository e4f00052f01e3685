/*
 * Builds a two-level cleanup list from categories held in the shared ResourceCloser cache, and
 * hands the user's selection on to a result scene. initData reads the cached categories and pools
 * all their media. It splits the media by index into header rows, then splits each header by title
 * into copies of the matching category, adds each header to the view model's junk list and calls
 * refreshItems. initObserver binds the view model's items to the multitype adapter and its
 * totalSize to the button label. The button click collects the children of selected entries,
 * caches them, opens the result page and posts finishEvent.
 */
package com.vellafen.peldenia.ui.junkDetail

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.cache.ResourceCloser
import app.framework.core.base.util.format.SizeFormatter
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.peldenia.manager.scenes.ScenesManager
import app.ui.databinding.BaseFragment
import com.scene.cleanup.R
import com.scene.cleanup.databinding.CleanupFragmentJunkDetailBinding
import app.media.config.ScheduledItem as MediaAdapter
import app.media.config.ResponseBody2 as MediaItem
import com.scene.cleanup.junk.binder.JunkGroupBinder
import com.scene.cleanup.junk.binder.JunkItemBinder
import app.ui.scenes.junk.detail.JunkDetailViewModel
import app.ui.scenes.junk.detail.JunkDetailViewModelFactory
import app.ui.scenes.junk.detail.FragmentHolder
import app.ui.scenes.junk.detail.ItemClickListener as JunkGroupCallback
import app.ui.scenes.junk.detail.GroupCheckListener as JunkItemCallback
import app.permission.request.setThrottledClickListener
import app.media.model.Category as Item
import app.media.model.MediaItem as media

@Route(path = "/scene/fragment/junk_detail")
class JunkDetailFragment : BaseFragment<CleanupFragmentJunkDetailBinding, JunkDetailViewModel>(), FragmentHolder {
    override val fragment: JunkDetailFragment get() = this


    /**
     * 多层
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Header rows use JunkGroupBinder and entry rows use JunkItemBinder; both callbacks
            // hold this fragment, and the lazy delegate builds them on first access.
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

    override val layoutId: Int get() = R.layout.cleanup_fragment_junk_detail

    /**
     * A provider is built on each read, but ViewModelProvider hands back the instance already
     * stored for this fragment after the first creation.
     */
    override val viewModel: JunkDetailViewModel get() =
        ViewModelProvider(this, JunkDetailViewModelFactory()).get(JunkDetailViewModel::class.java)

    override fun initData() {
        activity?.setTitle(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 88))
        // The safe cast gives null for a missing entry or a value that is not a list, and then the
        // list is only cleared.
        val categories = ResourceCloser.getInstance()
            .get(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 15)) as? MutableList<Item>
        mModel.apply {
            // Clearing first keeps a second initData call from duplicating headers.
            getJunkItems().clear()
            if (!categories.isNullOrEmpty()) {
                val allMedias = mutableListOf<media>()
                categories.forEach { category ->
                    category.children?.let { categoryMedias ->
                        allMedias.addAll(categoryMedias)
                    }
                }
                // groupBy keeps first-seen order, so media with indexes 1, 1, 3 give two headers,
                // for 1 and then 3.
                val group = allMedias.groupBy {
                    it.index
                }
                group.forEach { (type, mediaList) ->
                    val title = when ((type as Number).toInt()) {
                        1 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 16)
                        2 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 155)
                        3 -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 215)
                        4 -> oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 83)
                        else -> oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 138)
                    }
                    val size = mediaList.totalSizeOf()
                    val adapter = MediaAdapter(
                        title,
                        size,
                        false,
                        true,
                    )
                    val items = mutableListOf<MediaItem>()
                    val categoryGroup = mediaList.groupBy {
                        it.title
                    }
                    // A title with no category of the same name is skipped, so its media never
                    // reach the list.
                    categoryGroup.forEach { (categoryName, children) ->
                        val parent = categories.find {
                            categoryName == it.name
                        } ?: return@forEach
                        val node = Item(
                            parent.type,
                            parent.name,
                            parent.description,
                            parent.icon,
                            parent.timestamp,
                            parent.info,
                            mutableListOf<media>().apply {
                                addAll(parent.children!!)
                            },
                        ).apply {
                            // The copy keeps the category's other fields, but its children become
                            // only this header's media with that title, and timestamp is
                            // overwritten with their total size; a category spread over two
                            // indexes therefore shows under both headers with split sizes.
                            this.children = children as MutableList<media>
                            this.timestamp = children.totalSizeOf()
                        }
                        items.add(MediaItem(true, node, adapter))
                    }
                    // Entries are attached before the header is added to the view model.
                    adapter.items = items
                    getJunkItems().add(adapter)
                }
                refreshItems()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mModel.items.observe(viewLifecycleOwner) {
            // The adapter is attached only when this lookup on the recycler view returns null;
            // every emission then replaces the items and redraws the whole list.
            if (oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.ooOoO00O(byteArrayOf(), 184, mBinding.recyclerView) == null) {
                mBinding.recyclerView.adapter = adapter
            }
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        mModel.totalSize.observe(viewLifecycleOwner) {
            // The label is a prefix followed by the formatted number and unit of the total size.
            mBinding.button.text = oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 13) + SizeFormatter.formatNumber(it) + SizeFormatter.formatUnit(it)
        }
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        mBinding.button.setThrottledClickListener {
            mModel.let { model ->
                val currentContext: Context = requireContext()

                val selects = mutableListOf<media>()
                val lists = mutableListOf<Item>()
                // Only entries with selected set contribute; a header whose items are null adds
                // nothing.
                model.getJunkItems().forEach { adapter ->
                    adapter.items?.forEach { items ->
                        if (items.selected) {
                            lists.add(items.media)
                        }
                    }
                }
                // Each selected entry's children are its media for one header and title, so the
                // flattened list holds just what those rows showed.
                lists.forEach {
                    it.children?.let { items ->
                        selects.addAll(items)
                    }
                }
                // With nothing selected no result page opens, yet finishEvent is still posted.
                if (selects.isNotEmpty()) {
                    // The selection is put in the cache under a key before the result page is
                    // opened.
                    ResourceCloser.getInstance().put(
                        oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 84),
                        selects,
                    )
                    ScenesManager.getInstance().gotoResultPage(
                        currentContext,
                        10,
                    )
                }
                // postValue may be called from any thread; observers get the value later on the
                // main thread.
                model.finishEvent.postValue(true)
            }
        }
    }

    companion object {

        const val ZERO_INDEX = 0

        /**
         * Lets code outside the fragment reach its view model through mModel.
         */
        fun requireModel(fragment: JunkDetailFragment): JunkDetailViewModel = fragment.mModel

        init {
            // Runs once, when the companion object is initialized; the result is discarded.
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 169)
        }
    }
}
