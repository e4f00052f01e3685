package com.dn.vi.app.cm;

/** Binder mapper of the com.dn.vi.app.cm library, which has no layouts with bindings in this app. */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {
}
