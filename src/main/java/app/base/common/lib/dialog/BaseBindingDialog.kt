package app.base.common.lib.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Dialog showing a binding's view; [showForResult] emits the result code set before it is dismissed. */
abstract class BaseBindingDialog : DialogFragment() {
    private val results = PublishSubject.create<Int>()
    private var resultCode = 0

    open fun inflate(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = inflate(inflater, container)

    open fun contentGravity(): Int = Gravity.CENTER

    /** The id under which this dialog's showing is tracked. */
    open fun flowId(): Int = 0

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = createBinding(inflater, container)

    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth(): Int = dialogWidth()

    open fun getMaxHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getCardWidth(): Int = getDialogWidth()

    open fun getCardHeight(): Int = getDialogHeight()

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getDialogWindowAnim(): Int = 0

    open fun getDialogWindowFlags(): Int = 0

    open fun createBackground(): Drawable? = getBackgroundDrawable()

    fun setResult(code: Int) {
        resultCode = code
    }

    fun sendResult(code: Int) = setResult(code)

    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container)?.root

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(getCardWidth(), getCardHeight())
        createBackground()?.let { dialog?.window?.setBackgroundDrawable(it) }
        dialog?.window?.setGravity(contentGravity())
        if (getDialogWindowAnim() != 0) dialog?.window?.setWindowAnimations(getDialogWindowAnim())
        dialog?.window?.addFlags(getDialogWindowFlags())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        results.onNext(resultCode)
        results.onComplete()
    }
}
