package core.sdk.dp.content.model.store

import core.sdk.dp.content.model.plugin.DpPlugin

object DpPluginStore {
    // The plugin the content SDK runs with; none registered gives an empty one
    var current: DpPlugin = DpPlugin()
}
