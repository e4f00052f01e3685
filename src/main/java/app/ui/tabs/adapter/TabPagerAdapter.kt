/*
 * Serves each TabItem's stored fragment to a FragmentPagerAdapter. update() replaces the whole
 * list and notifies the pager; no page state is saved or restored.
 */
package app.ui.tabs.adapter

import android.os.Parcelable
import app.ui.tabs.TabItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 1) {

    val items: MutableList<TabItem> = mutableListOf()

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Fragment {
        // The fragment must be assigned before the pager asks for this position; a null one throws
        // here.
        return items[position].fragment!!
    }

    fun update(list: List<TabItem>?) {
        items.clear()
        // A null or empty list leaves the adapter with no pages.
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * As a result, notifyDataSetChanged() makes the pager drop and re-request every page instead
     * of keeping any.
     */
    override fun getItemPosition(obj: Any): Int {
        // Every item gets -2 (no fixed position).
        return -2
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
    }
}
