package com.vellafen.api.biz.ad.entity.ad

/** What became of an ad. Callers match on the ordinal: 3 shown, 4 load ended, 5 rewarded, 6 closed, 7 failed. */
enum class AdStatus { LOAD_SUCCESS, CLICK, NORMAL, SHOW_SUCCESS, LOAD_END, REWARD, CLOSE, ERROR }
