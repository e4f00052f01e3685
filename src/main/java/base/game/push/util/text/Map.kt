package base.game.push.util.text

import app.ads.naming.AdNameResolver

/** This ad name's ad position ([AdNameResolver]). */
fun String.map(): String = AdNameResolver.resolve(this)
