package com.mc.cpyr.lib_common.utils

import android.media.MediaPlayer

/** The one player of the games' sound effect. */
object SoundPlayer {
    var mediaPlayer: MediaPlayer? = null
}
