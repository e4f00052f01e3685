package com.tz.gg.appproxy.config

/** The proxy's remote config as the console reads it: none is received in this build, so [current] stays null. */
object ConfigRepository {
    val EMPTY = Config()

    private val config: Config? = null

    fun current() = config

    class Config(
        private val strategy: Strategy? = null,
        private val slotTypes: SlotTypes? = null,
        private val extraInfo: ExtraInfo? = null,
        private val deeplinkConfig: DeeplinkConfig? = null,
        private val history: List<Any>? = null,
        private val appInfo: AppInfo? = null,
    ) {
        fun isValid() = strategy != null

        fun strategy() = strategy

        fun slotTypes() = slotTypes

        fun extraInfo() = extraInfo

        fun deeplinkConfig() = deeplinkConfig

        fun history() = history

        fun appInfo() = appInfo
    }

    interface Strategy {
        val secondaryLimit: Int

        fun primaryEntries(): List<Entry>?
        fun secondaryEntries(): List<Entry>?
        fun primaryLimit(): Int
        fun primaryMode(): Int
        fun firstInterval(): Long
        fun secondInterval(): Long
        fun thirdInterval(): Long
        fun extraLimit(): Int
        fun extraName(): String?
        fun extraType(): String?
        fun extraDescription(): String?
        fun extraSource(): String?
        fun extraEntries(): List<Entry>?
        fun totalCount(): Int
    }

    interface Entry {
        fun name(): String
        fun value(): String
    }

    interface SlotTypes {
        fun primary(): Slot?
        fun secondary(): Slot?
        fun tertiary(): Slot?
        fun quaternary(): Slot?
    }

    interface Slot {
        val type: String
    }

    interface ExtraInfo {
        fun summary(): String
    }

    interface DeeplinkConfig {
        fun isEnabled(): Boolean
        fun entries(): List<DeeplinkEntry>?
    }

    interface DeeplinkEntry {
        fun key(): String
        fun mode(): String
    }

    interface AppInfo {
        fun channel(): String?
        fun configVersion(): Int
    }
}
