/*
 * Backs up a gallery item's file and then deletes the item from the media store. run takes a
 * BucketItem from the held value and picks a backup folder: a nested folder on external storage
 * when the storage state and a permission check pass, otherwise the app cache directory. It copies
 * the file there as id_name and calls removeItem only after the copy succeeds. removeItem deletes
 * the MediaStore row by id and reports REMOVED, FAILED or REJECT_BY_PERMISSION. On REMOVED or
 * REJECT_BY_PERMISSION, run records a CacheEntry, forwards the status to the constructor callback
 * and, after a rejection, deletes the original path on disk.
 */
package app.gallery.delete

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import app.text.SpanHelper
import app.codec.base64.Base64Decoder
import app.base.log.ErrorLogger
import app.context.getAppContext
import app.cache.model.CacheEntry
import app.media.scan.MediaLibrary
import app.media.scan.VideoInserter
import app.gallery.model.BucketItem
import app.data.dao.ItemRepository
import app.cache.task.Task
import com.vellafen.gallery.bean.GalleryConstants.RemoveStatus
import com.vellafen.gallery.datebase.GalleryDataBase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import StringDecryptor.StringDecryptor.StringDecoder

/**
 * item holds the value run works on. The nullable callback receives the final status from run,
 * while removeItem reports only through its own lambda argument.
 */
