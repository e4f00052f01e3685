package com.vellafen.peldenia.screen.scenes.model.envelope

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.config.SortedEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.InetAddress
import kotlin.system.measureTimeMillis

/** The envelope test page's items: each item's delay probe ([onActivated]) and the progress over the probes that run. */
class EnvelopeTestViewModel : ViewModel() {
    /** Whether the device is connected; a failed item is probed again only then */
    var sceneData = false

    val listLiveData = MutableLiveData<List<SortedEntry>>()

    /** Progress in percent over the [taskCount] probes that run */
    val adLoadedLiveData = MutableLiveData<Int>()

    var startTime = 0L

    private var finished = 0

    var taskCount = 0
        set(value) {
            field = value
            finished = 0
        }

    /** Probes the item at [position]: its delay is the time its host (the label) takes to resolve, -1 when it fails. */
    fun onActivated(list: MutableList<SortedEntry>, position: Int) {
        viewModelScope.launch {
            val item = list[position]
            item.rank = withContext(Dispatchers.IO) {
                try {
                    measureTimeMillis { InetAddress.getByName(item.label) }.toInt()
                } catch (e: IOException) {
                    -1
                }
            }
            item.version = 2
            finished++
            listLiveData.value = list
            adLoadedLiveData.value = finished * 100 / taskCount
        }
    }
}
