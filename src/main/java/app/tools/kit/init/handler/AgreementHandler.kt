package app.tools.kit.init.handler

import app.track.TrackerHiltEntryPoint

/** After the user agrees, lets the deferred initializers run. */
object AgreementHandler {
    fun requestLater() = TrackerHiltEntryPoint.provideTracker().flag.postValue(true)
}
