package com.vellafen.apiimpl.ad.entity

import com.vellafen.api.biz.ad.entity.ad.AdStatus as ApiAdStatus

/** What became of one ad load/show. AdHelper, AdLoader and the loader task match on the ordinal: 3 loaded, 4 load ended, 5 shown, 8 closed, 8 and up end it. */
enum class AdStatus {
    LOAD_START, LOAD_FAILED, SHOW_FAILED, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS, CLICK, REWARD, CLOSE, ERROR;

    /** The status as the app's callers see it; a load start tells them nothing. */
    fun toApiStatus(): ApiAdStatus? = when (this) {
        LOAD_START -> null
        LOAD_SUCCESS -> ApiAdStatus.LOAD_SUCCESS
        LOAD_END -> ApiAdStatus.LOAD_END
        SHOW_SUCCESS -> ApiAdStatus.SHOW_SUCCESS
        CLICK -> ApiAdStatus.CLICK
        REWARD -> ApiAdStatus.REWARD
        CLOSE -> ApiAdStatus.CLOSE
        LOAD_FAILED, SHOW_FAILED, ERROR -> ApiAdStatus.ERROR
    }
}
