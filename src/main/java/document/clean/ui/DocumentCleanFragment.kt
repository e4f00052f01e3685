/*
 * Builds a three-page document cleanup screen. Two pages come from helper-supplied document lists
 * and one from a list of category codes; they go into a view pager linked to a tab layout. Each
 * pager tab's view is then replaced by a custom tab carrying its own action callbacks, so page
 * order and tab order must match. The fragment also observes a shared event source while it lives
 * and wires up the delete and clean-all buttons. A private helper deletes a single item either by
 * file or through the document provider.
 */
package document.clean.ui

import android.provider.DocumentsContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import app.codec.bytes.string.decode.ByteStringDecoder
import com.vellafen.module.widget.TxTab
import document.base.BaseVmFragment
import document.clean.adapter.DocumentPagerAdapter
import document.clean.event.EventCenter
import document.clean.helper.CleanItemHelper
import document.clean.tab.TabItem
import document.clean.vm.DocumentCleanViewModel
import document.io.FileOps
import document.model.DocumentItem
import document.res.R
import document.res.databinding.DocumentCleanBinding
import text.decoder.ByteStringDecoder2

class DocumentCleanFragment  : BaseVmFragment<DocumentCleanViewModel, DocumentCleanBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.cleanup_fragment_document_clean
    }

    override fun getViewModel(): DocumentCleanViewModel {
        // Scoped to the hosting activity, so other fragments in that activity that ask with the
        // same factory get this same instance.
        return ViewModelProvider(requireActivity(), DocumentCleanViewModel.Factory())
            .get(DocumentCleanViewModel::class.java)
    }

    private val tabs = mutableListOf<TxTab>()

    private val cleanHelper: CleanItemHelper = CleanItemHelper()

    override fun initData() {
        // The fragment is the lifecycle owner here, so the observer stops getting events once the
        // fragment is destroyed.
        EventCenter.getInstance().event.observe(this, EventObserver(this))
    }

    override fun initView() {
        val fragments = mutableListOf<Fragment>()

        // Page order here is the tab order below: old documents (true flag), then large documents
        // (false flag), then categories.
        fragments.add(DocumentPages.createPage(cleanHelper.oldDocuments(), true))
        fragments.add(DocumentPages.createPage(cleanHelper.largeDocuments(), false))
        // DEFAULT_FLAG, which is 0, comes first, followed by the other codes in this fixed order.
        val categoryCodes = mutableListOf<Int>().apply {
            add(DEFAULT_FLAG)
            add(16)
            add(32)
            add(128)
            add(256)
            add(64)
            add(512)
        }
        fragments.add(DocumentPages.createPage( categoryCodes, false))
        mBinding.viewPager.adapter = DocumentPagerAdapter(fragments, childFragmentManager)
        mBinding.viewPager.addOnPageChangeListener(PagerChangeListener(this))
        mBinding.tabLayout.addOnTabSelectedListener(TabSelectListener())
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be assigned
        // after this call.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)

        // Falls back to 0 when no adapter is set, and the loop below then runs zero times.
        val pageSize = mBinding.viewPager.adapter?.count ?: 0
        // 给tab一个按钮
        tabs.add(cleanHelper.createTab(ByteStringDecoder.decode(byteArrayOf(),182),cleanHelper.scanAction(OnScanAction(this),OnStopAction(this))))
        tabs.add(cleanHelper.createTab(ByteStringDecoder.decode(byteArrayOf(),102),cleanHelper.cleanAction(OnCleanAction(this), OnCancelAction(this))))

        val stringBuilder = ArrayList<TabItem>().apply {
            add(TabItem(ByteStringDecoder2.decode(byteArrayOf(), 33),false, CategoryOne(this@DocumentCleanFragment)))
            add(TabItem(ByteStringDecoder2.decode(byteArrayOf(), 110),false,CategoryTwo(this@DocumentCleanFragment)))
            add(TabItem(ByteStringDecoder2.decode(byteArrayOf(), 57),false, CategoryThree(this@DocumentCleanFragment)))
            add(TabItem(ByteStringDecoder2.decode(byteArrayOf(), 97),false,CategoryFour(this@DocumentCleanFragment)))
            add(TabItem(ByteStringDecoder2.decode(byteArrayOf(), 55),false,CategoryFive(this@DocumentCleanFragment)))
            add(TabItem(ByteStringDecoder2.decode(byteArrayOf(), 214),false,CategorySix(this@DocumentCleanFragment)))
        }
        // Third tab gets six category items, each starting unselected and bound to this fragment
        // through its callback.
        tabs.add(cleanHelper.createTab(ByteStringDecoder.decode(byteArrayOf(),137),stringBuilder))

        // Pairs pager tab i with tabs[i]; tabs holds three entries for the three pages, and a page
        // added without a matching tab would make get(i) throw.
        for (i in 0..pageSize -1) {
            mBinding.tabLayout.getTabAt(i)?.apply {
                customView = tabs.get(i)
            }

        }
        // Keeps up to three pages on each side alive, so all three pages keep their views while
        // switching.
        mBinding.viewPager.offscreenPageLimit = 3
        mBinding.viewPager.currentItem = 0

        mBinding.btnDelete.setOnClickListener(DeleteClick(this))
        mBinding.btnCleanAll.setOnClickListener(CleanAllClick(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Without a URI the item is removed through its file; with one it goes through the content
     * resolver, and any exception there becomes false.
     */
    private fun delete(item: DocumentItem): Boolean {
        val documentUri = item.uri
        if (documentUri == null) {
            return FileOps.delete(item.file)
        } else {
            return try {
                DocumentsContract.deleteDocument(
                    AppComponentHolder.baseAppComponent.context.contentResolver,
                    documentUri
                )
                true
            } catch (e: Exception) {
                false
            }
        }
    }


}
