/*
 * Callbacks for download progress; update gets one read's byte count, the running total and the
 * content length.
 */
package app.download.progress

/**
 * 下载进度接口回调接口
 */
interface ProgressListener {
    fun update(
        bytesRead: Long,
        totalRead: Long,
        totalBytes: Long,
    )
    
    fun onFinished(success: Boolean)
    fun onFailed(throwable: Throwable)
    fun onClose()
}
