/*
 * Toggles one group in the model's selection. Selecting adds its sortOrder to startId and appends
 * the group once; deselecting subtracts its sortOrder and removes the group. Every call publishes
 * the target.
 */
package app.clean.fragment.action

import app.cleanup.model.Group2
import com.vellafen.module.tx.TxCleanFragment

class SelectItemAction(val fragment: TxCleanFragment) : (Boolean, Group2) -> Unit {
    override fun invoke(isLast: Boolean, item: Group2) {
        val model = fragment.mModel
        if (isLast) {
            model.target.startId += item.sortOrder
            // drop an existing entry so the item is listed only once
            if (model.target.items?.contains(item) == true) {
                model.target.items?.remove(item)
            }
            model.target.items?.add(item)
        } else {
            // endId is never changed here, so only startId follows single toggles.
            model.target.startId -= item.sortOrder
            if (model.target.items?.contains(item) == true) {
                model.target.items?.remove(item)
            }
        }
        model.resultData.publish(model.target)
    }
}
