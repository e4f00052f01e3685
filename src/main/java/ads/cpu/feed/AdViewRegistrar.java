/*
 * Registers a Baidu CPU content item's views for interaction once a view bundle arrives, and
 * routes the SDK's status reports to a page listener. The constructor captures the data item and
 * the listener. Later, accept unpacks the bundle's anchor, visible views, hidden views and key,
 * and hands them to the SDK with a NativeCpuFeed.CpuStatusCallback.
 */
package ads.cpu.feed;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.codec.base64.Base64Decoder;
import app.media.model.ResultCallback;
import app.pages.model.PageRecord;
import app.pages.model.ViewBundle;
import runtime.check.internal.Preconditions;

public final class AdViewRegistrar implements ResultCallback<ViewBundle> {
    public final IBasicCPUData cpuData;
    public final PageRecord listener;

    @Override
    public final void accept(ViewBundle obj) {
        IBasicCPUData basicCPUData = this.cpuData;
        final PageRecord listener = this.listener;
        final ViewBundle bundle = (ViewBundle) obj;
        // Both captured fields are checked before any view is read from the bundle.
        Preconditions.checkNotNull(basicCPUData, Base64Decoder.decodeAndDecrypt(new byte[]{}, 170));
        Preconditions.checkNotNull(listener, Base64Decoder.decodeAndDecrypt(new byte[]{}, 77));
        View anchor = bundle.getAnchor();
        List<View> visibleViews = bundle.getVisibleViews();
        List<View> hiddenViews = bundle.getHiddenViews();
        // The status callback is built from the anchor view's context and the bundle key, which
        // ties its reports to this item and listener.
        final Context context = anchor.getContext();
        Preconditions.checkNotNullExpressionValue(context, Base64Decoder.decodeAndDecrypt(new byte[]{}, 211));
        final String key = bundle.getKey();
        basicCPUData.registerViewForInteraction(anchor, visibleViews, hiddenViews,
                new NativeCpuFeed.CpuStatusCallback(context, key, listener));
    }

    public AdViewRegistrar(IBasicCPUData iBasicCPUData, PageRecord pageRecord) {
        this.cpuData = iBasicCPUData;
        this.listener = pageRecord;
    }
}
