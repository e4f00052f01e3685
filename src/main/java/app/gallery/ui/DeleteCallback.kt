/*
 * Adapts two caller-supplied lambdas to the confirm dialog's listener: confirming runs onDelete,
 * and cancelling runs cancelAction.
 */
package app.gallery.ui

import app.ixlalor.dialog.RecycledConfirmDialog

/**
 * 确认对话框回调
 *
 * 功能：对话框点击回调（确认删除 / 取消）
 */
class DeleteCallback(
    private val onDelete: () -> Unit,
    private val cancelAction: () -> Unit
) : RecycledConfirmDialog.Listener {
    // 确认删除
    override fun delete() {
        onDelete()
    }

    // 取消
    override fun onCancel() {
        cancelAction()
    }
}
