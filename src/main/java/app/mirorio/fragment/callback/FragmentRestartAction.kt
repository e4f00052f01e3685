package app.mirorio.fragment.callback

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import kotlin.jvm.internal.Lambda

/** Resets the board and then calls [MirorioFragment.playSoundEffect]; the passed value is ignored. */
internal class FragmentRestartAction(private val fragment: MirorioFragment) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(i: Int) {
        fragment.resetBoard()
        fragment.playSoundEffect()
    }
}
