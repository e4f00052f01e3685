package app.ads.cache.expiry

import app.model.Payload

internal object ActionLambda: (Payload) -> Unit {
	override fun invoke(payload: Payload) {
		// Accepts the payload and does nothing with it.
	}
}
