package app.feature.cleanup.appmanager.ui.page

import android.view.View
import app.manager.ui.AppManagerActivity

// Clears the search and shows the title row again
class SearchCloseClickListener(private val owner: AppManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.searchInput.setText("")
        owner.searchInput.clearFocus()
        owner.searchCloseButton.visibility = View.GONE
        owner.searchButton.visibility = View.VISIBLE
        owner.middleLayout.visibility = View.VISIBLE
    }
}
