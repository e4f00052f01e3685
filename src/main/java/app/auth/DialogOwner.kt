package app.auth

/** EventBus event: asks the lock screen on top to close. */
class DialogOwner
