/*
 * Links this module's three layout resource ids to their generated binding classes for the data
 * binding framework. layoutIndexes turns a layout id into a local number from 1 to 3. The
 * single-view getDataBinder switches on that number, checks the root view's tag against an
 * expected string and builds the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through LayoutIdLookup. collectDependencies gives the framework the
 * mappers of other modules, so layouts this class does not know can be looked up there.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;
import app.modules.game.lottery.LotteryR;
import app.modules.game.lottery.databinding.LotteryFootBinding;
import app.modules.game.lottery.databinding.LotteryDialBinding;
import app.modules.game.lottery.databinding.LotteryLayoutBinding;

import StringDecryptor.StringDecryptor.StringDecoder;
import support.binding.DataBindingComponent;
import support.binding.DataBinderMapper;

/**
 * @Note Lottery抽奖模块
 * 抽奖模块
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not from this module.
   */
  private static final int LAYOUT_GAMELOTTERYFRAGMENTDIAL = 1;
  private static final int LAYOUT_GAMELOTTERYLAYOUTLOTTERY = 2;
  private static final int LAYOUT_LOTTERYLAYOUTLOTTERYFOOT = 3;
  /**
   * Filled once in the static block below, mapping each of the three layout resource ids to its
   * local index.
   */
  public static final SparseIntArray layoutIndexes;
  static {
    SparseIntArray indexes = new SparseIntArray(3);
    indexes.put(LotteryR.game_lottery_fragment_dial, LAYOUT_GAMELOTTERYFRAGMENTDIAL);
    indexes.put(LotteryR.game_lottery_layout_lottery, LAYOUT_GAMELOTTERYLAYOUTLOTTERY);
    indexes.put(LotteryR.lottery_layout_lottery_foot, LAYOUT_LOTTERYLAYOUTLOTTERYFOOT);
    layoutIndexes = indexes;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // For a layout id from another module this is 0, and the method falls through to return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // A tag is checked only when there is at least one view and the layout is known here; every
    // path past this check returns null, so no binding is built from a view array.
    if(views != null && views.length != 0 && localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 122));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Example: layoutId game_lottery_layout_lottery gives 2, which reaches the second case below
    // and, if the tag matches, yields a LotteryLayoutBinding.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout, so this throws a RuntimeException
      // instead of picking a binding.
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 162));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GAMELOTTERYFRAGMENTDIAL: {
          if(StringDecoder.decode(new byte[]{}, 11).equals(tag)) {
            return new LotteryDialBinding(component, view);
          }
          // A known layout whose tag differs from the expected string gets an
          // IllegalArgumentException whose message is built from the actual tag.
          throw new IllegalArgumentException((SpanHelper.buildMessage(new byte[]{}, 33, new StringBuilder(), tag)));
        }
        case  LAYOUT_GAMELOTTERYLAYOUTLOTTERY: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 242).equals(tag)) {
            return new LotteryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException((SpanHelper.formatMessage(new byte[]{}, 189, new StringBuilder(), tag)));
        }
        case  LAYOUT_LOTTERYLAYOUTLOTTERYFOOT: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 1).equals(tag)) {
            return new LotteryFootBinding(component, view);
          }
          throw new IllegalArgumentException((SpanHelper.formatMessage(new byte[]{}, 65, new StringBuilder(), tag)));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value that layoutIndexes uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.nameToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds sixteen new mapper instances, and the initial capacity of 16 matches that
    // count.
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
   * Reverse table from tag string to layout resource id, the opposite direction of layoutIndexes,
   * with three entries set in its static initializer.
   */
  public static class LayoutIdLookup {

    public static final HashMap<String, Integer> nameToLayoutId = new HashMap<String, Integer>(3);

    static {
      nameToLayoutId.put(StringDecoder.decode(new byte[]{}, 107), LotteryR.game_lottery_fragment_dial);
      nameToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 138), LotteryR.game_lottery_layout_lottery);
      nameToLayoutId.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 7), LotteryR.lottery_layout_lottery_foot);
    }
  }
}
