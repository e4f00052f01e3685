package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A hand-written binding over a plain layout: views are found by id, variables are set by the subclass's setters.
 */
abstract class PlainBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        /** Inflates [layoutId] as a generated binding's inflate does: attached to [parent] only when [attach]. */
        fun inflateRoot(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): View {
            val root = inflater.inflate(layoutId, parent, false)
            if (attach) parent?.addView(root)
            return root
        }
    }
}
