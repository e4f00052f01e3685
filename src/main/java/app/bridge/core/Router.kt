package app.bridge.core

import app.tools.kit.init.handler.AgreementHandler

/** After the user confirms the agreement on the second ask, lets the deferred initializers run. */
object Router {
    fun reset() = AgreementHandler.requestLater()
}
