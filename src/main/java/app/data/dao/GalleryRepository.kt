/*
 * Queries the device media store for a gallery screen and publishes the results through observable
 * values. getMediaData picks one MediaLoader call by matching mediaState against decoded strings,
 * gathers the items on the IO dispatcher, then pushes the list into mediaData. getBuckets reads
 * image and video rows through the loader's settings and state helpers and builds one list: an
 * all-images pseudo-bucket, the distinct image buckets, then the all-videos pseudo-bucket when it
 * was added. Both are suspend functions, so callers run them from a coroutine, and each call
 * replaces the whole published list.
 */
package app.data.dao

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import StringDecryptor.StringDecryptor.StringDecoder
import support.observe.ObservableValue
import app.base.log.ErrorLogger as Logger
import app.gallery.ui.MediaLoader
import app.gallery.model.MediaItem as BucketItem
import app.gallery.model.BucketItem as MediaItem
import app.codec.base64.Base64Decoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryRepository {

    val imageData = ObservableValue<List<MediaItem>>()

    val videoData = ObservableValue<List<MediaItem>>()

    val mediaData = ObservableValue<List<MediaItem>>()

    val bucketData = ObservableValue<List<BucketItem>>()

    /**
     * The when branches are tried in order and the first string equal to mediaState wins. An
     * unmatched state still publishes a list, but it is empty.
     */
    suspend fun getMediaData(context: Context, bucketId: String, imageState: Int, videoState: Int, mediaState: String) {
        val mediaItems = ArrayList<MediaItem>()
        withContext(Dispatchers.IO) {
            when (mediaState) {
                StringDecoder.decode(byteArrayOf(), 170) -> {
                    MediaLoader.getInstance().queryMediaItems(context, bucketId, imageState, videoState)
                        .let { mediaItems.addAll(it) }
                }
                // Loader results come first and query results are appended after them, so the
                // published order follows these two calls.
                Base64Decoder.decode(byteArrayOf(), 186) -> {
                    val images = MediaLoader.getInstance().loadMediaItems(context, bucketId, imageState, videoState)
                    val videos = MediaLoader.getInstance().queryMediaItems(context, bucketId, imageState, videoState)
                    images.let { mediaItems.addAll(it) }
                    videos.let { mediaItems.addAll(it) }
                }
                Base64Decoder.decode(byteArrayOf(), 21) -> {
                    mediaItems.addAll(MediaLoader.getInstance().loadMediaItems(context, bucketId, imageState, videoState))
                }
                else -> {
                    // Any other state is only logged
                    val tag = StringDecoder.decode(byteArrayOf(), 137)
                    val message = Base64Decoder.decode(byteArrayOf(), 227)
                    Logger.log(tag + " " + message)
                }
            }
        }
        // Runs after withContext returns, so the value is set on the caller's context rather than
        // on the IO thread.
        this.mediaData.setValue(mediaItems)
    }

    suspend fun getBuckets(context: Context) {
        val bucketItems = ArrayList<BucketItem>()
        withContext(Dispatchers.IO) {
            val loader = MediaLoader.getInstance()

            val imageLookup = loader.settings
            val imageBuckets = ArrayList<BucketItem>()
            val imageProjection = imageLookup.projection
            val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Pseudo-bucket that groups all images; its cover is taken from the first bucket found
            val allImages = BucketItem()
            allImages.name = StringDecoder.decode(byteArrayOf(), 203)
            // Int.MIN_VALUE gives the path "-2147483648", which sets these pseudo-buckets apart
            // from buckets read from rows.
            allImages.path = Int.MIN_VALUE.toString()
            imageBuckets.add(allImages)
            try {
                context.contentResolver.query(
                    imageUri, imageProjection, null, null,
                    StringDecoder.decode(byteArrayOf(), 26)
                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val bucket = imageLookup.queryImage(context, cursor)
                        // The check uses the list's contains, so duplicate detection depends on
                        // how BucketItem defines equality. A bucket already added, including the
                        // pseudo-bucket, is skipped.
                        if (!imageBuckets.contains(bucket)) {
                            // Only the first added bucket with a non-empty label supplies the
                            // cover label; later buckets leave it unchanged.
                            if (allImages.label.isEmpty()) {
                                allImages.label = bucket.label
                            }
                            imageBuckets.add(bucket)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // A failed query is only logged. Buckets added before the failure stay in
                // imageBuckets, and video loading still runs.
                Log.d(
                    Base64Decoder.decode(byteArrayOf(), 155),
                    Base64Decoder.decode(byteArrayOf(), 123) + e.message
                )
            }

            val videoQuery = loader.state
            val videoBuckets = ArrayList<BucketItem>()
            val videoProjection = videoQuery.getProjection()
            val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // Videos are shown as a single pseudo-bucket only
            val allVideos = BucketItem()
            allVideos.bucket = StringDecoder.decode(byteArrayOf(), 110)
            allVideos.name = StringDecoder.decode(byteArrayOf(), 136)
            allVideos.path = Int.MIN_VALUE.toString()
            try {
                context.contentResolver.query(
                    videoUri, videoProjection, null, null,
                    StringDecoder.decode(byteArrayOf(), 191)
                )?.use { cursor ->
                    cursor.moveToFirst()
                    do {
                        val bucket = videoQuery.readVideo(context, cursor)
                        // The pseudo-bucket is added when its label is first filled. If every
                        // row's label is empty, the label stays empty.
                        if (allVideos.label.isEmpty()) {
                            allVideos.label = bucket.label
                            videoBuckets.add(allVideos)
                        }
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                // A query that throws before any label is set still yields the all-videos entry. A
                // null cursor throws nothing, so in that case no video entry is added.
                if (allVideos.label.isEmpty()) {
                    videoBuckets.add(allVideos)
                }
                Log.d(
                    Base64Decoder.decode(byteArrayOf(), 84),
                    StringDecoder.decode(byteArrayOf(), 18) + e.message
                )
            }

            // Image buckets precede video buckets, so the all-images entry is always first in the
            // published list.
            val allBuckets = ArrayList<BucketItem>()
            allBuckets.addAll(imageBuckets)
            allBuckets.addAll(videoBuckets)
            bucketItems.addAll(allBuckets)
        }
        this.bucketData.setValue(bucketItems)
    }
}
