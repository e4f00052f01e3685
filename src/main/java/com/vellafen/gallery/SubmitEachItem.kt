package com.vellafen.gallery

import com.media.feature.cloud.CloudClient
import com.media.feature.cloud.CloudParams
import com.media.feature.cloud.request.UploadInfo
import com.media.feature.cloud.request.UploadTask
import com.media.feature.model.bean.MediaItem
import kotlin.coroutines.Continuation

class SubmitEachItem(private val awaitResult: Continuation<Boolean>, private val list: List<MediaItem>) {
    fun run() {
        for (i in list) {
            val submit: CloudClient = CloudClient()
            val info = UploadInfo(i)
            val params = CloudParams.Builder(info.payload)
            submit.enqueue(UploadTask(params))
        }
        awaitResult.resumeWith(Result.success(true))
    }
}
