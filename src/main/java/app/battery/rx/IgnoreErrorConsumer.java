package app.battery.rx;

/**
 * <p>
 * Consumer that silently ignores errors.
 */
public final class IgnoreErrorConsumer implements Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2 {
	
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
