package app.tnc.callback

/** Told when a strategy fires; [focus] says whether the app came back to the front. */
interface StrategyCallback {
    fun onTrigger(focus: Boolean)
}
