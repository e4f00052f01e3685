package app.news.baidu

import app.storage2.AppContextHolder
import app.storage2.ExtraHeaders as CacheFiles
import app.network.client.ApiClientFactory
import app.network.client.ApiService
import app.codec.base64.Base64Decoder
import app.codec.bytes.string.decode.ByteStringDecoder
import java.io.File

/**
 * News configuration: a lazily created API service and the cache file location.
 */
class NewsCacheDir {

    private val provider: ApiService by lazy {
        val blogBaseUrl: String = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 128)
        ApiClientFactory.createService(blogBaseUrl, ApiService::class.java, null)
    }

    companion object {
        val instance: Lazy<NewsCacheDir> = lazy { NewsCacheDir() }

        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 82)
        }

        /**
         * Resolves the cache file for a key: its hashed name inside a subfolder of the cache directory.
         */
        fun resolveCacheFile(self: NewsCacheDir, relativePath: String): File {
            val relativePathMd5 = CacheFiles.md5(relativePath)
            val neteaseCacheDir = File(
                CacheFiles.getCacheDirectory(AppContextHolder.getContext()),
                ByteStringDecoder.decode(byteArrayOf(), 165)
            )
            return File(neteaseCacheDir, relativePathMd5)
        }
    }
}
