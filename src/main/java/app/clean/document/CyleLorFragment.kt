/*
 * Shows a three-column grid of media items for cleanup, driven by a view model shared across the
 * activity and a global selection tracker. initData reads the id list, the header flag and the
 * media type from the arguments, registers observers, and sets the title for two known types.
 * initView configures the grid spans and the select-all toggle. regroupByTime sorts mediaItems by
 * the chosen order, buckets them by age and rebuilds displayItems, with an optional header
 * ItemGroup per bucket, before refreshing the adapter.
 */
package app.clean.document

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.cleanup.adapter.MediaCategoryAdapter
import app.cleanup.adapter.MediaItemAdapter
import app.cleanup.model.ItemGroup
import app.selection.ClickTracker
import app.clean.media.CyleLorViewModel as MediaCleanViewModel
import app.clean.media.CyleLorViewModel.Factory as MediaCleanViewModelFactory
import com.app.cleanup.R
import com.app.cleanup.databinding.FragmentMediaCleanBinding
import app.gallery.model.BucketItem
import app.media.model.MediaItem
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.protect.runtime.support.CallHelper
import app.crypto.StringDecryptor
import oo0o00O0.oO0oOOoO.oooOOo0

class CyleLorFragment : BaseFragment<FragmentMediaCleanBinding, MediaCleanViewModel>() {
    /**
     * Built on first use. Group rows go to MediaCategoryAdapter and media rows to
     * MediaItemAdapter, so displayItems may mix both types.
     */
    private val adapterLazy =
        lazy {
            MultiTypeAdapter().apply {
                register(ItemGroup::class.java, MediaCategoryAdapter(ToggleItemsAction(this@CyleLorFragment)))
                register(MediaItem::class.java, MediaItemAdapter(ItemSelectAction))
            }
        }

    val adapter by adapterLazy
    var mediaItems: List<MediaItem>? = null
    /**
     * Reused across regroups: it is cleared and refilled, and is also the list handed to the
     * adapter.
     */
    var displayItems = arrayListOf<Any>()

    var argIds = arrayListOf<Int>()
    private var showHeaders = true
    var isEditMode = false
    private var itemList = arrayListOf<BucketItem>()
    var mediaType: String = StringDecryptor.decrypt(byteArrayOf(), 252)
    /**
     * Scoped to the activity, so this fragment and its host share one view model instance.
     */
    override val viewModel: MediaCleanViewModel get() = ViewModelProvider(
        requireActivity(),
        MediaCleanViewModelFactory(),
    )[MediaCleanViewModel::class.java]

    override val layoutId: Int get() = R.layout.cleanup_fragment_media_clean

    override fun initData() {
        // A missing id list throws, so the fragment must be created through newInstance or given
        // the same keys.
        argIds = arguments?.getIntegerArrayList(StringDecryptor.decrypt(byteArrayOf(), 19))
            ?: throw NullPointerException(oooOOo0.oo0ooO0(byteArrayOf(), 195))
        // Bundle.getBoolean returns false for an absent key, so the true fallback applies only
        // when arguments is null.
        showHeaders = arguments?.getBoolean(StringDecryptor.decrypt(byteArrayOf(), 154)) ?: true
        mediaType = arguments?.getString(
            StringDecryptor.decrypt(byteArrayOf(), 183),
            oooOOo0.oo0ooO0(byteArrayOf(), 81),
        ) ?: StringDecryptor.decrypt(byteArrayOf(), 218)
        // The tracker is observed with the fragment as owner, while the view model's data is tied
        // to the view lifecycle.
        ClickTracker.instance.selectedLiveData.observe(this, CleanListObserver(this))
        (mModel as MediaCleanViewModel).selectionState.observe(viewLifecycleOwner, SelectedItemObserver(this))
        (mModel as MediaCleanViewModel).cleanState.observe(viewLifecycleOwner, CleanPageObserver(this))
        (mModel as MediaCleanViewModel).cleanState.value = (mModel as MediaCleanViewModel).category
        when (mediaType) {
            oooOOo0.oo0ooO0(byteArrayOf(), 46) -> {
                (mBinding as FragmentMediaCleanBinding).textView.text = StringDecryptor.decrypt(byteArrayOf(), 207)
            }

            oooOOo0.oo0ooO0(byteArrayOf(), 120) -> {
                (mBinding as FragmentMediaCleanBinding).textView.text = StringDecryptor.decrypt(byteArrayOf(), 205)
            }

            else -> {}
        }
    }

