/*
 * Builds a collapsible card with two vertical lists and connects their clicks to the three
 * callbacks passed in. createView inflates the layout, binds it, and registers one item binder on
 * each adapter. It then sets up both RecyclerViews and wires the expand button and title. The
 * header list keeps at most one group enabled across the items list, and the expandedState
 * delegate shows or hides that list when it is toggled. binding must be assigned in createView
 * before expandedState is written, because the delegate's callback reads it.
 */
package app.clean.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponentHolder
import app.base.core.widget.DividerInset
import app.clean.base.util.ResourceUtils
import app.cleanup.adapter.CleanupAdapter
import app.cleanup.adapter.SortAdapter
import app.cleanup.model.Group2 as ItemGroup
import app.ui.base.BaseRecyclerAdapter
import app.cleanup.model.ProfileInfo
import app.cleanup.model.RecommendItem
import app.media.model.Category
import com.wcpandroidvce.pkctsapple.R.drawable as DrawableRes
import com.wcpandroidvce.pkctsapple.R.layout as LayoutRes
import app.clean.res.databinding.CleanupCategoryBinding
import app.codec.text.TextDecoder
import app.support.view.ViewUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CleanupCategoryContainer(
    context: Context,
    var onHeaderClick: () -> Unit,
    var onItemToggle: (Boolean, ItemGroup) -> Unit,
    var onItemSelect: (RecommendItem) -> Unit
) : BaseViewContainer<Any>(context) {
    /**
     * Holds the RecommendItem rows shown in itemList; setItemAdapter edits those rows in place.
     */
    lateinit var adapter: MultiTypeAdapter
    lateinit var itemAdapter: ProfileInfo
    /**
     * Holds the ItemGroup rows shown in headerList, which the expand button hides or shows.
     */
    lateinit var headerAdapter: MultiTypeAdapter
    lateinit var binding: CleanupCategoryBinding

    var mode = 0
    var uiConfig: TxUiHelper.UiConfig? = null
    /** The junk groups' names by child index (street for 1, city for 4, zip code for the rest); nothing in the code sets it. */
    var profileInfo: ProfileInfo? = null
    /**
     * The header click handler clears enabled on every group in this list, so for single selection
     * to work it must contain the groups that headerAdapter shows.
     */
    var items = ArrayList<ItemGroup>()
    /**
     * ExpandStateObserver calls afterChange only when the property is assigned, so the starting
     * value true is never applied to the views.
     */
    private var expandedState: Boolean by ExpandStateObserver(initialValue = true, value = true, container = this)

    /**
     * Sets the category as extra on every row whose type equals type. For type 3, all rows of type
     * 3 are updated and the others keep their extra. Every entry in adapter.items must be a
     * RecommendItem, or the loop fails on the cast.
     */
    fun setItemAdapter(type: Int, category: Category) {
        (adapter.items as List<RecommendItem>).forEach {
            if (type == it.type) {
                it.extra = category
            }
        }
        // Redraws the whole list, because any number of rows, including none, may have changed.
        adapter.notifyDataSetChanged()
    }

    private fun setupRecyclerView(recyclerView: RecyclerView, adapter: MultiTypeAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL
            ).apply {
                val resources = AppComponentHolder.baseAppComponent.context.resources
                // The inset adds 0.5 before toInt so the pixel count rounds to nearest. A density
                // of 2.75 gives 3.25, which becomes 3 px.
                setDrawable(
                    DividerInset(
                        // 1dp converted to pixels
                        insets = (ViewUtils.getDisplayMetrics(byteArrayOf(), 193, resources).density * 1.0f + 0.5f).toInt()
                    ).apply {
                        dividerDrawable = ResourcesCompat.getDrawable(
                            ResourceUtils.getResources(),
                            DrawableRes.cleanup_divider,
                            null
                        )
                    }
                )
            }
        )
        recyclerView.adapter = adapter
    }

    override fun createView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(
            LayoutRes.cleanup_tx_junk_container, null, false
        )
        setView(view)
        // The view was inflated with a null root, so it has no layout params until they are set
        // here: full width, wrapping height.
        contentView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // bind needs the layout to generate CleanupCategoryBinding. A different binding type fails
        // at runtime on the cast.
        binding = DataBindingUtil.bind<ViewDataBinding>(contentView)!! as CleanupCategoryBinding
        headerAdapter = MultiTypeAdapter()
        adapter = MultiTypeAdapter()
        adapter.register(
            RecommendItem::class,
            CleanupAdapter().apply {
                clickListener = object : BaseRecyclerAdapter.OnItemClickListener<RecommendItem> {
                    override fun onItemClick(view: View, position: Int, item: RecommendItem) = onItemSelect(item)
                }
            }
        )

        headerAdapter.register(
            ItemGroup::class,
            SortAdapter().apply {
                clickListener = object : BaseRecyclerAdapter.OnItemClickListener<ItemGroup> {
                    override fun onItemClick(view: View, position: Int, item: ItemGroup) {
                        // The new state is read before all groups are cleared, so a click toggles
                        // the item. Clicking an enabled group leaves none enabled. Clicking a
                        // disabled group makes it the only enabled one, and onItemToggle gets
                        // (true, item).
                        val isChecked = !item.enabled
                        items.forEach {
                            it.enabled = false
                        }
                        item.enabled = isChecked
                        onItemToggle(isChecked, item)
                    }
                }
            }
        )

        binding.apply {
            setupRecyclerView(headerList, headerAdapter)
            setupRecyclerView(itemList, adapter)

            expandButton.setOnClickListener {
                // Assigning the property triggers ExpandStateObserver.afterChange, which swaps the
                // arrow and sets headerList visibility.
                expandedState = !expandedState
            }

            title.setOnClickListener {
                onHeaderClick.invoke()
            }

            title.text = TextDecoder.decode(byteArrayOf(), 14)
            ViewUtils.applyTextStyle(byteArrayOf(), 114, title, 0.5f)
            title.isClickable = false
        }
        return contentView
    }

    /**
     * Only the value argument seeds the property; initialValue is not read.
     */
    class ExpandStateObserver(
        initialValue: Boolean,
        value: Boolean,
        private val container: CleanupCategoryContainer
    ) : ObservableProperty<Boolean>(initialValue = value) {
        /**
         * true shows headerList with the down arrow, and false sets it to GONE with the up arrow.
         * GONE also frees the list's layout space.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            container.binding.apply {
                if (newValue) {
                    arrowIcon.setBackgroundResource(DrawableRes.cleanup_icon_arrow_down)
                    headerList.visibility = View.VISIBLE
                } else {
                    arrowIcon.setBackgroundResource(DrawableRes.cleanup_icon_arrow_up)
                    headerList.visibility = View.GONE
                }
            }
        }
    }
}
