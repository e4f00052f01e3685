package support.observe

import androidx.lifecycle.MutableLiveData

/** A live value that may be offered from any thread. */
class ObservableValue<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun offer(callback: T) = postValue(callback)
    fun set(value: T) = setValue(value)
    fun post(value: T) = postValue(value)
    fun update(value: T) = postValue(value)
    fun current(): T? = value
    fun publish(value: T) = postValue(value)
}
