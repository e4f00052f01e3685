/*
 * Shows a list of MenuItem entries on one page, built from the selected-items set in a view model
 * scoped to the activity. Each change to that set rebuilds the RecyclerView adapter around the
 * same set object. The adapter is also stored in the view model's itemsById under key 3. Flag
 * changes reorder the set in place and push it back to the adapter. A receiver registered in
 * onStart removes the entry whose key matches an incoming broadcast's data string, then refreshes
 * the list.
 */
package app.cleanup.appmanager.size

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.tracker.EventTracker
import app.cleanup.R
import app.cleanup.appmanager.AppManagerAdapter
import app.codec.base64.Base64Decoder
import cleanup.point.model.MenuItem
import cleanup.point.state.PointUiState
import oo0o00O0.oO0oOOoO.oooOOo0
import ru.common.receiver.PackageChangeReceiver
import java.util.function.Predicate

class FormBody : Fragment() {
    private lateinit var viewModel: PointUiState
    lateinit var adapter: AppManagerAdapter
    var recyclerView: RecyclerView? = null
    /**
     * A LinkedHashSet iterates in insertion order, so clearing it and re-adding a sorted list is
     * how a new order reaches the screen.
     */
    var apps: MutableSet<MenuItem> = LinkedHashSet()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[PointUiState::class.java]
        viewModel.selectedItems.observe(
            viewLifecycleOwner, object : Observer<Set<MenuItem>> {
                override fun onChanged(selectedItems: Set<MenuItem>) {
                    // The set itself is cast, not copied, so later in-place edits here also change
                    // the set the view model holds.
                    apps = viewModel.selectedItems.value!! as MutableSet<MenuItem>
                    recyclerView = view?.findViewById(R.id.rv_appList)
                    adapter = AppManagerAdapter(apps, requireActivity(), true)
                    // Key 3 is where the broadcast receiver later looks up the adapter to notify
                    // it.
                    viewModel.itemsById[3] = adapter
                    recyclerView?.layoutManager = LinearLayoutManager(requireContext())
                    recyclerView?.adapter = adapter
                    adapter.setListener(EmptyIntCallbackThree())
                }

            })
        viewModel.flagsLive.observe(viewLifecycleOwner, object : Observer<Map<Int, Boolean>> {
            override fun onChanged(flags: Map<Int, Boolean>) {
                // The two flags are checked independently: if both 5 and 6 are true, both sorts
                // run in that order and the second one decides the final order.
                if (viewModel.flagsLive.value?.get(5) == true) {
                    applySort(oooOOo0.oo0ooO0(byteArrayOf(), 120))
                }
                if (viewModel.flagsLive.value?.get(6) == true) {
                    applySort(oooOOo0.oo0ooO0(byteArrayOf(), 175))
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val search = activity?.findViewById<EditText>(R.id.search)!!
        val unInstall = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.cleanup_item_app_manager_page_install_time,
            container,
            false
        )
    }

    /**
     * The adapter is lateinit and is set only by the selectedItems observer, so calling this
     * before that observer has fired throws UninitializedPropertyAccessException.
     */
    fun submitApps(apps: MutableSet<MenuItem>) {
        EventTracker.sendEventByKey(oooOOo0.oo0ooO0(byteArrayOf(), 167))
        adapter.setItems(apps)
        adapter.setListener(EmptyPageListener())
    }

    private fun applySort(flag: String) {
        // An empty set returns early, so the adapter is not touched.
        if (apps.isEmpty()) return
        when (flag) {
            oooOOo0.oo0ooO0(byteArrayOf(), 84) -> {
                var sorted: MutableList<MenuItem> = ArrayList()
                // sortedWith returns a new stable-sorted list. For example, a set iterating b, a,
                // c under an ascending comparator yields [a, b, c], and refilling the set makes it
                // iterate a, b, c.
                sorted = apps.sortedWith(EntryDescComparator<MenuItem>()) as MutableList<MenuItem>
                apps.clear()
                apps.addAll(sorted)
                adapter.setItems(apps)
            }

            oooOOo0.oo0ooO0(byteArrayOf(), 184) -> {
                var sorted: MutableList<MenuItem> = ArrayList()
                sorted = apps.sortedWith(EntryAscComparator<MenuItem>()) as MutableList<MenuItem>
                apps.clear()
                apps.addAll(sorted)
                adapter.setItems(apps)
            }
        }
    }

    /**
     * Reorders the passed set in place in the same way as applySort but does not refresh the
     * adapter, so the caller has to push the result.
     */
    private fun sortSet(apps: MutableSet<MenuItem>, flag: String) {
        if (apps.isEmpty()) return
        when (flag) {
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 144) -> {
                var sorted: MutableList<MenuItem> = ArrayList()
                sorted = apps.sortedWith(EntryDescComparator<MenuItem>()) as MutableList<MenuItem>
                apps.clear()
                apps.addAll(sorted)
            }

            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 157) -> {
                var sorted: MutableList<MenuItem> = ArrayList()
                sorted = apps.sortedWith(EntryNameComparator<MenuItem>()) as MutableList<MenuItem>
                apps.clear()
                apps.addAll(sorted)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A receiver from an earlier start is dropped before a new one is registered
        if (::receiver.isInitialized) {
            // Without this, each new start would leave an extra receiver registered.
            requireContext().unregisterReceiver(receiver)
        }
        receiver = FormBodyBuilder()
        val filter = IntentFilter().apply {
            addAction(oooOOo0.oo0ooO0(byteArrayOf(), 153))
            addAction(oooOOo0.oo0ooO0(byteArrayOf(), 240))
            // An intent that carries a data URI matches this filter only if its scheme is listed
            // here.
            addDataScheme(oooOOo0.oo0ooO0(byteArrayOf(), 122))
        }
        requireContext().registerReceiver(receiver, filter)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from stacking several AdContext observers on the
        // same owner.
        viewModel.message.removeObservers(this)
        viewModel.message.observe(this, AdContext(this))

    }

    override fun onDestroy() {
        // Balances the registration done in onStart.
        requireContext().unregisterReceiver(receiver)
        super.onDestroy()
    }

    lateinit var receiver: FormBodyBuilder

    /**
     * Declared as an inner class so it can reach the fragment's apps, adapter and viewModel.
     */
    inner class FormBodyBuilder : PackageChangeReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            super.onReceive(context, intent)
            if (intent != null && intent.action != null) {
                if (intent.action == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 12)) {
                    // Drops the entry whose package matches the broadcast data and refreshes the list
                    val dataString = intent.dataString
                    class PackageNameMatcher(private val dataString: String?) :
                        Predicate<MenuItem> {
                        override fun test(t: MenuItem): Boolean {
                            // An entry matches when the decoded prefix followed by its key equals
                            // the intent's data string exactly. A null data string matches no
                            // entry.
                            return Base64Decoder.decodeAndDecrypt(
                                byteArrayOf(),
                                179
                            ) + t.key == dataString
                        }
                    }
                    // Every matching entry is removed. If nothing matches, the set is unchanged
                    // but the adapter is still refreshed.
                    apps.removeIf(PackageNameMatcher(dataString))
                    adapter.setItems(apps)
                    // Also notifies whatever adapter is currently stored under key 3, which is the
                    // one set by the selectedItems observer unless another page has replaced it.
                    viewModel.itemsById[3]?.notifyDataSetChanged()
                }
            }
        }
    }
}
