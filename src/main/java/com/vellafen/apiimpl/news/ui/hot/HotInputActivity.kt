/*
 * Shows a full-screen text field for a query, pre-filled from the launching intent, and sends the
 * text on to the next screen. initData first finishes every other tracked activity, then schedules
 * a focus task, lays the window out behind a transparent status bar and display cutout, and fills
 * the field with the cursor at the end. initView gives listener objects built from this activity
 * to the divider, the field's editor action and the action button. validateAndSubmit resolves a
 * name for the text and launches the next screen only when that name is non-empty.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.adapt.ActivityTracker
import app.image.fragment.FragmentLoaderName
import app.mvvm.base.DefaultApiViewModel
import app.mvvm.binding.BaseBindingActivity
import app.R
import app.databinding.InputBarBinding
import ads.cpu.feed.SdkInitializer as SearchHelper
import app.news.hot.HotInputCloseClickListener
import app.news.hot.HotInputEditorActionListener
import app.news.hot.HotInputFocusRunnable
import app.news.hot.TelriNexSaveClickListener
import app.codec.base64.Base64Decoder
import com.qq.e.base.IBase
import oo0o00O0.oO0oOOoO.oooOOo0
import app.newsweb.NewsWebActivity.Launcher as RzEx

class HotInputActivity : BaseBindingActivity<InputBarBinding, DefaultApiViewModel>(), IBase {

    companion object {
        const val FLAG_NONE = 0

        init {
            Base64Decoder.decode(byteArrayOf(), 215)
        }
    }

    /**
     * Created with no looper argument, so it posts to the thread that builds the activity, which
     * is the main thread here.
     */
    val handler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.news_activity_hot_input
    }

    override fun createViewModel(): DefaultApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Finish every other tracked activity
        ActivityTracker.lazyInstance.value.createdActivities.forEach {
            if (this != it) {
                it.finish()
            }
        }
        // Runs the focus task 500 ms later, after the layout has had time to settle.
        handler.postDelayed(HotInputFocusRunnable(this), 500)
        this.getActionBar()?.hide()
        this.getSupportActionBar()?.hide()
        val window: Window = this.getWindow()
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Cutout mode only exists from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp: android.view.WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes object must be assigned back for the window to apply the change.
            window.attributes = lp
        }
        // A missing intent or extra becomes an empty string, which leaves the field blank.
        val inputText = intent?.getStringExtra(Base64Decoder.decode(byteArrayOf(), 176)).orEmpty()
        FragmentLoaderName.info(
            Base64Decoder.decode(byteArrayOf(), 53),
            oooOOo0.oo0ooO0(byteArrayOf(), 39) + inputText
        )
        binding.inputField.setText(inputText)
        // Puts the caret after the text, so "abc" gives selection 3; a null text gives 0.
        val inputLen = binding.inputField.text?.length ?: 0
        binding.inputField.setSelection(inputLen)
    }

    override fun initView() {
        binding.divider.setOnClickListener(TelriNexSaveClickListener(this))
        binding.inputField.setOnEditorActionListener(HotInputEditorActionListener(this))
        binding.actionButton.setOnClickListener(HotInputCloseClickListener(this))
    }

    override fun initObserver() {
    }

    /**
     * Returns false after showing a toast when the resolved name is null or empty; otherwise
     * launches the next screen and returns true.
     */
    fun validateAndSubmit(): Boolean {
        val inputText = binding.inputField.text.toString()
        val searchName = SearchHelper.resolveName(inputText)
        if (searchName.isNullOrEmpty()) {
            // FLAG_NONE is 0, the same value as Toast.LENGTH_SHORT.
            Toast.makeText(this, Base64Decoder.decode(byteArrayOf(), 115), FLAG_NONE)
                .show()
            return false
        }
        RzEx.startActivity(this, inputText, searchName, 2, null)
        return true
    }
}
