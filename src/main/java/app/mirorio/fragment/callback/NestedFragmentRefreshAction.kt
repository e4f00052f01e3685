package app.mirorio.fragment.callback

import kotlin.jvm.internal.Lambda

/** Resets the board of the holder's fragment and then calls its playSoundEffect; the passed value is ignored. */
internal class NestedFragmentRefreshAction(private val holder: PrizeDialogAction) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(i: Int) {
        holder.fragment.resetBoard()
        holder.fragment.playSoundEffect()
    }
}
