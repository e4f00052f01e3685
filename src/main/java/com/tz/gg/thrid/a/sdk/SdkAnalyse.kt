package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/** An analytics SDK reached by its ARouter path; [init] registers its sink. */
interface SdkAnalyse : IProvider
