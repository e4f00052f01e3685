package app.battery.rx;

/**
 * <p>
 * Consumer discarding errors without any side effects.
 */
public final class SilentErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	/**
	 * <p>
	 * Singleton instance.
	 */
	public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();
	
	@Override
	public final void accept(final Object value) {
		Throwable t = (Throwable) value;
		AppStatsReceiver controller = AppStatsReceiver.instance;
		// NO-OP
	}
}
