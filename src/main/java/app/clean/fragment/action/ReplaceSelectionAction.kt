package app.clean.fragment.action

import app.cleanup.model.Group2

class ReplaceSelectionAction(val owner: CleanListObserver) : (ArrayList<Group2>) -> Unit {
    override fun invoke(items: ArrayList<Group2>) {
        val model = owner.fragment.mModel
        model.target.source = ArrayList()
        model.target.start = 0
        model.target.end = 0

        items.forEach {
            model.target.end += it.total
            model.target.start += it.total
        }

        model.target.source?.run {
            clear()
            addAll(items)
        }

        model.state.publish(model.target)
    }
}
