package com.app.scenes.page.landing.clean.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import com.app.scenes.R

/**
 * The garbage clean scene's landing when the alternative landing is on: the scene's title and the line that the junk
 * scan page left in its config (the size it cleaned).
 */
class CleanDetailFragment : Fragment(R.layout.scenes_fragment_landing_clean_detail) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sceneInfo = ViewModelProvider(requireActivity(), LoadingViewModelFactory())[ScenesViewModel::class.java].sceneInfo
        view.findViewById<TextView>(R.id.title_view).text = sceneInfo.title
        view.findViewById<TextView>(R.id.desc_view).text = sceneInfo.desc
    }
}
