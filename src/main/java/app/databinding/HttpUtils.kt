package app.databinding

import android.view.View
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/news_fragment_container (a news page's container, which shows its loading view until a page is picked). */
class HttpUtils(root: View) : PlainBinding(root) {
    @JvmField val loadingView: View = root.findViewById(R.id.loading_view)
    @JvmField val mediaPlaceholder: View = root.findViewById(R.id.container_layout)
}
