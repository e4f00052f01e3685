package app.feature.core.ui.container.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.media.model.Result2
import app.media.model.ResultCallback
import app.tab.viewmodel.TabContainerViewModel

/** Loads the tab data and hands the result to [callback]. */
suspend fun loadData(viewModel: TabContainerViewModel, context: FragmentActivity, name: String, callback: ResultCallback<Result2<Fragment>>) {
    val result = viewModel.loadDataSync(context, name)
    callback.accept(result)
}
