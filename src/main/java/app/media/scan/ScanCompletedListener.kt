/*
 * Singleton callback given to MediaScannerConnection.scanFile; it ignores the scanned path and
 * URI.
 */
package app.media.scan

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * MediaScannerConnection.OnScanCompletedListener does nothing
 */
object ScanCompletedListener: MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
    }

}
