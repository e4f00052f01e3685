package app.battery.rx;

import java.util.Objects;

/**
 * <p>
 * Runnable that only checks that its controller is set.
 */
public class ControllerRunner implements Runnable {
	
	public final AppStatsReceiver controller;
	
	public ControllerRunner(AppStatsReceiver controller) {
		this.controller = controller;
	}
	
	@Override
	public void run() {
		Objects.requireNonNull(controller);
	}
}
