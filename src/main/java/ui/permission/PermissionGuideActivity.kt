/*
 * Shows a permission guide layout that closes when its empty view is tapped, with taps throttled
 * by throttleClicks. No extras are read.
 */
package ui.permission

import android.os.Bundle
import android.view.View
import common.module.base.activity.BaseActivity
import common.module.permission.R
import app.permission.request.throttleClicks

class PermissionGuideActivity : BaseActivity() {

    /**
     * Assigned in setupViews, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyView: View

    override fun setupViews() {
        emptyView = findViewById(R.id.permission_guide_empty_view)
        emptyView.throttleClicks() {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.data_activity_permission_guide
    }

    override fun onExtrasLoaded(extras: Bundle?) {
    }
}
