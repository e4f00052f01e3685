/*
 * Builds ScanSession objects from an ordered list of four scanners, an item limit and an optional
 * listener. Each chain begins with a SinglePackageScanner built from decoded arguments, followed
 * by an app scanner and two file scanners. The short and long chains differ in those scanners and
 * in their limits.
 */
package app.pagecache.chain

import app.cache.scan.DocumentListLoader
import app.media.apkscan.LoggingAppScanner as FetchPagesAltTask
import app.media.apkscan.InstalledAppScanner as FetchPagesTask
import app.cache.scan.NestedFileScanner
import app.cache.scan.PatternDirScanner
import app.cache.scan.StorageFileLister
import app.codec.base64.Base64Decoder
import app.junk.scan2.ScanSession
import app.media.apkscan.SinglePackageScanner
import app.scan.base.AppScanStrategy
import StringDecryptor.StringDecryptor.StringDecoder

object ChainFactory {
    fun createFirstInterceptor(): AppScanStrategy {
        // Both interceptor factories differ only in the numeric arguments passed to the decoders,
        // and each call builds a new scanner.
        return SinglePackageScanner(Base64Decoder.decodeAndDecrypt(ByteArray(0), 134), StringDecoder.decode(ByteArray(0), 222))
    }

    fun createSecondInterceptor(): AppScanStrategy {
        return SinglePackageScanner(Base64Decoder.decodeAndDecrypt(ByteArray(0), 130), StringDecoder.decode(ByteArray(0), 252))
    }

    fun buildShortChain(listener: ScanSession.ItemListener? = null, np: Boolean = false): ScanSession {
        val scanners = mutableListOf<AppScanStrategy>()

        // With np true the limit is 32, otherwise 2; the long chain doubles these to 64 and 4.
        val limit = if (np) 32 else 2
        // the instance created here is not used
        createFirstInterceptor()
        // Scanners are added in order, and the list is handed to the builder in that order.
        scanners.add(createFirstInterceptor())
        // FetchPagesAltTask is an import alias for LoggingAppScanner, while the long chain uses
        // InstalledAppScanner under the alias FetchPagesTask.
        scanners.add(FetchPagesAltTask())
        scanners.add(PatternDirScanner())
        scanners.add(DocumentListLoader())

        val builder = ScanSession.ScanSessionBuilder()
        builder.limit = limit
        builder.items = scanners
        builder.listener = listener
        return ScanSession(builder)
    }

    fun buildLongChain(listener: ScanSession.ItemListener? = null, np: Boolean = false): ScanSession {
        val scanners = mutableListOf<AppScanStrategy>()
        val limit = if (np) 64 else 4

        // the instance created here is not used
        createFirstInterceptor()
        // Only the second interceptor goes into this list, so the long chain starts with different
        // decoder arguments from the short one.
        scanners.add(createSecondInterceptor())
        scanners.add(FetchPagesTask())
        scanners.add(NestedFileScanner())
        scanners.add(StorageFileLister())

        val builder = ScanSession.ScanSessionBuilder()
        builder.limit = limit
        builder.items = scanners
        builder.listener = listener
        return ScanSession(builder)
    }
}
