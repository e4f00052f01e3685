package com.vellafen.peldenia.entity

/** One line of the hotspot-share page's tip list: its icon, type, text and state (2 = running, as the scene tasks). */
data class TipItem(val icon: Int, val type: Int, val text: String, val state: Int)
