/*
 * Shares the one item selected in the global click tracker through a system chooser. An empty
 * selection does nothing, and more than one selected item posts a toast instead. An item that has
 * a uri is shared directly. Otherwise its path is turned into a uri, through FileProvider from
 * Android N on, and only an existing file is shared. dispatch receives the source type before
 * either share path.
 */
package app.clean.document

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import app.di.baseAppComponent
import app.widget.util.dispatch
import app.selection.ClickTracker
import app.codec.bytes.string.decode.ByteStringDecoder
import app.media.model.MediaItem
import app.ui.common.ToastUtils
import androidx.core.content.FileProvider
import StringDecryptor.StringDecryptor.StringDecoder
import java.io.File

class ShareClickListener(
    private val owner: DocumentCleanFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {

        val selectedItems = ClickTracker.instance.selectedItems

        if (selectedItems.isEmpty()) return

        // Only a single item can be shared at a time
        if (selectedItems.size > 1) {
            ToastUtils.postToast(
                ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 154)
            )
            return
        }

        // The cast throws if the tracker holds anything other than a MediaItem.
        val mediaItem = selectedItems[0] as MediaItem

        if (mediaItem.uri != null) {
            dispatch(owner.mModel.sourceType)

            owner.requireActivity().startActivity(
                Intent.createChooser(
                    Intent(StringDecoder.decode(byteArrayOf(), 174)).apply {
                        putExtra(
                            ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 20), mediaItem.uri
                        )
                        type = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 139)
                    },
                    ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 100)
                )
            )
        } else {
            dispatch(owner.mModel.sourceType)

            val context = owner.requireActivity()
            val file = File(mediaItem.path)

            // A missing file ends the click silently, with no toast.
            if (file.exists()) {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 81))
                val str = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 52)
                // From Android N on, files are shared through a content provider
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val appComponent = baseAppComponent

                    // The file must lie under a path configured for the provider with this
                    // authority, or getUriForFile throws IllegalArgumentException.
                    FileProvider.getUriForFile(
                        appComponent.context(),
                        StringDecoder.decode(byteArrayOf(), 117),
                        file
                    )
                } else {
                    // Before N, a plain file uri is passed straight to the receiving app.
                    Uri.fromFile(file)
                }
                val intent2 = intent.putExtra(str, uri)
                val intent3 = intent2.setType(
                    ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 162)
                )
                val createChooser = Intent.createChooser(
                    intent3, StringDecoder.decode(byteArrayOf(), 192)
                )
                context.startActivity(createChooser)
            }
        }
    }
}
