/*
 * Forwards each read to the wrapped source, then reports that read's size, the running total and
 * the upstream content length to the body's listener.
 */
package app.download.progress

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    private val responseBody: ProgressResponseBody,
    private val upstream: Source,
    source: Source,
) : ForwardingSource(source) {

    private var totalBytes = 0L

    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        // End of stream (-1) counts as zero bytes, so update still fires once with an unchanged
        // total. For example, after reads of 4096 and 1000 bytes, the final call reports 0 and
        // 5096.
        val readCount = if (read == -1L) 0L else read
        // The length is re-read on every call, and -1 (unknown length) is passed on unchanged.
        val contentLength = responseBody.upstream.contentLength()
        totalBytes = contentLength
        bytesRead += readCount
        responseBody.listener.update(readCount, bytesRead, contentLength)

        return read
    }
}
