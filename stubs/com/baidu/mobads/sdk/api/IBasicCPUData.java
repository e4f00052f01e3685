// Stand-in for the Baidu CPU content SDK's item (IBasicCPUData): the getters the app reads, nothing more.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getTitle();

    String getType();

    String getDesc();

    String getAuthor();

    String getUpdateTime();

    String getContentClickUrl();

    boolean isNeedDownloadApp();

    String getBaiduLogoUrl();

    String getBrandName();

    String getHotId();

    String getHotWord();

    String getImage();

    double getScore();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews, CpuNativeStatusCB callback);

    interface CpuNativeStatusCB {
        void onAdStatusChanged(String status, int code);

        void onPrivacyLpClose();

        void onPrivacyClick();

        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onNotifyPerformance(String info);
    }
}
