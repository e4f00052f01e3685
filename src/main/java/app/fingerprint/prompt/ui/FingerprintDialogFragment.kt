package app.fingerprint.prompt.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ad.flow2.AuthViewModel
import app.media.model.BiCallback

/** A tip scene's page: the scene's title, message and button; the button reports the page done through [callback]. */
class FingerprintDialogFragment : Fragment() {
    var callback: BiCallback<Fragment, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val texts = ViewModelProvider(requireActivity())[AuthViewModel::class.java].sceneConfig.displayTexts()
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = texts.title })
            addView(TextView(context).apply { text = texts.message })
            addView(Button(context).apply {
                text = texts.buttonText
                setOnClickListener { callback?.accept(this@FingerprintDialogFragment, true) }
            })
        }
    }

    companion object {
        fun newInstance(callback: BiCallback<Fragment, Boolean>) = FingerprintDialogFragment().also { it.callback = callback }
    }
}
