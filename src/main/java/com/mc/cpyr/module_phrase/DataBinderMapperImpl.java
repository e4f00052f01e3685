/*
 * Links this module's single layout to its generated binding for the data binding framework.
 * layoutIndexes turns the layout resource id into local index 1. The single-view getDataBinder
 * checks the root view's tag against an expected string and builds a PhraseFragmentBinding.
 * getLayoutId maps a tag back to the resource id through PhraseIdLookup, and collectDependencies
 * supplies the other modules' mappers.
 */
package com.mc.cpyr.module_phrase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;
import app.modules.game.phrase.PhraseR;
import app.modules.game.phrase.databinding.PhraseFragmentBinding;

import StringDecryptor.StringDecryptor.StringDecoder;
import support.binding.DataBindingComponent;
import support.binding.DataBinderMapper;

/**
 * @Note Phrase模块
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Starts at 1 so that the 0 SparseIntArray.get returns for a missing key marks a layout from
   * elsewhere.
   */
  private static final int LAYOUT_GAMEPHRASEFRAGMENTPHRASE = 1;
  public static final SparseIntArray layoutIndexes;
  static {
    SparseIntArray indexes = new SparseIntArray(1);
    indexes.put(PhraseR.game_phrase_fragment_phrase, LAYOUT_GAMEPHRASEFRAGMENTPHRASE);
    layoutIndexes = indexes;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // The array form only rejects a null tag on the first view; every other path returns null.
    if(views != null && views.length != 0 && localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 234));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Layout ids not in layoutIndexes give 0 and skip straight to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 53));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GAMEPHRASEFRAGMENTPHRASE: {
          // Only a tag equal to the expected string builds the binding; any other tag, including
          // one of another type, reaches the IllegalArgumentException below, which carries the tag
          // in its message.
          if(StringDecoder.decode(new byte[]{}, 64).equals(tag)) {
            return new PhraseFragmentBinding(component, view);
          }
          throw new IllegalArgumentException((SpanHelper.formatMessage(new byte[]{}, 210, new StringBuilder(), tag)));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unregistered tag yields 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = PhraseIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates sixteen new mapper instances on every call, the same list the lottery module's
    // mapper returns.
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

  /**
   * Inverse of layoutIndexes, mapping a tag string to a layout resource id, with a single entry.
   */
  public static class PhraseIdLookup {

    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(1);

    static {
      nameToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 39), PhraseR.game_phrase_fragment_phrase);
    }
  }
}
