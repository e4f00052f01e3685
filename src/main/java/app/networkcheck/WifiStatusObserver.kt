/*
 * Reacts to the ad-loaded value. When ConditionCodec.check passes, it sets adLoaded and shows the
 * header status text. Otherwise, if that text is visible, it hides the whole header while keeping
 * its layout space.
 */
package app.networkcheck

import android.view.View
import app.codec.ConditionCodec
import androidx.lifecycle.Observer

internal class WifiStatusObserver<T>(val fragment: NetworkCheckFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // A null value is not rejected here; it is passed to the check as is.
        val loaded = value as Boolean?
        if (ConditionCodec.check(byteArrayOf(), 62, loaded)) {
            // 标记广告已加载并显示状态文字
            fragment.networkModel.adLoaded = true

            val statusText = NetworkCheckFragment.bindingOf(fragment).headerBinding.statusText
            statusText.visibility = View.VISIBLE
        } else {
            val statusText = NetworkCheckFragment.bindingOf(fragment).headerBinding.statusText
            if (statusText.visibility == View.VISIBLE) {
                NetworkCheckFragment.bindingOf(fragment).headerBinding.root.visibility = View.INVISIBLE
            }
        }
    }
}
