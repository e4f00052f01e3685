package app.ads.cache.expiry

import app.model.data.remote.ad.click.Payload

internal object ActionLambda: (Payload) -> Unit {
	override fun invoke(payload: Payload) {
		// Accepts the payload and does nothing with it.
	}
}
