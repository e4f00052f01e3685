package app.home

import android.os.Looper
import com.wcpandroidvce.pkctsapple.host.idleUntil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.home.viewmodel.HomeViewModel
import app.home.viewmodel.loadData
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.openlib.scene.ui.home.HomeViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wifi.list.model.ItemGroups

@RunWith(RobolectricTestRunner::class)
class HomeTest {


    private fun loaded(): HomeViewModel {
        val model = ViewModelProvider(ViewModelStore(), HomeViewModelFactory())[HomeViewModel::class.java]
        model.loadData()
        idleUntil { model.liveData.value != null }
        return model
    }

    @Test
    fun homeViewModelLoadsTheHomeFunctionLists() {
        val groups: ItemGroups = loaded().liveData.value!!
        assertEquals(listOf(3, 6, 7, 9, 19, 10, 4, 18, 8, 1, 13), groups.left!!.map { it.type })
        assertEquals(listOf(17, 14, 15), groups.right!!.map { it.type })
        assertEquals(listOf(16, 2, 11), groups.children!!.map { it.type })
        assertEquals(0, groups.level)
    }

    @Test
    fun refreshingAPendingItemClearsItAndStampsIt() {
        val model = loaded()
        val item = model.liveData.value!!.left!![0].apply { pending = true }
        model.refreshItem(MultiTypeAdapter(), 0, item)
        assertFalse(item.pending)
        assertTrue(item.updateTime > 0)
    }
}
