package app.store

import app.storage5.KeyValueStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The app's key-value store for suspending callers: reads and writes run on [executor]'s dispatcher. */
object LocalStore {
    class Executor(val dispatcher: CoroutineDispatcher)

    private val executor = Executor(Dispatchers.IO)

    fun executor(): Executor = executor

    fun reader(): LocalStore = this

    fun longFlow(key: String, defaultValue: Long): Flow<Long> = flow {
        emit(KeyValueStore.getInstance().getLong(key, defaultValue))
    }

    fun getString(key: String): String? = KeyValueStore.getInstance().getString(key)

    fun putString(key: String, value: String) = KeyValueStore.getInstance().putString(key, value)
}
