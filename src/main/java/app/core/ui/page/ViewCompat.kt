package app.core.ui.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base activity: on creation reads its bundle, builds the page, then runs [onInit]. */
abstract class ViewCompat : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBundle(savedInstanceState)
        initPage()
        onInit()
    }

    open fun initBundle(savedInstanceState: Bundle?) {
    }

    open fun initPage() {
    }

    open fun onInit() {
    }

    open fun closePage() = finish()
}
