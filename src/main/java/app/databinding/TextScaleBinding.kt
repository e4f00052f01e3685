package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import app.R
import app.binding.PlainBinding

class TextScaleBinding(root: View) : PlainBinding(root) {
    val seekBar: SeekBar = root.findViewById(R.id.seekBar)
    val confirmButton: TextView = root.findViewById(R.id.confirmButton)
    val option0: TextView = root.findViewById(R.id.option0)
    val option1: TextView = root.findViewById(R.id.option1)
    val option2: TextView = root.findViewById(R.id.option2)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TextScaleBinding =
            TextScaleBinding(inflateRoot(inflater, R.layout.text_scale, parent, attach))
    }
}
