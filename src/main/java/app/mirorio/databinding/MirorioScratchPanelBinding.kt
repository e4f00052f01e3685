package app.mirorio.databinding

import android.view.View
import android.view.ViewGroup
import app.binding.PlainBinding
import com.mc.cpyr.module_mirorio.R

/** Binding of layout/mirorio_scratch_panel (the card's panel and its scratch button). */
class MirorioScratchPanelBinding(root: View) : PlainBinding(root) {
    val panelLayout: ViewGroup = root.findViewById(R.id.panel_layout)
    val scratchButton: View = root.findViewById(R.id.scratch_button)
}
