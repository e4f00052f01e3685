package com.vellafen.api;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wcpandroidvce.pkctsapple.R;

import app.ad.api.databinding.ApiActivityAdBinding;

/** Binder mapper of the com.vellafen.api library: gives the binding of its layout api_activity_ad. */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.api_activity_ad) return new ApiActivityAdBinding(view);
        return null;
    }
}
