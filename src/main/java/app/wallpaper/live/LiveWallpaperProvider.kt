/*
 * Exposes a routed wallpaper export service that opens the system live wallpaper picker and sets
 * up playback listeners. init2 builds a picker intent for the YvhN component. On OPPO devices it
 * first tries a specific picker activity, then falls back to the generic change-live-wallpaper
 * action. stop runs its setup only once per instance, and only while PlaybackFlags.NONE is set. It
 * adds observers to shared singleton registries and registers a receiver and, on OPPO, a settings
 * observer, guarded by AttachCreated.registered. register and unregister manage the Initializer
 * callbacks that stop hands to PlaybackController.
 */
package app.wallpaper.live

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Handler

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import lzx.u.x.YvhN

import app.di.AppComponentHolder
import app.device.rom.detect.DeviceEnvironment as RomUtils
import callback.CallbackRegistry
import app.bridge.core.Initializer
import app.bridge.core.Provider
import app.export.sdk.api.wallpaper.WallpaperExport
import app.framework.core.events.AttachCreated
import app.framework.core.events.EventListenerRegistry
import app.framework.core.events.OrientationChange
import app.framework.core.runtime.ExtraHeaders
import app.framework.core.runtime.IntentDispatcher
import app.task.data.core.model.util.TaskData
import app.playback.control.PlaybackController
import app.playback.control.PlaybackFlags
import app.playback.control.PlaybackObserver
import app.playback.control.PlaybackTimestamps
import app.playback.control.PlaybackToggle
import launcher.core.base.activity.ActivityStarter

@Route(path = "/export/sdk/d")
class LiveWallpaperProvider : WallpaperExport, IProvider {

    /**
     * Initializer callbacks, keyed by hash code as unregister shows; this same registry is passed
     * to PlaybackController in stop, so registered initializers reach it.
     */
    val listeners: CallbackRegistry<Initializer> = CallbackRegistry<Initializer>()

    /**
     * One-shot guard: stop performs its setup only on the call that flips this from false to true.
     */
    var started: AtomicBoolean = AtomicBoolean()

    override fun getProvider(): Provider {
        return PlaybackTimestamps
    }

    override fun getName(): String {
        var name = if (ExtraHeaders.Holder.instance.info != null) "" else null
        return name ?: ""
    }

    override fun getVersion(): String {
        val headers: ExtraHeaders = ExtraHeaders.Holder.instance
        val version: String = ""
        return version
    }

    /**
     * start and dispatch differ only in the flag given to IntentDispatcher: true here, false in
     * dispatch.
     */
    override fun start(context: Context, args: Intent) {
        IntentDispatcher.instance.dispatch(context, args, true)
    }

    override fun dispatch(context: Context, args: Intent) {
        IntentDispatcher.instance.dispatch(context, args, false)
    }

    override fun init2(context: Context) {
        // OPPO 机型优先尝试系统的动态壁纸选择页面
        if (RomUtils.isOppo()) {
            val intent = Intent()
            intent.addFlags(268435456)
            intent.putExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                ComponentName(context, YvhN::class.java)
            )
            // The explicit component targets one picker activity; queryIntentActivities then shows
            // whether that activity exists on this device.
            intent.component = ComponentName.unflattenFromString("com.android.wallpaper.livepicker/.LiveWallpaperChange")
            val packMan = context.packageManager
            val listResolveVO = packMan.queryIntentActivities(intent, 0)
            // True only if at least one resolved activity is exported; a null or empty list gives
            // false.
            val flag = listResolveVO != null && listResolveVO.any { resolveVO: ResolveInfo ->
                // 只有可被其他 app 调用的活动才可用
                resolveVO.activityInfo != null && resolveVO.activityInfo.exported
            }

            // If the picker is unusable or ActivityStarter.start returns false, control falls
            // through to the generic action below.
            if (flag && ActivityStarter.start(context, intent, true)) {
                return
            }
        }

        // Reached on non-OPPO devices or when the OPPO picker could not be started; the result of
        // this start is not checked.
        val intent2 = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        intent2.putExtra(
            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
            ComponentName(context, YvhN::class.java)
        )
        ActivityStarter.start(context, intent2, true)
    }

    override fun stop() {
        // When the flag is unset, stop returns before touching started, so a later call can still
        // run the setup.
        if (!PlaybackFlags.NONE.get()) {
            return
        }

        // compareAndSet lets only one caller win, even when several threads call stop
        // concurrently.
        if (!started.compareAndSet(false, true)) {
            return
        }

        val registry = EventListenerRegistry.Holder.instance
        val observer = PlaybackObserver()
        synchronized(registry) {
            // The list is created lazily under the registry lock, and the contains check skips an
            // observer equal to one already present.
            if (registry.listeners == null) {
                registry.listeners = ArrayList()
            }
            if (!registry.listeners!!.contains(observer)) {
                registry.listeners!!.add(observer)
            }
        }

        OrientationChange.Holder.instance.addListener(PlaybackToggle())
        val handler: Handler = AttachCreated.handler
        val attachCreated = AttachCreated.Holder.instance
        val controller = PlaybackController(listeners)
        synchronized(attachCreated) {
            if (attachCreated.listeners == null) {
                attachCreated.listeners = ArrayList()
            }
            // The controller is appended without a duplicate check; the started guard limits this
            // to one per provider instance.
            attachCreated.listeners!!.add(controller)
        }

        // 只注册一次系统导航相关的广播和设置监听
        synchronized(attachCreated) {
            // registered lives on the shared AttachCreated instance, so the receiver and observer
            // are registered once even across providers.
            if (!attachCreated.registered) {
                var context = ExtraHeaders.Holder.instance.getContext()
                // Without a context nothing is registered and registered stays false.
                if (context != null) {
                    if (context.applicationContext != null) {
                        context = context.applicationContext
                    }
                    val filter = IntentFilter()
                    filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                    // Adds a ROM-specific action on top of the common one.
                    if (RomUtils.isHuawei()) {
                        filter.addAction("com.huawei.motion.change.noification")
                    } else if (RomUtils.isOppo()) {
                        filter.addAction("com.nav.color")
                    }
                    // Registration errors are swallowed, and registered is still set to true
                    // afterwards.
                    try {
                        context.registerReceiver(attachCreated.receiver, filter)
                    } catch (e: Throwable) {
                    }
                    if (RomUtils.isOppo()) {
                        try {
                            context.contentResolver
                                .registerContentObserver(
                                    Uri.parse("content://settings/secure/gesture_mistouch_in_game_mode"),
                                    true, attachCreated.observer
                                )
                        } catch (e: Throwable) {
                        }
                    }
                    attachCreated.registered = true
                }
            }
        }
    }

    override fun init(context: Context) {
    }

    override fun register(listener: Initializer) {
        this.listeners.register(listener)
    }

    override fun unregister(listener: Initializer) {
        val listeners = this.listeners
        synchronized(listeners.callbacks) {
            val hashCode = listener.hashCode()
            // Removal is by hash-code key, so it drops whatever entry is stored under this
            // listener's hash code.
            if (listeners.callbacks.containsKey(hashCode)) {
                listeners.callbacks.remove(hashCode)
            }
        }
    }

    override fun reset() {
        ExtraHeaders.Holder.instance.reset()
    }

    override fun isEnabled(): Boolean {
        // Enabled only while TaskData reports the app component's task store as active.
        return TaskData.isActive(AppComponentHolder.baseAppComponent.taskStore())
    }

    companion object
}
