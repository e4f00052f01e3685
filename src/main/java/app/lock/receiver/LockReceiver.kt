/*
 * Receives charging lock broadcasts and compares the intent action with the progress, close and
 * cool actions from ChargingLockManager. It updates the single shared latestPayload and pushes it
 * through a lazily created Relay. Close sets action code 2 and cool sets 4; both then log an event
 * through dispatchAction before publishing. Because one mutable Payload is reused for every
 * broadcast, subscribers get the same object each time. A progress broadcast also keeps whatever
 * action code an earlier close or cool left in it.
 */
package app.lock.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.common.charge.lock.ChargingLockManager
import app.lock.core.config.flags.ExtraHeaders
import app.ads.cache.EventBroadcaster
import app.rx.relay.Relay

class LockReceiver : BroadcastReceiver() {
    /**
     * Carries the action code (2 for close, 4 for cool, 0 by default), the progress value and
     * type. Type stays -1 when a broadcast has no type extra.
     */
    class Payload(var action: Int = 0, var progress: Int = 0) {
        var type = -1
    }

    /**
     * Returns early on a null context, intent or action. An action matching none of the three
     * branches changes nothing and publishes nothing.
     */
    override fun onReceive(context: Context?, routeTarget: Intent?) {
        context ?: return
        routeTarget ?: return
        routeTarget.action ?: return
        if (routeTarget.action == ChargingLockManager.progressAction()) {
            // Only progress and type change here. For example, after a close set action 2, a
            // progress of 80 publishes action 2 with progress 80.
            latestPayload.progress =
                routeTarget.getIntExtra(ChargingLockManager.progressExtra(), 0)
            latestPayload.type = routeTarget.getIntExtra(ChargingLockManager.typeExtra(), -1)
            publish(latestPayload)
        } else if (routeTarget.action == ChargingLockManager.closeAction()) {
            latestPayload.action = 2
            latestPayload.type = routeTarget.getIntExtra(ChargingLockManager.typeExtra(), -1)
            dispatchAction(latestPayload.action)
            publish(latestPayload)
        } else if (routeTarget.action == ChargingLockManager.coolAction()) {
            latestPayload.action = 4
            latestPayload.type = routeTarget.getIntExtra(ChargingLockManager.typeExtra(), -1)
            dispatchAction(latestPayload.action)
            publish(latestPayload)
        }
    }

    /**
     * Only codes 4 and 2 do anything. For 4, an event is logged when primaryFlag is off, or when
     * both flags are on. For 2, an event is logged when primaryFlag is off, or when primaryFlag is
     * on and secondaryFlag is off. Any other code is a no-op.
     */
    fun dispatchAction(action: Int) {
        // Event names are stored as chained-XOR bytes and decoded in place
        if (action == 4) {
            if (ExtraHeaders.create().primaryFlag.get()) {
                if (ExtraHeaders.create().secondaryFlag.get()) {
                    val bytes = byteArrayOf()
                    for (i in 20 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 220).toByte()
                    EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                }
            } else {
                val bytes = byteArrayOf()
                for (i in 20 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 220).toByte()
                EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
            }
        } else if (action == 2) {
            if (ExtraHeaders.create().primaryFlag.get()) {
                if (!ExtraHeaders.create().secondaryFlag.get()) {
                    val bytes = byteArrayOf()
                    for (i in 17 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (bytes[0].toInt() xor 175).toByte()
                    EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
                }
            } else {
                val bytes = byteArrayOf()
                for (i in 17 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                bytes[0] = (bytes[0].toInt() xor 175).toByte()
                EventBroadcaster.instance.log(String(bytes, Charsets.UTF_8))
            }
        }
    }

    /**
     * Reading stateLiveData.value on the first publish creates the Relay. The parameter type also
     * admits null.
     */
    fun publish(payload: Payload?) {
        stateLiveData.value.accept(payload)
    }

    companion object {
        /**
         * Lives in the companion, so its state carries over between receiver instances and
         * broadcasts.
         */
        val latestPayload = Payload()

        /**
         * The Relay is built only on first access and starts with Payload(1, 0), whose type is -1.
         */
        val stateLiveData: Lazy<Relay<Payload?>> = lazy { Relay(Payload(1, 0)) }
    }
}
