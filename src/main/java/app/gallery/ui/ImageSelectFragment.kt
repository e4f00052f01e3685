/*
 * Shows a three-column grid of CacheEntry items for one media type, with a select-all toggle.
 * newInstance stores the title in the arguments. initData reads the title back, picks the header
 * text, and loads items of that type from the activity-scoped RecycledViewModel. initView then
 * sets up the adapter, the grid and the spacing. Both LiveData streams are handled by observers
 * that receive this fragment.
 */
package app.gallery.ui

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.recycler.adapter.MediaAdapter
import app.di.AppComponentHolder
import app.base.core.widget.decoration.SpacingDecoration
import app.cache.model.CacheEntry
import app.cache.task.PageRepository
import app.cleanup.list.RecycledAdapter
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.context.getResources2
import app.data.dao.RecycledViewModel
import com.vellafen.baselib.base.mvvm.BaseMvvmFragment
import app.ui.databinding.UiStateViewModel
import app.ui.detail.ImageSelectBinding
import androidx.recyclerview.widget.DividerItemDecoration
import app.crypto.StringDecryptor

class ImageSelectFragment : BaseMvvmFragment<UiStateViewModel, ImageSelectBinding>() {
    companion object {
        /**
         * Create the fragment through this factory, because initData reads title only from the
         * arguments and leaves it uninitialised when there are none.
         */
        fun newInstance(title: String): ImageSelectFragment {
            val args = Bundle().apply {
                putString(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 234), title)
            }
            val fragment = ImageSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var title: String;

    override fun getLayoutId(): Int {
        return R.layout.cleanupx_fragment_recycled
    }

    override fun getViewModel(): UiStateViewModel {
        // activityViewModels scopes the model to the host activity, so sibling fragments share one
        // RecycledViewModel; initData casts mModel back to that subtype.
        return activityViewModels<RecycledViewModel>().value
    }


    /**
     * One adapter instance, shared by the grid; initView registers the CacheEntry binder before
     * attaching it to the RecyclerView.
     */
    val adapter = MediaAdapter()


    val selectedItems: MutableList<CacheEntry> = mutableListOf()
    val allItems: ArrayList<CacheEntry> = ArrayList<CacheEntry>()

    /**
     * Starts false, so the first click selects and shows the checked drawable.
     */
    var selectedAll: Boolean = false
    override fun initData() {
        arguments?.let {
            title = it.getString(
                StringDecryptor.decrypt(
                    byteArrayOf(),
                    151
                ), ""
            )
            // The title and the subtitle get the same text, chosen by whether the title contains
            // the decrypted marker.
            val text = if (title.contains(
                    StringDecryptor.decrypt(
                        byteArrayOf(),
                        175
                    )
                )
            ) {
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 139)
            }else{
                StringDecryptor.decrypt(byteArrayOf(), 186)
            }
            (mBinding as ImageSelectBinding).titleText.text = text
            (mBinding as ImageSelectBinding).subtitleText.text = text
        }
        (mModel as RecycledViewModel).getMediaByType(title)
            .observe(viewLifecycleOwner, EmptyStateObserver(this))

        PageRepository.getInstance().pagesLiveData.observe(this, SelectionObserver<Any>(this))
    }

    override fun initView() {
        adapter.register(CacheEntry::class,RecycledAdapter().apply {
            clickListener = PreviewNavigator(this@ImageSelectFragment)
            listener = LegacyHotspotController()
        })
        // Three columns per row.
        val layoutManager = GridLayoutManager(requireActivity(), 3);
        (mBinding as ImageSelectBinding).recyclerView.layoutManager = layoutManager

        // Orientation 0 is DividerItemDecoration.HORIZONTAL.
        val decoration = DividerItemDecoration(requireActivity(), 0)
        // Adding 0.5 before toInt rounds to the nearest pixel; at density 2.75, 8 × 2.75 + 0.5 =
        // 22.5, which becomes 22 px.
        val appResources = AppComponentHolder.baseAppComponent.app.resources
        // 8dp 转换为像素
        decoration.setDrawable(
            SpacingDecoration((SpanHelper.getDisplayMetrics(byteArrayOf(), 193, appResources).density * 8f + 0.5f).toInt())
        )
        (mBinding as ImageSelectBinding).recyclerView.addItemDecoration(decoration)
        (mBinding as ImageSelectBinding).recyclerView.adapter = adapter;




        (mBinding as ImageSelectBinding).selectAllView.setOnClickListener {
            // The flag flips first, so the drawable choice and updatePages both see the new state;
            // updatePages receives its negation together with selectedItems.
            selectedAll = !selectedAll
            if (selectedAll) {
                (mBinding as ImageSelectBinding).selectAllView.setBackground(
                    getResources2().getDrawable(
                        R.drawable.cleanupx_checkbox_selected,
                        null
                    )
                )
            } else {
                (mBinding as ImageSelectBinding).selectAllView.setBackground(
                    getResources2().getDrawable(
                        R.drawable.cleanupx_checkbox_white_unselectd,
                        null
                    )
                )
            }
            PageRepository.getInstance().updatePages(selectedItems, !selectedAll)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
