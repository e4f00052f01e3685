/*
 * Consumes a Boolean flag: true logs an info message and dispatches an event with controller
 * parameters for code 5; false sets the controller's reportPending flag and calls flushPending.
 */
package app.battery.rx;

import app.ads.cache.EventBroadcaster;
import java.util.Objects;
import kotlin.text.Charsets;

public final class ConsentConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	public final AppStatsReceiver controller;
	
	/**
	 * <p>
	 * Reports the event when the flag is set, otherwise marks the report as pending and flushes it.
	 */
	@Override
	public final void accept(final Object value) {
		AppStatsReceiver controller = this.controller;
		Boolean t = (Boolean) value;
		Objects.requireNonNull(controller);
		if(t) {
			// Decodes the XOR-chained message bytes in place.
			byte[] message = {};
			int next;
			for(int pos = 25; pos >= 1; pos = next) {
				byte current = message[pos];
				next = pos - 1;
				message[pos] = (byte) (current ^ message[next]);
			}
			message[0] = (byte) ((byte) 92 ^ message[0]);
			LockScreenConfig.newPrimaryRef().info(new String(message, Charsets.UTF_8));
			// Only the true branch dispatches; event code 5 sets it apart from the codes the
			// sibling consumers use (2, 4, 6, 131).
			byte[] eventName = {};
			int nextIndex;
			for(int pos = 17; pos >= 1; pos = nextIndex) {
				byte current = eventName[pos];
				nextIndex = pos - 1;
				eventName[pos] = (byte) (current ^ eventName[nextIndex]);
			}
			eventName[0] = (byte) ((byte) 18 ^ eventName[0]);
			EventBroadcaster.dispatch(new String(eventName, Charsets.UTF_8), controller.buildParams(5));
		}
		else {
			// reportPending is set before flushPending runs; SyncLauncher later resets the same
			// flag to false when it starts the sync chain.
			controller.reportPending = true;
			controller.flushPending();
		}
		
	}
	
	public ConsentConsumer(AppStatsReceiver controller) {
		this.controller = controller;
	}
}
