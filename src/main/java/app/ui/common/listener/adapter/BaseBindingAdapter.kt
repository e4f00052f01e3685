package app.ui.common.listener.adapter

import app.ui.common.listener.holder.BaseViewHolder2
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter

abstract class BaseBindingAdapter<T>(layoutResId : Int) : BaseRecyclerAdapter<T, BaseViewHolder2<T>>(layoutResId){



}
