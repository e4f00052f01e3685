/*
 * Base adapter whose view holders are BaseViewHolder2 of the same item type T.
 */
package app.ui.common.listener.adapter

import app.ui.common.listener.holder.BaseViewHolder2
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingAdapter<T>(layoutResId : Int) : BaseQuickAdapter<T, BaseViewHolder2<T>>(layoutResId){



}
