package common.feature.popup.scenes.ui.host.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.media.model.BiCallback

/** The popup's content step: shows its request's content page; leaving it (the view going) reports the step done through [callback]. */
class ContentSceneFragment : Fragment() {
    var callback: BiCallback<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val request = ViewModelProvider(requireActivity())[AuthViewModel::class.java].request
        return WebView(inflater.context).apply { loadUrl(request.contentUrl.orEmpty()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback?.accept(this, true)
    }
}
