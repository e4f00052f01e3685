package com.feature.scenes.databinding

import android.view.View
import android.widget.FrameLayout
import app.binding.PlainBinding
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/scenes_activity_scenes_container. */
class ScenesActivityScenesContainerBinding(root: View) : PlainBinding(root) {
    val sceneContainer: FrameLayout = root.findViewById(R.id.scene_container)
}
