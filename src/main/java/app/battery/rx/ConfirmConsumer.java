/*
 * Consumes a Boolean confirmation: false logs a warning through the primary LockScreenConfig
 * reference and dispatches an event with controller parameters for code 2, while true runs the
 * wrapped Runnable.
 */
package app.battery.rx;

import app.ads.cache.EventBroadcaster;
import java.util.Objects;
import kotlin.text.Charsets;

public final class ConfirmConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	public final AppStatsReceiver controller;
	
	public final Runnable action;
	
	/**
	 * <p>
	 * Reports the event when not confirmed, otherwise runs the action.
	 */
	@Override
	public final void accept(final Object value) {
		AppStatsReceiver controller = this.controller;
		Runnable action = this.action;
		// The cast throws when the emitted value is not a Boolean, and the unboxing below throws
		// when it is null.
		Boolean t = (Boolean) value;
		Objects.requireNonNull(controller);
		if(!t) {
			// Decodes the XOR-chained message bytes in place.
			byte[] message = {};
			int next;
			for(int pos = 33; pos >= 1; pos = next) {
				byte current = message[pos];
				next = pos - 1;
				message[pos] = (byte) (current ^ message[next]);
			}
			message[0] = (byte) ((byte) 8 ^ message[0]);
			LockScreenConfig.newPrimaryRef().warn(new String(message, Charsets.UTF_8));
			// The event name is built the same way as the warning text, with its own length and
			// seed constant, before dispatch.
			byte[] eventName = {};
			int nextIndex;
			for(int pos = 17; pos >= 1; pos = nextIndex) {
				byte current = eventName[pos];
				nextIndex = pos - 1;
				eventName[pos] = (byte) (current ^ eventName[nextIndex]);
			}
			eventName[0] = (byte) ((byte) 18 ^ eventName[0]);
			EventBroadcaster.dispatch(new String(eventName, Charsets.UTF_8), controller.buildParams(2));
		}
		else {
			action.run();
		}
		
	}
	
	public ConfirmConsumer(AppStatsReceiver controller, Runnable action) {
		this.controller = controller;
		this.action = action;
	}
}
