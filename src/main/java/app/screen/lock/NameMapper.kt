package app.screen.lock

import ad.action.AdRegistry

/** Maps an ad's name, as a popup request gives it, to the ad position the ad config keys under it (null when the config has none). */
object NameMapper {
    fun map(name: String): String? = AdRegistry.getInstance().paramList()?.findEntry(name)?.value
}
