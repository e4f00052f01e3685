/*
 * Shows cached entries in two tabs, each page an ImageSelectFragment, and dims or restores the
 * delete and select buttons. The activity observes the shared PageRepository's pagesLiveData with
 * a ListObserver. allItems is the source list, and updateLists splits it into completedItems and
 * pendingItems by matchesUrlPattern. Each assignment to stateValue re-runs that split, and
 * getVisibleList picks one of the two derived lists for the companion's getSelectedItems to copy.
 * onDestroy empties the repository's live list.
 */
package recycled.go

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RegisterListenerClickListener as RecycledRegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase
import app.codec.strings.CodedStrings
import app.gallery.ui.ImageSelectFragment
import com.wcpandroidvce.pkctsapple.R.layout as LayoutIds
import app.gallery.ui.ListObserver
import app.gallery.ui.PageSelectListener
import app.gallery.ui.PagerTabsAdapter
import app.gallery.ui.SelectionClickListener
import app.cache.task.PageRepository
import app.module.gallery.databinding.RecycledBinding
import app.cache.model.CacheEntry
import app.data.dao.ItemRepository
import app.data.dao.RecycledViewModel
import app.ui.databinding.BaseBindingActivity
import StringDecryptor.StringDecryptor.StringDecoder
import kotlin.properties.Delegates

@Route(path = "/gallery/recycled")
class RecycledGalleryActivity : BaseBindingActivity() {
    /**
     * Source list; within this class completedItems and pendingItems are filled only by
     * updateLists from it.
     */
    val allItems = mutableListOf<CacheEntry>()
    val completedItems = mutableListOf<CacheEntry>()
    val pendingItems = mutableListOf<CacheEntry>()

    // Re-evaluates the button state whenever the selected list type changes.
    var stateValue: String by Delegates.observable(CodedStrings.decode(byteArrayOf(), 11)) { _, _, _ ->
        updateLists()
    }

    /**
     * ViewModelProvider scoped to this activity returns an existing RecycledViewModel if one
     * survives a configuration change, so the factory and its ItemRepository over the
     * GalleryDataBase dao are used only when a new instance is built.
     */
    override fun createViewModel(): RecycledViewModel {
        return ViewModelProvider(
            this,
            RecycledViewModel.RecycledViewModelFactory(
                ItemRepository(GalleryDataBase.instance.galleryDao()),
            ),
        )
            .get(RecycledViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the shared repository's list, which notifies every active observer of that
        // LiveData; assigning value is only allowed on the main thread.
        PageRepository.getInstance().pagesLiveData.value = ArrayList()
    }

    override fun onCreateData(bundle: Bundle?) {}

    override fun layoutId(): Int = LayoutIds.cleanupx_activity_recycled

    override fun initView() {
        (binding as RecycledBinding).toolbarLayout.toolbar.apply {
            title = StringDecoder.decode(byteArrayOf(), 6)
            setNavigationOnClickListener { finish() }
        }
        // Lets content draw behind a transparent status bar, and on Android P and later also into
        // the short-edge display cutout area.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }
        // setOnClickListener on the buttons below makes them clickable again, overriding any
        // earlier setButtonsEnabled(false).
        initTabs()
        (binding as RecycledBinding).deleteButton.setOnClickListener(RecycledRegisterListener(this))
        (binding as RecycledBinding).selectButton.setOnClickListener(SelectionClickListener(this))
        // The observation is bound to this activity's lifecycle, so ListObserver receives updates
        // only while the activity is at least started, and it is detached when the activity is
        // destroyed.
        PageRepository.getInstance().apply {
            pagesLiveData.observe(this@RecycledGalleryActivity, ListObserver(this@RecycledGalleryActivity))
        }
    }

    /**
     * Empty allItems disables both buttons and returns before any split. Otherwise each entry goes
     * to completedItems when matchesUrlPattern is true, else to pendingItems; three entries with
     * two matches give sizes 2 and 1. The buttons are disabled only when stateValue equals one of
     * the two compared values and the list paired with it is empty, so with sizes 2 and 1 both are
     * enabled.
     */
    fun updateLists() {
        if (allItems.isEmpty()) {
            setButtonsEnabled(false)
            return
        }
        // Clearing first stops the derived lists from collecting duplicates when this runs again
        // over the same allItems.
        completedItems.clear()
        pendingItems.clear()
        allItems.forEach { item ->
            if (item.matchesUrlPattern()) {
                completedItems.add(item)
            } else {
                pendingItems.add(item)
            }
        }
        if (stateValue == StringDecoder.decode(byteArrayOf(), 170) && completedItems.isEmpty()) {
            setButtonsEnabled(false)
        } else if (stateValue == StringDecoder.decode(byteArrayOf(), 67) && pendingItems.isEmpty()) {
            setButtonsEnabled(false)
        } else {
            setButtonsEnabled(true)
        }
    }

    fun getVisibleList(): MutableList<CacheEntry> {
        // Returns the live list object, not a copy: completedItems for one stateValue,
        // pendingItems for any other.
        return if (stateValue == CodedStrings.decode(byteArrayOf(), 103)) completedItems else pendingItems
    }

    private fun initTabs() {
        val titles = ArrayList<String>().apply {
            add(CodedStrings.decode(byteArrayOf(), 142))
            add(StringDecoder.decode(byteArrayOf(), 165))
        }
        (binding as RecycledBinding).tabLayout.apply {
            titles.forEach {
                addTab(
                    newTab().apply {
                        text = it
                    },
                )
            }
        }
        // The two pages differ only in the argument passed to newInstance, and they are added in
        // the same order as titles.
        val fragments = ArrayList<Fragment>()
        fragments.add(ImageSelectFragment.newInstance(CodedStrings.decode(byteArrayOf(), 231)))
        fragments.add(ImageSelectFragment.newInstance(StringDecoder.decode(byteArrayOf(), 90)))
        (binding as RecycledBinding).viewPager.adapter =
            PagerTabsAdapter(
                this,
                fragments,
                titles,
                supportFragmentManager,
                1,
            )
        (binding as RecycledBinding).viewPager.addOnPageChangeListener(PageSelectListener(this))
        (binding as RecycledBinding).tabLayout.setupWithViewPager((binding as RecycledBinding).viewPager)
    }

    /**
     * Toggles clickability and opacity rather than isEnabled, and always changes both buttons
     * together; false leaves each at alpha 0.5 and ignoring taps.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        if (enabled) {
            (binding as RecycledBinding).deleteButton.apply {
                isClickable = true
                alpha = 1f
            }
            (binding as RecycledBinding).selectButton.apply {
                isClickable = true
                alpha = 1f
            }
        } else {
            (binding as RecycledBinding).deleteButton.apply {
                isClickable = false
                alpha = 0.5F
            }
            (binding as RecycledBinding).selectButton.apply {
                isClickable = false
                alpha = 0.5F
            }
        }
    }

    /**
     * updateLists clears and refills the same list objects, so a caller holding getVisibleList's
     * result directly would see it change, while this copy stays fixed.
     */
    companion object {
        /** The selected entries of the tab on show (a copy). */
        fun getSelectedItems(host: RecycledGalleryActivity): MutableList<CacheEntry> = ArrayList(host.getVisibleList())
    }
}
