/*
 * Builds a console list from the names in an asset folder and from an XML settings loader, then
 * shows it through a data-binding layout. buildItems does the asset and settings reads on the IO
 * dispatcher. It adds two VersionItem rows only when the loader returns entries, then one
 * DashSplitItem per asset name. createBinding must run before recyclerView or onActivityCreated,
 * since both read the lateinit binding.
 */
package app.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.codec.base64.Base64Decoder
import app.config.xml.XmlListLoader
import app.proxy.core.ui.databinding.ConsoleBinding
import StringDecryptor.StringDecryptor.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WbVerConsoleFragment : Console2() {
    companion object {
    }

    lateinit var binding : ConsoleBinding

    class DashSplitItem(sequence: CharSequence)
        : Console2.ValueItem(sequence) {

        override suspend fun loadValue() : CharSequence {
            // Splits at the first dash: for "abc-12", input becomes "abc" and "12" is returned;
            // with no dash, input is kept and an empty value is returned.
            val sepIndex = input.indexOf('-')
            if (sepIndex != -1) {
                val result = input.subSequence(0, sepIndex)
                val remainder = input.subSequence(sepIndex + 1, input.length)
                this.input = result
                return remainder
            }
            return ""
        }
    }
    class VersionItem(sequence: CharSequence, val host: XmlListLoader, val version : String)
        : Console2.ValueItem(sequence) {

        /**
         * The value is looked up from the shared loader by the version key, so both version rows
         * read the same settings.
         */
        override suspend fun loadValue() : CharSequence {
            return host.getValue(version)
        }
    }

    override suspend fun buildItems(): ArrayList<Console2.Item> {
        val activity = requireActivity()
        val assetList = withContext(Dispatchers.IO) {
            // decodes the asset folder name
            val bs = byteArrayOf()
            // Runs from the last index down, so each byte is XORed with its predecessor before
            // that predecessor changes; index 0 gets a fixed mask afterwards.
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (160 xor bs[0].toInt()).toByte()
            activity.assets.list(String(bs, Charsets.UTF_8))
        }
        // Capacity is the asset count plus room for the two optional version rows.
        val consoleItems = ArrayList<Console2.Item>(if (assetList != null) assetList.size + 2 else 2)

        val cacheXddSource = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 116)
        val cacheDividerLabel = StringDecoder.decode(byteArrayOf(), 137)
        val cacheSettings = XmlListLoader.AssetLoader(cacheXddSource, cacheDividerLabel)
        val settingsEntries = withContext(Dispatchers.IO) {
            cacheSettings.getEntries()
        }
        // Null or empty entries skip both version rows together.
        if (!settingsEntries.isNullOrEmpty()) {
            val cacheStr = StringDecoder.decode(byteArrayOf(), 57)
            val cacheTitle = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 80)
            addItem(consoleItems, VersionItem(cacheStr, cacheSettings, cacheTitle))

            val cacheEntry = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 181)
            val cacheKey = StringDecoder.decode(byteArrayOf(), 54)
            addItem(consoleItems, VersionItem(cacheEntry, cacheSettings, cacheKey))
        }
        // A null asset listing adds no asset rows.
        assetList?.forEach {
            addItem(consoleItems, DashSplitItem(it))
        }
        return consoleItems
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        this.binding = ConsoleBinding.inflate(
            inflater,
            group,
            false
        )
        return this.binding
    }

    override fun recyclerView(): RecyclerView {
        return this.binding.consoleList
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val debugClickEnabled = Base64Decoder.decodeAndDecrypt(byteArrayOf(), 197)
        // Runs after super, once the binding from createBinding exists.
        this.binding.setTitle(debugClickEnabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
