/*
 * Wraps a Runnable in a TaskScheduler Task, records the task's id in the given Bundle under the
 * scheduler's tag key, and enqueues the task.
 */
package app.battery.rx;

import android.os.Bundle;
import app.scheduler.Task;
import app.scheduler.TaskScheduler;
import StringDecryptor.StringDecryptor.StringDecoder;

public final class ScheduledBundleTask implements Runnable {
	
	public final Bundle bundle;
	
	public final Runnable task;
	
	/**
	 * <p>
	 * Schedules the task and stores its id in the bundle.
	 */
	@Override
	public final void run() {
		Bundle bundle = this.bundle;
		Runnable task = this.task;
		final Task scheduledTask = new Task(StringDecoder.decode(new byte[]{}, 46), 2);
		final TaskScheduler scheduler = TaskScheduler.INSTANCE;
		// The id is written before the action is set and the task is enqueued, so the bundle
		// already holds it when the scheduler receives the task.
		bundle.putInt(scheduler.getTAG(), scheduledTask.getId());
		scheduledTask.setAction(task);
		scheduler.enqueue(scheduledTask);
	}
	
	public ScheduledBundleTask(Bundle bundle, Runnable task) {
		this.bundle = bundle;
		this.task = task;
	}
}
