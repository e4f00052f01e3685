/*
 * Lazy-loading fragment base that owns a single loading dialog and runs initData and then initView
 * on first visibility. showLoading and hideLoading check the dialog's showing state first, so
 * repeated calls don't show or dismiss it twice.
 */
package app.ui.base

import com.vellafen.baselib.view.loading.LoadingDialog
import app.core.ui.page.LazyFragment

abstract class BaseLoadingFragment : LazyFragment() {
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    /**
     * The message is updated even when the dialog is already showing.
     */
    open fun showLoading(msg: String = "") {
        loadingDialog.setMessage(msg)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    open fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * 设置弹框是否可以触摸其他部位被取消
     */
    open fun setCanceledOnTouchOutside(can: Boolean) {
        // Installing the back-key listener here means back presses are consumed from now on,
        // whatever value of can is passed.
        loadingDialog.setOnKeyListener(LoadingBackKeyListener)
        loadingDialog.setCanceledOnTouchOutside(can)
    }


    override fun initLayout() {}
    abstract fun initView()
    abstract fun initData()

    override fun onFirstVisible() {
        initData()
        initView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onFirstVisibleRunner.run()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
