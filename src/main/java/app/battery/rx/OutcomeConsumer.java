/*
 * Receives the Boolean result of the sync check that SyncStarter subscribes it to. False logs an
 * info message and dispatches an event with controller parameters for code 4; true runs the stored
 * Action, named fallback, which SyncStarter passes in as its callback.
 */
package app.battery.rx;

import app.ads.cache.EventBroadcaster;
import java.util.Objects;
import kotlin.text.Charsets;

/**
 * <p>
 * Consumer handling the outcome of the sync check.
 */
public final class OutcomeConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	public final AppStatsReceiver controller;
	
	public final io.reactivex.rxjava3.functions.Action fallback;
	
	/**
	 * <p>
	 * Reports the event when the check failed, otherwise runs the action.
	 */
	@Override
	public final void accept(final Object value) {
		AppStatsReceiver controller = this.controller;
		io.reactivex.rxjava3.functions.Action fallback = this.fallback;
		Boolean t = (Boolean) value;
		Objects.requireNonNull(controller);
		// A null value throws NullPointerException on unboxing before either branch.
		if(!t) {
			// Decodes the XOR-chained message bytes in place.
			byte[] message = {};
			int next;
			for(int pos = 10; pos >= 1; pos = next) {
				byte current = message[pos];
				next = pos - 1;
				message[pos] = (byte) (current ^ message[next]);
			}
			message[0] = (byte) ((byte) 64 ^ message[0]);
			LockScreenConfig.newPrimaryRef().info(new String(message, Charsets.UTF_8));
			byte[] eventName = {};
			int nextIndex;
			for(int pos = 17; pos >= 1; pos = nextIndex) {
				byte current = eventName[pos];
				nextIndex = pos - 1;
				eventName[pos] = (byte) (current ^ eventName[nextIndex]);
			}
			eventName[0] = (byte) ((byte) 18 ^ eventName[0]);
			EventBroadcaster.dispatch(new String(eventName, Charsets.UTF_8), controller.buildParams(4));
		}
		else {
			// Action.run may throw any Throwable while this accept declares none, so failures are
			// caught and only printed; the stream never sees them.
			try {
				fallback.run();
			} catch(Throwable e) {
				e.printStackTrace();
			}
			
		}
		
	}
	
	public OutcomeConsumer(AppStatsReceiver controller, io.reactivex.rxjava3.functions.Action fallback) {
		this.controller = controller;
		this.fallback = fallback;
	}
}
