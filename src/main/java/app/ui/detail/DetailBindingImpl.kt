package app.ui.detail

import android.view.View
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/detail: an ad card's two texts over its media container. */
class DetailBindingImpl(root: View) : DetailBinding(
    null, root, 0, root.findViewById(R.id.first_text), root.findViewById(R.id.second_text),
    root.findViewById(R.id.container), root.findViewById(R.id.root_layout)
) {
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
