/*
 * Full-screen pager activity that previews cached media entries and lets the user delete the
 * current one after a confirmation dialog. onCreateData reads the source key from the launch
 * intent, and createViewModel wires a RecycledViewModel to the gallery database. initView then
 * sets up an edge-to-edge window, the pager and the buttons, and observes the media list for that
 * key. Listener and observer classes receive the activity itself and work through its public
 * items, currentIndex and pagerAdapter.
 */
package app.gallery

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.datebase.GalleryDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.tracking.EventTracker
import app.ixlalor.dialog.RecycledConfirmDialog
import app.cache.model.CacheEntry
import app.cleanup.list.ImagePreviewDelegate
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.data.dao.ItemRepository
import app.data.dao.RecycledViewModel
import app.gallery.ui.ActivityFinishListener
import app.gallery.ui.DeleteCallback
import app.gallery.ui.DeleteClickListener
import app.gallery.ui.ItemClickListener
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.gallery.ui.PageChangeCallback
import app.gallery.ui.PreviewClickListener
import app.gallery.ui.ResultFinishObserver
import app.ui.databinding.BaseBindingActivity
import app.ui.detail.PreviewBinding
import app.recycler.adapter.MediaAdapter
import StringDecryptor.StringDecryptor.StringDecoder
import androidx.lifecycle.ViewModelProvider

@Route(path = "/gallery/preview")
class GalleryPreviewActivity : BaseBindingActivity() {

    companion object {
        private val TAG = Base64Decoder.decode(byteArrayOf(), 16)
        private val RECYCLED_ALERT = Base64Decoder.decode(byteArrayOf(), 17)
        private val FETCH_INDEX = Base64Decoder.decode(byteArrayOf(), 99)
    }

    /**
     * initView reads this through getMediaByType, so onCreateData must assign it first or the
     * lateinit access throws.
     */
    lateinit var sourceKey: String
    var item: CacheEntry? = null

    val pagerAdapter: MediaAdapter = MediaAdapter()

    /**
     * Position of the page on screen, used to index items; it must stay within items' bounds when
     * the dialog opens.
     */
    var currentIndex = 0

    /**
     * Entries shown by the pager, shared with the callbacks that receive this activity.
     */
    var items = mutableListOf<CacheEntry>()

    override fun onCreateData(savedInstanceState: Bundle?) {
        EventTracker.track(Base64Decoder.decode(byteArrayOf(), 111))

        item = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 162))?.getParcelable(Base64Decoder.decode(byteArrayOf(), 244))
        // Both getBundleExtra and getString may return null, and each step is guarded with a safe
        // call.
        val indexExtra = intent.getBundleExtra(StringDecoder.decode(byteArrayOf(), 34))?.getString(Base64Decoder.decode(byteArrayOf(), 9))
        // Kotlin's toString on a null String gives the text "null", so sourceKey is always
        // initialized even without the extra.
        sourceKey = indexExtra.toString()

    }

    override fun createViewModel(): RecycledViewModel {
        val repository = ItemRepository(GalleryDataBase.instance.galleryDao())
        // The factory supplies the repository, and because the provider is keyed on this
        // activity's viewModelStore, the same view model comes back after a configuration change.
        return ViewModelProvider(viewModelStore, RecycledViewModel.RecycledViewModelFactory(repository))
            .get(RecycledViewModel::class.java)
    }

    override fun layoutId(): Int {
        return LayoutIds.cleanupx_activity_preview
    }

    override fun initView() {

        val window: Window = window
        window.statusBarColor = Color.TRANSPARENT

        val decorView = window.decorView
        // Stable, fullscreen layout lets content draw beneath the transparent status bar set
        // above.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        SpanHelper.applyViewFlags(byteArrayOf(), 37, decorView, uiOptions)

        // Cutout modes exist only from API 28, so older devices skip this and keep the default
        // handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        // The pager and listeners are set up before observation starts, so results delivered to
        // the observer find the adapter already attached.
        initPager()
        initListener()

        (viewModel as RecycledViewModel).getMediaByType(sourceKey).observe(this, ResultFinishObserver<CacheEntry>(this))
    }

    /**
     * Safe to call from a background thread, because the refresh itself runs on the main
     * dispatcher.
     */
    fun launchCoroutine() {
        GlobalScope.launch(Dispatchers.Main) {
            pagerAdapter.notifyDataSetChanged()
        }
    }

    private fun initPager() {
        val demoAdapter = ImagePreviewDelegate()
        demoAdapter.clickListener = ItemClickListener(this)
        pagerAdapter.register(CacheEntry::class.java, demoAdapter)

        (binding as PreviewBinding).vpPager.apply {
            // ViewPager2 keeps five pages on each side of the visible one attached, trading memory
            // for smoother swiping.
            offscreenPageLimit = 5
        }

        (binding as PreviewBinding).vpPager.registerOnPageChangeCallback(PageChangeCallback(this))

        (binding as PreviewBinding).vpPager.adapter = pagerAdapter
    }

    private fun initListener() {

        (binding as PreviewBinding).pivView.setOnClickListener(PreviewClickListener(this))

        (binding as PreviewBinding).pivDelete.setOnClickListener(DeleteClickListener(this))


        (binding as PreviewBinding).pivFinish.setOnClickListener(ActivityFinishListener(this))
    }

    /**
     * Passes only the entry at currentIndex to the dialog; an empty items list or an out-of-range
     * index throws before the dialog is shown.
     */
    fun showPreviewDialog(config: String, onSuccess: () -> Unit, onCancel: () -> Unit) {
        val previewList = mutableListOf<CacheEntry>()
        previewList.add(items[currentIndex])
        RecycledConfirmDialog().apply {
            updateItems(previewList, config)
            setListener(DeleteCallback(onSuccess, onCancel))
            show(supportFragmentManager, Base64Decoder.decode(byteArrayOf(), 142))
        }
    }
}
