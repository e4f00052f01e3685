/*
 * Runs a wrapped RxJava Action only when the current session's settings report isRequired;
 * otherwise it dispatches an event through EventBroadcaster with controller parameters built from
 * code 131. SyncLauncher places it inside its sync chain.
 */
package app.battery.rx;

import ad.config.AppSettings;
import app.ads.cache.EventBroadcaster;
import app.auth.AppConfig;
import app.auth.AuthManager;
import java.util.Objects;
import kotlin.text.Charsets;

public final class ConditionalRunner implements io.reactivex.rxjava3.functions.Action {
	
	public final AppStatsReceiver controller;
	
	public final io.reactivex.rxjava3.functions.Action action;
	
	/**
	 * <p>
	 * Runs the action when the settings require it, otherwise reports the event.
	 *
	 * @throws Throwable if the action fails
	 */
	@Override
	public final void run() throws Throwable {
		AppStatsReceiver controller = this.controller;
		io.reactivex.rxjava3.functions.Action action = this.action;
		Objects.requireNonNull(controller);
		final LockScreenManager mgr = LockScreenManager.INSTANCE;
		final AppConfig config = AuthManager.instance.getSession();
		AppSettings settings;
		if(config != null) {
			settings = config.getSettings();
		}
		else {
			settings = null;
		}
		// A null session or null settings counts as not required, so the event branch runs instead
		// of the action.
		if(settings != null ? settings.isRequired() : false) {
			action.run();
		}
		else {
			// Decodes the XOR-chained event name bytes in place.
			byte[] eventName = {};
			int next;
			// Going from the top index down combines each byte with its still-unchanged left
			// neighbour; index 0 gets a fixed constant afterwards.
			for(int pos = 17; pos >= 1; pos = next) {
				byte current = eventName[pos];
				next = pos - 1;
				eventName[pos] = (byte) (current ^ eventName[next]);
			}
			eventName[0] = (byte) ((byte) 18 ^ eventName[0]);
			EventBroadcaster.dispatch(new String(eventName, Charsets.UTF_8), controller.buildParams(131));
		}
		
	}
	
	public ConditionalRunner(AppStatsReceiver controller, io.reactivex.rxjava3.functions.Action action) {
		this.controller = controller;
		this.action = action;
	}
}
