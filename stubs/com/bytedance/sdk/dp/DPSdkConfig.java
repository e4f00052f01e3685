// Stand-in for the ByteDance content SDK's DPSdkConfig (com.bytedance.sdk.dp): keeps the init listener it is built with.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    final InitListener initListener;

    DPSdkConfig(InitListener initListener) {
        this.initListener = initListener;
    }

    public interface InitListener {
        void onInitComplete(boolean succeeded);
    }

    public static final class Builder {
        private InitListener initListener;

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(initListener);
        }
    }
}
