/*
 * Abstract activity that fixes the setup order in onCreate: binding first, then data with the
 * saved state, then views, then observers.
 */
package app.mvvm.base

import android.os.Bundle
import com.qq.e.base.IBase
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), IBase {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Binding runs first so the later steps can use the content view and binding it sets up.
		initBinding()
		initData(savedInstanceState)
		initView()
		initObserver()
	}

	abstract fun initData(savedInstanceState: Bundle?)

	abstract fun initView()

	abstract fun initBinding()

	abstract fun initObserver()
}
