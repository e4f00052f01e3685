/*
 * Process-wide slot for one shared MediaPlayer, null until assigned.
 */
package app.sync.overlay

import android.media.MediaPlayer

object PlayerHolder {
    @JvmField
    var player: MediaPlayer? = null
}
