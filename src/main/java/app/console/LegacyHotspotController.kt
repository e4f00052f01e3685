package app.console

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.codec.bytes.string.decode.ByteStringDecoder
import app.crypto.StringDecryptor

class LegacyHotspotController(private val activity: FragmentActivity) : Runnable {

    private val EXT_CFG_SOURCE = ByteStringDecoder.decodeAndDecrypt(byteArrayOf(), 156)
    private val DIALOG_SHOWN_KEY =
        ByteStringDecoder.decodeAndDecrypt(
            byteArrayOf(),
            110
        )

    private val FRAGMENT_TAG = StringDecryptor.decode(byteArrayOf(), 251)
    private val DIALOG_STYLE_KEY =
        ByteStringDecoder.decodeAndDecrypt(
            byteArrayOf(),
            241
        )
    private val SUBMIT_BUTTON_LABEL = StringDecryptor.decode(byteArrayOf(), 188)

    object DialogIntCallback : (Int) -> Unit {
        override fun invoke(p1: Int) {
        }
    }

    private var tickCount = 0
    private val PROMPT_THRESHOLD = 8

    private var dialog: AlertDialog? = null

    fun showDialogFragment() {
        val fragmentManager = activity.supportFragmentManager
        val view = HotspotController().getDeviceInfo(fragmentManager, EXT_CFG_SOURCE)
        view.subscribeBy(onNext = DialogIntCallback)
    }

    private val storage: MMKV = MMKV.defaultMMKV()

    override fun run() {
        tickCount += 1
        if (tickCount < PROMPT_THRESHOLD) {
            return
        }
        if (activity.isDestroyed) {
            return
        }
        val shown = storage.decodeBool(DIALOG_SHOWN_KEY)
        if (!shown) {
            if (dialog == null) {
                val editText = EditText(activity)
                editText.hint = FRAGMENT_TAG
                editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                editText.filters = arrayOf(InputFilter.LengthFilter(20))

                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                builder.setMessage(DIALOG_STYLE_KEY)
                builder.setView(editText)
                builder.setPositiveButton(SUBMIT_BUTTON_LABEL,
                    TextEntryClickListener(this, editText)
                )

                dialog = builder.create()

                dialog?.show()
            } else {
                if (dialog?.isShowing == false) {
                    dialog?.show()
                }
            }
        } else {
            showDialogFragment()
        }

    }

}
