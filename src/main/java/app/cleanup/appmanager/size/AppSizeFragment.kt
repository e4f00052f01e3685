/*
 * Shows a list of apps with their sizes in a RecyclerView, sharing state with the host activity
 * through a PointUiState view model. refreshApps scans apps on an io thread while a loading dialog
 * is shown and keeps the entries whose selected flag is false. Back on the main thread, it
 * publishes those with a nonzero size and a key other than DeviceInfo.getPackageName() into
 * viewModel.selectedItems. The selectedItems observer rebuilds the adapter and the count and size
 * labels, and the flagsLive observer re-sorts the list. A receiver registered in onStart reloads
 * or prunes entries as broadcasts arrive, and onDestroy unregisters it.
 */
package app.cleanup.appmanager.size

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.Formatter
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
import app.codec.base64.Base64Decoder
import app.context.getAppContext
import app.permission.location.Logger
import app.ads.cache.AppProxy.DeviceInfo
import app.cleanup.module.R
import app.analytics.tracker.EventTracker
import app.cleanup.appmanager.AppManagerAdapter
import app.cleanup.module.ui.model.AppScanner
import cleanup.point.model.MenuItem
import cleanup.point.state.PointUiState
import com.vellafen.module.cleanup.ui.appManager.widget.AppManagerLoadingDialog
import ru.common.receiver.BaseReceiver
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.function.Predicate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * selectedApps is the working list: each refresh replaces it, sorting reorders it in place,
 * broadcasts prune it, and a new adapter is built around it whenever the view model publishes a
 * set.
 */
class AppSizeFragment : Fragment() {
    lateinit var adapter: AppManagerAdapter
    lateinit var viewModel: PointUiState
    /**
     * The selectedItems observer replaces this with the view model's own set object, so later
     * in-place changes here also change that set.
     */
    private var selectedApps = mutableSetOf<MenuItem>()
    /**
     * Set after the first refreshApps in onActivityCreated; onResume loads again only while it is
     * still false.
     */
    private var initialized = false
    /**
     * Created on the first subscription and reused for every later load.
     */
    var loadingDialog: AppManagerLoadingDialog? = null

