package app.battery.rx;

/**
 * <p>
 * Consumer that runs the task whatever error it receives.
 */
public final class RunAfterConsumer implements io.reactivex.rxjava3.functions.Consumer {
	
	public final io.reactivex.rxjava3.functions.Action task;
	
	/**
	 * <p>
	 * Runs the task.
	 *
	 * @throws Throwable if the task fails
	 */
	@Override
	public final void accept(final Object value) throws Throwable {
		io.reactivex.rxjava3.functions.Action task = this.task;
		Throwable ignore = (Throwable) value;
		task.run();
	}
	
	public RunAfterConsumer(io.reactivex.rxjava3.functions.Action task) {
		this.task = task;
	}
}
