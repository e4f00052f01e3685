/*
 * Base for data-bound dialog fragments that cannot be cancelled and cannot be closed by tapping
 * outside. They get a transparent background, a 0.8 dim, and window animation and flags taken from
 * FlowAction. Subclasses supply createBinding, and createView stores its result in binding before
 * returning it, so subclasses can use binding from onActivityCreated on. show only displays the
 * dialog when the award state and UpdateScheduler allow it, and each assignment to resultCode is
 * forwarded to setResult.
 */
package app.ad.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.award.player.AwardController
import app.update.UpdateScheduler
import app.base.common.lib.dialog.BaseBindingDialog
import app.common.display.FlowAction

/**
 * 绑定View的对话框基类，无法手动关闭。
 */
abstract class BaseBindingDialogFragment<T : ViewDataBinding> : BaseBindingDialog() {

    /**
     * Set in createView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: T

    /**
     * Every assignment is also passed to setResult, so setting it (as DismissClickListener does
     * with -2) reports the result immediately.
     */
    var resultCode = 0
        set(value) {
            field = value
            setResult(value)
        }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, when the window exists: its attributes are read, dimAmount is set to
        // 0.8, and they are written back so the window applies the change.
        val window = dialog?.window
        val lp = window?.attributes
        lp?.apply {
            dimAmount = 0.8f
        }
        window?.attributes = lp
    }

    override fun getDialogWindowAnim(): Int {
        return FlowAction.dialogWindowAnim()
    }

    override fun getDialogWindowFlags(): Int {
        return FlowAction.dialogWindowFlags()
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Calls super.show only when maxValue minus value is above zero and UpdateScheduler.enabled is
     * true. For example, maxValue 5 and value 5 give 0, so nothing is shown and no error is
     * raised. ensureInitialized runs first so state is read after initialization.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val award = AwardController.getInstance()
        award.ensureInitialized()
        val state = award.state
        if (state.maxValue - state.value > 0 && UpdateScheduler.enabled) {
            super.show(manager, tag)
        }
    }

    abstract override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
