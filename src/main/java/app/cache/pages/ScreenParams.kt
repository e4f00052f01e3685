package app.cache.pages

import android.content.Context
import ad.config.AppConfig

class ScreenParams(val activity: Context, val title: String, val tracker: AppConfig, val enabled: Boolean)
