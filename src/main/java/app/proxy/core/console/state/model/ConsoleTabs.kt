package app.proxy.core.console.state.model

import ad.config.AdTabs

class ConsoleTabs(
    val firstEntry: AdTabs.Tab? = null,
    val secondEntry: AdTabs.Tab? = null,
    val thirdEntry: AdTabs.Tab? = null,
    val fourthEntry: AdTabs.Tab? = null,
)
