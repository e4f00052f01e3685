package app.mvvm.base

import android.os.Bundle
import android.view.View
import com.vellafen.baselib.view.loading.LoadingDialog
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
	private val loadingDialog by lazy { LoadingDialog(requireContext()) }

	private var viewCreated = false

	override fun onDestroyView() {
		super.onDestroyView()
		if (loadingDialog.isShowing) loadingDialog.dismiss()
	}

	override fun onResume() {
		super.onResume()
		if (viewCreated) {
			viewCreated = false
			initData()
			initView()
			initObserver()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewCreated = true
	}

	/**
	 * Init data. Called on the first onResume after the view is created
	 */
	abstract fun initData()

	/**
	 * Initial all view for this fragment. Called on the first onResume after the view is created
	 */
	abstract fun initView()

	/**
	 * Initial all observers. Called on the first onResume after the view is created
	 */
	abstract fun initObserver()
}
