package com.tz.gg.zz.lock

import android.app.Application

/** The lock screen's watcher that LockScreenManager creates for the application; only its constructor is ever named. */
class LockScreenWatcher(val application: Application)
