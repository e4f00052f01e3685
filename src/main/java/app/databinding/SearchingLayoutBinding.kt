package app.databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlainBinding
import app.search.ui.SearchViewModel
import com.wcpandroidvce.pkctsapple.R

/** Binding of layout/searching_layout: the search box is bound both ways to the view model's messageEvent. */
class SearchingLayoutBinding(root: View) : PlainBinding(root) {
    val searchEdit: EditText = root.findViewById(R.id.search_edit)
    val searchButton: View = root.findViewById(R.id.search_button)
    val searchAllButton: View = root.findViewById(R.id.search_all_button)
    val backButton: View = root.findViewById(R.id.back_button)
    val hotwordsList: RecyclerView = root.findViewById(R.id.hotwords_list)

    fun setViewModel(viewModel: SearchViewModel) {
        viewModel.messageEvent.value?.let { searchEdit.setText(it) }
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.messageEvent.value = s?.toString()
            }
        })
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SearchingLayoutBinding {
            return SearchingLayoutBinding(inflateRoot(inflater, R.layout.searching_layout, parent, attach))
        }
    }
}
