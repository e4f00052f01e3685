package app.mirorio.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlainBinding
import com.mc.cpyr.module_mirorio.R

/** Binding of layout/mirorio_fragment (the scratch panel). */
class MirorioFragmentBinding(root: View) : PlainBinding(root) {
    val scratchPanel = MirorioScratchPanelBinding(root.findViewById(R.id.scratch_panel))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            MirorioFragmentBinding(inflateRoot(inflater, R.layout.mirorio_fragment, parent, attach))
    }
}
