// Stand-in for the vimedia social SDK's WeChatSocialAgent: only its share callback adapter, which hands a share result to its listener.
package com.vimedia.social.wechat;

import app.social.result.BaseResult;
import social.wechat.SocialAgent;

public class WeChatSocialAgent {

    public interface ShareListener {
        void onShareResult(BaseResult result);
    }

    public static class ShareCallbackImpl implements SocialAgent.ShareCallback {
        public final ShareListener listener;

        public ShareCallbackImpl(ShareListener listener) {
            this.listener = listener;
        }
    }
}
