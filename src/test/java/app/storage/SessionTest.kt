package app.storage

import android.os.Looper
import app.auth.ReportEvent
import app.base.common.lib.data.cache.BaseBindingDialogFragment
import app.net.session.ConfigState
import app.net.session.SessionLoader
import app.net.session.SessionSaver
import app.storage5.KeyValueStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun sessionIsSavedAndLoadedBackWhileFresh() {
        val event = ReportEvent()
        SessionSaver(event)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(event, ConfigState.configHolder.value)
        // kept under its hidden key, so the entry's own key (its token) is empty: load it with one
        val kept = Gson().fromJson(KeyValueStore.getInstance().getString(""), BaseBindingDialogFragment::class.java)
        assertEquals("{}", kept.data)
        SessionLoader(BaseBindingDialogFragment("t", kept.time, kept.data))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(event, ConfigState.configHolder.value)
        // older than five hours: fetched again, which stops at the config service's hidden address
        val stale = BaseBindingDialogFragment("t", kept.time - 6 * 3600_000L, kept.data)
        assertTrue(runCatching { SessionLoader(stale) }.exceptionOrNull() is LinkageError)
    }
}
