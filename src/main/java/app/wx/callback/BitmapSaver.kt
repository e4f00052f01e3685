/*
 * Saves a bitmap as a PNG file when an RxJava Observable built from this source is subscribed. Any
 * existing file at the path is replaced, and the path is then emitted to the subscriber.
 */
package app.wx.callback

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

// Writes the bitmap as PNG to the given path, then emits the path.
class BitmapSaver(
    @JvmField val path: String,
    @JvmField val bitmap: Bitmap
) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val wFile = File(path)
        if (wFile.exists()) {
            wFile.delete()
        }
        val stream = FileOutputStream(wFile)
        // PNG is lossless, so compress ignores the quality value 90.
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream)) {
            stream.flush()
            stream.close()
            bitmap.recycle()
        }
        emitter.onNext(path)
    }
}
