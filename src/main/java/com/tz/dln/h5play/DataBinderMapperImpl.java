/*
 * Turns a framework layout id into a binding object for the one layout this module registers, and
 * turns a tag string back into that layout id. The single-view getDataBinder looks the id up in
 * layoutIndexes to get a local index, checks that the view has a tag, and builds an H5DrawBinding
 * only when the tag matches the expected string. getLayoutId goes the other way through
 * LayoutIdLookup, and collectDependencies lists the other mappers to consult. Both lookup tables
 * are filled by static initializers when their classes load, before any method can read them.
 */
package com.tz.dln.h5play;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.h5.play.LayoutIds;
import app.modules.h5.play.databinding.H5DrawBinding;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;

import StringDecryptor.StringDecryptor.StringDecoder;
import lib.databinding.DataBindingComponent;
import lib.databinding.DataBinderMapper;

/**
 * DataBinder mapper for this module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_H5DRAWEP = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local index starts at 1 and 0 means the
   * layout is not one of this module's.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(1);

  static {
    layoutIndexes.put(LayoutIds.layout_h5_draw_ep, LAYOUT_H5DRAWEP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    // A null or empty view array returns null before any lookup. The switch below has no cases, so
    // even a known layout with a tagged first view yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and a null tag throws rather than returning null.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 248));
    }
    switch(localizedLayoutId) {
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // An id from another module has already returned null above, while a known id on an untagged
    // view throws.
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 241));
    }
    switch(localizedLayoutId) {
      case  LAYOUT_H5DRAWEP: {
        // For example, LayoutIds.layout_h5_draw_ep maps to index 1 and reaches this case. A
        // matching tag gives the binding, and any other tag throws with a message built from that
        // tag.
        if (StringDecoder.decode(new byte[]{}, 159).equals(tag)) {
          return new H5DrawBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException(SpanHelper.joinDecoded(new byte[]{}, 7, new StringBuilder(), tag));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unregistered tag gives 0, the same sentinel that layoutIndexes uses.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

    static {
      layoutIds.put(Base64Decoder.decode(new byte[]{}, 212), LayoutIds.layout_h5_draw_ep);
    }
  }
}
