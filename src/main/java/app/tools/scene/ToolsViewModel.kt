/*
 * Backs a tools screen. On creation it loads entries from the repository, sets each entry's
 * retryCount from the repository's index lookup for its type, and publishes them in toolsLiveData.
 * A click on an entry sends an event, named from its type code, through SpanHelper to
 * EventBroadcaster. It then runs the action for that code: toggling the torch, or reading one
 * settings check from SettingsIntents and logging the result. saveState writes the list back only
 * after loading has filled toolsLiveData.
 */
package app.tools.scene

import android.content.Context
import app.ads.cache.EventBroadcaster
import app.codec.base64.Base64Decoder
import androidx.lifecycle.viewModelScope
import app.network.probe.Logger
import app.settings.SettingsIntents
import app.text.SpanHelper
import app.tools.scene.dialog.ToolsFailureDialog
import app.torch.data.EntryRepository
import app.torch.data.model.EntryList
import app.torch.data.model.StatusEntry
import app.torch.flashlight.TorchController
import app.ui.databinding.UiStateViewModel
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.launch
import support.observe.ObservableValue

/**
 * The same repository serves both the initial load and saveState, so both work on one data source.
 */
class ToolsViewModel(
    @JvmField val repository: EntryRepository,
) : UiStateViewModel() {

    @JvmField
    val toolsLiveData: ObservableValue<EntryList> = ObservableValue()

    init {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared first, and
        // toolsLiveData then never gets a value.
        viewModelScope.launch {
            toolsLiveData.value = loadToolsData()
        }
    }

    suspend fun loadToolsData(): EntryList {
        val entries = repository.loadEntries()
        // Mutates each entry in place, calling resolveIndex once per entry in list order, before
        // wrapping them; an empty list yields an empty EntryList.
        entries.forEach { entry ->
            entry.retryCount = repository.resolveIndex(entry.type)
        }
        return EntryList(entries)
    }

    // Reports the clicked tool, then runs the action for its type code.
    fun onToolClick(context: Context, entry: StatusEntry) {
        val type = entry.type
        // Only the eight codes 111 to 811, in steps of 100, have their own event name; any other
        // code, such as 0 or 911, takes the else name.
        val eventName = when (type) {
            111 ->
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 113)

            211 ->
                StringDecoder.decode(byteArrayOf(), 5)

            311 ->
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 114)

            411 ->
                StringDecoder.decode(byteArrayOf(), 26)

            511 ->
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 117)

            611 ->
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 180)

            711 ->
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 148)

            811 ->
                StringDecoder.decode(byteArrayOf(), 199)

            else ->
                Base64Decoder.decodeAndDecrypt(byteArrayOf(), 21)
        }

        val params = SpanHelper.newParams(byteArrayOf(), 190, eventName)
        // The event name goes both into newParams and under its own key in the returned params.
        params[Base64Decoder.decodeAndDecrypt(byteArrayOf(), 114)] = eventName

        // The event is sent before the action below runs, so it is reported even if that action
        // fails.
        SpanHelper.broadcast(
            byteArrayOf(), 29,
            EventBroadcaster.instance,
            params
        )

        // Uses the same codes as the first when; an unknown code sends the default event and then
        // shows the failure dialog.
        when (type) {

            111 ->
                try {
                    reportUsageStatus(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.showFailureDialog(context)
                }

            211 ->
                try {
                    reportOverlayStatus(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToolsFailureDialog.showFailureDialog(context)
                }

            // Unlike the 111, 211 and 511 branches, this check has no try, so an exception from
            // the checker reaches the caller of onToolClick.
            311 -> {
                val enabled = SettingsIntents.instance
                    .createOpener()
                    .checker
                    .isWifiEnabled(context)

                Logger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 90),
                    StringDecoder.decode(byteArrayOf(), 37) + enabled
                )
            }

            411 -> {
                val enabled = SettingsIntents.instance
                    .createOpener()
                    .checker
                    .isBluetoothOn(context)

                Logger.logDebug(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 39),
                    StringDecoder.decode(byteArrayOf(), 144) + enabled
                )
            }

            // Toggles the flashlight.
            511 -> {
                // The shared torchOn flag picks the direction: off turns the torch on, on turns it
                // off; each call has its own catch that shows the dialog.
                if (!TorchController.torchOn) {
                    try {
                        TorchController.turnOn()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.showFailureDialog(context)
                    }

                } else {
                    try {
                        TorchController.turnOff()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToolsFailureDialog.showFailureDialog(context)
                    }
                }
            }

            611 -> {
                val enabled = SettingsIntents.instance
                    .createOpener()
                    .checker
                    .isLocationEnabled(context)

                Logger.logDebug(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 42),
                    StringDecoder.decode(byteArrayOf(), 233) + enabled
                )
            }

            711 -> {
                val enabled = SettingsIntents.instance
                    .createOpener()
                    .checker
                    .isUsageAccessGranted(context)

                Logger.logDebug(
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 243),
                    StringDecoder.decode(byteArrayOf(), 183) + enabled
                )
            }

            811 -> {
                val enabled = SettingsIntents.instance
                    .createOpener()
                    .checker
                    .isNotificationEnabled(context)

                Logger.logDebug(
                    StringDecoder.decode(byteArrayOf(), 188),
                    Base64Decoder.decodeAndDecrypt(byteArrayOf(), 25) + enabled
                )
            }

            else ->
                ToolsFailureDialog.showFailureDialog(context)
        }
    }

    /**
     * Only the 111 branch guards this call with a catch; a direct caller gets any exception from
     * the checker.
     */
    fun reportUsageStatus(context: Context) {
        val granted = SettingsIntents.instance
            .createOpener()
            .checker
            .isUsageStatsGranted(context)

        Logger.logDebug(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 207),
            StringDecoder.decode(byteArrayOf(), 96) + granted
        )
    }

    fun reportOverlayStatus(context: Context) {
        // The opener is kept in a local before its checker is read; the check and log otherwise
        // match reportUsageStatus.
        val opener = SettingsIntents.instance.createOpener()
        val granted = opener.checker.canDrawOverlays(context)

        Logger.logDebug(
            StringDecoder.decode(byteArrayOf(), 208),
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 19) + granted
        )
    }

    private companion object {
        // Runs the decoder once when the class loads; the result is unused.
        init {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 160)
        }
    }

    // Saves the entries' hidden state and click time as they now stand.
    suspend fun saveState() {
        // Does nothing while toolsLiveData or its entries are null, for example when called before
        // the init load completes.
        toolsLiveData.value?.entries?.let { repository.saveEntries(it) }
    }
}
