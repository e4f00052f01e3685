package app.ads.event.core

import app.award.player.AwardController

/** Readies the award balance for a game screen (prepare) and hands its current value to the balance's observers (refresh). */
class EventTracker private constructor() {
    fun prepare() {
        AwardController.ensureInitialized()
    }

    fun refresh() {
        val award = AwardController.getInstance()
        award.valueHolder.postValue(award.getCurrentValue())
    }

    companion object {
        val instance = EventTracker()
    }
}
