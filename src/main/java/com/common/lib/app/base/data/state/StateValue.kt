package com.common.lib.app.base.data.state

/** A live value's state: the value it starts with ([InitValue]) or one set since ([NewValue]). */
sealed class StateValue<T>(val value: T)

class InitValue<T>(value: T) : StateValue<T>(value)

class NewValue<T>(value: T) : StateValue<T>(value)
