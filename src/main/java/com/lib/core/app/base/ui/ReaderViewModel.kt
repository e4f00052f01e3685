package com.lib.core.app.base.ui

import androidx.fragment.app.FragmentActivity

/** The reader state of a page; the scenes container makes one lazily and reads nothing from it yet. */
class ReaderViewModel(val activity: FragmentActivity)
