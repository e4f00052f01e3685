package com.wcpandroidvce.pkctsapple

import android.app.Application

class App : Application()
