package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import app.storage5.KeyValueStore
import com.basic.core.utils.WeightRandom
import com.google.gson.Gson
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo

/** The wheel's state: its info (kept in the key-value store), draws left, gift progress and the last prize drawn. */
class LotteryViewModel : BaseViewModel() {
    val lotteryInfo = MutableLiveData<LotteryInfo>()
    val residueCount = MutableLiveData<Int>()
    val giftList = MutableLiveData<List<LotteryInfo.Gift>>()
    val prizeResult = MutableLiveData<WeightRandom.Item<IntRange>>()

    /** The wheel's info: the one on screen, else the saved one, else a new wheel. */
    fun getRepository(): LotteryInfo = lotteryInfo.value ?: run {
        val saved = KeyValueStore.getInstance().getString(KEY_INFO)
        val info = saved?.let { Gson().fromJson(it, LotteryInfo::class.java) } ?: LotteryInfo()
        lotteryInfo.value = info
        residueCount.value = info.lotteryNum
        info
    }

    fun saveAutoLottery() = saveLotteryInfo(lotteryInfo.value)

    fun saveLotteryInfo(info: LotteryInfo?) {
        info ?: return
        KeyValueStore.getInstance().putString(KEY_INFO, Gson().toJson(info))
    }

    companion object {
        private const val KEY_INFO = "lottery_info"
    }
}
