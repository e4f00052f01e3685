package common.feature.popup.scenes.ui.host.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.media.model.BiCallback

/** The popup's guide step: a full page that, once tapped, reports the step done through [callback]. */
class GuideSceneFragment : Fragment() {
    var callback: BiCallback<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).apply { setOnClickListener { callback?.accept(this@GuideSceneFragment, true) } }
}
