package app.console

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch

/**
 * Base of the console screens: lists the items that [buildItems] gives, each shown as its title and loaded value.
 */
abstract class Console2 : Fragment() {

    abstract class Item(var input: CharSequence) {
        internal var console: Console2? = null

        fun context(): Context = console!!.requireContext()

        open fun onClick(context: Context?, position: Int) {}

        abstract suspend fun loadValue(): CharSequence
    }

    abstract class ValueItem(input: CharSequence) : Item(input)

    abstract suspend fun buildItems(): ArrayList<Item>

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    abstract fun recyclerView(): RecyclerView

    fun addItem(list: ArrayList<Item>, item: Item) {
        item.console = this
        list.add(item)
    }

    @JvmName("addTo")
    fun ArrayList<Item>.addItem(item: Item) = addItem(this, item)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createBinding(inflater, container).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = recyclerView()
        list.layoutManager = LinearLayoutManager(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            val items = buildItems()
            val values = items.map { it.loadValue() }
            list.adapter = ItemAdapter(items, values)
        }
    }

    private class ItemAdapter(val items: List<Item>, val values: List<CharSequence>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = items[position].input
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = values[position]
            holder.itemView.setOnClickListener { items[position].onClick(it.context, position) }
        }
    }
}
