/*
 * A text view that, at construction, shows the AppProxy process name followed by "-1" when
 * ProxyState reports ready, or "-0" otherwise. The text colour is parsed from a decoded string,
 * and the text is never refreshed.
 */
package com.tz.gg.zz.popup.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.ads.cache.AppProxy
import app.codec.StringCodec
import app.framework.core.util.ProxyState

class LSNTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        text =  AppProxy.instance.let {
            it.getProcessName() + "-" + (if (ProxyState.isReady()) 1 else 0)
        }
        setTextColor(Color.parseColor(StringCodec.decode(byteArrayOf(), 74)))
    }
}
