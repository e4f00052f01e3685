package app.recycler.adapter

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MediaAdapter : MultiTypeAdapter() {

    fun <T : Any> registerItemType(clazz: Class<T>, binder: ItemViewBinder<T, *>) {
        register(clazz, binder)
    }

    fun setData(data: List<Any>) {
        items = data
    }
}
