/*
 * Shows media items in a RecyclerView, optionally sorted or filtered by a numeric code and grouped
 * by age under header rows. initData reads the ids and the header flag from the arguments, then
 * attaches observers to the activity-scoped view model and to the click tracker. initView wires up
 * the list and a button that either selects all items or clears the selection. applyFilter
 * rebuilds the items list, which the adapter holds by reference, and the button needs documents to
 * be non-null.
 */
package app.clean.document

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.cleanup.adapter.ChildDocumentAdapter
import app.cleanup.adapter.MediaCategoryAdapter
import app.selection.ClickTracker
import app.cleanup.model.ItemGroup
import app.clean.media.CyleLorViewModel as MediaCleanViewModel
import com.app.cleanup.R
import com.app.cleanup.databinding.FragmentDocumentSortCleanBinding
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel
import app.media.model.MediaItem
import app.storage2.FileUtils
import com.drakeet.multitype.MultiTypeAdapter

class DocumentSortFragment : BaseFragment<FragmentDocumentSortCleanBinding, MediaCleanViewModel>() {
    var isSelecting: Boolean = false
    var documents: List<MediaItem>? = null

    var ids: ArrayList<Int> = arrayListOf()

    // 是否显示标题
    var showHeaders = true

    var items = ArrayList<Any>()

    /**
     * Dispatches each entry by its class, so ItemGroup entries become header rows and MediaItem
     * entries become document rows, and items can mix both.
     */
    val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // 媒体分类
            register(ItemGroup::class.java, MediaCategoryAdapter(ItemSelectionUpdater(this@DocumentSortFragment)))
            register(MediaItem::class.java, ChildDocumentAdapter(OpenFileAction(this@DocumentSortFragment)))
        }
    }

    override val layoutId: Int get() = R.layout.cleanup_fragment_document_sort_clean

    /**
     * Scoped to the activity, so each call returns the one instance that other fragments of that
     * activity also get.
     */
    override val viewModel: MediaCleanViewModel get() =
        ViewModelProvider(requireActivity(), MediaCleanViewModel.Factory()).get(MediaCleanViewModel::class.java)

    override fun initData() {
        // The id list is required, so a missing arguments bundle or key throws, while a missing
        // header flag falls back to true.
        ids = arguments?.getIntegerArrayList(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 33))
            ?: throw NullPointerException(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 249))
        showHeaders = arguments?.getBoolean(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 29)) ?: true

        (mModel as MediaCleanViewModel).run {
            // These observers use the activity as lifecycle owner, so they stay registered for the
            // activity's lifetime rather than this fragment's.
            selectionState.observe(
                requireActivity(),
                SelectionChangeListener<Int>(this@DocumentSortFragment)
            )
            cleanState.observe(
                requireActivity(),
                CleanStateObserver(this@DocumentSortFragment)
            )
        }

        ClickTracker.instance.selectedLiveData.observe(
            this@DocumentSortFragment,
            SelectAllObserver(this@DocumentSortFragment)
        )
        (mModel as MediaCleanViewModel).cleanState.value = (mModel as MediaCleanViewModel).category
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireActivity())
        (mBinding as FragmentDocumentSortCleanBinding).run {
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            // Acts on isSelecting: while selecting it clears the tracked items, otherwise it hands
            // every document to the tracker, and documents must be non-null here.
            sortButton.setOnClickListener {
                if (isSelecting) {
                    ClickTracker.instance.clearItems()
                } else {
                    ClickTracker.instance.setItems(documents!!, false)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Codes 1, 2, 4 and 8 sort, codes 16 to 256 keep one file kind checked on album, 512 keeps
     * items matching none of those kinds, and 0 keeps all in their order. Any other code yields
     * null, which leaves the list empty.
     */
    fun applyFilter(sortOrder: Int) {
        val filteredAndSorted = when (sortOrder) {
            1 -> documents?.sortedWith(DescendingSizeComparator())
            2 -> documents?.sortedWith(AscendingSizeComparatorAlt())
            4 -> documents?.sortedWith(ItemSizeComparator())
            8 -> documents?.sortedWith(AscendingComparator<MediaItem>())
            16 -> documents?.filter { FileUtils.instance.isAudioFile(it.album) }
            32 -> documents?.filter { FileUtils.instance.isImageFile(it.album) }
            64 -> documents?.filter { FileUtils.instance.isDocumentFile(it.album) }
            128 -> documents?.filter { FileUtils.instance.isVideoFile(it.album) }
            256 -> documents?.filter { FileUtils.instance.isFileUrl(it.album) }
            512 -> documents?.filter {
                !FileUtils.instance.isAudioFile(it.album)
                        && !FileUtils.instance.isImageFile(it.album)
                        && !FileUtils.instance.isDocumentFile(it.album)
                        && !FileUtils.instance.isVideoFile(it.album)
                        && !FileUtils.instance.isDocumentFile(it.album)
                        && !FileUtils.instance.isFileUrl(it.album)
            }

            0 -> documents

            else -> null
        }
        // The adapter holds this same list, so it is cleared and refilled in place.
        items.clear()
        filteredAndSorted?.let {
            val groupedItems = linkedMapOf<Int, ArrayList<MediaItem>>()
            it.forEach { item ->
                // 按距今时长分组：一周内、一个月内、一年内、更早
                val elapsed = System.currentTimeMillis() - item.duration
                // An item 10 days old has an elapsed time of 864,000,000, which is past the week
                // bound but under the 30-day bound, so it lands in group 2. A timestamp in the
                // future gives a negative elapsed time and falls in group 1.
                val groupKey = when {
                    elapsed < 604_800_000L -> 1
                    elapsed < 2_592_000_000L -> 2
                    elapsed < 31_536_000_000L -> 3
                    else -> 4
                }
                groupedItems.getOrPut(groupKey) { arrayListOf() }.add(item)
            }

            // linkedMapOf keeps groups in the order their first item appears in the sorted list,
            // not by key. Each header comes before its items, and without headers only the rows
            // are added.
            groupedItems.forEach { (key, value) ->
                if (this.showHeaders) {
                    items.add(ItemGroup(true, key, value))
                }
                items.addAll(value)
            }
        }
        adapter.items = items
        // Every row is redrawn, since the whole list may have changed.
        adapter.notifyDataSetChanged()
    }

    fun getBinding(): FragmentDocumentSortCleanBinding = mBinding as FragmentDocumentSortCleanBinding

    companion object Factory {
        init {
            oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 8)
            oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 143)
        }

        fun newInstance(
            ids: ArrayList<Int>,
            showHeaders: Boolean = true
        ) = DocumentSortFragment().apply {
            // initData reads these arguments back.
            arguments = Bundle().apply {
                putIntegerArrayList(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 206), ids)
                putBoolean(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 236), showHeaders)
            }
        }
    }
}
