package com.vellafen.admodule;

/** Binder mapper of the com.vellafen.admodule library, which has no layouts with bindings in this app. */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {
}
