package app.binding.tabs

import android.view.View
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/activity_main: the main screen's tabs over its pager. */
class TabBindingImpl(root: View) :
    TabBinding(null, root, 0, root.findViewById(R.id.tab_layout), null, root.findViewById(R.id.view_pager)) {

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
