package app.cache.pages;

import com.wcpandroidvce.pkctsapple.R;

public final class IdResources {

    public static final int task_name_tv = R.id.task_name_tv;

    public static final int task_state_iv = R.id.task_state_iv;

    public static final int task_state_pb = R.id.task_state_pb;

    public static final int apk_icon_iv = R.id.apk_icon_iv;

    public static final int apk_size_tv = R.id.apk_size_tv;
}
