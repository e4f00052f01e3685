package app.cache.pages.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The news feed page's tab bar: keeps the text scale its tab titles are shown at. */
class NewsFeedTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    var textScale: Float = 1.0f
}
