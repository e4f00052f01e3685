/*
 * Replaces the model's selection with the given groups, sets startId and endId to their summed
 * sortOrder, then publishes the target.
 */
package app.clean.fragment.action

import app.cleanup.model.Group2

class ReplaceSelectionAction(val owner: CleanListObserver<*>) : (ArrayList<Group2>) -> Unit {
    override fun invoke(items: ArrayList<Group2>) {
        val model = owner.fragment.mModel
        model.target.items = ArrayList()
        model.target.startId = 0
        model.target.endId = 0

        // For example, sortOrder values 3 and 5 set both ids to 8.
        items.forEach {
            model.target.endId += it.sortOrder
            model.target.startId += it.sortOrder
        }

        model.target.items?.run {
            clear()
            addAll(items)
        }

        model.resultData.publish(model.target)
    }
}
