package app.core.service

import com.alibaba.android.arouter.facade.template.IProvider

/** A service that ARouter provides by route (Navigator.fetchResult). */
interface ProvidedService : IProvider
