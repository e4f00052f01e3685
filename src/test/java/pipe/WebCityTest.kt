package pipe

import android.view.View
import com.tz.gg.zz.citypicker.ui.CityPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebCityTest {

    @Test
    fun cityPickerStopsAtItsHiddenDatabaseNameWithItsSearchBoxWired() {
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java)
        assertThrows(NullPointerException::class.java) { controller.setup() }
        val picker = controller.get()
        assertEquals(View.INVISIBLE, picker.clearButton.visibility)
        picker.searchInput.setText("Hang")
        assertEquals(View.VISIBLE, picker.clearButton.visibility)
    }
}
