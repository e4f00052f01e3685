package app.battery.rx;

/**
 * <p>
 * Consumer logging the message of an error as a warning.
 */
public final class ErrorMessageConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	public static final ErrorMessageConsumer INSTANCE = new ErrorMessageConsumer();
	
	@Override
	public final void accept(final Object value) {
		Throwable t = (Throwable) value;
		AppStatsReceiver controller = AppStatsReceiver.instance;
		LockScreenConfig.newPrimaryRef().warn(t.getMessage());
	}
}
