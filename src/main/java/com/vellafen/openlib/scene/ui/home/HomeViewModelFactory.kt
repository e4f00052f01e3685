package com.vellafen.openlib.scene.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.ItemRepository
import app.home.data.HomeDataImpl
import app.home.viewmodel.HomeViewModel

/** Makes the Wi-Fi home's view model over the home's function lists. */
class HomeViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(ItemRepository(HomeDataImpl())) as T
}
