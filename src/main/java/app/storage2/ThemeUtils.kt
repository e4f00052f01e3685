/*
 * Looks up the theme's primary color resource id, falling back to the app's own colorPrimary
 * resource.
 */
package app.storage2

import android.content.Context
import android.util.TypedValue
import com.wcpandroidvce.pkctsapple.R.color as Colors
import androidx.appcompat.R.attr as AppCompatAttrs

object ThemeUtils {
    fun getPrimaryColor(context: Context): Int {
        var id: Int = AppCompatAttrs.colorPrimary
        val typedValue = TypedValue()
        context.theme.resolveAttribute(id, typedValue, true)
        // resourceId is 0 when the attribute is missing or resolves to a literal color, which
        // triggers the fallback below.
        id = typedValue.resourceId

        if (id == 0) {
            id = Colors.colorPrimary
        }
        return id
    }
}
