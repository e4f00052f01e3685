package app.autostart.intents

import app.settings.launch.AndroidSettingsOpener

/** The settings openers per ROM (MIUI, EMUI, ColorOS, Funtouch); each opens the stock settings. */
class AutoStartIntentsSecondary : AndroidSettingsOpener()

class AutoStartIntentsPrimary : AndroidSettingsOpener()

class AutoStartLauncher : AndroidSettingsOpener()

class FallbackAutoStartLauncher : AndroidSettingsOpener()
