/*
 * Handles a page-load result for a BaseTabFragment: a non-null fragment in the result data is
 * mounted into the owner's container, otherwise the owner shows the error text.
 */
package app.tab.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import app.text.SpanHelper
import app.media.model.Result2
import app.media.model.ResultCallback
import app.main.ui.databinding.TabContainerBinding
import app.diagnostics.FragmentHelper

class TabResultConsumer<T>(val owner: BaseTabFragment): ResultCallback<T> {
    override fun accept(result: T) {
        // These unchecked casts assume a Result2 whose data, if present, is a Fragment; anything
        // else throws ClassCastException.
        val resultObj = result as Result2<*>
        val fragment = resultObj.data as Fragment?

        if (fragment != null) {
            // Encoded call applied to the status layout with the value 8.
            SpanHelper.dispatchWithInt(byteArrayOf(), 43,
                    (owner.binding as TabContainerBinding).statusLayout, 8)
            // The child fragment manager keeps the loaded fragment nested inside the tab.
            val fragmentManager = owner.childFragmentManager
            // Encoded call that places the loaded fragment into the container.
            SpanHelper.dispatchWithFragment(byteArrayOf(), 147,
                    (owner.binding as TabContainerBinding).fragmentContainer, FragmentHelper,
                    fragmentManager, fragment, "")
        } else {
            // A null error becomes empty text.
            owner.showProgress()
            (owner.binding as TabContainerBinding).progressView.visibility = View.GONE
            (owner.binding as TabContainerBinding).messageText.text = resultObj.error ?: ""
        }
    }
}
