package app.nav.home

import app.ui.databinding.UiStateViewModel

class OverlayViewModel : UiStateViewModel()
