package app.feature.core.ui.container.tab

import androidx.fragment.app.FragmentActivity
import app.media.model.Result2
import app.media.model.ResultCallback

/** Loads the tab data and hands the result to [callback]. */
suspend fun loadData(viewModel: TabContainerViewModel, context: FragmentActivity, name: String, callback: ResultCallback<Result2>) {
    val result = viewModel.loadDataSync(context, name)
    callback.accept(result)
}
