package app.ui

import android.view.View
import com.wcpandroidvce.pkctsapple.host.themedHost
import androidx.lifecycle.ViewModelProvider
import app.media.config.ItemGroup
import app.media.config.NamedCallback
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.task.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import app.ui.emptyscreen.EmptyScreenFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.db.dao2.NamedAction
import app.ui.adapter2.TaskAdapter

@RunWith(RobolectricTestRunner::class)
class UiTaskTest {
    @Test
    fun taskFragmentShowsTheSceneTaskListOfTheActivityModel() {
        val activity = themedHost()
        val task = TaskFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, task).commitNow()
        val model = ViewModelProvider(activity, LoadingViewModelFactory())[ScenesViewModel::class.java]
        model.sceneLiveData.value = ItemGroup("Boost", "", listOf(NamedCallback("a") { true }, NamedCallback("b") { true }))
        ShadowLooper.idleMainLooper()
        assertEquals("Boost", task.mBinding.titleView.text.toString())
        assertEquals(View.GONE, task.mBinding.subtitleView.visibility)
        assertEquals(2, task.mBinding.taskList.adapter!!.itemCount)
    }

    @Test
    fun emptyScreenStopsInInitLayoutAtItsHiddenLottieName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val stop = assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EmptyScreenFragment()).commitNow()
        }
        assertTrue(stop.stackTrace[0].let { it.className == EmptyScreenFragment::class.java.name && it.methodName == "initLayout" })
    }

    @Test
    fun taskRowOfATaskNotStartedShowsNoProgress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = TaskAdapter()
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), FrameLayout(activity)) as TaskAdapter.TaskViewHolder
        adapter.onBindViewHolder(holder, NamedAction("scan") { true })
        assertEquals(View.GONE, holder.stateProgress.visibility)
    }
}
