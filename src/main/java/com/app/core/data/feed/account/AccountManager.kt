package com.app.core.data.feed.account

// The user's account: nothing in the app signs in, so no one is logged in
class AccountManager private constructor() {
    var isLogin = false

    companion object {
        val instance: AccountManager by lazy { AccountManager() }
    }
}
