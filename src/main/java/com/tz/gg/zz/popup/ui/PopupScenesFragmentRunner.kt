package com.tz.gg.zz.popup.ui

import app.base.ui.dialog.binding.fragment.BaseBindingDialogFragment

/**
 * PopupScenesFragment.onFirstVisible 中 runner 块的内容：挂起直到 awaitReady() 返回。
 */
internal suspend inline fun runOnFirstVisible(
    fragment: BaseBindingDialogFragment<*>,
) {
    fragment.awaitReady()
}
