package app.screen.lock

import java.util.Stack
import kotlinx.coroutines.Job

/** Pending page openings, newest last; the page that opens cancels the newest one's [Entry.job]. */
class EntryRegistry {
    val entries = Stack<Entry>()

    class Entry(val job: Job)

    companion object {
        private val instance = EntryRegistry()

        fun getInstance() = instance
    }
}
