package app.kots

/** A page whose active state an ad callback switches off while the ad is bound. */
interface ActiveStateHost {
    fun setActiveState(active: Boolean)
}
