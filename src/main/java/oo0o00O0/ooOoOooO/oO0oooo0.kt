// androidx.lifecycle.MutableLiveData under the obfuscated name the code uses; oo0o0ooO posts a value, oo0oOo reads it.
package oo0o00O0.ooOoOooO

import androidx.lifecycle.MutableLiveData

class oO0oooo0<T> : MutableLiveData<T>() {
    fun oo0o0ooO(value: T) = postValue(value)
    fun oo0oOo(): T? = value
}
