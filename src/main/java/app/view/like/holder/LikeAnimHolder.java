package app.view.like.holder;

import android.view.View;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

/**
 * Bundles a LikeAnimModel with a View so the pair can be passed wherever a
 * DPLikeAnimLayout.oO0oOoOo is expected.
 */
public class LikeAnimHolder implements DPLikeAnimLayout.oO0oOoOo {
    public final LikeAnimModel likeData;
    public final View likeView;

    /**
     * Stores both arguments as given, without null checks; the fields are final, so the pairing
     * never changes afterwards.
     */
    public LikeAnimHolder(LikeAnimModel likeData, View likeView) {
        this.likeData = likeData;
        this.likeView = likeView;
    }
}
