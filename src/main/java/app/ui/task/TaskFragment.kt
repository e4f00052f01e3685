package app.ui.task

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.adapter.MediaAdapter
import app.databinding.FragmentTaskBinding
import app.media.config.NamedCallback
import app.media.config.TaskData
import app.scenes.adloading.LoadingViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.adapter.scenes.TaskItemAdapter
import app.ui.databinding.BaseFragment
import app.ui.databinding.UiStateViewModel

class TaskFragment : BaseFragment<FragmentTaskBinding>() {

    val adapter by lazy {
        MediaAdapter().apply {
            register(NamedCallback::class, TaskItemAdapter())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_task
    }

    override fun getViewModel(): UiStateViewModel {
        return ViewModelProvider(requireActivity().viewModelStore, LoadingViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding.taskList.layoutManager = LinearLayoutManager(context)
    }

    override fun initObserver() {
        super.initObserver()
        (mModel as ScenesViewModel).sceneLiveData.observe(viewLifecycleOwner, Observer<TaskData> { task ->
            if (task != null) {
                mBinding.titleView.text = task.key
                if (task.value.isEmpty()) {
                    mBinding.subtitleView.visibility = View.GONE
                } else {
                    mBinding.subtitleView.text = task.value
                    mBinding.subtitleView.visibility = View.VISIBLE
                }

                val list = task.entries
                // Attach the adapter only once, on the first update
                if (mBinding.taskList.adapter == null) {
                    mBinding.taskList.adapter = adapter
                }
                adapter.setItems(list ?: emptyList())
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
