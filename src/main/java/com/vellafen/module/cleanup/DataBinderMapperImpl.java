/*
 * Maps the cleanup module's seven data-binding layouts to their generated binding classes, and
 * maps tag strings back to layout resource ids. A layout resource id is first turned into a small
 * internal code through a static SparseIntArray. A switch on that code then checks the view's tag
 * against the string expected for that layout before it builds the binding. getLayoutId runs the
 * other direction through the nested LayoutIdLookup map. Both tables are filled once in static
 * initializers and are only read afterwards by the methods shown.
 */
package com.vellafen.module.cleanup;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.app.module.cleanup.BaseBindingDialogFragment;
import core.app.module.cleanup.databinding.AppSizeItemBinding;
import core.app.module.cleanup.databinding.Callback2;
import core.app.module.cleanup.databinding.LegacyHotspotController;
import core.app.module.cleanup.databinding.ResponseBody2;
import core.app.module.cleanup.databinding.SceneParams;
import core.app.module.cleanup.databinding.SelectionDialogFragment;
import core.app.module.cleanup.databinding.TaskData;
import app.codec.base64.Base64Decoder;
import core.util.text.internal.impl.ErrorMessages;

import lib.binding.BinderMapper;
import lib.binding.BindingComponent;
import StringDecryptor.StringDecryptor.StringDecoder;

public class DataBinderMapperImpl extends BinderMapper {
  /**
   * Codes run from 1 to 7 because SparseIntArray.get returns 0 for a missing key. Any new code
   * must stay above zero, or the check before the switch would treat it as unknown.
   */
  private static final int LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN = 1;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINT = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTPOINTTOOL = 3;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE = 4;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME = 5;

  private static final int LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY = 6;

  private static final int LAYOUT_CLEANUPITEMPOINT = 7;

  /**
   * Keyed by layout resource id, with the internal code as the value. The capacity of 7 matches
   * the seven put calls below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Each layout is registered once. A new layout needs a constant, an entry here, a switch case
    // and a LayoutIdLookup entry, or one of the lookup directions misses it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_fragment_app_manager_main, LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_fragment_point, LAYOUT_CLEANUPFRAGMENTPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_fragment_point_tool, LAYOUT_CLEANUPFRAGMENTPOINTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_item_app_manager_page_app_size, LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_item_app_manager_page_install_time, LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_item_app_manager_page_use_frequency, LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(BaseBindingDialogFragment.cleanup_item_point, LAYOUT_CLEANUPITEMPOINT);
  }

  /**
   * Returns null only for layout ids missing from the table. For a known id it either returns a
   * binding or throws, since every case below ends in a return or a throw.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    // For example, cleanup_fragment_point gives 2, which selects the LegacyHotspotController case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be checked against any expected layout, so this fails before the
      // switch is reached.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 155));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPFRAGMENTAPPMANAGERMAIN: {
          // equals is called on the expected string, so a non-String tag just fails the match and
          // falls through to the IllegalArgumentException. The tag is appended to that exception's
          // message.
          if((StringDecoder.decode(new byte[]{}, 167).equals(tag))) {
            return new SceneParams(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.buildMessage(new byte[]{}, 92, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINT: {
          if((StringDecoder.decode(new byte[]{}, 105).equals(tag))) {
            return new LegacyHotspotController(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.composeMessage(new byte[]{}, 35, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTPOINTTOOL: {
          if((StringDecoder.decode(new byte[]{}, 11).equals(tag))) {
            return new ResponseBody2(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.buildMessage(new byte[]{}, 152, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEAPPSIZE: {
          if((StringDecoder.decode(new byte[]{}, 230).equals(tag))) {
            return new AppSizeItemBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.buildMessage(new byte[]{}, 135, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEINSTALLTIME: {
          if((Base64Decoder.decodeAndDecrypt(new byte[]{}, 166).equals(tag))) {
            return new SelectionDialogFragment(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.composeMessage(new byte[]{}, 160, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMAPPMANAGERPAGEUSEFREQUENCY: {
          if((StringDecoder.decode(new byte[]{}, 42).equals(tag))) {
            return new Callback2(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.buildMessage(new byte[]{}, 247, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMPOINT: {
          if((StringDecoder.decode(new byte[]{}, 115).equals(tag))) {
            return new TaskData(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.composeMessage(new byte[]{}, 118, new StringBuilder(), tag));
        }
      }
    }
    // Only an unmapped layout id, where the lookup returned 0, reaches this line.
    return null;
  }

  /**
   * The multi-view variant returns null for a null or empty array. For a known layout it checks
   * only that the first view's tag is non-null. Otherwise it ends in null, so no binding is built
   * through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 252));
      }
    }
    return null;
  }

  /**
   * Gives 0 both for a null tag and for an unknown one, the same sentinel the SparseIntArray
   * lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing matters because unboxing a missing entry directly would throw
    // a NullPointerException.
    Integer tmpVal = LayoutIdLookup.map.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list of 28 fresh mapper instances on every call, and the initial capacity equals
   * that count.
   */
  @Override
  public List<BinderMapper> collectDependencies() {
    ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(28);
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
   * A nested holder, so the map is filled when the class is first used, in practice on the first
   * getLayoutId call, rather than when the outer class loads.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> map = new HashMap<String, Integer>(7);

    static {
      // Keys are tag strings and values are layout resource ids, the reverse of the tag checks in
      // getDataBinder. If two keys decoded to the same string, the later put would overwrite the
      // earlier one.
      map.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 229), BaseBindingDialogFragment.cleanup_fragment_app_manager_main);
      map.put(StringDecoder.decode(new byte[]{}, 204), BaseBindingDialogFragment.cleanup_fragment_point);
      map.put(StringDecoder.decode(new byte[]{}, 246), BaseBindingDialogFragment.cleanup_fragment_point_tool);
      map.put(StringDecoder.decode(new byte[]{}, 110), BaseBindingDialogFragment.cleanup_item_app_manager_page_app_size);
      map.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 186), BaseBindingDialogFragment.cleanup_item_app_manager_page_install_time);
      map.put(StringDecoder.decode(new byte[]{}, 202), BaseBindingDialogFragment.cleanup_item_app_manager_page_use_frequency);
      map.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 105), BaseBindingDialogFragment.cleanup_item_point);
    }
  }
}
