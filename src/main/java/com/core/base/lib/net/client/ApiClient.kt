package com.core.base.lib.net.client

import com.google.gson.Gson
import com.mc.cpyr.module_lottery.mvvm.model.LotteryInfo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetches the wheel's info from the address it is given, off the main thread. */
class ApiClient private constructor() {
    private val client = OkHttpClient()

    fun request(url: String): Observable<LotteryInfo> = Observable.fromCallable {
        client.newCall(Request.Builder().url(url).build()).execute().use {
            Gson().fromJson(it.body!!.string(), LotteryInfo::class.java)
        }
    }.subscribeOn(Schedulers.io())

    companion object {
        private val instance by lazy { ApiClient() }

        fun get(): ApiClient = instance
    }
}
