/*
 * Hosts a screen with a toolbar, a search field, an uninstall button and a two-tab strip linked to
 * a ViewPager of two fragments. onCreate binds the views, gets the PointUiState view model,
 * observes its title, flagsLive and totalSize LiveData, then builds the tabs with custom views and
 * wires listeners that each receive this activity. showFilterPopup opens a radio popup under a
 * tab, pre-checks it from flagsLive and passes check and dismiss events on with the same event
 * string. dispatchTouchEvent hides the keyboard on taps outside a focused EditText, and onResume
 * logs an app-op result on every resume.
 */
package app.manager.ui

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

import app.codec.base64.Base64Decoder
import app.text.SpanHelper
import app.feature.base.res.resources2
import app.feature.cleanup.appmanager.R
import cleanup.point.state.PointUiState
import app.analytics.log.AnalyticsLogger
import app.cleanup.appmanager.FragmentListAdapter
import app.cleanup.appmanager.size.FormBody as AppInstallTimeFragment
import app.cleanup.appmanager.size.AppSizeFragment
import app.cleanup.appmanager.size.FinishOnClickListener
import app.feature.cleanup.appmanager.ui.page.FlagsObserver
import app.cleanup.appmanager.size.PopupDismissListener
import app.cleanup.appmanager.size.RadioCheckListener
import app.feature.cleanup.appmanager.ui.page.SearchCloseClickListener
import app.cleanup.appmanager.size.SearchFocusListener
import app.cleanup.appmanager.size.SearchTextListener
import app.feature.cleanup.appmanager.ui.page.SearchTextWatcher
import app.feature.cleanup.appmanager.ui.page.SummaryObserver
import app.cleanup.appmanager.size.TabClickListener
import app.cleanup.appmanager.size.TabSelectionListener

import oo0o00O0.oO0oOOoO.oooOOo0
import androidx.appcompat.app.AppCompatActivity

