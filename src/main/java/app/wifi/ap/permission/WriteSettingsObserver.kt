/*
 * Observes ApResult updates and completes a Boolean continuation when a WriteSettings result
 * arrives. A false payload is rechecked against the system's write-settings permission on API 23
 * and later, and treated as true on older versions. Log results write a decoded message to the
 * shared model's logger, and all other results are ignored without resuming.
 */
package app.wifi.ap.permission

import android.os.Build
import android.provider.Settings
import androidx.lifecycle.Observer
import app.base.core.data.ApResult
import app.base.core.ui.AppComponentHolder
import StringDecryptor.StringDecryptor.StringDecoder
import com.vellafen.peldenia.ui.scenes.model.ap.WifiApFragment
import java.util.Objects
import kotlin.coroutines.Continuation

class WriteSettingsObserver<T>(val host: WifiApFragmentObserver, val continuation: Continuation<Boolean>) :
    Observer<ApResult> {
    override fun onChanged(r: ApResult) {
        when (r) {
            is ApResult.WriteSettings -> {
                // The cast throws if the WriteSettings payload is not a Boolean.
                var value = r.value as Boolean
                if (!value) {
                    // Throws NullPointerException when the shared model is null, before the
                    // permission is rechecked.
                    Objects.requireNonNull(WifiApFragment.getSharedModel(host.getFragment()))
                    // Before API 23 writing system settings needs no runtime grant
                    value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Settings.System.canWrite(AppComponentHolder.baseAppComponent.context())
                    } else {
                        true
                    }
                }
                // Resumes with the original true, or with the rechecked value when the payload was
                // false.
                continuation.resumeWith(Result.success(value))
            }

            is ApResult.Log -> {
                // Logging does not resume the continuation, so the caller keeps waiting for a
                // WriteSettings result.
                WifiApFragment.getSharedModel(host.getFragment()).getLogger().log(StringDecoder.decode(
                    byteArrayOf(), 42
                ))
            }

            is ApResult.Other -> {}
            else -> {}
        }
    }
}
