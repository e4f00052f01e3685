/*
 * Receives animation events from LiveData and applies them to the overlay held by an
 * OverlayAttachAction. Named events carry a progress value that moves the image view between its
 * bounds. Start and end events go to the listener, and an end event also removes the image view
 * from its container.
 */
package app.sync.overlay

import androidx.lifecycle.Observer
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.animation.lifecycle.AnimationEvent

internal class OverlayStateObserver<T : Any>(@JvmField val owner: OverlayAttachAction) :
    Observer<T> {
    override fun onChanged(owner: T) {
        val animationEvent = owner as AnimationEvent
        if (animationEvent.isNamed()) {
            val name = animationEvent.name
            if (name == null) return
            try {
                // The name must parse as a float; a non-numeric name throws, and the exception is
                // logged instead of escaping the observer.
                this.owner.listener?.update(name.toFloat())
                TransitionHelper.updateViewFrame(
                    this.owner.imageView,
                    this.owner.startPoint,
                    this.owner.endPoint,
                    name.toFloat()
                )
            } catch (e: Exception) {
                ErrorLogger.forTag(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 3))
                    .error(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 228) + e.message)
            }
        } else if (animationEvent.isStart()) {
            this.owner.listener?.onEnd(animationEvent.animator!!)
        } else if (animationEvent.isEnd()) {
            this.owner.container.removeView(this.owner.imageView)
            this.owner.listener?.onStart(animationEvent.animator!!)
        }
    }
}
