/*
 * Base activity that maps the base page hooks onto subclass hooks: initBundle forwards to
 * onCreateData, and initPage sets the content view from layoutId() and then calls initView.
 */
package app.ui.base

import android.os.Bundle
import com.vellafen.baselib.view.loading.LoadingDialog
import app.core.ui.page.ViewCompat

abstract class BaseActivity : ViewCompat() {

    /**
     * Created on first access and then reused for the activity's lifetime.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    override fun initBundle(savedInstanceState: Bundle?) {
        onCreateData(savedInstanceState)
    }

    /**
     * Open so subclasses can set their content another way; initView still runs right after it.
     */
    open fun initContentView() {
        setContentView(layoutId())
    }

     abstract fun onCreateData( savedInstanceState: Bundle?)

    override fun initPage() {
        initContentView()
        initView()
    }

    protected abstract fun layoutId(): Int
    protected abstract fun initView()

}
