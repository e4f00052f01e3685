package com.mc.cpyr.module_mirorio.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mc.cpyr.module_mirorio.R
import com.mc.cpyr.module_mirorio.view.widget.ScratchView

/** The scratch-card screen: its panel holds the scratch view (which takes no layout attributes, so it is added here). */
class MirorioFragment : androidx.fragment.app.Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mirorio_fragment, container, false)
        view.findViewById<ViewGroup>(R.id.panel_layout).addView(ScratchView(requireContext()))
        return view
    }
}
