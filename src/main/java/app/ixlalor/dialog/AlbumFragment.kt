/*
 * Builds a dialog with a cancel button and a two-column grid of MediaEntry rows, sized in pixels
 * converted from fixed dp values by the display density. createBinding inflates the layout, adds a
 * spacing divider and assigns the adapter. The first read of the adapter creates a MediaAdapter
 * that registers a BucketAdapter for MediaEntry. getDialogWidth and getDialogHeight convert their
 * dp values the same way, adding a half before truncating so the pixel count rounds to the nearest
 * whole pixel.
 */
package app.ixlalor.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.codec.reflect.ReflectInvoker
import app.di.AppComponentHolder
import app.gallery.model.MediaItem as MediaEntry
import app.cleanup.list.BucketAdapter
import app.base.common.lib.dialog.BaseBindingDialog
import app.ui.detail.AlbumBinding
import app.ui.base.BaseRecyclerAdapter
import app.recycler.adapter.MediaAdapter
import app.base.core.widget.decoration.SpacingDecoration as SpaceSize

/**
 * Dialog listing album entries in a two-column grid.
 */
class AlbumFragment : BaseBindingDialog() {
    companion object {}

    lateinit var binding: AlbumBinding
    var items: MutableList<MediaEntry> = mutableListOf()
    var adapterFactory: BaseRecyclerAdapter.OnItemClickListener<MediaEntry>? = null

    /**
     * Created only on the first read of adapter, so each fragment instance builds its
     * BucketAdapter and click listener once and keeps them if the view is inflated again.
     */
    private val adapterLazy: Lazy<MediaAdapter> = lazy {
        MediaAdapter().apply {
            val adapter = BucketAdapter().apply {
                clickListener = BucketClickListener(this@AlbumFragment)
            }
            // Ties the MediaEntry class to the BucketAdapter built just above.
            register(
                MediaEntry::class.java,
                adapter,
            )
        }
    }

    /** Inflates the album layout and sets up the grid list. */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        // binding is lateinit, so any read of it before createBinding runs throws.
        binding = AlbumBinding.inflate(inflater, container, false)
        binding.cancelBtn.setOnClickListener(DismissClickListener(this@AlbumFragment))
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Orientation 0 is DividerItemDecoration.HORIZONTAL.
        val decoration = DividerItemDecoration(activity, 0)
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // 7dp spacing between grid items
        decoration.setDrawable(
            SpaceSize(
                (ReflectInvoker.displayMetrics(byteArrayOf(), 193, resources).density * 7.0f + 0.5f).toInt(),
            ),
        )
        binding.recyclerView.addItemDecoration(decoration)
        // Reading adapter here is what triggers its lazy creation on the first inflation.
        binding.recyclerView.adapter = adapter
        return binding
    }

    /** Dialog width of 473dp. */
    override fun getDialogWidth(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        // At density 2.0, 473 * 2.0 + 0.5 = 946.5, which toInt truncates to 946 px; without the
        // 0.5, any fractional result would always round down.
        return (ReflectInvoker.displayMetrics(byteArrayOf(), 193, resources).density * 473.0f + 0.5f).toInt()
    }

    /** Dialog height of 312dp. */
    override fun getDialogHeight(): Int {
        val resources = AppComponentHolder.baseAppComponent.context().resources
        return (ReflectInvoker.displayMetrics(byteArrayOf(), 193, resources).density * 312.0f + 0.5f).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The lazily created adapter for the album entries. */
    val adapter: MediaAdapter
        get() = adapterLazy.value
}
