package com.tz.gg.appproxy.config.model

import com.tz.gg.appproxy.config.ConfigRepository

/** The config as it stood when the snapshot was taken. */
data class ConfigSnapshot(val config: ConfigRepository.Config? = ConfigRepository.current(), val takenAt: Long = System.currentTimeMillis())
