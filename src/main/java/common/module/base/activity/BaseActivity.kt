package common.module.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** An activity that reads its extras, shows the layout it names, then sets up its views. */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    abstract fun setupViews()

    abstract fun onExtrasLoaded(extras: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onExtrasLoaded(intent.extras)
        setContentView(getLayoutId())
        setupViews()
    }
}
