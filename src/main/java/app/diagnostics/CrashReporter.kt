/*
 * Writes a crash report to a file when an uncaught exception reaches UncaughtHandler, then ends
 * the process. UncaughtHandler calls writeCrashFile, which picks external or internal app storage
 * and names the file from the current time. The file gets the device and version header from
 * buildDeviceInfo, followed by the stack trace. The handler then records the exception through
 * ErrorLogger and passes it to the handler held in defaultHandler. After that it kills the
 * process, whether or not those steps succeeded.
 */
package app.diagnostics

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import app.di.AppComponentHolder
import app.base.log.ErrorLogger
import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import StringDecryptor.StringDecryptor.StringDecoder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sistem-seviye çökme takibi.
 *
 *  - **Uncaught exception handler**: Yakalanmamış bir hata gelirse
 *    cihaz bilgisini ve stack trace'i bir dosyaya yazar, hatayı
 *    [ErrorLogger] üzerinden kaydeder, sonra önceki handler'ı çağırır
 *    ve süreci sonlandırır.
 *
 *  - **Build fingerprint**: Crash dosyası cihaz + paket sürümü bilgisi
 *    içerir.
 */
internal object CrashReporter {

    private var installed: Boolean = false
    /**
     * Handler that UncaughtHandler passes the crash to after writing the report; when it is null
     * that step is skipped.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    init {
        // Sınıf yüklenirken çözülür; sonuç saklanmaz.
        StringDecoder.decode(byteArrayOf(), 249)
    }

    object UncaughtHandler : Thread.UncaughtExceptionHandler {
        /**
         * A failure in the ErrorLogger call is swallowed so the previous handler still runs; any
         * other exception is only printed, and in every case the process is then killed and exit
         * code 1 is requested.
         */
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                writeCrashFile(thread, throwable)
                try {
                    ErrorLogger.recordException(throwable, StringDecoder.decode(byteArrayOf(), 237))
                } catch (ignored: Exception) {
                }
                defaultHandler?.uncaughtException(thread, throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Process.killProcess(Process.myPid())
            System.exit(1)
            throw RuntimeException(Base64Decoder.decode(byteArrayOf(), 23))
        }
    }

    /**
     * Çökme dosyasını yazar. Harici depolama takılıysa ya da çıkarılamazsa
     * harici files dizinine, değilse iç depolamaya kaydeder. Başarıyı döner.
     */
    private fun writeCrashFile(thread: Thread, e: Throwable): Boolean {
        // Harici depolama yalnızca takılı değilken ve çıkarılabilirken
        // iç depolamaya düşülür.
        val useExternal = StringDecoder.decode(byteArrayOf(), 209) == Environment.getExternalStorageState() ||
            !Environment.isExternalStorageRemovable()

        // Both branches read the context from AppComponentHolder, so the component must be ready
        // before a crash is written; each base directory gets a fixed subdirectory that is created
        // when absent.
        val rootDir = if (useExternal) {
            val external = AppComponentHolder.baseAppComponent.context().getExternalFilesDir("")
            File(external, StringDecoder.decode(byteArrayOf(), 8))
        } else {
            val internal = AppComponentHolder.baseAppComponent.context().filesDir
            File(internal, Base64Decoder.decode(byteArrayOf(), 137))
        }
        if (!rootDir.exists()) rootDir.mkdirs()

        // The current time, formatted with the default locale, is combined through SpanHelper into
        // the file name, so the name depends on when the crash happened.
        val ts = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 204), Locale.getDefault())
            .format(Date())
        val nameBuilder = StringBuilder()
        SpanHelper.appendDecoded(byteArrayOf(), 10, nameBuilder, ts)
        val report = SpanHelper.finishDecoded(byteArrayOf(), 240, nameBuilder)
        val fileOut = File(rootDir, report)

        AppLog.info(
            Base64Decoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 167) + fileOut
        )
        var bw: BufferedWriter? = null
        var pw: PrintWriter? = null
        // The file is opened in append mode, so a report whose name already exists is added to its
        // end rather than replacing it; any exception, including one thrown by buildDeviceInfo,
        // makes the result false, and both writers are closed in finally.
        return try {
            bw = BufferedWriter(FileWriter(fileOut, true))
            pw = PrintWriter(bw)
            pw.print(buildDeviceInfo())
            e.printStackTrace(pw)
            pw.write(StringDecoder.decode(byteArrayOf(), 209))
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        } finally {
            bw?.close()
            pw?.close()
        }
    }

    /** Cihaz/uygulama sürüm metadatası derler. */
    private fun buildDeviceInfo(): String {
        // Package info is looked up for the app's own package to get versionCode and versionName;
        // if the lookup throws, the exception reaches the catch in writeCrashFile.
        val pm = AppComponentHolder.baseAppComponent.context().packageManager
        val pi = pm.getPackageInfo(
            AppComponentHolder.baseAppComponent.context().packageName,
            PackageManager.GET_ACTIVITIES
        )
        // Fields are appended in a fixed order, each surrounded by decoded literal text: model,
        // manufacturer, OS release, SDK level, version code, version name, then the current time.
        val header = StringBuilder().apply {
            append(Base64Decoder.decode(byteArrayOf(), 151)).append(Build.MODEL).append(StringDecoder.decode(byteArrayOf(), 113))
            append(Base64Decoder.decode(byteArrayOf(), 15)).append(Build.MANUFACTURER).append(StringDecoder.decode(byteArrayOf(), 125))
            append(StringDecoder.decode(byteArrayOf(), 114)).append(Build.VERSION.RELEASE).append(StringDecoder.decode(byteArrayOf(), 74))
            append(Build.VERSION.SDK_INT)
            append(Base64Decoder.decode(byteArrayOf(), 76))
            append(Base64Decoder.decode(byteArrayOf(), 168))
            append(pi.versionCode).append(Base64Decoder.decode(byteArrayOf(), 68))
            append(StringDecoder.decode(byteArrayOf(), 28))
            append(pi.versionName)
            append(Base64Decoder.decode(byteArrayOf(), 213))
            append(Base64Decoder.decode(byteArrayOf(), 195))
            append(SimpleDateFormat(Base64Decoder.decode(byteArrayOf(), 68), Locale.getDefault()).format(Date()))
        }
        return SpanHelper.finishDecoded(byteArrayOf(), 211, header)
    }
}
