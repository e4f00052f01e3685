package app.ui.text

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.task.Task
import app.cache.task.TaskQueue
import app.cleanup.list.GalleryPreviewDelegate
import app.data.dao.GalleryRepository
import app.data.dao.GalleryViewModel
import app.gallery.delete.GalleryRemover
import app.gallery.model.BucketItem
import app.gallery.ui.AlbumListObserver
import app.gallery.ui.DeleteDragAction
import app.gallery.ui.FragmentFinishListener
import app.gallery.ui.GalleryScrollListener
import app.gallery.ui.HttpUtils
import app.gallery.ui.ItemClickLogger
import app.gallery.ui.ItemSelectListener2
import app.gallery.ui.ListUpdateObserver
import app.gallery.ui.PageSelectListener2
import app.gallery.ui.SelectIndexLambda
import app.gallery.ui.SheetClickListener
import app.gallery.ui.ThumbnailScrollSync
import app.ixlalor.dialog.AlbumFragment
import app.recycler.adapter.MediaAdapter
import app.ui.databinding.BaseBindingActivity
import app.ui.databinding.UiStateViewModel
import app.ui.detail.GalleryActivityBinding
import com.vellafen.gallery.view.GalleryLayoutManager
import kotlin.jvm.internal.Ref
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds

/**
 * Album screen: the pictures and videos of one album paged large above a strip of the same items; dragging either list
 * moves the other, the album dialog picks the album, and delete moves the shown item to the recycle bin.
 */
class FavoritesHolder : BaseBindingActivity() {

    /** Which list the user moves (the other follows it), or a delete in progress. */
    enum class GalleryDrag { PREVIEW, THUMBNAIL, DELETE }

    var dragState = GalleryDrag.PREVIEW

    val items = mutableListOf<BucketItem>()

    val removedItems = mutableListOf<BucketItem>()

    val galleryAdapter = MediaAdapter()

    val thumbAdapter = MediaAdapter()

    var selectedPosition = 0

    var albumFragment: AlbumFragment? = null

    /** Run once the user has answered the system's delete request. */
    var refreshCallback: (() -> Unit)? = null

    /** The album shown: its name, its kind (the media loaded) and its bucket id (all albums at first). */
    var name = ""
    var title = ""
    var path = Int.MIN_VALUE.toString()

    override fun onCreateData(savedInstanceState: Bundle?) {}

    override fun createViewModel(): UiStateViewModel =
        ViewModelProvider(viewModelStore, GalleryViewModel.GalleryViewModelFactory(GalleryRepository()))
            .get(GalleryViewModel::class.java)

    override fun layoutId(): Int = LayoutIds.cleanupx_activity_gallery

    override fun initView() {
        val binding = binding as GalleryActivityBinding
        galleryAdapter.register(BucketItem::class.java, GalleryPreviewDelegate())
        thumbAdapter.register(BucketItem::class.java, GalleryPreviewDelegate().apply {
            clickListener = ItemSelectListener2(this@FavoritesHolder)
        })
        val pager = GalleryLayoutManager(this)
        pager.onItemClickListener = ItemClickLogger
        pager.onPageSelectedListener = object : GalleryLayoutManager.OnPageSelectedListener {
            override fun onPageSelected(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                selectedPosition = position
                PageSelectListener2.onPageSelected(recyclerView, itemView, position)
            }
        }
        pager.attach(binding.recyclerView)
        binding.recyclerView.adapter = galleryAdapter
        binding.previewList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.previewList.adapter = thumbAdapter
        // Both lists show one item per width, so a drag moves the other list by the same distance
        binding.recyclerView.addOnScrollListener(GalleryScrollListener(this, Ref.IntRef(), Ref.FloatRef().apply { element = 1f }, Ref.FloatRef()))
        binding.previewList.addOnScrollListener(ThumbnailScrollSync(this, Ref.FloatRef().apply { element = 1f }, Ref.FloatRef()))
        binding.backButton.setOnClickListener(FragmentFinishListener(this))
        binding.albumButton.setOnClickListener(SheetClickListener(this))
        binding.deleteButton.setOnClickListener {
            if (items.isNotEmpty()) {
                DeleteDragAction(this).invoke()
                SelectIndexLambda(this).invoke(selectedPosition)
            }
        }
        val viewModel = viewModel as GalleryViewModel
        viewModel.allMedia.observe(this, AlbumListObserver(this))
        viewModel.allBuckets.observe(this, ListUpdateObserver(this))
        viewModel.getBuckets(this)
        refresh()
    }

    /** Shows the album picked last and loads its items. */
    fun refresh() {
        val binding = binding as GalleryActivityBinding
        binding.titleText.text = title
        binding.albumButton.text = name
        (viewModel as GalleryViewModel).getMediaData(this, path, GalleryViewModel.INITIAL_STATE, GalleryViewModel.INITIAL_STATE, title)
    }

    fun selectBucket(position: Int) {
        selectedPosition = position
        scrollTo(this, position)
    }

    /** A delete is over: the lists follow drags again. */
    fun finishRemove() {
        dragState = GalleryDrag.PREVIEW
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshCallback?.invoke()
        }
    }

    companion object {
        /** Keeps the selection inside the list after it changed. */
        fun updateLists(holder: FavoritesHolder) {
            holder.selectedPosition = holder.selectedPosition.coerceAtMost(holder.items.size - 1).coerceAtLeast(0)
        }

        /** Reloads the album once the system has deleted [item]. */
        fun reloadGallery(holder: FavoritesHolder, item: BucketItem) {
            holder.items.remove(item)
            holder.refresh()
        }

        /** Moves [item] to the recycle bin; the outcome comes back to the screen through [HttpUtils]. */
        fun toggleItem(holder: FavoritesHolder, item: BucketItem) {
            TaskQueue().enqueue(GalleryRemover(Task.ValueHolder(item), holder, HttpUtils(holder, item)))
        }

        fun scrollTo(holder: FavoritesHolder, position: Int) {
            val binding = holder.binding as GalleryActivityBinding
            binding.recyclerView.scrollToPosition(position)
            binding.previewList.scrollToPosition(position)
        }
    }
}
