/*
 * View holder for a data-binding layout: the binding is created once in the constructor, and
 * bindData runs the subclass's bindingData, then executes pending bindings at once.
 */
package app.ui.common.listener.holder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil

abstract class DataBindingViewHolder<T, DB : ViewDataBinding>(view: View) :
    BaseViewHolder2<T>(view) {

    val mBinding: DB = DataBindingUtil.bind<DB>(view)!!

    abstract fun bindingData(data: T)

    override fun bindData(data: T) {
        bindingData(data)
        mBinding.executePendingBindings()
    }
}
