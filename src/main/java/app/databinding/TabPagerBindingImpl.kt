package app.databinding

import android.view.View
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_fragment_news_multi (a news channel's tabs over their pages). */
class TabPagerBindingImpl(root: View) : TabPagerBinding(
    null, root, 0, HeaderBinding(root), root.findViewById(R.id.progress_bar),
    root.findViewById(R.id.view_pager), root.findViewById(R.id.root_layout), root.findViewById(R.id.tab_layout)
) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
