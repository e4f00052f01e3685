package app.scheduler

import java.util.Comparator

/**
 * Higher priority tasks should dequeue first.
 */
object TaskPriorityComparator : Comparator<Task> {
    override fun compare(o: Task, o1: Task): Int = o1.priority - o.priority
}
