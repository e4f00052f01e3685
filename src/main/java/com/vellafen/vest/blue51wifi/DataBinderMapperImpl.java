/*
 * Resolves data binding classes for the ten layouts declared here. A static table turns each
 * layout resource id into a small local code. The single-view getDataBinder switches on that code,
 * checks the root view's tag against an expected string, and builds the matching binding class.
 * getLayoutId goes the other way, turning a tag string into a layout resource id through the
 * nested lookup map. collectDependencies lists other mappers, and both tables are filled once in
 * static initializers before any call can read them.
 */
package com.vellafen.vest.blue51wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.format.message.MessageFormatter;
import app.util.text.codec.core.ResourceTextDecoder;
import app.wifi.ui.main.R;
import app.wifi.ui.main.databinding.WifiFragmentHomeBinding;
import app.wifi.ui.main.databinding.WifiFragmentWifiHeaderBinding;
import app.wifi.ui.main.databinding.WifiItemMenuTitleBinding;
import app.wifi.ui.main.databinding.WifiItemMenuHomeBinding;
import app.wifi.ui.main.databinding.WifiItemMenuHeaderBinding;
import app.wifi.ui.main.databinding.WifiItemMenuHomePlusBinding;
import app.wifi.ui.main.databinding.WifiIncludeRedEnvelopeHeaderBinding;
import app.wifi.ui.main.databinding.ActivityMainBinding;
import app.wifi.ui.main.databinding.WifiOpenIncludeHeaderBinding;
import app.wifi.ui.main.databinding.WifiToolbarHeaderBinding;

