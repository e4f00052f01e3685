package app.splash.init

import androidx.lifecycle.Observer
import app.permission.request.SdkInitializer

/** Starts the SDK once the session changes. */
internal class SessionObserver<T>(private val initializer: SdkInitializer) : Observer<T> {
    override fun onChanged(value: T) {
        initializer.initSdk(SessionObserver::class.java.simpleName)
    }
}
