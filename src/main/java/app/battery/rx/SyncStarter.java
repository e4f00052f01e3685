/*
 * Chooses how the Boolean source for the sync check is built and attaches an OutcomeConsumer,
 * carrying the controller and callback, together with SilentErrorConsumer. When the session
 * settings give a positive delay, the source starts from AppProxy.getLastLaunchTime and a
 * DelayFunction for that delay; otherwise a debug message is logged and the source is built from
 * Boolean.TRUE.
 */
package app.battery.rx;

import ad.config.AppSettings;
import app.ads.cache.AppProxy;
import app.auth.AppConfig;
import app.auth.AuthManager;
import java.util.Objects;
import kotlin.text.Charsets;

/**
 * <p>
 * Starts the sync check, waiting for the configured delay when one is set.
 */
public final class SyncStarter implements Ooooo.oooo00.oooo00.oo0oOo.oooo00 {
	
	public final AppStatsReceiver controller;
	
	public final Ooooo.oooo00.oooo00.oo0oOo.oooo00 callback;
	
	/**
	 * <p>
	 * Builds the source for the sync check and subscribes the outcome consumer to it.
	 */
	@Override
	public final void run() {
		AppStatsReceiver controller = this.controller;
		Ooooo.oooo00.oooo00.oo0oOo.oooo00 callback = this.callback;
		Objects.requireNonNull(controller);
		
		final LockScreenManager mgr = LockScreenManager.INSTANCE;
		final AppConfig config = AuthManager.instance.getSession();
		AppSettings settings;
		long delayMs;
		// A missing session or missing settings yields -1, which the check below treats like a
		// zero delay.
		if(config != null && (settings = config.getSettings()) != null) {
			delayMs = settings.getDelayMs();
		}
		else {
			delayMs = -1L;
		}
		Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2 source;
		// Only strictly positive delays count; for example 0 or -1 take the immediate branch,
		// while 5000 takes the delayed one.
		if(delayMs > 0L) {
			source = AppProxy.getLastLaunchTime().OooO0oo(new DelayFunction<>(delayMs)).ooO000o0(Boolean.TRUE).oooOOo0();
		}
		else {
			// Decodes the XOR-chained message bytes in place.
			byte[] message = {};
			int next;
			for(int pos = 22; pos >= 1; pos = next) {
				byte current = message[pos];
				next = pos - 1;
				message[pos] = (byte) (current ^ message[next]);
			}
			message[0] = (byte) ((byte) 96 ^ message[0]);
			LockScreenConfig.INSTANCE.newSecondaryRef().debug(new String(message, Charsets.UTF_8));
			source = Ooooo.oooo00.oooo00.oO0oOoOo.o00OoO0_2.oooOOo0(Boolean.TRUE);
		}
		source.oo0o00O0(new OutcomeConsumer(controller, callback), SilentErrorConsumer.INSTANCE, Ooooo.oooo00.oooo00.oOOoooOO.oO0oOoOo.oooo00.O00ooo0O);
		
	}
	
	public SyncStarter(AppStatsReceiver controller, Ooooo.oooo00.oooo00.oo0oOo.oooo00 callback) {
		this.controller = controller;
		this.callback = callback;
	}
}
