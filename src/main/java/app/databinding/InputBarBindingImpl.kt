package app.databinding

import android.view.View
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_activity_hot_input (the hot-news search bar). */
class InputBarBindingImpl(root: View) :
    InputBarBinding(null, root, 0, root.findViewById(R.id.divider), root.findViewById(R.id.action_button), root.findViewById(R.id.input_field)) {

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
