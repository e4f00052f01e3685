package app.feature.base.res

import android.content.res.Resources
import app.context.getResources2

val resources2: Resources get() = getResources2()
