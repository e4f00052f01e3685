package com.mc.cpyr.lib_common.dialog

/** The kinds of award a game round gives. */
enum class GameAwardType { REDPACKET, GIFTBAG, GOLD, GOLD_ERROR }
