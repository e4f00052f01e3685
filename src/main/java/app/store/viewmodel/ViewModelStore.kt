/*
 * Concrete ViewModel with no members of its own, so all behavior comes from UiStateViewModel.
 */
package app.store.viewmodel

import app.ui.databinding.UiStateViewModel

class ViewModelStore : UiStateViewModel()
