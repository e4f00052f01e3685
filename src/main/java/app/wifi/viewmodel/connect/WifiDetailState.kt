package app.wifi.viewmodel.connect

import app.codec.base64.Base64Decoder
import wifi.list.model.WifiRecord
import app.wifi.WifiRepositoryImpl
import app.ui.databinding.UiStateViewModel
import support.observable.ObservableValue

class WifiDetailState(val source: WifiRepositoryImpl) : UiStateViewModel() {
    val itemsLiveData = ObservableValue<List<WifiRecord>>()

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 69)
        }
    }
}
