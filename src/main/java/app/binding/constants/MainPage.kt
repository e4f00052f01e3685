package app.binding.constants

/** Marks the app's main screen. */
interface MainPage
