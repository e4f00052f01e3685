/*
 * Data binding mapper for a module with no bound layouts. Both lookup tables are empty, so every
 * layout id and every tag resolves to "not found". getDataBinder returns null on each path that
 * does not throw, and convertBrIdToString always returns null. collectDependencies returns mappers
 * from three other modules.
 */
package com.mc.cpyr.wxsdk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.base64.Base64Decoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import StringDecryptor.StringDecryptor.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Left empty, so get returns 0 for every layout id and both getDataBinder methods stop at their
   * "<= 0" check.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 206));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 62));
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // TagIdHolder.sKeys has no entries, so every non-null tag also yields 0.
    Integer tmpVal = TagIdHolder.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 equals the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids; this module has none.
  public static class TagIdHolder {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
