package ad.config

/** A task that opens [url]; [onResult] gets the result code of the follow-up task. */
class TaskRequest(val url: String, val onResult: (Int) -> Unit)
