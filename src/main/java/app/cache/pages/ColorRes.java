package app.cache.pages;

import com.wcpandroidvce.pkctsapple.R;

public final class ColorRes {

    public static final int OpenColorWhite = R.color.OpenColorWhite;
}
