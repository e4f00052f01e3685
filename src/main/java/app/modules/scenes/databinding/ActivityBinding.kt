package app.modules.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_activity_envelope_test. */
class ActivityBinding(root: View) : PlainBinding(root) {
    val container: FrameLayout = root.findViewById(R.id.container)
}
