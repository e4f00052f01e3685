/*
 * Shows a list of MenuItem entries in a RecyclerView, using a PointUiState view model scoped to
 * the host activity and fetched in onCreate. Each selectedItems emission builds a new adapter over
 * the emitted set and stores it in itemsById under key 1. A flagsLive emission with entry 1 or 2
 * true decodes a key and passes it to refreshSelectedList, which reorders the set in place and
 * redraws. onCreate must run before onActivityCreated, and a selectedItems emission must come
 * before any re-sort.
 */
package app.cleanup.appmanager.size

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracker.EventTracker
import app.cleanup.appmanager.AppManagerAdapter
import app.codec.base64.Base64Decoder
import cleanup.point.model.MenuItem
import cleanup.point.state.PointUiState
import app.crypto.StringDecryptor
import StringDecryptor.StringDecryptor.StringDecoder

class AppUsageListFragment : Fragment() {


    /**
     * Replaced by the view model's set on each emission; refreshSelectedList clears and refills
     * this same reference rather than assigning a new one.
     */
    var selectedItems: MutableSet<MenuItem> = mutableSetOf()
    /**
     * Accessing it before the first selectedItems emission throws
     * UninitializedPropertyAccessException, which applies to refreshSelectedList and
     * updateAdapterItems.
     */
    lateinit var adapter: AppManagerAdapter

    lateinit var viewModel: PointUiState
    var appList: RecyclerView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The !! throws a NullPointerException if the LiveData holds null; otherwise every
        // emission rebuilds and reattaches the adapter.
        viewModel.selectedItems.observe(viewLifecycleOwner) {
            selectedItems = viewModel.selectedItems.value!!

            appList = view?.findViewById(app.cleanup.R.id.rv_appList)
            adapter = AppManagerAdapter(selectedItems, requireActivity(), false)
            // Each emission overwrites key 1, so holders of the shared view model always reach the
            // current adapter.
            viewModel.itemsById.put(1, adapter)
            appList?.layoutManager = LinearLayoutManager(requireContext())
            appList?.adapter = adapter
            adapter.notifyDataSetChanged()
            adapter.setListener { }
        }

       // A missing entry or null map counts as false; when entries 1 and 2 are both true, both
       // re-sorts run and entry 2's runs last.
       viewModel.flagsLive.observe(viewLifecycleOwner){
            if (viewModel.flagsLive.value?.get(1) == true){
                // Only a string matching one of the two keys decoded in refreshSelectedList has
                // any effect.
                val flag = Base64Decoder.decodeAndDecrypt("".toByteArray(), 101)
                refreshSelectedList(flag)
            }
           if (viewModel.flagsLive.value?.get(2) == true){
               val flag = StringDecoder.decode("".toByteArray(), 99)
               refreshSelectedList(flag)
           }

            }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires an attached activity containing these three views; otherwise !! throws.
        activity?.findViewById<EditText>(app.cleanup.R.id.search)!!
        activity?.findViewById<TextView>(app.cleanup.R.id.unInstall_btn_size)!!
        activity?.findViewById<LinearLayout>(app.cleanup.R.id.unInstall_btn)!!

        // The activity scope means other fragments of the same activity share this instance.
        viewModel = ViewModelProvider(requireActivity()).get(PointUiState::class.java)
    }


    /**
     * Does nothing on an empty set or an unmatched flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshSelectedList(flag: String) {
        if (selectedItems.isNotEmpty()) {
            when (flag) {
                Base64Decoder.decodeAndDecrypt("".toByteArray(), 243) -> {
                    var value: MutableList<MenuItem> = ArrayList()
                    value = selectedItems.sortedWith(UsageSortComparator<MenuItem>()) as MutableList<MenuItem>

                    // Clearing and re-adding the sorted items gives the set their new order
                    // without changing the reference the adapter was built with.
                    selectedItems.clear()
                    selectedItems.addAll(value)

                    adapter.notifyDataSetChanged()
                }

                StringDecoder.decode("".toByteArray(), 217) -> {
                    var value: MutableList<MenuItem> = ArrayList()
                    // UsageComparator sorts by count, highest first: counts 3, 9, 5 become 9, 5,
                    // 3.
                    value = selectedItems.sortedWith(UsageComparator<MenuItem>()) as MutableList<MenuItem>

                    selectedItems.clear()
                    selectedItems.addAll(value)

                    adapter.notifyDataSetChanged()
                }
            }
        }
    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(
            app.cleanup.R.layout.cleanup_item_app_manager_page_use_frequency,
            container,
            false
        )

    }



    override fun onResume() {
        super.onResume()
        // Removing this fragment's observers first keeps repeated resumes from stacking extra
        // ObservableValue observers.
        viewModel.message.removeObservers(this)
        viewModel.message.observe(this, ObservableValue(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Sends a tracking event before touching the adapter, so it throws if no selectedItems
         * emission has created one.
         */
        fun updateAdapterItems(fragment: AppUsageListFragment, value: MutableSet<MenuItem>) {
            // 更新适配器的数据集合并重设监听
            EventTracker.sendEventByKey(StringDecoder.decode("".toByteArray(), 167))
            fragment.adapter.setItems(value)
            fragment.adapter.setListener {}
        }

    }

}
