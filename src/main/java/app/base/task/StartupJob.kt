package app.base.task

/** A step of the app's start-up, run once by the start-up screen. */
abstract class StartupJob : Runnable
