/*
 * Shows one task group from the activity-scoped ScenesViewModel: a title, an optional subtitle and
 * a list of entries. The view model comes from the activity's store, so other fragments of that
 * activity can share it. Each non-null sceneLiveData emission refreshes the text views and
 * replaces the list adapter's data.
 */
package app.ui.task

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.wcpandroidvce.pkctsapple.R
import app.recycler.adapter.MediaAdapter
import app.databinding.FragmentTaskBinding
import app.media.config.NamedCallback
import app.media.config.ItemGroup as TaskData
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.adapter.scenes.TaskItemAdapter
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel

class TaskFragment : BaseFragment<FragmentTaskBinding, UiStateViewModel>() {

    /**
     * Built lazily once per fragment instance, so the same adapter outlives view recreation;
     * TaskItemAdapter is registered for NamedCallback items.
     */
    val adapter by lazy {
        MediaAdapter().apply {
            register(NamedCallback::class, TaskItemAdapter())
        }
    }

    override val layoutId: Int
        get() = R.layout.scenes_fragment_task

    /**
     * The getter runs on every access, but the provider returns the same stored instance, which
     * the cast in initObserver relies on.
     */
    override val viewModel: UiStateViewModel
        get() = ViewModelProvider(requireActivity().viewModelStore, LoadingViewModelFactory())
            .get(ScenesViewModel::class.java)

    override fun initData() {
    }

    override fun initView() {
        mBinding.taskList.layoutManager = LinearLayoutManager(context)
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).sceneLiveData.observe(viewLifecycleOwner, Observer<TaskData?> { task ->
            if (task != null) {
                mBinding.titleView.text = task.showName
                // An empty title hides the subtitle instead of leaving a blank row.
                if (task.title.isEmpty()) {
                    mBinding.subtitleView.visibility = View.GONE
                } else {
                    mBinding.subtitleView.text = task.title
                    mBinding.subtitleView.visibility = View.VISIBLE
                }

                val list = task.entries
                // Attach the adapter only once, on the first update
                if (mBinding.taskList.adapter == null) {
                    mBinding.taskList.adapter = adapter
                }
                adapter.setData(list)
                // Redraws the whole list on every emission, without diffing.
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
