package ads.cpu.feed;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.codec.base64.Base64Decoder;
import app.media.model.ResultCallback;
import app.pages.model.PageRecord;
import app.pages.model.ViewBundle;
import base.lang.check.Preconditions;

public final class AdViewRegistrar implements ResultCallback {
    public final IBasicCPUData cpuData;
    public final PageRecord listener;

    @Override
    public final void accept(Object obj) {
        IBasicCPUData basicCPUData = this.cpuData;
        final PageRecord listener = this.listener;
        final ViewBundle bundle = (ViewBundle) obj;
        Preconditions.checkNotNull(basicCPUData, Base64Decoder.decodeAndDecrypt(new byte[]{}, 170));
        Preconditions.checkNotNull(listener, Base64Decoder.decodeAndDecrypt(new byte[]{}, 77));
        View anchor = bundle.anchor;
        List<View> visibleViews = bundle.visibleViews;
        List<View> hiddenViews = bundle.hiddenViews;
        final Context context = anchor.getContext();
        Preconditions.checkNotNullExpressionValue(context, Base64Decoder.decodeAndDecrypt(new byte[]{}, 211));
        final String key = bundle.key;
        basicCPUData.registerViewForInteraction(anchor, visibleViews, hiddenViews,
                new LegacyHotspotController.HotspotListener(context, key, listener));
    }

    public AdViewRegistrar(IBasicCPUData iBasicCPUData, PageRecord pageRecord) {
        this.cpuData = iBasicCPUData;
        this.listener = pageRecord;
    }
}
