package app.ad.api.loader.util

import app.base.log.ErrorLogger

fun ErrorLogger.printLog(scope: String, msg: String) = log(scope, msg)
