/*
 * Hosts the image clean screen. It places a CyleLorFragment into its container, wires the
 * select-all and clean buttons to their listeners, and watches ClickTracker's selection LiveData.
 * Its view model comes from the activity. cleanHelper and pendingTask are public so that
 * CleanButtonClickListener can show the dialog and keep a handle to the task it starts.
 */
package app.clean.document

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import StringDecryptor.StringDecryptor.StringDecoder
import app.account.callback.RemoveTaskQueue
import app.clean.media.CyleLorViewModel
import app.cleanup.R
import app.cleanup.databinding.CleanupFragmentImgCleanBinding
import app.selection.ClickTracker
import app.ui.databinding.BaseFragment
import app.widget.util.AppUiHelper
import com.vellafen.module.cyleLor.ImgCleanClickListener as CleanConfirmClickListener

class ImgCleanFragment: BaseFragment<CleanupFragmentImgCleanBinding, CyleLorViewModel>() {
    /**
     * Null until initData runs; while it is null, CleanButtonClickListener shows no dialog.
     */
    var cleanHelper: AppUiHelper? = null
    var pendingTask: Runnable? = null
    var pendingCallback: RemoveTaskQueue? = null
    val cleanBinding: CleanupFragmentImgCleanBinding get() = mBinding

    companion object {
        /**
         * These static helpers cast the base class's mModel and mBinding to this screen's concrete
         * types for callers outside the class.
         */
        @JvmStatic
        fun getCleanModel(fragment: ImgCleanFragment): CyleLorViewModel =
            fragment.mModel as CyleLorViewModel
        @JvmStatic
        fun getCleanBinding(fragment: ImgCleanFragment): CleanupFragmentImgCleanBinding =
            fragment.mBinding as CleanupFragmentImgCleanBinding

    }



    override val layoutId: Int
        get() = R.layout.cleanup_fragment_img_clean

    /**
     * Because the ViewModel is scoped to the activity, every fragment of that activity that
     * requests CyleLorViewModel this way gets the same instance and shares its state.
     */
    override val viewModel: CyleLorViewModel get() {

        val activity = this.requireActivity()

        val factory = CyleLorViewModel.Factory()
        return ViewModelProvider(activity, factory).get(CyleLorViewModel::class.java)
    }

    override fun initData() {
        cleanHelper = AppUiHelper()
        // The observation is tied to this fragment's lifecycle, so updates stop once the fragment
        // is destroyed.
        ClickTracker.getInstance().selectedLiveData.observe(this, ListStateObserver<Any>(this))
    }





    override fun initView() {
        // The child list is created with a single type, 1, and the flag true.
        val mTypeList: ArrayList<Int> = ArrayList()
        mTypeList.add(1)

        val fragment: Fragment =
            CyleLorFragment.newInstance(
                mTypeList,
                true,
                StringDecoder.decodeString(byteArrayOf(), 71)
            )

        val activity = this.requireActivity()
        val fragmentManager = activity.supportFragmentManager
        // The transaction goes through the activity's fragment manager rather than this fragment's
        // child manager. commit() schedules the change instead of applying it at once.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fra_container, fragment)
        fragmentTransaction.commit()
        // selectAllView gets CleanButtonClickListener and cleanButton gets the imported
        // CleanConfirmClickListener; both receive this fragment.
        getCleanBinding(this).selectAllView.setOnClickListener(CleanButtonClickListener(this))
        getCleanBinding(this).cleanButton.setOnClickListener(CleanConfirmClickListener(this))
    }
}
