package app.clean.fragment.action

import app.cleanup.model.Group2
import com.vellafen.module.tx.TxCleanFragment

class SelectItemAction(val fragment: TxCleanFragment) : (Boolean, Group2) -> Unit {
    override fun invoke(isLast: Boolean, item: Group2) {
        val model = fragment.mModel
        if (isLast) {
            model.target.end += item.total
            // drop an existing entry so the item is listed only once
            if (model.target.source?.contains(item) == true) {
                model.target.source?.remove(item)
            }
            model.target.source?.add(item)
        } else {
            model.target.end -= item.total
            if (model.target.source?.contains(item) == true) {
                model.target.source?.remove(item)
            }
        }
        model.state.publish(model.target)
    }
}
