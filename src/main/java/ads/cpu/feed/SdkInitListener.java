/*
 * Receives the DP SDK's init result, logs it and stores the success flag in SdkInitializer's
 * shared init state.
 */
package ads.cpu.feed;

import com.bytedance.sdk.dp.DPSdkConfig;

import app.codec.base64.Base64Decoder;
import app.image.fragment.FragmentLoaderName;
import runtime.check.internal.Preconditions;

import StringDecryptor.StringDecryptor.StringDecoder;

public final class SdkInitListener implements DPSdkConfig.InitListener {
    /**
     * A single shared listener, so every init call can pass the same object.
     */
    public static final SdkInitListener instance = new SdkInitListener();

    @Override
    public final void onInitComplete(boolean succeeded) {
        SdkInitializer initializer = SdkInitializer.INSTANCE;
        FragmentLoaderName.INSTANCE.getHolder().info(StringDecoder.decodeAndDecrypt(new byte[]{}, 22), Preconditions.buildLogMessage(Base64Decoder.decodeAndDecrypt(new byte[]{}, 22), succeeded), null);
        SdkInitializer.initState.update(succeeded);
    }
}
