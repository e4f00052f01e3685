/*
 * Hosts a three-page pager of DocumentSortFragment lists, each built from a different size list of
 * AppUiHelper, and gives each page a custom tab view carrying its own option, dialog or settings
 * items. The CyleLorViewModel comes from the host activity, so other fragments of that activity
 * share it. initData ties EmptyStateObserver2 to the ClickTracker selection so the two bottom
 * buttons follow whether anything is selected. delete removes one MediaItem through the document
 * provider or by file path.
 */
package app.clean.document

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponentHolder as ServiceLocator
import app.ui.databinding.BaseFragment
import app.clean.media.CyleLorViewModel
import app.cleanup.model.Setting
import app.cleanup.popup.TabFragmentAdapter
import app.selection.ClickTracker
import app.widget.util.AppUiHelper
import app.media.model.MediaItem
import app.storage2.FileUtils
import app.cleanup.module.R
import app.cleanup.module.databinding.CleanupFragmentDocumentCleanBinding
import com.google.android.material.tabs.TabLayout
import com.vellafen.module.widget.TxTab
import java.util.ArrayList

class DocumentCleanFragment : BaseFragment<CleanupFragmentDocumentCleanBinding, CyleLorViewModel>() {

    /**
     * Custom tab views in page order; entry i becomes the view of pager tab i in initView, so the
     * list needs at least as many entries as the adapter has pages.
     */
    private val tabs = mutableListOf<TxTab>()
    private val tabBuilder = AppUiHelper()

    // Gives the observers of this package access to the protected binding.
    internal val binding: CleanupFragmentDocumentCleanBinding
        get() = mBinding

    override val layoutId: Int get() = R.layout.cleanup_fragment_document_clean

    /**
     * Resolved on each access against the host activity, so every fragment of that activity gets
     * the same instance; calling it before attach throws from requireActivity.
     */
    override val viewModel: CyleLorViewModel get() =
        ViewModelProvider(requireActivity(), CyleLorViewModel.Factory()).get(CyleLorViewModel::class.java)

    override fun initData() {
        ClickTracker.instance.selectedLiveData.observe(this, EmptyStateObserver2(this))
    }

    override fun initView() {
        val fragmentList = ArrayList<androidx.fragment.app.Fragment>()
        fragmentList.add(DocumentSortFragment.newInstance(tabBuilder.getSmallSizes(), true))
        fragmentList.add(DocumentSortFragment.newInstance(tabBuilder.getLargeSizes(), false))
        fragmentList.add(DocumentSortFragment.newInstance(tabBuilder.getTypeSizes(), false))
        mBinding.viewPager.adapter = TabFragmentAdapter(fragmentList, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(TaskData(this))
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Page count, 3 here; it is 0 when no adapter is set, which skips the custom-view loop
        // below.
        val pos = mBinding.viewPager.adapter?.count ?: 0

        val showDialog = tabBuilder.createOptionItems(
            ToolbarStateAction(this),
            SortOrderAction(this)
        )
        tabs.add(tabBuilder.createTab(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 28), showDialog))

        val createDialogItems = tabBuilder.createDialogItems(
            ImageCleanLambda(this),
            ModeSwitchAction(this)
        )
        tabs.add(tabBuilder.createTab(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 174), createDialogItems))

        val settings = ArrayList<Setting>()
        settings.add(Setting(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 241), false, ResultStatusAction(this)))
        settings.add(Setting(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 124), false, PhotoCleanLambda(this)))
        settings.add(Setting(oOOoooOO.ooO000o0.oOOoooOO.oooo00.oooo00.oooo00.oooo00(byteArrayOf(), 158), false, StatusSetAction(this)))
        settings.add(Setting(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 84), false, ClearLambda(this)))
        settings.add(Setting(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 147), false, ReportAndTrimAction(this)))
        settings.add(Setting(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 77), false, RefreshLambda(this)))
        tabs.add(tabBuilder.createTab(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 197), settings))

        // With three pages, tab 0 gets the option-item view, tab 1 the dialog-item view and tab 2
        // the six-setting view; setupWithViewPager must run first so getTabAt returns tabs.
        for (i in 0 until pos) {
            val tab: TabLayout.Tab? = mBinding.tabLayout.getTabAt(i)
            tab?.customView = tabs[i]
        }
        // the tabs pop their sort lists once they carry them (setupWithViewPager selects the first tab before)
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener())

        // A limit of 3 covers both other pages, so none of the three lists is destroyed when
        // swiped off screen.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.currentItem = DEFAULT_TAB
        mBinding.cleanButton.setOnClickListener(ShareClickListener(this))
        mBinding.shareButton.setOnClickListener(ConfirmDeleteListener(this))
    }

    /**
     * Returns true only if the delete call completed; a URI takes precedence and the path is used
     * only when the item has none.
     */
    fun delete(item: MediaItem): Boolean {
        val sUri = item.uri
        if (sUri != null) {
            var success = false
            // Any exception from the provider is swallowed and reported as false.
            try{
                DocumentsContract.deleteDocument(ServiceLocator.baseAppComponent.context.contentResolver, sUri)
                success = true
            }catch (ignored: Exception){
            }
            return success
        }
        return FileUtils.delete(item.path)
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
