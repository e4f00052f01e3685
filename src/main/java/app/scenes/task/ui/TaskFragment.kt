/*
 * Shows the task list. On first visibility it dispatches an event, sets the title, requests a
 * result and observes three LiveData streams from a view model shared with the Activity. The
 * observers write back into this fragment's adapter, binding and pendingCallback, and stop when
 * the view lifecycle ends.
 */
package app.scenes.task.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ad.flow2.AuthViewModel
import app.ads.cache.EventBroadcaster
import app.cache.pages.databinding.TaskFragmentBinding
import app.text.SpanHelper
import app.core.ui.base.fragment.binding.BaseFragment
import app.media.model.BiCallback
import app.ui.adapter.scenes.TaskItemAdapter as TaskItemBinder
import app.media.config.NamedCallback as TaskItem
import com.drakeet.multitype.MultiTypeAdapter
import oo0o00O0.oO0oOOoO.oooOOo0

/**
 * 任务页
 *
 * 展示任务列表，观察 ViewModel 中的数据并刷新标题与列表。
 */
class TaskFragment : BaseFragment<TaskFragmentBinding>() {

    /** 从宿主 Activity 获取 ViewModel，与 Activity 共享状态 */
    private val taskViewModel = lazy {
        ViewModelProvider(requireActivity()).get(AuthViewModel::class.java)
    }

    /**
     * ResultConsumer invokes this once and then clears it; while it is null, a result is dropped.
     */
    var pendingCallback: BiCallback<Fragment, Boolean>? = null

    /**
     * The adapter is built on first access with one binder for TaskItem rows, so every observer
     * updates the same instance.
     */
    private val adapterLazy = lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(TaskItem::class, TaskItemBinder())
        adapter
    }

    val adapter: MultiTypeAdapter
        get() = adapterLazy.value

    val viewModel: AuthViewModel
        get() = taskViewModel.value

    companion object {
        init {
            // 类加载时预先解码
            oooOOo0.oo0ooO0(byteArrayOf(), 240)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TaskFragmentBinding {
        return TaskFragmentBinding.inflate(inflater, container, false)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // 逐字节异或还原事件名
        val bytes = byteArrayOf()
        // The loop walks backward so each byte uses its predecessor's still-encoded value.
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 229).toByte()
        // The restored event name is dispatched together with the view model's sessionParams.
        EventBroadcaster.dispatch(String(bytes, Charsets.UTF_8), viewModel.sessionParams)

        // 设置标题文本
        val textView = requireBinding().tvTitle
        val builder = SpanHelper.createBuilder(byteArrayOf(), 138, textView)
        val bytes2 = byteArrayOf()
        for (i in 23 downTo 1) {
            bytes2[i] = (bytes2[i].toInt() xor bytes2[i - 1].toInt()).toByte()
        }
        bytes2[0] = (bytes2[0].toInt() xor 128).toByte()
        // This sets an initial title, which SceneTextObserver may overwrite when a successful
        // result arrives.
        textView.text = builder.append(String(bytes2, Charsets.UTF_8))
            .append(oooOOo0.oo0ooO0(byteArrayOf(), 226)).toString()

        // 异步获取结果，完成后交给 ResultConsumer 处理
        viewModel.loadResult(ResultConsumer(this))

        // 初始化列表布局与数据观察
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.resultData.observe(viewLifecycleOwner, SceneTextObserver(this))
        viewModel.itemsData.observe(viewLifecycleOwner, ListObserver(this))
        // Per-row refreshes only work after itemsData has filled the adapter; positions beyond the
        // current list are skipped.
        viewModel.counterData.observe(viewLifecycleOwner, ItemChangeObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
