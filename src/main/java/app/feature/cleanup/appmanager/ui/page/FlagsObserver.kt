package app.feature.cleanup.appmanager.ui.page

import androidx.lifecycle.Observer

class FlagsObserver : Observer<Map<Int, Boolean>> {
    override fun onChanged(value: Map<Int, Boolean>) {
    }

    companion object {
        @JvmField
        val INSTANCE = FlagsObserver()
    }
}
