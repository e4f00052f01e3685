package app.scenes.landing.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_fragment_landing_header_envelope. */
class ScenesFragmentLandingHeaderEnvelopeBinding(root: View) : PlainBinding(root) {
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}