class GalleryRemover(
    private val item: Task.ValueHolder,
    val context: Context,
    private var callback: ((RemoveStatus) -> Unit)?
) : Task {
    /**
     * Images take the first branch and every other item uses the video collection. A null or empty
     * path returns without calling the callback at all. A non-null id is required, because a null
     * id throws before the delete is attempted.
     */
    fun removeItem(bucketItem: BucketItem, callback: (RemoveStatus) -> Unit) {
        if (bucketItem.isImage()) {
            val ctx = context
            val mediaLibrary = MediaLibrary()
            val path = bucketItem.path
            if (path == null || path.isEmpty()) {
            } else {
                val contentResolver = ctx.applicationContext.contentResolver
                // The row URI is the image collection URI with the item id appended, so id 42
                // addresses row 42 of that collection.
                val uri = ContentUris.withAppendedId(mediaLibrary.imageContentUri, bucketItem.id!!)
                try {
                    // The count returned by delete is not checked, so any call that does not throw
                    // is reported as REMOVED.
                    contentResolver.delete(uri, null, null)
                    Log.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 66), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 206) + path)
                } catch (e: Exception) {
                    // On Android 10 and later, a RecoverableSecurityException carries a system
                    // prompt that lets the user allow the deletion. An Activity launches it with
                    // request code 100, with the path in the options bundle. REJECT_BY_PERMISSION
                    // is reported at once, without waiting for the user's answer. A Context that
                    // is not an Activity cannot start the prompt, so the result is FAILED.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (ctx is Activity) {
                            val bundle = Bundle()
                            bundle.putString(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 135), path)
                            val activity = ctx as Activity
                            activity.startIntentSenderForResult(e.userAction.actionIntent.intentSender, 100, null, 0, 0, 0, bundle)
                            callback(RemoveStatus.REJECT_BY_PERMISSION)
                        } else callback(RemoveStatus.FAILED)
                    } else callback(RemoveStatus.FAILED)
                    Log.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 229), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 3) + path)
                    // Returning here skips the REMOVED call below, so each call reports exactly
                    // one status.
                    return
                }
                callback(RemoveStatus.REMOVED)
            }
        } else {
            val ctx = context
            val videoInserter = VideoInserter()
            val path = bucketItem.path
            if (path == null || path.isEmpty()) {
            } else {
                // This branch uses the resolver of the given context directly, while the image
                // branch goes through applicationContext.
                val contentResolver = ctx.contentResolver
                val uri = ContentUris.withAppendedId(videoInserter.getVideoContentUri(), bucketItem.id!!)
                try {
                    contentResolver.delete(uri, null, null)
                    Log.d(StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 4) + path)
                } catch (e: Exception) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                        if (ctx is Activity) {
                            val activity = ctx as Activity
                            // Unlike the image branch, no options bundle is passed here.
                            activity.startIntentSenderForResult(e.userAction.actionIntent.intentSender, 100, null, 0, 0, 0, null)
                            callback(RemoveStatus.REJECT_BY_PERMISSION)
                        } else callback(RemoveStatus.FAILED)
                    } else {
                        callback(RemoveStatus.FAILED)
                    }
                    Log.d(StringDecoder.decode(byteArrayOf(), 60), StringDecoder.decode(byteArrayOf(), 126) + path)
                    return
                }
                callback(RemoveStatus.REMOVED)
            }
        }
    }

    /**
     * Returns true in every case. A value that is not a BucketItem, or that has a null path, does
     * nothing and reports no status.
     */
    override fun run(): Boolean {
        Log.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 208))
        val value = this.item.value
        if (value is BucketItem) {
            val bucketItem = value
            val filePaths = value.path
            if (filePaths != null) {
                val appContext: Context = getAppContext()
                // If the state lookup throws NullPointerException, the empty string fails the
                // state comparison and the cache directory is used instead.
                val state: String = try {
                    Environment.getExternalStorageState()
                } catch (e: NullPointerException) {
                    ""
                }
                var probablyBackupDir: File?
                probablyBackupDir =
                    if (StringDecoder.decode(byteArrayOf(), 157) == state) {
                        // 0 is PackageManager.PERMISSION_GRANTED. If the check fails, the external
                        // location is skipped and the cache directory is used.
                        if (appContext.checkCallingOrSelfPermission(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 173)) == 0) {
                            // The backup location is nested under the external storage root: two
                            // fixed folder names, then the package name, then a further folder
                            // named by the same string as the second.
                            val externalPicturesBackupDir = File(
                                File(
                                    Environment.getExternalStorageDirectory(),
                                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 226)
                                ),
                                StringDecoder.decode(byteArrayOf(), 13)
                            )
                            val okHttpDir = File(
                                File(externalPicturesBackupDir, appContext.packageName),
                                StringDecoder.decode(byteArrayOf(), 13)
                            )

                            // Whether the folder existed is recorded before mkdirs, so the marker
                            // file is created only when the folder has just been made. If the
                            // marker cannot be created, this is only logged.
                            val okHttpDirExisted = okHttpDir.exists()
                            if (!okHttpDirExisted && !okHttpDir.mkdirs()) {
                                Log.d(StringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 37))
                                null
                            } else {
                                if (!okHttpDirExisted) {
                                    try {
                                        File(okHttpDir, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 77)).createNewFile()
                                    } catch (e: IOException) {
                                        Log.d(StringDecoder.decode(byteArrayOf(), 236), StringDecoder.decode(byteArrayOf(), 27))
                                    }
                                }

                                // The actual backup folder sits inside okHttpDir. If either mkdirs
                                // fails, the result is null and the code falls back to the cache
                                // directory.
                                val backupDir = File(okHttpDir, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 251))
                                if (!backupDir.exists() && !backupDir.mkdirs()) {
                                    Log.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 55))
                                    null
                                } else backupDir
                            }
                        } else null
                    } else null

                // cacheDir is the first fallback. The path built from the package name below is
                // used only if cacheDir is also null.
                if (probablyBackupDir == null) probablyBackupDir = appContext.cacheDir

                if (probablyBackupDir == null) {
                    val cachePath = SpanHelper.appendAndBuild(byteArrayOf(), 15, StringBuilder().append(StringDecoder.decode(byteArrayOf(), 46)).append(appContext.packageName))
                    Log.d(StringDecoder.decode(byteArrayOf(), 6), String.format(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 127), cachePath))
                    probablyBackupDir = File(cachePath)
                }
                // The name is the item id, an underscore and the file's last path segment. For
                // example, id 7 and "/sdcard/DCIM/a.jpg" give "7_a.jpg" after the separator piece.
                // Taking the larger index of '/' and '\\' handles either separator. When the path
                // has neither, -1 + 1 = 0 keeps the whole path.
                val backedItemPath = probablyBackupDir.absolutePath + StringDecoder.decode(byteArrayOf(), 22) + bucketItem.id + "_" + filePaths.substring(Math.max(filePaths.lastIndexOf('/'), filePaths.lastIndexOf('\\')) + 1)

                var backupStatus = false

                if (backedItemPath != null) {
                    Log.d(StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 252) + backedItemPath)
                    try {
                        val originFile = File(filePaths)
                        // Only an existing, readable regular file is copied. Anything else leaves
                        // backupStatus false, so the item is reported FAILED and nothing is
                        // deleted.
                        if (originFile.exists() && originFile.isFile && originFile.canRead()) {
                            val inputStream = FileInputStream(filePaths)
                            val outputStream = FileOutputStream(backedItemPath)

                            // The file is copied in 1024-byte chunks until read returns -1 at end
                            // of file.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val byteread = inputStream.read(buffer)
                                if (-1 == byteread) break
                                outputStream.write(buffer, 0, byteread)
                            }
                            inputStream.close()
                            outputStream.flush()
                            outputStream.close()

                            // backupStatus is set only after every byte is written and both
                            // streams are closed. An exception during the copy leaves it false.
                            backupStatus = true
                        }
                    } catch (e: Exception) {
                        Log.d(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 53) + e.message)
                    }

                    Log.d(StringDecoder.decode(byteArrayOf(), 208), StringDecoder.decode(byteArrayOf(), 181) + backupStatus)
                    // Deletion starts only once a copy exists at backedItemPath, so the item can
                    // later be found again through the CacheEntry.
                    if (backupStatus) {
                        // Record the backup once removed, and on a permission rejection, where the original path is deleted directly
                        removeItem(bucketItem) {
                            when (it) {
                                RemoveStatus.REMOVED, RemoveStatus.REJECT_BY_PERMISSION -> {
                                    // The video check comes first. An item that is neither video
                                    // nor image is stored with a null item type.
                                    val typeFlag = if (bucketItem.isVideo()) {
                                        StringDecoder.decode(byteArrayOf(), 231)
                                    } else if (bucketItem.isImage()) {
                                        Base64Decoder.decodeAndDecrypt(byteArrayOf(), 86)
                                    } else null

                                    // A new repository is built from the shared database singleton
                                    // each time a status arrives.
                                    val galleryDao = GalleryDataBase.instance.galleryDao()
                                    val itemRepository = ItemRepository(galleryDao)
                                    itemRepository.insert(
                                        CacheEntry(
                                            itemId = bucketItem.id!!,
                                            itemPath = backedItemPath,
                                            originCreateTime = bucketItem.dateAdded,
                                            backupTime = java.lang.System.currentTimeMillis(),
                                            itemType = typeFlag
                                        )
                                    )
                                    // The outer callback runs after the insert, so a listener
                                    // reacting to it sees the entry already recorded.
                                    callback?.invoke(it)

                                    // After a rejection the media row is still there, so the file
                                    // at the original path is deleted with ordinary file calls
                                    // instead. A failure is logged rather than reported, because
                                    // the status has already been sent.
                                    if (it == RemoveStatus.REJECT_BY_PERMISSION) bucketItem.path?.run {
                                        val file = File(this@run)

                                        // isFile is false for directories and also for paths that
                                        // do not exist, so both go to the recursive delete.
                                        if (file.isFile) {
                                            /* 为文件时调用 */
                                            try {
                                                file.delete()
                                            } catch (e: Exception) {
                                                ErrorLogger.ScopedLog("FileUtils deleteFile failed,file=$this")
                                            }

                                        } else {
                                            /* 为目录时的处理内容 */
                                            try {
                                                file.deleteRecursively()
                                            } catch (e: Exception) {
                                                ErrorLogger.ScopedLog("FileUtils deleteFile-dir failed,file=$this")
                                            }
                                        }
                                    }
                                }
                                else -> callback?.invoke(it)
                            }
                        }
                    } else callback?.invoke(RemoveStatus.FAILED)
                }
            }
        }
        // Success or failure is reported only through callback, never through this return value.
        return true
    }
}
