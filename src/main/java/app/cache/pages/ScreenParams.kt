/*
 * Immutable holder of a context, a title, a config object and an enabled flag.
 */
package app.cache.pages

import android.content.Context
import app.auth.bean.MsgConfig as AppConfig

class ScreenParams(val activity: Context, val title: String, val tracker: AppConfig, val enabled: Boolean)
