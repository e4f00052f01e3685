/*
 * Holds fixed integer Android resource IDs for the ad images and the launcher icon.
 */
package app.ad.glide;

/**
 * @Description: 资源ID
 */
public final class ApiResourceIds {

    /**
     * 加载中
     */
    public static final int api_icon_progress = 2131623940;

    /**
     * 关闭
     */
    public static final int api_icon_close_gray = 2131623937;

    /**
     * 加载失败
     */
    public static final int api_icon_image_empty;

    /**
     * 全屏原生
     */
    public static final int api_bg_full_native = 2131623936;

    /**
     * 启动图标
     */
    public static final int ic_launcher = 2131623946;

    static {
        // Because it is assigned here rather than inline, this ID is not a compile-time constant
        // and is read at runtime instead of being inlined into callers.
        api_icon_image_empty = 2131623939;
    }
}
