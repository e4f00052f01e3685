package common.feature.popup.scenes.module.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

class NfFragmentScenesBinding(root: View) : PlainBinding(root) {
    @JvmField
    val adContainer: ViewGroup = root.findViewById(R.id.adContainer)

    @JvmField
    val sceneContainer: ViewGroup = root.findViewById(R.id.sceneContainer)

    @JvmField
    val sceneMask: View = root.findViewById(R.id.sceneMask)

    @JvmField
    val skipButton: View = root.findViewById(R.id.skipButton)

    @JvmField
    val closeButton: View = root.findViewById(R.id.closeButton)

    init {
        setRootTag(root)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): NfFragmentScenesBinding =
            NfFragmentScenesBinding(inflateRoot(inflater, R.layout.nf_fragment_scenes, parent, attach))
    }
}
