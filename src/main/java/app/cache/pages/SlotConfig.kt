package app.cache.pages

import app.sdk.model.SlotType

class SlotConfig(
    val name: String,
    val type: SlotType,
    val label: String
)