/**
 * ARouter registers the activity under this path, so it can be opened by path without a direct
 * class reference.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AppCompatActivity() {

    /**
     * The public lateinit views are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var middleLayout: LinearLayout

    /**
     * Nullable, so every use below goes through a safe call and quietly does nothing when it is
     * null.
     */
    private var tabLayout: TabLayout? = null

    private lateinit var toolbar: Toolbar

    /**
     * These tab views anchor the filter popups, and firstTab's width also sets the popup width.
     */
    private lateinit var secondTab: TabLayout.TabView
    private lateinit var firstTab: TabLayout.TabView
    private lateinit var thirdTab: TabLayout.TabView
    private lateinit var titleLayout: LinearLayout
    lateinit var searchInput: EditText
    /**
     * Each showFilterPopup call stores a new PopupWindow here.
     */
    var popupWindow: PopupWindow? = null
    lateinit var searchButton: ImageView
    lateinit var searchCloseButton: ImageView
    lateinit var uninstallSizeText: TextView

    /**
     * The event string picks one of three popup layouts, the pair of flagsLive entries used for
     * pre-checking, and the tab to anchor under. Any event that matches neither of the first two
     * strings gets the install-time layout.
     */
    fun showFilterPopup(event: String) {
        val view: View
        val popupInflater = LayoutInflater.from(this)
        when (event) {
            oooOOo0.oo0ooO0(byteArrayOf(), 189) -> view = popupInflater.inflate(
                R.layout.cleanup_app_manager_popup_window_use_frequency,
                null
            )

            oooOOo0.oo0ooO0(byteArrayOf(), 50) -> view =
                popupInflater.inflate(R.layout.cleanup_app_manager_popup_window_app_size, null)

            else -> view =
                popupInflater.inflate(R.layout.cleanup_app_manager_popup_window_install_time, null)
        }
        val popupAsc = view.findViewById<RadioButton>(R.id.btnOne)
        val popupDesc = view.findViewById<RadioButton>(R.id.btnTwo)
        val popupList = view.findViewById<RadioGroup>(R.id.popupList)
        // The size is in pixels, 100 wider than the first tab, and 200 high: a 300 px tab gives a
        // 400 x 200 popup.
        popupWindow = PopupWindow(view, firstTab.width + 100, 200)

        // The flag pairs are 1/2, 3/4 and 5/6 of flagsLive, for the first and second radio
        // buttons. A null map or a missing entry leaves both unchecked.
        if (event == oooOOo0.oo0ooO0(byteArrayOf(), 14)) {
            if (viewModel.flagsLive.value?.get(1) == true) popupAsc.isChecked = true
            if (viewModel.flagsLive.value?.get(2) == true) popupDesc.isChecked = true
        } else if (event == oooOOo0.oo0ooO0(byteArrayOf(), 23)) {
            if (viewModel.flagsLive.value?.get(3) == true) popupAsc.isChecked = true
            if (viewModel.flagsLive.value?.get(4) == true) popupDesc.isChecked = true
        } else {
            if (viewModel.flagsLive.value?.get(5) == true) popupAsc.isChecked = true
            if (viewModel.flagsLive.value?.get(6) == true) popupDesc.isChecked = true
        }
        popupWindow!!.setBackgroundDrawable(
            resources.getDrawable(
                R.drawable.bg_pop_window
            )
        )
        // With a background drawable set, an outside touch dismisses the popup, and that fires
        // PopupDismissListener.
        popupWindow!!.isOutsideTouchable = true
        // An event matching none of the three strings leaves the popup built but not shown.
        when (event) {
            oooOOo0.oo0ooO0(byteArrayOf(), 112) -> {
                popupWindow!!.showAsDropDown(firstTab, 0, 0)
            }

            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 226) -> {
                popupWindow?.showAsDropDown(secondTab, 0, 0)
            }

            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 116) -> {
                popupWindow!!.showAsDropDown(thirdTab, 0, 0)
            }
        }
        // The listeners are attached after the pre-check above, so that initial state does not
        // fire RadioCheckListener.
        popupList.setOnCheckedChangeListener(RadioCheckListener(this, event))
        popupWindow?.setOnDismissListener(PopupDismissListener(this, event))
    }

    /**
     * The title list is rebuilt as in onCreate: three strings with the first removed, so index 0
     * or 1 picks a remaining title and index 2 or more throws IndexOutOfBoundsException. resId
     * becomes the icon's background.
     */
    fun applyTabIcon(resId: Int, index: Int) {
        val tabTitles = ArrayList<String>()
        tabTitles.add(oooOOo0.oo0ooO0(byteArrayOf(), 217))
        tabTitles.add(oooOOo0.oo0ooO0(byteArrayOf(), 109))
        tabTitles.add(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 132))
        tabTitles.removeAt(0)

        val customTabView =  LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
        val tvView = customTabView.findViewById<TextView>(R.id.tv)
        val image = customTabView.findViewById<ImageView>(R.id.popup_item_checkbox)
        val popDrawable = resources.getDrawable(
            resId
        )
        image.background=popDrawable
        tvView.text = tabTitles[index]
        // Clearing the old custom view first lets the fresh inflated view replace it on that tab.
        tabLayout?.getTabAt(index)?.setCustomView(null)
        tabLayout?.getTabAt(index)?.setCustomView(customTabView)
    }

    /**
     * Only ACTION_DOWN is checked. The keyboard is hidden when the focused view is an EditText and
     * the touch falls outside its window bounds. Edges count as outside: an EditText at (40,100)
     * sized 600x80 spans x 40..640, so a touch at x=40 hides the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            var hideKeyboard = false

            if (view != null && view is EditText) {
                val location = intArrayOf(0, 0)
                view.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + view.height
                val right = left + view.width
                // 判断点击的位置是否在EditText的范围内
                if (ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom) {
                    hideKeyboard = true
                }
            }
            if (hideKeyboard) hideKeyboard(view?.windowToken)
        }
        // The event always continues to normal dispatch, so the tap still reaches its target.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A null token does nothing. HIDE_NOT_ALWAYS asks the system to hide a keyboard that was not
     * shown explicitly by the user.
     */
    private fun hideKeyboard(token: IBinder?) {
        token?.let {
            val inputMethodManager = this.getSystemService(oooOOo0.oo0ooO0(byteArrayOf(), 242))
                    as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    // ViewModel
    lateinit var viewModel: PointUiState


    // ViewPager
    var viewPager: ViewPager? = null
    /**
     * The adapter serves the fragments list to the ViewPager in list order.
     */
    var pagerAdapter: FragmentListAdapter? = null
    private var fragments: ArrayList<Fragment>? = null
    private lateinit var uninstallButton: LinearLayout

    /**
     * The views are looked up before the view model observers and listeners are attached. The
     * observers are tied to this activity's lifecycle, so they receive values only while it is
     * started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)
        val window: Window = window
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw behind the transparent status
        // bar set just above.
        SpanHelper.applySystemUiFlags(
            byteArrayOf(), 37,
            decorView,
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        // Display cutout modes exist only from API 28. SHORT_EDGES lets the window extend into a
        // cutout on the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        titleLayout = findViewById(R.id.title_layout)
        toolbar = findViewById(R.id.header_toolbar)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        searchInput = findViewById(R.id.search)
        searchButton = findViewById(R.id.search_button)
        searchCloseButton = findViewById(R.id.search_close_button)
        middleLayout = findViewById(R.id.middle_text)
        uninstallButton = findViewById(R.id.unInstall_btn)
        uninstallSizeText = findViewById(R.id.unInstall_btn_size)
        uninstallButton = findViewById(R.id.unInstall_btn)

        // 初始化ViewModel
        viewModel = ViewModelProvider(this)[PointUiState::class.java]

        viewModel.title.observe(this,SearchTextListener(this))
        viewModel.flagsLive.observe(this, FlagsObserver.INSTANCE)
        viewModel.totalSize.observe(this, SummaryObserver.INSTANCE)
        titleLayout.setBackgroundResource(android.R.color.transparent)

        toolbar.navigationIcon =
            resources2.getDrawable(R.drawable.app_manager_back, null)
        toolbar.setNavigationOnClickListener(FinishOnClickListener(this))
        // 设置Toolbar的标题文本颜色
        toolbar.setTitleTextColor(Color.parseColor(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 194)));
        // 设置Toolbar的标题文本
        toolbar.title = oooOOo0.oo0ooO0(
            byteArrayOf(),
            127
        )
        searchInput.onFocusChangeListener = SearchFocusListener(this)
        searchCloseButton.setOnClickListener(SearchCloseClickListener(this))
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        uninstallButton.setOnClickListener(TabClickListener(this))
        // Three titles go in and the first is removed, so exactly two tabs are built. Only the
        // first tab added is selected, because the tab count is 0 only then.
        val tabTitles = ArrayList<String>()
        tabTitles.add(oooOOo0.oo0ooO0(byteArrayOf(), 52))
        tabTitles.add(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 16))
        tabTitles.add(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 146))
        tabTitles.removeAt(0)
        for (tabTitle in tabTitles) {
            tabLayout?.let {
                val tab = it.newTab()
                tab.text = tabTitle
                it.addTab(tab, it.tabCount == 0)
            }
        }

        // Each tab's default content is replaced by a custom view with the same title and the
        // drop-down drawable. applyTabIcon later swaps that drawable.
        for (tabTitle in 0 until tabTitles.size) {
            val customTabView =
                LayoutInflater.from(this)
                    .inflate(R.layout.cleanup_app_manager_tab_item, null)
            val tvView = customTabView.findViewById<TextView>(R.id.tv)
            val image = customTabView.findViewById<ImageView>(R.id.popup_item_checkbox)
            tvView.text = tabTitles[tabTitle]
            val popDrawable = resources.getDrawable(
                R.drawable.app_manager_pop_up
            )
            image.background = popDrawable
            tabLayout?.getTabAt(tabTitle)?.setCustomView(customTabView)
        }

        // The !! throws if the tab layout is missing or has fewer than two tabs.
        firstTab = tabLayout?.getTabAt(0)?.view!!
        secondTab = tabLayout?.getTabAt(1)?.view!!
        // The page order is AppSizeFragment then AppInstallTimeFragment, matching tab indices 0
        // and 1.
        fragments = ArrayList()
        fragments!!.add(AppSizeFragment())
        fragments!!.add(AppInstallTimeFragment())
        // 使用适配器
        pagerAdapter = FragmentListAdapter(supportFragmentManager, fragments!!)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = 0
        viewPager?.offscreenPageLimit = 3
        // Page swipes move the tab indicator through TabLayoutOnPageChangeListener. Tab selections
        // go the other way to TabSelectionListener, which gets this activity.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))
    }

    /**
     * The check runs on every resume, so a grant changed in system settings is seen on return.
     * MODE_ALLOWED counts as granted. MODE_DEFAULT falls back to a permission check, and any other
     * mode is false. The boolean is appended to the logged value, for example ending in true.
     */
    override fun onResume() {
        super.onResume()
        val storageGranted =
            when ((getSystemService(oooOOo0.oo0ooO0(byteArrayOf(), 93)) as AppOpsManager)
                .checkOpNoThrow(oooOOo0.oo0ooO0(byteArrayOf(), 45), Process.myUid(), packageName)) {
                AppOpsManager.MODE_ALLOWED -> true
                AppOpsManager.MODE_DEFAULT -> {
                    checkCallingOrSelfPermission(Base64Decoder.decodeAndDecrypt(byteArrayOf(), 31)) == PackageManager.PERMISSION_GRANTED
                }
                else -> false
            }
        AnalyticsLogger.logEvent(
            Base64Decoder.decodeAndDecrypt(byteArrayOf(), 245),
            "${Base64Decoder.decodeAndDecrypt(byteArrayOf(), 242)}${storageGranted}"
        )
    }

    companion object {
        private val defaultPage: Int = 0
    }

}
