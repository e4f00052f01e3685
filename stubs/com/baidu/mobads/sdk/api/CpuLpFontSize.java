// Stand-in for the Baidu CPU content SDK's landing-page font sizes (CpuLpFontSize).
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR, LARGE, EXTRA_LARGE
}
