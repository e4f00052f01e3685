/*
 * Stateless helpers that open system screens by intent and query a permission and a provider's
 * state. Each one gets its Context from app.context.
 */
package app.permission.location

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.codec.base64.Base64Decoder
import StringDecryptor.StringDecryptor.StringDecoder

object LocationUtils {

    init {
        Base64Decoder.decode(byteArrayOf(), 54)
    }

    /**
     * 以新任务方式启动指定 Action 的界面
     * @return 始终为 true
     */
    @JvmStatic
    fun startActionActivity(): Boolean {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 85))
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not tied to an
        // Activity task.
        app.context.getAppContext().startActivity(intent.apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        return true
    }

    /**
     * 检查是否已授予权限
     * @return Boolean
     */
    @JvmStatic
    fun hasPermission(): Boolean {
        val context =
            app.context.getApplication()
        // Only PERMISSION_GRANTED yields true; any other result, including denied, gives false.
        return ContextCompat.checkSelfPermission(context,
            StringDecoder.decode(byteArrayOf(), 94)) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 以应用包名为数据，启动指定 Action 的界面
     */
    @JvmStatic
    fun startPackageActivity() {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 227)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Builds an opaque URI from the decoded scheme and this app's package name, with no
            // fragment.
            val uri = Uri.fromParts(StringDecoder.decode(byteArrayOf(), 229),
                app.context.getApplication().packageName,
                null)
            data = uri
        }
        app.context.getAppContext().startActivity(intent)
    }

    /**
     * 检查系统定位服务是否开启
     * @return Boolean
     */
    @JvmStatic
    fun isLocationEnabled(): Boolean {
        val context: Context = app.context.getApplication()

        // A null return or a service of another type makes this cast throw.
        val locationManager =
            context.getSystemService(Base64Decoder.decode(byteArrayOf(), 3)) as LocationManager
        // Reports only whether the named provider is switched on, not whether the app holds any
        // permission.
        return locationManager.isProviderEnabled(StringDecoder.decode(byteArrayOf(), 106))
    }
}
