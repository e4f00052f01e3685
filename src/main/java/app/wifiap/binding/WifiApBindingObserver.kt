package app.wifiap.binding

import android.view.View
import app.text.SpanHelper
import support.lifecycle.Observer

class WifiApBindingObserver<T>(val owner: SceneAnimFragment): Observer<Any?> {
    // Shows the status text when the flag holds; otherwise hides the status root while the text is visible.
    override fun onChanged(value: Any?) {
        val flag = value as Boolean?
        if(SpanHelper.testFlag(byteArrayOf(), 4, flag)){
            owner.requireBinding().statusBinding.statusText.visibility= View.VISIBLE
        }else if(owner.requireBinding().statusBinding.statusText.visibility== View.VISIBLE) {
            owner.requireBinding().statusBinding.statusRoot.visibility =
                View.INVISIBLE
        }
    }
}
