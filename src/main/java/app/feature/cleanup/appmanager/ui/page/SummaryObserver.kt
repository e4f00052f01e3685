package app.feature.cleanup.appmanager.ui.page

import androidx.lifecycle.Observer
import java.math.BigDecimal

class SummaryObserver : Observer<BigDecimal> {
    override fun onChanged(value: BigDecimal) {
    }

    companion object {
        @JvmField
        val INSTANCE = SummaryObserver()
    }
}
