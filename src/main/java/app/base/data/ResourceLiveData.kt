package app.base.data

import androidx.lifecycle.MutableLiveData

/** Live data of a [Resource]. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()
