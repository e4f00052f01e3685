package ad.config

/** The app-settings section of the app config. */
class AppSettings
