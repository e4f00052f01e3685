package app.base.data

import androidx.lifecycle.MutableLiveData
import app.core.base.lib.arch.data.Resource

/** Live data of a [Resource]. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
