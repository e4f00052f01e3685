/*
 * Keeps a progress value seeded with a random number and builds a TaskData of three named
 * callbacks. Each callback waits 700 ms, then posts a smaller share of the value read when
 * getTaskData ran, so running them in order steps progress down. The seed is set with postValue,
 * so progress.value can still be null if getTaskData runs before the main thread delivers it, and
 * every step then posts 0.
 */
package com.vellafen.peldenia.ui.scenes.model.cooldown

import app.ui.databinding.UiStateViewModel
import app.media.config.NamedCallback
import app.media.config.ItemGroup as TaskData
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.delay
import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.lifecycle.MutableLiveData

class CoolDownViewModel : UiStateViewModel() {

    @JvmField
    val progress: MutableLiveData<Int> = MutableLiveData()

    init {
        // The range is inclusive, so the seed is any integer from 24 to 48.
        progress.postValue((24..48).random())
    }

    fun getTaskData(): TaskData {
        // Captured once; for max 40 the callbacks post 38, 36 and 34, with toInt dropping any
        // fraction.
        val max = progress.value ?: 0
        System.currentTimeMillis()
        val tasks = mutableListOf<NamedCallback>()
        tasks.add(
            NamedCallback(
                StringDecoder.decode(byteArrayOf(), 122)
            ) {
                // 我们这里创建的延迟之后执行该方法的任务
                delay(700)
                progress.postValue((max * 0.95f).toInt())
                return@NamedCallback true
            },
        )
        tasks.add(
            NamedCallback(
                StringDecoder.decode(byteArrayOf(), 111)
            ) {
                // 我们这里创建的延迟之后执行该方法的任务
                delay(700)
                progress.postValue((max * 0.9f).toInt())
                return@NamedCallback true
            },
        )
        tasks.add(
            NamedCallback(
                oooOOo0.oo0ooO0(byteArrayOf(), 1)
            ) {
                // 我们这里创建的延迟之后执行该方法的任务
                delay(700)
                progress.postValue((max * 0.85f).toInt())
                return@NamedCallback true
            },
        )
        return TaskData(
            showName = oooOOo0.oo0ooO0(byteArrayOf(), 98),
            title = "",
            tasks = tasks
        )
    }

    companion object {
        init {
            // Decoded once at class load; the result is not used.
            oooOOo0.oo0ooO0(byteArrayOf(), 226)
        }
    }

}
