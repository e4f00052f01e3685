package app.bridge.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.framework.core.config.router.ConfigHolder
import app.tools.kit.init.handler.AgreementHandler
import com.alibaba.android.arouter.launcher.ARouter

/** After the user confirms the agreement on the second ask, lets the deferred initializers run. */
object Router {
    fun reset() = AgreementHandler.requestLater()

    /** Opens the app's own system settings page (where a point clean item is fixed by hand). */
    fun open(context: Context) = context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )

    /** Whether the router is on (the app's router config, kept by the delegate's initAppCfg). */
    fun isEnabled(): Boolean = ConfigHolder.instance.config?.enabled == true

    /** Starts the router for the app, as the app's start does. */
    fun init(context: Context) = ARouter.init(context.applicationContext as Application)

    /** Opens a page of the app from any context (a new task when the context is no activity). */
    fun start(context: Context, intent: Intent) = context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    fun dispatch(context: Context, intent: Intent) = start(context, intent)
}
