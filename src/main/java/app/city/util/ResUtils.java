/*
 * Thin static wrappers that read a drawable or a color from the context's resources, using the
 * lookups that take no theme.
 */
package app.city.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * @description 获取对应资源文件
 */
public class ResUtils {

    /**
     * 获得drawable文件
     */
    public static Drawable getDrawable(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        return drawable;
    }

    /**
     * 获得color文件
     */
    public static int getColor2(Context context, int colorId) {
        // Returns a packed ARGB int, which is the form TextView.setTextColor takes.
        int color = context.getResources().getColor(colorId);
        return color;
    }
}
