package app.lock.event

/** EventBus event: the lock screen came back to the front. */
class LockResumeEvent
