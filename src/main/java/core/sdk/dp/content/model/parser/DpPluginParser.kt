package core.sdk.dp.content.model.parser

import com.google.gson.Gson
import core.sdk.dp.content.model.plugin.DpPlugin

object DpPluginParser {
    // The plugin described by [json], or null when there is none
    fun parse(json: String): DpPlugin? = Gson().fromJson(json, DpPlugin::class.java)
}
