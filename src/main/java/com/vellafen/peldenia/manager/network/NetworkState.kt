package com.vellafen.peldenia.manager.network

/** Connection state of the current network; ordinals are the state codes callers use. */
enum class NetworkState {
    UNKNOWN,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    ERROR_AUTHENTICATING,
    ERROR_TIMEOUT,
    DISCONNECTING,
}