    private var appList: RecyclerView? = null
    private lateinit var countText: TextView
    private lateinit var sizeText: TextView
    private lateinit var searchInput: EditText
    /**
     * Assigned in onStart; onStart unregisters an earlier instance and onDestroy unregisters the
     * current one.
     */
    private lateinit var packageReceiver: PackageChangeReceiver

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false so that the fragment manager adds the view to the container
        // itself.
        val view = inflater.inflate(R.layout.cleanup_item_app_manager_page_app_size, container, false)
        return view

    }

    /**
     * Passed as the error handler in refreshApps; because an error consumer is supplied, RxJava
     * does not raise the error as unhandled.
     */
    object ErrorLogger: Consumer<Throwable> {
        override fun accept(error: Throwable) {
          val err: Throwable = error
        }
    }
    /**
     * Sends an analytics event whose key comes from oo0ooO0, hands the set to the adapter and
     * installs EmptyIntCallbackTwo as its listener; adapter must already have been built by the
     * selectedItems observer.
     */
    fun submitApps(apps: MutableSet<MenuItem>) {
        EventTracker.sendEventByKey(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 167))
        adapter.setItems(apps)
        adapter.setListener(EmptyIntCallbackTwo())
    }

    /**
     * These views belong to the host activity's layout, since onCreateView has not run yet. Each
     * !! throws if the activity or the view is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        searchInput = activity?.findViewById(R.id.search)!!
        val clean = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!

        countText = activity?.findViewById(R.id.soft_number)!!
        sizeText = activity?.findViewById(R.id.occupy)!!
        val unInstall = activity?.findViewById<TextView>(R.id.unInstall_btn_size)!!
        }

    /**
     * Reorders set in place for key it by copying it to a list, sorting with one of two
     * comparators, then clearing and refilling it. The sorted order survives only when set keeps
     * insertion order, as the LinkedHashSet from mutableSetOf does. An empty set or an unmatched
     * key leaves set unchanged.
     */
    fun sortSelectedApps(set: MutableSet<MenuItem>, it: String) {
        if (set.isNotEmpty()) {
            when (it) {
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 204)-> {
                    val sorted: MutableList<MenuItem> =
                        mutableListOf<MenuItem>().apply { addAll(set) }

                    sorted.sortWith(ItemOrderComparator())
                    set.clear()
                    set.addAll(sorted)
                }
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 233) -> {
                    val sorted: MutableList<MenuItem> =
                        mutableListOf<MenuItem>().apply { addAll(set) }

                    sorted.sortWith(EntryKeyComparator<MenuItem>())

                    set.clear()
                    set.addAll(sorted)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


       // The view model is scoped to the activity, so other fragments of that activity share
       // selectedItems, flagsLive, itemsById and the flags.
       val viewModel1 = ViewModelProvider(requireActivity())[PointUiState::class.java]
        viewModel = viewModel1
        viewModel1.selectedItems.observe(viewLifecycleOwner, object : Observer<MutableSet<MenuItem>> {
            override fun onChanged(set: MutableSet<MenuItem>) {
                selectedApps = viewModel.selectedItems.value!!
                appList = view?.findViewById(R.id.rv_appList)
                // A new adapter is built for every published set, and it is stored under id 2 in
                // itemsById, where the package receiver looks it up.
                adapter = AppManagerAdapter(selectedApps, requireActivity(), true)
                countText.text = "${selectedApps.size}"
                sizeText.text = "${Formatter.formatShortFileSize(
                    getAppContext(),
                    adapter.totalSize.toLong()
                )}"
                viewModel.itemsById[2] = adapter

                appList?.layoutManager = LinearLayoutManager(requireContext())

                appList?.adapter = adapter
                adapter.notifyDataSetChanged()
                adapter.setListener(EmptyIntCallbackOne())
                // A nonempty list clears viewModel.flags and puts flag 3 as true; flag 3 is the
                // first one the flagsLive observer below checks.
                if (selectedApps.isNotEmpty()) {
                    viewModel.flags.clear()
                    viewModel.putFlag(3, true)
                }

            }
        })
        // Flags 3 and 4 each select a sort key. When both are true, both sorts run in that order,
        // so the flag 4 sort decides the final order.
        viewModel1.flagsLive.observe(viewLifecycleOwner, object : Observer<Map<Int, Boolean>> {
            override fun onChanged(mutableMap: Map<Int, Boolean>) {

                if (viewModel.flagsLive.value?.get(3) == true) {
                    sortAllApps(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 235))
                }

                if (viewModel.flagsLive.value?.get(4) == true) {
                    sortAllApps(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 62))
                }

            }
        })

        viewModel.visible.observe(viewLifecycleOwner, BooleanObserver)


        // First load; setting initialized afterwards stops onResume from loading again.
        refreshApps()
        initialized = true
    }

    /**
     * Applies the same copy, sort and refill steps as sortSelectedApps to selectedApps, then calls
     * adapter.setItems so the list redraws in the new order. An empty list or an unmatched key
     * does nothing.
     */
    private fun sortAllApps(it: String) {
       if (selectedApps.isNotEmpty()) {


          when (it) {
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 3)-> {
                    val sorted: MutableList<MenuItem> =
                        mutableListOf<MenuItem>().apply { addAll(selectedApps) }

                    sorted.sortWith(ItemOrderComparator())
                    selectedApps.clear()
                    selectedApps.addAll(sorted)
                    adapter.setItems(selectedApps)

                }
                oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 170) -> {
                    val sorted: MutableList<MenuItem> =
                        mutableListOf<MenuItem>().apply { addAll(selectedApps) }


                    sorted.sortWith(EntryKeyComparator<MenuItem>())
                    selectedApps.clear()
                    selectedApps.addAll(sorted)
                    adapter.setItems(selectedApps)
                }
           }
       }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        // The receiver is dropped here rather than in onStop, so it keeps receiving broadcasts
        // while the fragment is stopped.
        requireContext().unregisterReceiver(packageReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Removing first means repeated resumes leave only one SearchFilterListener from this
        // fragment on message, tied to the fragment's lifecycle rather than the view's.
        viewModel.message.removeObservers(this)
        viewModel.message.observe(this, SearchFilterListener<String>(this))
        if(!initialized) {
            refreshApps()
        }
        // Whenever visible is true, the search field is emptied on each resume.
        if (viewModel.visible.value == true) {
            searchInput.setText("");
        }
        }

    override fun onStart() {
        super.onStart()

        // A receiver from an earlier start is dropped before a new one is registered
        if (::packageReceiver.isInitialized) {
            requireContext().unregisterReceiver(packageReceiver)
        }
        packageReceiver = PackageChangeReceiver()
        val filter = IntentFilter()

        // The filter matches two actions and one data scheme, all produced at runtime by the two
        // string helpers; onReceive compares against further such strings.
        filter.addAction(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 208))
        filter.addAction(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 132))
        filter.addDataScheme(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 197))

        requireContext().registerReceiver(packageReceiver, filter)
    }

    // Loads the apps in the background, showing the loading dialog meanwhile
    @SuppressLint("CheckResult")
    private fun refreshApps() {
        Logger.logDebug(oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 98), Base64Decoder.decodeAndDecrypt(byteArrayOf(), 221))
        Observable.create<List<MenuItem>>(object :
            ObservableOnSubscribe<List<MenuItem>> {

                override fun subscribe(emitter: ObservableEmitter<List<MenuItem>>) {
                    val ctx: Context =  requireContext()
                    // Runs on the io thread chosen by subscribeOn; requireContext throws if the
                    // fragment has been detached by then. A second scan runs only when appsByKey
                    // is empty after the first.
                    AppScanner.scan(ctx)

                    val appsFiltered = ArrayList<MenuItem>()
                    val appsByKey = AppScanner.appsByKey
                    if (appsByKey.isEmpty()) {
                        AppScanner.scan(ctx)
                    }
                    // Keeps the entries whose selected flag is false; for example, of three
                    // scanned apps with one selected, two are emitted.
                    appsFiltered.addAll(appsByKey.filterNot { it.value.selected }.values)

                    emitter.onNext(appsFiltered)
                    emitter.onComplete()
                }
        }).subscribeOn(Schedulers.io())
            .doOnSubscribe { t ->

                if (loadingDialog == null) {
                    loadingDialog = AppManagerLoadingDialog(requireContext())
                }
                loadingDialog?.apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                    loadingView.clearAnimation()
                    loadingView.startAnimation(rotateAnimation)
                    show()
                }
            }
            .doFinally(object : Action {
                override fun run() {
                    // doFinally can run off the main thread, so the dismissal is posted to the UI
                    // thread. With no activity attached, nothing is posted and the dialog stays
                    // shown.
                    getActivity()?.runOnUiThread(object : Runnable {
                        override fun run() {
                            loadingDialog?.dismiss()
                        }
                    })
                }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<List<MenuItem>> { items ->
                selectedApps.clear()
                selectedApps.addAll(items)
            }, ErrorLogger, Action {
                // Only apps other than this package with a known size are published
                val appsKept = LinkedHashSet<MenuItem>()
                for (app in selectedApps) {
                    // For example, of apps sized 0, 4096 and 8192 bytes, the first is dropped, as
                    // is any app whose key equals this package's name.
                    if (app.key != DeviceInfo.getPackageName() && app.getFileSize() != 0L) {
                        appsKept.add(app)
                    }
                }
                // observeOn puts this on the main thread, as setting a LiveData value requires; it
                // fires the selectedItems observer that rebuilds the adapter.
                viewModel.selectedItems.value = appsKept
            })



    }

    /**
     * An inner class, so it reaches the fragment's selectedApps, adapter, viewModel and labels.
     * One action triggers a full reload, and another prunes the matching app.
     */
    inner class PackageChangeReceiver: BaseReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            super.onReceive(context, intent)
            if(intent?.action == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 149)) {
                val packageName = intent?.dataString
                refreshApps()
            }
            if(intent?.action == Base64Decoder.decodeAndDecrypt(byteArrayOf(), 249)) {
                val packageName = intent?.dataString

                // Removes the app whose package matches the intent data
                for (app in selectedApps) {
                    if (Base64Decoder.decodeAndDecrypt(byteArrayOf(), 254) + app.key == packageName) {
                        // The app is marked false in enabledByName before the adapter recounts its
                        // selected size, and the loop stops at the first match.
                        viewModel.enabledByName[app.key] = false
                        adapter.updateSelectedSize()
                        break
                    }
                }

                // Matching entries are dropped through PackageNameFilter. Then the adapter, the
                // adapter stored under id 2 and both labels are refreshed.
                selectedApps.removeIf(PackageNameFilter(packageName))
                adapter.setItems(selectedApps)


                 val adapter1 = viewModel.itemsById[2]
                adapter1?.notifyDataSetChanged()

                countText.text = "${selectedApps.size}"
                sizeText.text = "${Formatter.formatShortFileSize(getAppContext(),
                        adapter.totalSize.toLong()
                    )}"
            }

        }
        /**
         * Matches when a runtime prefix joined to the app key equals the intent data string. A
         * null packageName matches nothing, because the joined string is never null.
         */
        inner class PackageNameFilter(private val packageName: String?) : Predicate<MenuItem> {
            override fun test(app: MenuItem): Boolean {

                return oo0o00O0.oO0oOOoO.oooOOo0.oo0ooO0(byteArrayOf(), 246) + app.key == packageName
            }

        }
    }

    companion object {
        object BooleanObserver: Observer<Boolean> {
            override fun onChanged(it: Boolean) {

            }
        }

        const val ZERO = 0
    }
}