    override fun initView() {
        val layoutManager = GridLayoutManager(context, 3)
        // group headers take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Headers span all 3 columns and media items take one cell each.
            override fun getSpanSize(position: Int): Int = when (adapter.items[position]) {
                is ItemGroup -> 3
                else -> 1
            }
        }
        (mBinding as FragmentMediaCleanBinding).recyclerView.layoutManager = layoutManager
        (mBinding as FragmentMediaCleanBinding).actionButton.setOnClickListener {
            // Acts as a toggle: edit mode clears the selection, otherwise every loaded item is
            // selected; mediaItems must already be set or the !! throws.
            if (isEditMode) {
                ClickTracker.instance.clearItems()
            } else {
                ClickTracker.instance.setItems(mediaItems!!, false)
            }
        }
    }

    fun regroupByTime(sortType: Int) {
        mediaItems =
            when (sortType) {
                // Sort codes are 1, 2, 4 and 8; any other value keeps the current order, and a
                // null list stays null.
                1 -> mediaItems?.let { it.sortedWith(DescendingComparator<MediaItem>()) }
                2 -> mediaItems?.let { it.sortedWith(AscendingSizeComparator()) }
                4 -> mediaItems?.let { it.sortedWith(MediaSizeComparator()) }
                8 -> mediaItems?.let { it.sortedWith(ItemOrderComparator<MediaItem>()) }
                else -> mediaItems
            }

        val items = mediaItems
        if (CallHelper.invokeMethod(byteArrayOf(), 253, (mBinding as FragmentMediaCleanBinding).recyclerView) == null) {
            (mBinding as FragmentMediaCleanBinding).recyclerView.adapter = adapter
        }
        itemList.clear()
        // buckets by age: under 7 days, under 30 days, under 365 days, older
        val grouped = items?.groupBy { item ->
            val diff = System.currentTimeMillis() - item.duration
            when {
                // 604800000 ms is 7 days. An item 10 days old gives 864000000, fails this test and
                // passes the 30-day one, so it falls in bucket 2.
                diff < 604800000L -> 1
                diff < 2592000000L -> 2
                diff < 31536000000L -> 3
                else -> 4
            }
        }
        displayItems.clear()
        // groupBy keeps keys in first-seen order, so the bucket order follows the sort applied
        // above.
        grouped?.forEach { (key, value) ->
            if (showHeaders) {
                displayItems.add(ItemGroup(true, key, value))
            }
            displayItems.addAll(value)
        }
        adapter.items = displayItems
        // The whole list is rebuilt, so a full refresh is used rather than per-item updates.
        adapter.notifyDataSetChanged()
    }

    companion object {
        init {
            oooOOo0.oo0ooO0(byteArrayOf(), 140)
            StringDecryptor.decrypt(byteArrayOf(), 189)
            oooOOo0.oo0ooO0(byteArrayOf(), 85)
            StringDecryptor.decrypt(byteArrayOf(), 197)
            StringDecryptor.decrypt(byteArrayOf(), 55)
        }

        /**
         * Stores the three arguments under the keys initData reads back.
         */
        fun newInstance(ids: ArrayList<Int>, showHeaders: Boolean, stringType: String) = CyleLorFragment().apply {
            arguments = Bundle().apply {
                putIntegerArrayList(StringDecryptor.decrypt(byteArrayOf(), 146), ids)
                putBoolean(oooOOo0.oo0ooO0(byteArrayOf(), 158), showHeaders)
                putString(oooOOo0.oo0ooO0(byteArrayOf(), 202), stringType)
            }
        }
    }
}
