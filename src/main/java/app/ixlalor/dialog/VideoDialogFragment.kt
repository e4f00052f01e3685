/*
 * Shows a screen-sized dialog that plays the video at the path stored in its arguments. Playback
 * starts once the player reports it is prepared. The dialog dismisses itself on a playback error,
 * a tap on the video, or the end of playback. onPause pauses a running video and onDestroyView
 * stops it; both read the lateinit binding, so they rely on createBinding having run first.
 */
package app.ixlalor.dialog

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.di.ScreenUtils
import app.ui.detail.VideoDialogBinding
import app.base.common.lib.dialog.BaseBindingDialog

/**
 * Dialog that plays a video file.
 */
class VideoDialogFragment() : BaseBindingDialog() {
    /**
     * The path goes into arguments rather than a field, so it survives when the framework
     * recreates the fragment through the no-arg constructor.
     */
    constructor(videoPath: String) : this() {
        arguments = Bundle().apply { putString("videoPath", videoPath) }
    }

    /**
     * Throws if arguments were never set or hold no videoPath string.
     */
    val videoPath: String get() = requireArguments().getString("videoPath")!!

    companion object {
        fun newInstance(videoPath: String) = VideoDialogFragment(videoPath)
    }

    lateinit var binding: VideoDialogBinding

    /** Inflates the video layout and wires up the playback listeners. */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = VideoDialogBinding.inflate(inflater, container, false)
        val videoView = binding.videoView
        videoView.setVideoPath(videoPath)
        videoView.setOnPreparedListener(VideoPreparedListener(videoView))
        videoView.setOnErrorListener(
            object : MediaPlayer.OnErrorListener {
                override fun onError(
                    mp: MediaPlayer,
                    what: Int,
                    extra: Int,
                ): Boolean {
                    this@VideoDialogFragment.dismiss()
                    // Returning true marks the error as handled, so the VideoView does not also
                    // call the completion listener for it.
                    return true
                }
            },
        )
        videoView.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@VideoDialogFragment.dismiss()
                }
            },
        )
        videoView.setOnCompletionListener(
            object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    this@VideoDialogFragment.dismiss()
                }
            },
        )
        return binding
    }

    /** Stops and suspends playback when the view is destroyed. */
    override fun onDestroyView() {
        super.onDestroyView()
        // Ends playback so the player does not keep running after the view is gone.
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    /** Pauses video playback if it is currently playing. */
    override fun onPause() {
        super.onPause()
        val videoView = binding.videoView
        // Checked first so pause is skipped when the video has not started or has already
        // finished.
        if (videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    /** Dialog width taken from the screen width. */
    override fun getDialogWidth(): Int = ScreenUtils.getScreenWidth()

    /** Dialog height taken from the screen height. */
    override fun getDialogHeight(): Int = ScreenUtils.getScreenHeight()
}
