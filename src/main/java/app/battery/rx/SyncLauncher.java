/*
 * Starts one sync pass: it logs a trace message, clears the controller's reportPending flag, and
 * runs a SyncStarter whose callback nests SafeRunnable, ChainedRunnable, ConditionalRunner,
 * SubscribeTask and SyncCallback around the same controller.
 */
package app.battery.rx;

import java.util.Objects;
import kotlin.text.Charsets;

public final class SyncLauncher implements Runnable {
	
	public final AppStatsReceiver controller;
	
	/**
	 * <p>
	 * Clears the pending report flag and runs the sync chain.
	 */
	@Override
	public final void run() {
		AppStatsReceiver controller = this.controller;
		Objects.requireNonNull(controller);
		MicrosoftFields remote = MicrosoftFields.DEFAULT;
		// Decodes the XOR-chained message bytes in place.
		byte[] message = {};
		int next;
		for(int pos = 16; pos >= 1; pos = next) {
			byte current = message[pos];
			next = pos - 1;
			message[pos] = (byte) (current ^ message[next]);
		}
		message[0] = (byte) ((byte) 25 ^ message[0]);
		LockScreenConfig.newPrimaryRef().trace(new String(message, Charsets.UTF_8));
		// Cleared before the chain starts; ConsentConsumer sets it back to true when its flag is
		// false.
		controller.reportPending = false;
		SyncStarter starter = new SyncStarter(controller, new SafeRunnable(new ChainedRunnable(controller, remote, new ConditionalRunner(controller, new SubscribeTask(controller, new SyncCallback(controller))))));
		try {
			starter.run();
		} catch(Throwable e) {
			e.printStackTrace();
		}
	}
	
	public SyncLauncher(AppStatsReceiver controller) {
		this.controller = controller;
	}
}
