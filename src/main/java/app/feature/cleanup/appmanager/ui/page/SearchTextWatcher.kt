package app.feature.cleanup.appmanager.ui.page

import android.text.Editable
import android.text.TextWatcher
import app.manager.ui.AppManagerActivity

// Publishes the search text to the pages
class SearchTextWatcher(private val owner: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        owner.viewModel.message.value = s.toString()
    }
}
