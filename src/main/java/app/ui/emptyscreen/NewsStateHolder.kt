/*
 * Holds the news state for the whole process. An update is accepted only while no state is set or
 * the current state is EMPTY, so the first non-EMPTY state stays.
 */
package app.ui.emptyscreen

import com.tz.gg.zz.lock.empty.NewsState
import support.observe.ObservableValue

object NewsStateHolder {
    var stateLiveData: ObservableValue<NewsState> = ObservableValue()
    fun updateState(state :NewsState){
        if(stateLiveData.getValue() == null || stateLiveData.getValue() == NewsState.EMPTY){
            stateLiveData.setValue(state)
        }
    }
}
