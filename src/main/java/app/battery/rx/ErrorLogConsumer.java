/*
 * Handles a Throwable from an Rx stream in three steps: dispatches an event with controller
 * parameters for code 6, logs the throwable at error level through the primary LockScreenConfig
 * reference, then hands it to BatteryEventRelay.reportError.
 */
package app.battery.rx;

import app.ads.cache.EventBroadcaster;
import java.util.Objects;
import kotlin.text.Charsets;

/**
 * <p>
 * Consumer that reports, logs and forwards errors.
 */
public final class ErrorLogConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	public final AppStatsReceiver controller;
	
	@Override
	public final void accept(final Object value) {
		AppStatsReceiver controller = this.controller;
		Throwable t = (Throwable) value;
		// A missing controller throws here, before any event is dispatched or the error logged.
		Objects.requireNonNull(controller);
		// Decodes the XOR-chained event name bytes in place.
		byte[] eventName = {};
		int next;
		for(int pos = 17; pos >= 1; pos = next) {
			byte current = eventName[pos];
			next = pos - 1;
			eventName[pos] = (byte) (current ^ eventName[next]);
		}
		eventName[0] = (byte) ((byte) 18 ^ eventName[0]);
		EventBroadcaster.dispatch(new String(eventName, Charsets.UTF_8), controller.buildParams(6));
		byte[] message = {};
		int nextIndex;
		for(int pos = 14; pos >= 1; pos = nextIndex) {
			byte current = message[pos];
			nextIndex = pos - 1;
			message[pos] = (byte) (current ^ message[nextIndex]);
		}
		message[0] = (byte) ((byte) 229 ^ message[0]);
		LockScreenConfig.newPrimaryRef().error(t, new String(message, Charsets.UTF_8));
		// Forwarding comes last, so the relay is reached only after dispatch and logging returned
		// without throwing.
		BatteryEventRelay.instance.reportError(t);
	}
	
	public ErrorLogConsumer(AppStatsReceiver controller) {
		this.controller = controller;
	}
}
