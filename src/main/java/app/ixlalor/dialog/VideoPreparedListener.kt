package app.ixlalor.dialog

import android.media.MediaPlayer
import android.widget.VideoView

/** Starts the video once the player is prepared. */
class VideoPreparedListener(val videoView: VideoView) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        videoView.start()
    }
}
