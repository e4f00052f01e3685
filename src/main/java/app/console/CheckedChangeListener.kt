package app.console

import android.widget.CompoundButton
import app.storage5.KeyValueStore as KvStore
import app.cache.ttl.Keys

object CheckedChangeListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
        KvStore.put(Keys.THIRD_KEY, p1)
    }

}
