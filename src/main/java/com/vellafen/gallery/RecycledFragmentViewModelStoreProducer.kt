/*
 * Lambda-shaped producer that returns the host activity's ViewModelStore, so ViewModels are kept
 * at activity scope; it throws if the fragment is detached.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RecycledFragmentViewModelStoreProducer(
    private val thisActivityViewModels: Fragment
) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {

        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
