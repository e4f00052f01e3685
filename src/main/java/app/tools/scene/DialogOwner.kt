package app.tools.scene

import com.vellafen.peldenia.ui.scenes.model.tools.ToolsFragment

interface DialogOwner {
    val host: ToolsFragment
}
