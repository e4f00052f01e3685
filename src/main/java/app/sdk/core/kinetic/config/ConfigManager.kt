package app.sdk.core.kinetic.config

import android.app.Application
import com.vimedia.core.kinetic.api.Constant
import java.util.concurrent.ConcurrentHashMap

/** The kinetic SDK's configs by type, as the SDK hands them over (it is not in this build, so none arrive). */
object ConfigManager {
    val configs = ConcurrentHashMap<Constant.CFGTYPE, String>()
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
    }
}
