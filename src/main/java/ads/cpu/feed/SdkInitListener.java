package ads.cpu.feed;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.adapt.log.EventTracker;
import app.codec.base64.Base64Decoder;
import app.image.fragment.FragmentLoaderName;
import base.lang.check.Preconditions;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class SdkInitListener implements DPSdkConfig.InitListener {
    public static final SdkInitListener instance = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean succeeded) {
        SdkInitializer initializer = SdkInitializer.instance;
        EventTracker.LogHelper.info(FragmentLoaderName.holder, StringDecoder.decodeAndDecrypt(new byte[]{}, 22), Preconditions.buildLogMessage(Base64Decoder.decodeAndDecrypt(new byte[]{}, 22), succeeded), null, 4, null);
        SdkInitializer.initState.update(succeeded);
    }
}
