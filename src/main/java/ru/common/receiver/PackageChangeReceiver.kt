package ru.common.receiver

open class PackageChangeReceiver : BaseReceiver()
