/*
 * Opens a file path in another app after logging an analytics event. The event value is picked
 * from the source type of the owner fragment's model. A MIME type is looked up from the path's
 * extension and used to build an intent around the file's content URI. That intent is launched
 * only when some other app can handle it. Each failure posts a toast and returns: an unknown type,
 * no outside handler, or an exception while querying or launching.
 */
package app.clean.document

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import app.analytics.tracker.EventTracker
import app.clean.media.CyleLorViewModel as MediaModel
import app.widget.util.getFileUri
import app.widget.util.substringAfterMarker
import app.ui.common.ToastUtils
import app.codec.bytes.string.decode.ByteStringDecoder
import StringDecryptor.StringDecryptor.StringDecoder
import java.io.File

/**
 * Implements a function type from path string to Unit, so an instance can be invoked directly with
 * a file path.
 */
class OpenFileAction(private val owner: DocumentSortFragment) : (String) -> Unit {

    override fun invoke(path: String) {
        val fragment = owner
        // Throws ClassCastException if the owner's model is not a MediaModel.
        val mode = (fragment.mModel as MediaModel).sourceType
        val eventKey = ByteStringDecoder.decode(byteArrayOf(), 44)
        // Only source types 2 and 4 get their own event value; any other value, for example 3,
        // takes the else branch.
        val eventValue = when (mode) {
            2 -> StringDecoder.decode(byteArrayOf(), 170)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 21)
            else -> StringDecoder.decode(byteArrayOf(), 87)
        }
        EventTracker.sendEventWithValueAndKey(eventKey, eventValue)
        val context = fragment.requireActivity()
        val extension = substringAfterMarker(path)
        // substring(1) drops the first character of the extension text before lookup, so that text
        // must be non-empty. An unrecognised extension gives null, which becomes an empty string
        // and triggers the toast below.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1)) ?: ""
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 6))
        val fileUri = getFileUri(File(path))
        if (mimeType.isEmpty()) {
            ToastUtils.postToast(ByteStringDecoder.decode(byteArrayOf(), 163))
            return
        }
        // For this one MIME type the intent carries only the URI plus a boolean extra; every other
        // type sets data and type together.
        if (StringDecoder.decode(byteArrayOf(), 198) == mimeType) {
            intent.setData(fileUri)
            intent.putExtra(ByteStringDecoder.decode(byteArrayOf(), 46), true)
        } else {
            intent.setDataAndType(fileUri, mimeType)
        }
        // grant read and write access to the file URI
        intent.addFlags(3)
        // ActivityNotFoundException and SecurityException are caught before RuntimeException
        // because both are its subclasses; the last catch takes any other runtime failure.
        try {
            val resolveInfo = context.packageManager.queryIntentActivities(intent, 0)
            // nothing to open with, or only this app itself can handle it
            if (resolveInfo.isEmpty() || (resolveInfo.size == 1 && context.applicationInfo.packageName == resolveInfo[0].activityInfo.packageName)) {
                ToastUtils.postToast(ByteStringDecoder.decode(byteArrayOf(), 238))
            } else {
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 179))
        } catch (e: SecurityException) {
            ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 210))
        } catch (e: RuntimeException) {
            ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 118))
        }
    }
}
