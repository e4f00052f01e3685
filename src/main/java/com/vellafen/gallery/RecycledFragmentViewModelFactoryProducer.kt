/*
 * Lambda-shaped producer that returns the host activity's default ViewModel factory;
 * requireActivity throws if the fragment is not attached.
 */
package com.vellafen.gallery

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class RecycledFragmentViewModelFactoryProducer(
    private val thisActivityViewModels: Fragment
) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
