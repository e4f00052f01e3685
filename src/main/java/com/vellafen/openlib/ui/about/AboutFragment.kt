package com.vellafen.openlib.ui.about

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/** The about page: the feed task it runs opens the feed page in its scope. */
class AboutFragment : Fragment() {
    val scope get() = lifecycleScope
}
