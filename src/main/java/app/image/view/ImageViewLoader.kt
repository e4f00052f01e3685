/*
 * Image loading front that forwards load and preload calls to a ViewLoader held through
 * ValueHolder; with nothing held, each call logs and returns false without passing the view
 * anywhere.
 */
package app.image.view

import android.widget.ImageView
import app.codec.base64.Base64Decoder
import app.media.model.ResultCallback
import app.net.api.ValueHolder
import StringDecryptor.StringDecryptor.StringDecoder

class ImageViewLoader : ValueHolder<ViewLoader>(), ViewLoader {

    companion object {
        val instance: ImageViewLoader by lazy {
            ImageViewLoader()
        }

        init {
            // Called for its side effect only; the result is unused.
            StringDecoder.decodeAndDecrypt(byteArrayOf(), 141)
        }
    }

    /**
     * Returns the held delegate, or logs and returns null when none is set; load and preload call
     * this on every request.
     */
    fun getDelegate(callback: ResultCallback<*>? = null): ViewLoader? {
        return value ?: run {
            ViewLoaderName.info(
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 10),
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 83)
            )
            null
        }
    }

    override fun load(view: ImageView, url: Any, width: Int, height: Int, groupId: Int, taskId: Int): Boolean {
        // A missing delegate maps to false, so callers cannot tell it apart from a delegate that
        // returned false.
        return getDelegate()?.load(view, url, width, height, groupId, taskId) ?: false
    }

    override fun preload(view: ImageView, url: Any, width: Int, height: Int, groupId: Int, taskId: Int): Boolean {
        return getDelegate()?.preload(view, url, width, height, groupId, taskId) ?: false
    }

    fun loadSized(view: ImageView, url: Any, width: Int = 0, height: Int = 0, groupId: Int = 0): Boolean {
        return load(view, url, width, width, height, groupId)
    }
}
