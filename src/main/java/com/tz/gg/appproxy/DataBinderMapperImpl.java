/*
 * Maps the framework ids of four console layouts to their binding classes, and maps tag strings
 * back to those ids. layoutIndexes turns a framework layout id into a local index from 1 to 4. The
 * single-view getDataBinder switches on that index, and checks the view's tag against the string
 * expected for the case before building the binding. LayoutIdLookup holds the reverse table that
 * getLayoutId reads. Both tables are filled by static initializers on class load, and
 * collectDependencies names the other mappers to consult.
 */
package com.tz.gg.appproxy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.cache.AppProxyLayoutIds;
import com.tz.gg.appproxy.databinding.PppLayoutConsoleBinding;
import app.proxy.core.ui.databinding.ConsoleBinding;
import app.modules.proxy.console.databinding.PppItemBinding;
import app.proxy.core.console.databinding.ConsoleListBinding;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;

import StringDecryptor.StringDecryptor.StringDecoder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * DataBinder mapper for this module's layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The four local indexes must stay distinct and nonzero, because 0 is what layoutIndexes returns
   * for an unknown id.
   */
  private static final int LAYOUT_NQDTLAYOUTCONSOLE = 1;

  private static final int LAYOUT_PPPITEMCONSOLE = 2;

  private static final int LAYOUT_PPPLAYOUTCONSOLE = 3;

  private static final int LAYOUT_PPPLAYOUTCONSOLELIST = 4;

  public static final SparseIntArray layoutIndexes = new SparseIntArray(4);

  static {
    layoutIndexes.put(AppProxyLayoutIds.nqdt_layout_console, LAYOUT_NQDTLAYOUTCONSOLE);
    layoutIndexes.put(AppProxyLayoutIds.ppp_item_console, LAYOUT_PPPITEMCONSOLE);
    layoutIndexes.put(AppProxyLayoutIds.ppp_layout_console, LAYOUT_PPPLAYOUTCONSOLE);
    layoutIndexes.put(AppProxyLayoutIds.ppp_layout_console_list, LAYOUT_PPPLAYOUTCONSOLELIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An id not put into layoutIndexes gives 0 and so returns null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is read, and a null tag throws a RuntimeException.
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 252));
    }
    // This switch has no cases, so this method returns null for every input that passes the checks
    // above.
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
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 247));
    }
    // For example, AppProxyLayoutIds.ppp_item_console gives index 2 and reaches the second case.
    // Each case returns its binding only when the tag equals that case's expected string, and
    // otherwise throws an IllegalArgumentException whose message includes the tag.
    switch(localizedLayoutId) {
      case  LAYOUT_NQDTLAYOUTCONSOLE: {
        if (Base64Decoder.decode(new byte[]{}, 126).equals(tag)) {
          return new ConsoleBinding(view);
        }
        throw new IllegalArgumentException(SpanHelper.concatDecoded(new byte[]{}, 77, new StringBuilder(), tag));
      }
      case  LAYOUT_PPPITEMCONSOLE: {
        if (Base64Decoder.decode(new byte[]{}, 181).equals(tag)) {
          // Only PppItemBinding receives mapperComponent, and the other three bindings are built
          // from the view alone.
          return new PppItemBinding(mapperComponent, view);
        }
        throw new IllegalArgumentException(SpanHelper.concatDecoded(new byte[]{}, 129, new StringBuilder(), tag));
      }
      case  LAYOUT_PPPLAYOUTCONSOLE: {
        if (Base64Decoder.decode(new byte[]{}, 13).equals(tag)) {
          return new PppLayoutConsoleBinding(view);
        }
        // The first two cases build their error text with SpanHelper.concatDecoded and the last
        // two with SpanHelper.joinDecoded.
        throw new IllegalArgumentException(SpanHelper.joinDecoded(new byte[]{}, 187, new StringBuilder(), tag));
      }
      case  LAYOUT_PPPLAYOUTCONSOLELIST: {
        if (Base64Decoder.decode(new byte[]{}, 218).equals(tag)) {
          return new ConsoleListBinding(view);
        }
        throw new IllegalArgumentException(SpanHelper.joinDecoded(new byte[]{}, 62, new StringBuilder(), tag));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag or a tag missing from the table returns 0.
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-resource id is converted here, and every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added, and this module's own mapper is not among
    // them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdLookup {
    /**
     * The table is sized for the four layouts put into it below.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, 29), AppProxyLayoutIds.nqdt_layout_console);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 141), AppProxyLayoutIds.ppp_item_console);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 253), AppProxyLayoutIds.ppp_layout_console);
      layoutIds.put(StringDecoder.decode(new byte[]{}, 44), AppProxyLayoutIds.ppp_layout_console_list);
    }
  }
}
