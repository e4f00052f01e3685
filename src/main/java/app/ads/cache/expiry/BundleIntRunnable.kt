package app.ads.cache.expiry

import android.os.Bundle
import app.scheduler.Task
import app.scheduler.TaskScheduler

internal class BundleIntRunnable(
	@JvmField val bundle: Bundle, @JvmField val callback: Runnable
): Runnable {
	override fun run() {
		val companion = Task.Companion
		val bytes = byteArrayOf()
		// Each byte is XOR-chained with the one before it; the first one uses a fixed key.
		for (index in bytes.size - 1 downTo 1) {
			bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
		}
		bytes[0] = (53 xor bytes[0].toInt()).toByte()
		val taskName = String(bytes, Charsets.UTF_8)
		val task = Task(taskName, 1)
		val taskId = task.id
		bundle.putInt(TaskScheduler.TAG, taskId)
		task.action = callback
		TaskScheduler.enqueue(task)
	}
}
