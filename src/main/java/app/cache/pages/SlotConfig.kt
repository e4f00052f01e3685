package app.cache.pages

import androidx.fragment.app.Fragment as SlotType

class SlotConfig(
    val name: String,
    val type: SlotType,
    val label: String
)
