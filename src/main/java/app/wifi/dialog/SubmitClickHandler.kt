/*
 * On submit, reads the chosen network and the typed password, opens a connecting dialog for them
 * and waits for its result. A successful connection is reported back to the password dialog, which
 * then closes. An authentication or timeout error shows a message in the dialog's error text and
 * leaves the dialog open.
 */
package app.wifi.dialog

import android.view.View
import app.codec.base64.Base64Decoder
import app.ads.cache.EventBroadcaster
import app.ui.common.ToastUtils
import app.wifi.connecting.WifiConnectingDialog
import app.diagnostics.AppLog as LogHelper
import app.crypto.StringDecryptor
import com.vellafen.peldenia.manager.network.NetworkState
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 点击事件处理类
 */
class SubmitClickHandler(private val dialog: WifiPasswordDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        EventBroadcaster.log(StringDecryptor.decode(byteArrayOf(), 232))
        val wifi = dialog.wifiConfig.get()
        val currentPass = dialog.binding.passwordInput.text.toString()

        // With no network to connect to, a toast is shown and the dialog closes instead of opening
        // the connecting dialog.
        if (wifi == null) {
            ToastUtils.showToast(StringDecryptor.decode(byteArrayOf(), 78))
            dialog.dismissAllowingStateLoss()
            return
        }

        val dialogRequest = WifiConnectingDialog.newInstance(wifi, currentPass)
        val fragmentManager = dialog.getParentFragmentManager()
        // The result is read as an index into NetworkState.values(), so the connecting dialog's
        // codes must follow that enum's declaration order. Only the first result is used, and any
        // state other than the three handled changes nothing.
        dialogRequest.showForResult(fragmentManager, Base64Decoder.decodeAndDecrypt(byteArrayOf(), 233))
            // 连接弹窗没有返回结果时按未知状态处理
            .map { NetworkState.values()[it] }.first(NetworkState.UNKNOWN)
            .subscribeBy(onSuccess = { status ->
                LogHelper.log(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 92),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 187) + status
                )
                when (status) {
                    NetworkState.CONNECTED -> {
                        dialog.onSubmitResult(status)
                        dialog.dismiss()
                    }
                    NetworkState.ERROR_AUTHENTICATING -> {
                        val binding = dialog.binding
                        binding.errorText.visibility = View.VISIBLE
                        binding.errorText.text = StringDecryptor.decode(byteArrayOf(), 106)
                    }
                    NetworkState.ERROR_TIMEOUT -> {
                        val binding = dialog.binding
                        binding.errorText.visibility = View.VISIBLE
                        binding.errorText.text = StringDecryptor.decode(byteArrayOf(), 139)
                    }
                    else -> {

                    }
                }
            })
    }
}
