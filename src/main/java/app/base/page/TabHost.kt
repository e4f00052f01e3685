package app.base.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the pages that host fragments: sets the content view, goes back through the fragment stack. */
abstract class TabHost : AppCompatActivity() {

    abstract fun setupContentView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
    }

    fun goBack() {
        onBackPressedDispatcher.onBackPressed()
    }
}
