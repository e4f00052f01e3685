/*
 * Hosts one cleanup screen, chosen by an integer intent extra, for images (2), videos (3) or
 * documents (4). initView reads a source type from the intent and a Category from a shared
 * instance, and stores both on CyleLorViewModel. It then sets the toolbar title and the action
 * view's visibility, and places the matching fragment in the container. Activity results go to the
 * current fragment's callback. The action view opens a route through ARouter, and onDestroy clears
 * the shared ClickTracker items.
 */
package app.cylelor

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.module.bean.ChildFragment
import com.vellafen.module.cyleLor.VideoCleanFragment
import app.media.model.Category
import app.selection.ClickTracker
import app.clean.document.DocumentCleanFragment
import app.clean.document.ImgCleanFragment
import app.clean.media.CyleLorViewModel
import app.cleanup.R
import app.cleanup.databinding.ActivityCyleLorBinding
import app.ui.databinding.BaseBindingActivity
import app.ui.databinding.UiStateViewModel
import app.base.cache.ResourceCloser as ServiceLocator
import app.codec.base64.oooo00
import oo0o00O0.oO0oOOoO.oooOOo0

/*
CyleLorActivity：对应清理图片、视频、文档等界面
CyleLorViewModel：图片，视频，文档清理页面的viewModel
 */
@Route(path = "/mc/activity/cyleLor")
class CyleLorActivity : BaseBindingActivity() {

    /**
     * Set only in initView. It stays null when the type extra is not 2, 3 or 4, so no fragment is
     * attached and onActivityResult forwards nothing.
     */
    var currentFragment:Fragment? = null

    init {
        val selectedTab  = ChildFragment.IMG
    }

    override fun layoutId() = R.layout.cleanup_activity_media_clean

    override fun createViewModel(): UiStateViewModel {
        // The factory builds a CyleLorViewModel, which the casts of viewModel in initView rely on.
        return ViewModelProvider(this, CyleLorViewModel.Factory())[CyleLorViewModel::class.java]
    }

    override fun onCreateData(savedInstanceState: Bundle?) {

    }

    override fun initView() {
        window.apply {
            statusBarColor = Color.TRANSPARENT

            oOOoooOO.ooO000o0.OooO0oo.oooo00.oooo00.ooOoo0Oo(byteArrayOf(), 37, decorView, 1280)

            // layoutInDisplayCutoutMode only exists from API 28, so older devices skip the
            // short-edges setting that lets the window draw into the cutout area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        // Missing extras default to 0. A type of 0 matches no branch below.
        intent?.let {
            (viewModel as CyleLorViewModel).sourceType =
                it.getIntExtra(oooo00.oooo00(byteArrayOf(), 104), 0)
            val type: Int = it.getIntExtra(oooOOo0.oo0ooO0(byteArrayOf(), 11), 0)
            // The as? cast gives null when the stored object is absent or not a Category, so the
            // view model can receive a null category.
            val category = ServiceLocator.getInstance().get(oooo00.oooo00(byteArrayOf(), 145)) as? Category
            (viewModel as CyleLorViewModel).category = category
            // 2：图片，3：视频，4：文档
            when (type) {
                // For example, type 3 sets the video title, shows the action view and creates a
                // VideoCleanFragment. Type 4 also sets a title but hides the action view.
                2 -> {
                    val selectedTab  = ChildFragment.IMG
                    (binding as ActivityCyleLorBinding).toolbarHolder.toolbar.setTitle(oooo00.oooo00(byteArrayOf(), 207))
                    (binding as ActivityCyleLorBinding).actionView.visibility = View.VISIBLE
                    currentFragment = ImgCleanFragment()
                }
                3 -> {
                    val selectedTab  = ChildFragment.VIDEO
                    (binding as ActivityCyleLorBinding).toolbarHolder.toolbar.setTitle(oooOOo0.oo0ooO0(byteArrayOf(), 123))
                    (binding as ActivityCyleLorBinding).actionView.visibility = View.VISIBLE
                    currentFragment = VideoCleanFragment()
                }
                4 -> {
                    val selectedTab  = ChildFragment.DOCUMENT
                    (binding as ActivityCyleLorBinding).toolbarHolder.toolbar.setTitle(oooOOo0.oo0ooO0(byteArrayOf(), 90))
                    (binding as ActivityCyleLorBinding).actionView.visibility = View.GONE
                    currentFragment = DocumentCleanFragment()
                }
            }

            // replace removes any fragment already in R.id.container before adding the new one.
            currentFragment?.let{fragment ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit()
            }
        }
        (binding as ActivityCyleLorBinding).actionView.setOnClickListener(RouteClickListener)

        (binding as ActivityCyleLorBinding).toolbarHolder.toolbar.setNavigationOnClickListener {
            // The toolbar navigation button just closes this activity.
            finish()
        }
    }

    /**
     * Results are passed on before super runs, and only for the image and video fragments. A
     * document fragment gets none here, and a null pendingCallback or settings drops the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(currentFragment is ImgCleanFragment){
            (currentFragment as ImgCleanFragment).pendingCallback?.onActivityResult(requestCode, resultCode)
        }else if(currentFragment is VideoCleanFragment){
            (currentFragment as VideoCleanFragment).settings?.onActivityResult(requestCode, resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        super.onDestroy()
        // ClickTracker is a shared instance that outlives this activity, so its items are cleared
        // here when the screen is destroyed.
        ClickTracker.getInstance().clearItems()
    }
    /**
     * This is a stateless singleton listener, so each click builds and navigates to the same
     * route.
     */
    object RouteClickListener : View.OnClickListener{
        override fun onClick(view: View?) {
            ARouter.getInstance().build(oooo00.oooo00(byteArrayOf(), 176)).navigation()
        }
    }
}
