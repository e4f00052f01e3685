/*
 * Fills a header view from the shared WifiApViewModel's current adResult once the activity is
 * created. It reads that result's value as an Info. When an Info is present, it shows the name,
 * plus either the subtitle or, if the subtitle is empty, an underlined clickable text. That text
 * tries several ActivityLauncher implementations in order until one starts a screen. Without an
 * Info, fixed decoded texts are shown. The binding's subtitle flag is always set afterwards from
 * whether the subtitle is non-empty.
 */
package app.wifi.ap.permission

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.core.data.ApResult
import app.base.core.ui.BaseFragment
import app.text.codec.bytes.core.ByteStrings
import app.text.SpanHelper
import app.scenes.data.wifi.WifiApState.Info
import app.scenes.databinding.ScenesLayoutHeaderApBinding
import StringDecryptor.StringDecryptor.StringDecoder

class WifiApHeaderFragment : BaseFragment() {
    /**
     * Scoped to the activity, so fragments of that activity that request it this way share one
     * instance. It is created on first access and needs the fragment to be attached.
     */
    val viewModel: WifiApViewModel by lazy {
        ViewModelProvider(requireActivity()).get<WifiApViewModel>(
            WifiApViewModel::class.java
        )
    }

    /**
     * Casts the base class's binding, so it is valid only after createBinding has produced a
     * ScenesLayoutHeaderApBinding.
     */
    private val headerBinding: ScenesLayoutHeaderApBinding
        get() = binding as ScenesLayoutHeaderApBinding

    /**
     * Returning true means a screen was started, which makes the click handler stop trying the
     * remaining launchers.
     */
    interface ActivityLauncher {
        fun startActivity(context: Context): Boolean
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ScenesLayoutHeaderApBinding.inflate(inflater, container, false, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        headerBinding.titleView.setText(
            ByteStrings.decode(
                byteArrayOf(), 163
            )
        )
        headerBinding.labelView.setText(ByteStrings.decode(byteArrayOf(), 91))
        // Read once as a snapshot, so later updates to adResult do not refresh this header.
        val result: ApResult? = viewModel.adResult.value
        // The cast throws ClassCastException if the result holds a non-null value that is not an
        // Info.
        val info: Info? = if (result != null) result.value as Info? else null
        val subtitle: CharSequence? = if (info != null) info.subtitle else null
        if (info != null) {
            headerBinding.nameView.setText(
                SpanHelper.builder(
                    byteArrayOf(), 123, headerBinding.nameView
                )
                    .append(StringDecoder.decode(byteArrayOf(), 116))
                    .append(info.name).toString()
            )
            // A null or empty subtitle is replaced by a clickable prompt instead of being shown.
            if (subtitle == null || subtitle.length == 0) {
                headerBinding.subtitleView.setText(
                    StringDecoder.decode(
                        byteArrayOf(), 106
                    )
                )
                // OR keeps the view's existing paint flags and only adds underlining.
                headerBinding.subtitleView.setPaintFlags(headerBinding.subtitleView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
                headerBinding.subtitleView.setOnClickListener(View.OnClickListener { view ->
                    val context: Context = view.context
                    // try each launcher in turn until one of them opens a screen
                    for (launcher in listOf<ActivityLauncher>(
                        SettingsActivityStarter(this),
                        FallbackActivityStarter(this),
                        SettingsLauncher(this)
                    )) {
                        // Launchers are tried as SettingsActivityStarter, then
                        // FallbackActivityStarter, then SettingsLauncher. If all three return
                        // false, the click does nothing.
                        if (launcher.startActivity(context)) {
                            return@OnClickListener
                        }
                    }
                })
            } else {
                headerBinding.subtitleView.setText(
                    SpanHelper.builder(
                        byteArrayOf(), 22, headerBinding.subtitleView
                    )
                        .append(StringDecoder.decode(byteArrayOf(), 217))
                        .append(subtitle).toString()
                )
            }
        } else {
            headerBinding.nameView.setText(
                ByteStrings.decode(
                    byteArrayOf(), 164
                )
            )
            headerBinding.subtitleView.setText(StringDecoder.decode(byteArrayOf(), 90))
        }

        // For example, a subtitle of "" gives false, and so does the no-Info branch, because
        // subtitle is null there.
        headerBinding.setShowSubtitle(!(subtitle == null || subtitle.length == 0))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
