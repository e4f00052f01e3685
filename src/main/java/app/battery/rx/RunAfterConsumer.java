package app.battery.rx;

/**
 * <p>
 * Consumer that runs the task whatever error it receives.
 */
public final class RunAfterConsumer implements Ooooo.oooo00.oooo00.oo0oOo.oOOoooOO_2 {
	
	public final Ooooo.oooo00.oooo00.oo0oOo.oooo00 task;
	
	/**
	 * <p>
	 * Runs the task.
	 *
	 * @throws Throwable if the task fails
	 */
	@Override
	public final void accept(final Object value) throws Throwable {
		Ooooo.oooo00.oooo00.oo0oOo.oooo00 task = this.task;
		Throwable ignore = (Throwable) value;
		task.run();
	}
	
	public RunAfterConsumer(Ooooo.oooo00.oooo00.oo0oOo.oooo00 task) {
		this.task = task;
	}
}
