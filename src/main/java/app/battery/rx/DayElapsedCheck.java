package app.battery.rx;

import java.util.concurrent.TimeUnit;

public class DayElapsedCheck implements io.reactivex.rxjava3.functions.Function {
	
	public final long thresholdMillis;
	
	/**
	 * <p>
	 * Returns false and records a screen event when a day or more lies between the two times.
	 */
	@Override
	public Object apply(final Object value) throws Throwable {
		Long t = (Long) value;
		Boolean boolNone;
		if(Math.abs(thresholdMillis - t.longValue()) >= TimeUnit.HOURS.toMillis(24L)) {
			LockScreenManager.INSTANCE.recordScreenEvent(true);
			boolNone = Boolean.FALSE;
		}
		else {
			boolNone = Boolean.TRUE;
		}
		return boolNone;
	}
	
	public DayElapsedCheck(AppStatsReceiver controller, long thresholdMillis) {
		this.thresholdMillis = thresholdMillis;
	}
}
