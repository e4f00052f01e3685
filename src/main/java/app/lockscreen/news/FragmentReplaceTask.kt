/*
 * Runnable that replaces whatever fills the WallpaperActivity content view with a new
 * EmptyScreenFragment, using custom enter and exit animations and a decoded tag.
 */
package app.lockscreen.news

import app.ui.emptyscreen.EmptyScreenFragment
import app.cache.pages.AnimRes
import oo0o00O0.oO0oOOoO.oooOOo0
import app.wallpaper.WallpaperActivity

class FragmentReplaceTask internal constructor(private val host: WallpaperActivity) : Runnable {
    override fun run() {
        val transaction = host.supportFragmentManager.beginTransaction()
        // Animations apply only to operations added after this call, so it must come before
        // replace.
        transaction.setCustomAnimations(AnimRes.fragment_replace_in_anim, AnimRes.fragment_replace_out_anim)
        transaction.replace(
            android.R.id.content,
            EmptyScreenFragment(),
            oooOOo0.oo0ooO0(byteArrayOf(), 112)
        )
        // commit throws IllegalStateException if the activity has already saved its state.
        transaction.commit()
    }
}
