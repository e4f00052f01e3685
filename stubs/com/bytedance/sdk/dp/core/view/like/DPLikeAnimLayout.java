// Stand-in for the ByteDance content SDK's like-animation layout (com.bytedance.sdk.dp): only the listener type the app implements.
package com.bytedance.sdk.dp.core.view.like;

public class DPLikeAnimLayout {
    public interface oO0oOoOo {
    }
}
