package app.wifi.ap.permission

import android.view.View
import app.text.SpanHelper
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import support.lifecycle.Observer

class WifiApFragmentObserver<T>(val fragment: WifiApFragment) : Observer<Any?> {
    // Shows the status text when the flag holds; otherwise hides the status root while the text is visible.
    override fun onChanged(value: Any?) {
        val flag = value as Boolean?
        if(SpanHelper.checkFlag(byteArrayOf(24, 108), 113, flag)){
            fragment.requireBinding().statusBinding.statusText.visibility= View.VISIBLE
        }else if(fragment.requireBinding().statusBinding.statusText.visibility== View.VISIBLE) {
            fragment.requireBinding().statusBinding.statusRoot.visibility =
                View.INVISIBLE
        }
    }

}