import lib.databinding.DataBinderMapper;
import lib.databinding.DataBindingComponent;
import app.codec.bytes.string.decode.ByteStringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 10 and are all positive. SparseIntArray.get returns 0 for an
   * absent key, and both getDataBinder methods treat 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_WIFIFRAGMENTHOME = 2;

  private static final int LAYOUT_WIFIFRAGMENTWIFIHEADER = 3;

  private static final int LAYOUT_WIFIINCLUDEREDENVELOPEHEADER = 4;

  private static final int LAYOUT_WIFIITEMMENUHEADER = 5;

  private static final int LAYOUT_WIFIITEMMENUHOME = 6;

  private static final int LAYOUT_WIFIITEMMENUHOMEPLUS = 7;

  private static final int LAYOUT_WIFIITEMMENUTITLE = 8;

  private static final int LAYOUT_WIFIOPENINCLUDEHEADER = 9;

  private static final int LAYOUT_WIFITOOLBARHEADER = 10;

  /**
   * Maps a layout resource id to its local code. It is written only in the static block below, and
   * the capacity of 10 matches the ten entries.
   */
  public static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(10);
    layoutTypes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutTypes.put(R.layout.wifi_fragment_home, LAYOUT_WIFIFRAGMENTHOME);
    layoutTypes.put(R.layout.wifi_fragment_wifi_header, LAYOUT_WIFIFRAGMENTWIFIHEADER);
    layoutTypes.put(R.layout.wifi_include_red_envelope_header, LAYOUT_WIFIINCLUDEREDENVELOPEHEADER);
    layoutTypes.put(R.layout.wifi_item_menu_header, LAYOUT_WIFIITEMMENUHEADER);
    layoutTypes.put(R.layout.wifi_item_menu_home, LAYOUT_WIFIITEMMENUHOME);
    layoutTypes.put(R.layout.wifi_item_menu_home_plus, LAYOUT_WIFIITEMMENUHOMEPLUS);
    layoutTypes.put(R.layout.wifi_item_menu_title, LAYOUT_WIFIITEMMENUTITLE);
    layoutTypes.put(R.layout.wifi_open_include_header, LAYOUT_WIFIOPENINCLUDEHEADER);
    layoutTypes.put(R.layout.wifi_toolbar_header, LAYOUT_WIFITOOLBARHEADER);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reaching HashMap.get. A tag that is absent from sKeys also
    // returns 0, so the result alone does not show which case happened.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so a missing key yields 0 instead of
    // throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layout id comes back as 0 and skips straight to the final null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag on a known layout throws a
      // RuntimeException with a decoded message instead of returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ResourceTextDecoder.decode(new byte[]{}, 2));
      }
    }
    // No known layout is bound from multiple root views
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup works as in the multi-view overload. A layout outside the ten gives 0 and falls
    // through to the final null.
    int localizedLayoutId = layoutTypes.get(layoutId);
    if(localizedLayoutId > 0) {
      // view is dereferenced only for known layouts, so an unknown layout id passed with a null
      // view still returns null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(ResourceTextDecoder.decode(new byte[]{}, 31));
      }
      // Each case follows one pattern: a tag equal to that layout's decoded expected string yields
      // a new binding built from component and view, and any other tag throws an
      // IllegalArgumentException whose message is built from the tag. For example,
      // R.layout.wifi_item_menu_home maps to code 6, so case 6 either returns a
      // WifiItemMenuHomeBinding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the decoded string with the tag as its argument, so a tag that is
          // not a String fails the match and leads to the throw.
          if(ResourceTextDecoder.decode(new byte[]{}, 214).equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 99, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTHOME: {
          if(ByteStringDecoder.decode(new byte[]{}, 127).equals(tag)) {
            return new WifiFragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 237, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIFRAGMENTWIFIHEADER: {
          if(ResourceTextDecoder.decode(new byte[]{}, 184).equals(tag)) {
            return new WifiFragmentWifiHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 39, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIINCLUDEREDENVELOPEHEADER: {
          if(ByteStringDecoder.decode(new byte[]{}, 17).equals(tag)) {
            return new WifiIncludeRedEnvelopeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 90, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUHEADER: {
          if(ByteStringDecoder.decode(new byte[]{}, 16).equals(tag)) {
            return new WifiItemMenuHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 254, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUHOME: {
          if(ResourceTextDecoder.decode(new byte[]{}, 124).equals(tag)) {
            return new WifiItemMenuHomeBinding(component, view);
          }
          // This case and the last three build their message with composeMessage rather than
          // buildMessage. Both methods receive the same StringBuilder and tag arguments.
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 72, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUHOMEPLUS: {
          if(ByteStringDecoder.decode(new byte[]{}, 7).equals(tag)) {
            return new WifiItemMenuHomePlusBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.buildMessage(new byte[]{}, 189, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIITEMMENUTITLE: {
          if(ByteStringDecoder.decode(new byte[]{}, 81).equals(tag)) {
            return new WifiItemMenuTitleBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 63, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFIOPENINCLUDEHEADER: {
          if(ResourceTextDecoder.decode(new byte[]{}, 134).equals(tag)) {
            return new WifiOpenIncludeHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 82, new java.lang.StringBuilder(), tag));
        }
        case  LAYOUT_WIFITOOLBARHEADER: {
          if(ResourceTextDecoder.decode(new byte[]{}, 22).equals(tag)) {
            return new WifiToolbarHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(MessageFormatter.composeMessage(new byte[]{}, 1, new java.lang.StringBuilder(), tag));
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because the switch covers every code from 1 to 10
    // and each case returns or throws.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 30 matches the thirty mappers added below. Every call creates a fresh list
    // and fresh mapper instances.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(30);
    // Entries are appended in a fixed order, starting with the base adapters mapper from the
    // androidx data binding library.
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

  /**
   * Holds the reverse lookup used by getLayoutId. It is keyed by strings from the decoders and
   * holds the same ten layout resource ids as layoutTypes.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      // Each key comes from one of two decoders with its own number. The values are layout
      // resource ids rather than the local codes, so getLayoutId returns an id that getDataBinder
      // can accept.
      sKeys.put(ResourceTextDecoder.decode(new byte[]{}, 175), app.wifi.ui.main.R.layout.activity_main);
      sKeys.put(ResourceTextDecoder.decode(new byte[]{}, 23), app.wifi.ui.main.R.layout.wifi_fragment_home);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 137), app.wifi.ui.main.R.layout.wifi_fragment_wifi_header);
      sKeys.put(ResourceTextDecoder.decode(new byte[]{}, 207), app.wifi.ui.main.R.layout.wifi_include_red_envelope_header);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 156), app.wifi.ui.main.R.layout.wifi_item_menu_header);
      sKeys.put(ResourceTextDecoder.decode(new byte[]{}, 189), app.wifi.ui.main.R.layout.wifi_item_menu_home);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 113), app.wifi.ui.main.R.layout.wifi_item_menu_home_plus);
      sKeys.put(ResourceTextDecoder.decode(new byte[]{}, 242), app.wifi.ui.main.R.layout.wifi_item_menu_title);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 0), app.wifi.ui.main.R.layout.wifi_open_include_header);
      sKeys.put(ByteStringDecoder.decode(new byte[]{}, 65), app.wifi.ui.main.R.layout.wifi_toolbar_header);
    }
  }
}
