/*
 * Passes a host ViewGroup and a list of views, together with FrameLayout params, to the NativeData
 * ad held since construction, through its oOOoooOO method.
 */
package ad.listener.logging;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import app.codec.base64.Base64Decoder;

import app.media.model.BiCallback;

import oOO00O0O.oooOOo0.oO0oOoOo.oOo000o;

public final class NativeAdBinder implements BiCallback<ViewGroup, List<View>> {// NOSONAR

    public final NativeData nativeAd;

    public NativeAdBinder(NativeData nativeAd) {// NOSONAR
        super();
        this.nativeAd = nativeAd;
    }

    @Override
    public final void accept(ViewGroup o, List<View> o2) { // NOSONAR
        NativeData nativeAd = this.nativeAd;
        ViewGroup viewGroup = (ViewGroup) o;
        List<View> list = (List<View>) o2;
        oOo000o.oOOoooOO(nativeAd, Base64Decoder.decodeAndDecrypt(new byte[]{}, 41));
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the params ask
        // to fill the container.
        nativeAd.oOOoooOO(viewGroup, list, new FrameLayout.LayoutParams(-1, -1));
    }
}
