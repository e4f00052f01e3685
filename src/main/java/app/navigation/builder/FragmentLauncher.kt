/*
 * Collects launch options in mutable fields and chained setters. launch() then writes them into
 * the shared IntentParams.current object and starts an intent aimed at AdHostActivity. The target
 * name decides whether the intent goes through Router.start or Router.dispatch. After that, an
 * event carrying the target name is posted. Fields are read only when launch() runs.
 */
package app.navigation.builder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.device.rom.detect.DeviceEnvironment
import app.ads.cache.EventBroadcaster
import app.nav.routing.IntentRouter
import app.bridge.core.Router
import app.shared.base.data.store.params.IntentParams
import app.strings.codec.base.bytes.ByteDecoder
import app.ad.host.AdHostActivity as BaseHolder

class FragmentLauncher(@JvmField val appContext: Context, @JvmField val fragment: Fragment) {

    @JvmField
    var fragmentClassName: String = ""

    @JvmField
    var includeFragmentMetadata: Boolean = false
    @JvmField
    var enableFlag: Boolean = true
    @JvmField
    var requestCode: Int = 17

    @JvmField
    var extras: Bundle? = null
    @JvmField
    var windowWidth: Int = 0
    @JvmField
    var windowHeight: Int = 0
    @JvmField
    var offsetX: Int = 0
    @JvmField
    var offsetY: Int = 0

    @JvmField
    var payloadCount: Int = 0

    @JvmField
    var addCanonicalBase: Boolean = false

    @JvmField
    var autoClose: Boolean = false
    @JvmField
    var retries: Int = 0
    @JvmField
    var showProgress: Boolean = true
    @JvmField
    var enabled: Boolean = true

    /**
     * Returns this so calls can be chained. If the name is left empty, launch() reports a decoded
     * fallback name in the event.
     */
    fun setTargetName(className: String): FragmentLauncher {
        fragmentClassName = className
        return this
    }

    fun setBounds(width: Int, height: Int, x: Int, y: Int): FragmentLauncher {
        windowWidth = width
        windowHeight = height
        offsetX = x
        offsetY = y
        return this
    }

    fun launch() {
        val intent = Intent(appContext, BaseHolder::class.java)

        // The shared params object is created on the first launch, and later launches reuse the
        // same instance.
        if (IntentParams.current == null) {
            IntentParams.current = IntentParams(null)
        }
        val params = IntentParams.current!!

        with(IntentKeys) {
            params.put(KEY_ACTIVITY, fragment)
            if (addCanonicalBase) {
                params.put(KEY_CLASS, true)
            }
            params.put(KEY_PACKAGE, fragmentClassName)
            params.put(KEY_FRAGMENT, includeFragmentMetadata)
            params.put(KEY_FLAGS, enableFlag)
            params.put(KEY_REQUEST, 0)
            params.put(KEY_TITLE, 0)
            params.put(KEY_WIDTH, requestCode)
            params.put(KEY_HEIGHT, windowWidth)
            params.put(KEY_EXTRAS, offsetX)
            params.put(KEY_ENABLED, windowHeight)
            params.put(KEY_CONTEXT, offsetY)
            if (payloadCount > 0) {
                params.put(KEY_PAYLOAD, true)
            }
            // Extras are copied only when the bundle is non-null and has entries. A null bundle
            // makes the safe call yield null, which does not equal false.
            if (extras?.isEmpty == false) {
                intent.putExtras(extras!!)
            }
        }

        // A target equal to KEY_FIELD_B gets extra intent flags and is started via Router.start.
        // Every other name goes to Router.dispatch with no added flags. Both paths assign a
        // request id first.
        if (fragmentClassName == ArgumentKeys.KEY_FIELD_B) {
            if (DeviceEnvironment.isLegacyDevice()) {
                if (DeviceEnvironment.sdkVersion() >= 11) {
                    intent.addFlags(16384)
                }
            }
            intent.addFlags(65536)
            intent.addFlags(16384)
            IntentRouter.assignRequestId(intent)
            Router.start(appContext, intent)
        } else {
            IntentRouter.assignRequestId(intent)
            Router.dispatch(appContext, intent)
        }

        val resolvedName = fragmentClassName.ifEmpty { ByteDecoder.decode(byteArrayOf(), 77) }

        // Undo the chained XOR: each byte was combined with the one before it.
        val eventKeyBytes = byteArrayOf()
        // Runs from the high index down so that index - 1 still holds its encoded byte when it is
        // combined. The first byte is then combined with the constant 30.
        for (index in 24 downTo 1) {
            eventKeyBytes[index] = (eventKeyBytes[index].toInt() xor eventKeyBytes[index - 1].toInt()).toByte()
        }
        eventKeyBytes[0] = (30 xor eventKeyBytes[0].toInt()).toByte()
        val eventKey = String(eventKeyBytes, Charsets.UTF_8)

        val attributeKey = ByteDecoder.decode(byteArrayOf(), 218)

        // Posts one event whose map has a single entry, from the decoded attribute key to the
        // resolved target name.
        EventBroadcaster.dispatch(
            eventKey,
            mapOf(attributeKey to resolvedName)
        )
    }
}
