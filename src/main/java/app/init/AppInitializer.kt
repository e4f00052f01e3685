/*
 * Wires app startup into the IAppCallback lifecycle, doing work only in attachBaseContext and
 * onCreate and leaving the memory and terminate hooks empty. attachBaseContext installs SdkConfig
 * as the component and starts AppBootstrap. onCreate then initialises HotspotController with the
 * application and sets an SdkLogger as the EventTracker value.
 */
package app.init

import android.app.Application
import android.content.Context
import app.adapt.logging.tracker.EventTracker
import lottery.ad.bootstrap.AppBootstrap
import app.codec.base64.Base64Decoder
import app.di.AppComponentHolder
import app.sdk.cfg.SdkConfig
import app.sdk.log.SdkLogger
import app.main.startup.HotspotController
import com.dn.vi.app.base.app.callback.IAppCallback
import java.util.Objects

class AppInitializer : IAppCallback {

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onCreate(application: Application) {
        // HotspotController is initialised before the logger is assigned, so its init runs while
        // EventTracker does not yet hold this SdkLogger.
        HotspotController.instance.init(application);
        EventTracker.getInstance().value = SdkLogger()
        
    }

    override fun onLowMemory(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
        AppComponentHolder.instance.component = SdkConfig()
        // Only makes sure the controller instance exists at this point
        Objects.requireNonNull(HotspotController.instance)
        AppBootstrap.init(application, context)

    }

    override fun onTerminate(application: Application) {
    }

    override fun getPriority(): Int {
        // Int.MAX_VALUE is the highest priority an Int can report.
        return Int.MAX_VALUE
    }
    companion object {
        // Decoded once when the class loads; the result is not used
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 198)
        }
    }
}
