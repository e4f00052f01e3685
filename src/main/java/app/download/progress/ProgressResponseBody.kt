/*
 * Delegates content type and length to the upstream body, but serves its bytes through a
 * ProgressSource so that reads report progress to the listener.
 */
package app.download.progress

import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer

class ProgressResponseBody(
    val upstream: ResponseBody,
    val listener: ProgressListener,
) : ResponseBody() {

    private var cachedSource: BufferedSource? = null

    override fun contentType() = upstream.contentType()

    override fun contentLength() = upstream.contentLength()

    override fun source(): BufferedSource {
        // The source is built on the first source() call and then reused, so repeated calls share
        // one buffer and one progress count instead of restarting.
        if (cachedSource == null) {
            val upstreamSource = upstream.source()
            cachedSource =
                ProgressSource(this, upstreamSource, upstreamSource).buffer()
        }
        return cachedSource!!
    }
}
