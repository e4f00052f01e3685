/*
 * Resolves layout resource ids and view tag strings to data-binding objects for ten layouts in
 * this module, and lists other modules' mappers as dependencies. Two static tables drive it:
 * layoutIdToCode turns a layout id into a dense code from 1 to 10 that selects a switch case, and
 * TagLookup.tagToLayoutId turns a tag string back into a layout id. The single-view getDataBinder
 * checks the view's tag against the expected string for that code and builds the matching binding
 * class, while getLayoutId does the reverse lookup with 0 meaning unknown.
 */
package com.vellafen.vest.blue52wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.base64.Base64Decoder;
import lib.ByteArrayDecoder.DataBindingComponent;
import lib.ByteArrayDecoder.DataBinderMapper;
import StringDecryptor.StringDecryptor.StringDecoder;
import app.vest.wifi.main.BaseBindingDialogFragment;
import app.vest.wifi.main.databinding.WifiFragmentWifiHeaderBindingImpl;
import app.vest.wifi.main.databinding.ViewCompat;
import app.vest.wifi.main.databinding.SelectionDialogFragment;
import app.vest.wifi.main.databinding.WifiItemMenuTitleBindingImpl;
import app.vest.wifi.main.databinding.SceneParams;
import app.vest.wifi.main.databinding.WifiToolbarHeaderBindingImpl;
import app.vest.wifi.main.databinding.TaskData;
import app.vest.wifi.main.databinding.Callback2;
import app.vest.wifi.main.databinding.WifiIncludeRedEnvelopeHeaderBindingImpl;
import app.vest.wifi.main.databinding.LegacyHotspotController;
import app.text.SpanHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the switch codes used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so 0 is the "not one of this module's layouts"
   * answer that both getDataBinder overloads test with "> 0".
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(10);

  static {
    // Each code here must match its case in the single-view getDataBinder; for example
    // wifi_fragment_home maps to 2, and case 2 builds a LegacyHotspotController.
    layoutIdToCode.put(BaseBindingDialogFragment.activity_main, 1);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_fragment_home, 2);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_fragment_wifi_header, 3);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_include_red_envelope_header, 4);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_item_menu_header, 5);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_item_menu_home, 6);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_item_menu_home_plus, 7);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_item_menu_title, 8);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_open_include_header, 9);
    layoutIdToCode.put(BaseBindingDialogFragment.wifi_toolbar_header, 10);
  }

  /**
   * Holding the tag map in a static nested class means it is filled on first use of TagLookup,
   * which in the shown code happens only through getLayoutId.
   */
  public static class TagLookup {
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // Keys are decoded at class initialisation; if two decoded keys were equal, the later put
      // would replace the earlier layout id.
      tagToLayoutId = new HashMap<String, Integer>(10);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 95), BaseBindingDialogFragment.activity_main);
      tagToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 112), BaseBindingDialogFragment.wifi_fragment_home);
      tagToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 155), BaseBindingDialogFragment.wifi_fragment_wifi_header);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 142), BaseBindingDialogFragment.wifi_include_red_envelope_header);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 17), BaseBindingDialogFragment.wifi_item_menu_header);
      tagToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 133), BaseBindingDialogFragment.wifi_item_menu_home);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 176), BaseBindingDialogFragment.wifi_item_menu_home_plus);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 79), BaseBindingDialogFragment.wifi_item_menu_title);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 51), BaseBindingDialogFragment.wifi_open_include_header);
      tagToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 251), BaseBindingDialogFragment.wifi_toolbar_header);
    }
  }

  /**
   * Every path either throws or returns null, so this overload never yields a binding. It throws
   * only when views is non-null and non-empty, layoutId has a code, and the first view has no tag;
   * an unknown layoutId gives code 0 and falls straight through to null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No merged multi-view layouts here; only the first view's tag is validated
    if (views != null && views.length != 0 && layoutIdToCode.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 144));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means layoutId is not in layoutIdToCode, and the method then returns null
    // without reading the tag.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and a missing tag aborts with a RuntimeException
      // before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 43));
      }
      // Each case compares the decoded expected string against the tag with equals on the string,
      // so a tag that is not an equal String, including any non-String object, ends in
      // IllegalArgumentException. The exception message is built from decoded text appended with
      // the actual tag.
      switch(localizedLayoutId) {
        case  1:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 184).equals(tag)) {
            return new SceneParams(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 144, new StringBuilder(), tag));
        }
        case  2:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 16).equals(tag)) {
            return new LegacyHotspotController(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 187, new StringBuilder(), tag));
        }
        case  3:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 147).equals(tag)) {
            return new WifiFragmentWifiHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 237, new StringBuilder(), tag));
        }
        case  4:
        {
          if (StringDecoder.decode(new byte[]{}, 161).equals(tag)) {
            return new WifiIncludeRedEnvelopeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 233, new StringBuilder(), tag));
        }
        case  5:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 190).equals(tag)) {
            return new SelectionDialogFragment(component, view);
          }
          // Cases 5 and 10 build their message with concatWithTag while the others use
          // decodeWithTag, but the check itself is the same.
          throw new IllegalArgumentException(SpanHelper.concatWithTag(new byte[]{}, 182, new StringBuilder(), tag));
        }
        case  6:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 242).equals(tag)) {
            return new Callback2(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  7:
        {
          if (StringDecoder.decode(new byte[]{}, 8).equals(tag)) {
            return new TaskData(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 209, new StringBuilder(), tag));
        }
        case  8:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 125).equals(tag)) {
            return new WifiItemMenuTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 172, new StringBuilder(), tag));
        }
        case  9:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 194).equals(tag)) {
            return new ViewCompat(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.decodeWithTag(new byte[]{}, 66, new StringBuilder(), tag));
        }
        case  10:
        {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 82).equals(tag)) {
            return new WifiToolbarHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.concatWithTag(new byte[]{}, 35, new StringBuilder(), tag));
        }
      }
    }
    // Reached when layoutId has no code; codes outside 1 to 10 cannot occur because the static
    // table only stores those ten values.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same 0 result as an unknown one, so callers test for 0 instead of
    // handling null separately.
    if (tag == null) {
      return 0;
    }
    // The lookup result is boxed, and the null test is needed because unboxing a missing entry
    // directly would throw NullPointerException.
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 30 equals the number of mappers added below, so the list does not
    // grow. Every call builds fresh mapper instances and returns them in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    result.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.gallery.DataBinderMapperImpl());
    result.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
    result.add(new com.vellafen.module.wifi.DataBinderMapperImpl());
    result.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.vellafen.peldenia.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    result.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    return result;
  }
}
