/*
 * View holder base that makes subclasses bind a typed item through bindData.
 */
package app.ui.common.listener.holder

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseViewHolder2<T>(view: View) : BaseViewHolder(view) {

    abstract fun bindData(data: T)

}
