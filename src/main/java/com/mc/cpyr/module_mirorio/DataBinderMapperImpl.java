/*
 * Resolves data binding objects for two layouts of this module. A layout resource id is first
 * turned into a small constant (1 or 2) through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then compared with an expected string to pick SceneParams or LegacyHotspotController.
 * getLayoutId maps the other way, from a tag to a resource id, through TagIdLookup.
 * collectDependencies returns the mappers of the modules this one depends on.
 */
package com.mc.cpyr.module_mirorio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.scratch.ui.BaseBindingDialogFragment;
import app.module.scratch.ui.databinding.LegacyHotspotController;
import app.module.scratch.ui.databinding.SceneParams;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;

import lib.ByteArrayDecoder.DataBindingComponent;
import lib.ByteArrayDecoder.DataBinderMapper;
import StringDecryptor.StringDecryptor.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GAMESCRATCHFRAGMENT = 1;

  private static final int LAYOUT_SCRATCHLAYOUT = 2;

  /**
   * SparseIntArray.get returns 0 for an absent key, so any layout id not put in the static block
   * reads as 0, and the "<= 0" checks treat it as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.game_scratch_fragment_mirorio, LAYOUT_GAMESCRATCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.scratch_layout_mirorio, LAYOUT_SCRATCHLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays and unknown layouts give null, and an untagged first view throws;
    // every other path also returns null, so no binding is built from several root views here.
    if (views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 32));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 104));
    }
    // Example: the id game_scratch_fragment_mirorio was stored with value 1, so the
    // LAYOUT_GAMESCRATCHFRAGMENT case runs and the tag must match that case's expected string.
    switch (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
      case  LAYOUT_GAMESCRATCHFRAGMENT: {
        // equals is called on the decoded string with the tag as its argument, so a tag that is
        // not an equal String fails the match and reaches the IllegalArgumentException, whose
        // message has the tag appended.
        if (StringDecoder.decode(new byte[]{}, 94).equals(tag)) {
          return new SceneParams(component, view);
        }
        throw new IllegalArgumentException(SpanHelper.appendDecoded(new byte[]{}, 38, new StringBuilder(), tag));
      }
      case  LAYOUT_SCRATCHLAYOUT: {
        if (StringDecoder.decode(new byte[]{}, 185).equals(tag)) {
          return new LegacyHotspotController(component, view);
        }
        throw new IllegalArgumentException(SpanHelper.appendDecoded(new byte[]{}, 30, new StringBuilder(), tag));
      }
    }
    // Reached only when the lookup yields a positive value other than the two layout constants.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 16 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static class TagIdLookup {
    /**
     * Filled once by the static block with two entries, one per layout of this module; getLayoutId
     * reads it, and any other key gives 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 91), BaseBindingDialogFragment.game_scratch_fragment_mirorio);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 89), BaseBindingDialogFragment.scratch_layout_mirorio);
    }
  }
}
