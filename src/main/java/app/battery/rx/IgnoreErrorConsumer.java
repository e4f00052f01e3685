package app.battery.rx;

/**
 * <p>
 * Consumer that silently ignores errors.
 */
public final class IgnoreErrorConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	/**
	 * <p>
	 * Singleton instance.
	 */
	public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();
	
	@Override
	public final void accept(final Object value) {
		Throwable t = (Throwable) value;
		AppStatsReceiver controller = AppStatsReceiver.instance;
		// NO-OP
	}
}
