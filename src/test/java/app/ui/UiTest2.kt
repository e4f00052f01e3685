package app.ui

import android.Manifest
import android.app.Application
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import app.media.model.ResultCallback
import app.permission.dialog.PermissionDialogFragment
import app.permission.request.PermissionRequester
import app.spinner.SpinnerActivity
import app.storage5.KeyValueStore
import app.ixlalor.dialog.VideoDialogFragment
import com.wcpandroidvce.pkctsapple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UiTest2 {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun permissionDialogConfirmOpensAppSettingsAndCancelCloses() {
        val confirm = PermissionDialogFragment()
        confirm.bindPermission(fm, "p", "c")
        fm.executePendingTransactions()
        confirm.binding.confirmButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.packageName, shadowOf(app).nextStartedActivity.data!!.schemeSpecificPart)
        assertFalse(confirm.isAdded)

        val cancel = PermissionDialogFragment()
        cancel.bindPermission(fm, "p", "c")
        fm.executePendingTransactions()
        cancel.binding.cancelButton.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(cancel.isAdded)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun permissionRequestAnswersDeniedThenGranted() {
        val answers = mutableListOf<Boolean>()
        val perms = arrayOf(Manifest.permission.CAMERA)
        // other tests may leave another type under the same (hidden, here empty) key
        KeyValueStore.instance.putBoolean("", false)
        PermissionRequester.requestPermissions(activity, perms, ResultCallback { }, ResultCallback { answers += it })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        PermissionRequester.requestPermissions(activity, perms, ResultCallback { }, ResultCallback { answers += it })
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun spinnerActivityListsItsFiveChoices() {
        val spinner = Robolectric.buildActivity(SpinnerActivity::class.java).setup().get()
            .findViewById<Spinner>(R.id.spinner1)
        assertEquals(5, spinner.adapter.count)
    }

    @Test
    fun videoDialogPlaysTheGivenFileAndClosesOnTap() {
        // shown, then the screen is recreated (a rotation): the dialog comes back with its file
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        VideoDialogFragment.newInstance("/sdcard/v.mp4").show(screen.get().supportFragmentManager, "video")
        screen.get().supportFragmentManager.executePendingTransactions()
        screen.recreate()
        val dialog = screen.get().supportFragmentManager.findFragmentByTag("video") as VideoDialogFragment
        assertEquals("/sdcard/v.mp4", shadowOf(dialog.binding.videoView).videoPath)
        dialog.binding.videoView.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }
}
