package app.base.common.ui.track.flow

/** Ids under which dialogs are tracked. */
object FlowId {
    private const val DIALOG_TEXT_SETTING = 1

    fun dialogTextSetting(): Int = DIALOG_TEXT_SETTING
}
