package app.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import app.R
import app.binding.PlainBinding

class VideoDialogBinding(root: View) : PlainBinding(root) {
    val videoView: VideoView = root.findViewById(R.id.videoView)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VideoDialogBinding =
            VideoDialogBinding(PlainBinding.inflateRoot(inflater, R.layout.video_dialog, parent, attach))
    }
}
