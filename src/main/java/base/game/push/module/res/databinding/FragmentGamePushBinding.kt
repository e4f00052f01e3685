package base.game.push.module.res.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of the plaque ad page (fragment_game_push): an empty page under the ads it opens. */
class FragmentGamePushBinding(root: View) : PlainBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentGamePushBinding(inflateRoot(inflater, R.layout.fragment_game_push, parent, attach))
    }
}
