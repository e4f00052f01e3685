/*
 * Turns a layout resource id into a data-binding object for one of this module's 23 layouts.
 * INTERNAL_LAYOUT_ID_LOOKUP maps the resource id to a local index from 1 to 23. The single-view
 * getDataBinder then checks the root view's tag against the tag string expected for that index and
 * builds the matching binding class. getLayoutId does the reverse: it maps a tag string to a
 * layout resource id through InnerLayoutIdLookup.sKeys, and returns 0 when the tag is not known.
 * collectDependencies returns fresh mapper instances from twelve other packages, which a caller
 * can consult alongside this one.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.pages.LayoutResources;
import app.cache.pages.feed.view.databinding.UlLayoutUnlockAdVideoBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesPreApkBinding;
import app.cache.pages.feed.view.databinding.EcLayoutEmptyScreenBinding;
import app.cache.pages.feed.view.databinding.NfLayoutTabNewsFeedListBinding;
import app.cache.pages.feed.view.databinding.NfAdTmplMediaVBinding;
import app.cache.pages.feed.view.databinding.UlLayoutUnlockRedPackPlusBinding;
import app.cache.pages.feed.view.databinding.LscBatChaKlContainerBinding;
import app.cache.pages.feed.view.databinding.NfAdTmplMediaPBinding;
import app.cache.pages.feed.view.databinding.UlLayoutUnlockTemp1Binding;
import app.cache.pages.feed.view.databinding.CsLayoutAdCardsBinding;
import app.cache.pages.feed.view.databinding.CsLayoutCardScreenBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesResultBinding;
import app.cache.pages.feed.view.databinding.NfFragmentGamePushBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesBatrryPreBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesTaskBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesPreAppInstallBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesClipPreBinding;
import app.cache.pages.feed.view.databinding.NfAdTmplImageTextBinding;
import app.cache.pages.feed.view.databinding.LscDialogLockscreenContainerBinding;
import app.cache.pages.feed.view.databinding.NfIncNewsFeedListBinding;
import app.cache.pages.feed.view.databinding.EsContentAdViewBinding;
import app.cache.pages.feed.view.databinding.NfFragmentScenesPreBinding;

import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;
import StringDecryptor.StringDecryptor.StringDecoder;
import lib.binding.DataBindingComponent;
import lib.binding.DataBinderMapper;

/**
 * Holds no instance state: every method reads static tables or builds new objects, so instances
 * are interchangeable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key. Index 0
   * therefore means "not a layout of this module", and both getDataBinder methods test for it with
   * "> 0".
   */
  private static final int LAYOUT_CSLAYOUTADCARDS = 1;

  private static final int LAYOUT_CSLAYOUTCARDSCREEN = 2;

  private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 3;

  private static final int LAYOUT_ESCONTENTADVIEW = 4;

  private static final int LAYOUT_LSCBATCHAKLCONTAINER = 5;

  private static final int LAYOUT_LSCDIALOGLOCKSCREENCONTAINER = 6;

  private static final int LAYOUT_NFADTMPLIMAGETEXT = 7;

  private static final int LAYOUT_NFADTMPLMEDIAP = 8;

  private static final int LAYOUT_NFADTMPLMEDIAV = 9;

  private static final int LAYOUT_NFINCNEWSFEEDLIST = 10;

  private static final int LAYOUT_NFLAYOUTTABNEWSFEEDLIST = 11;

  private static final int LAYOUT_NFFRAGMENTGAMEPUSH = 12;

  private static final int LAYOUT_NFFRAGMENTSCENES = 13;

  private static final int LAYOUT_NFFRAGMENTSCENESBATRRYPRE = 14;

  private static final int LAYOUT_NFFRAGMENTSCENESCLIPPRE = 15;

  private static final int LAYOUT_NFFRAGMENTSCENESPRE = 16;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 17;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL = 18;

  private static final int LAYOUT_NFFRAGMENTSCENESRESULT = 19;

  private static final int LAYOUT_NFFRAGMENTSCENESTASK = 20;

  private static final int LAYOUT_UL_LAYOUTUNLOCKADVIDEO = 21;

  private static final int LAYOUT_UL_LAYOUTUNLOCKREDPACKPLUS = 22;

  private static final int LAYOUT_UL_LAYOUTUNLOCKTEMP1 = 23;

  /**
   * Keys are LayoutResources ids and values are the local indexes declared above. The initial
   * capacity of 23 equals the number of put calls in the static block. The array is public and
   * mutable, so an entry added from outside with a value outside 1..23 would pass the "> 0" test
   * but match no case in the single-view switch.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once, when the class is initialised, so both getDataBinder methods can rely on it
    // being complete. Each resource id appears once, so no put overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cs__layout_ad_cards, LAYOUT_CSLAYOUTADCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.cs__layout_card_screen, LAYOUT_CSLAYOUTCARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ec__layout_empty_screen, LAYOUT_ECLAYOUTEMPTYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.es_content_ad_view, LAYOUT_ESCONTENTADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.lsc__layout_bat_cha_kl_container, LAYOUT_LSCBATCHAKLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.lsc__layout_dialog_lockscreen_container, LAYOUT_LSCDIALOGLOCKSCREENCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf__ad_tmpl_image_text, LAYOUT_NFADTMPLIMAGETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf__ad_tmpl_media_p, LAYOUT_NFADTMPLMEDIAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf__ad_tmpl_media_v, LAYOUT_NFADTMPLMEDIAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf__inc_news_feed_list, LAYOUT_NFINCNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf__layout_tab_news_feed_list, LAYOUT_NFLAYOUTTABNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_game_push, LAYOUT_NFFRAGMENTGAMEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes, LAYOUT_NFFRAGMENTSCENES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_batrry_pre, LAYOUT_NFFRAGMENTSCENESBATRRYPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_clip_pre, LAYOUT_NFFRAGMENTSCENESCLIPPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_pre, LAYOUT_NFFRAGMENTSCENESPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_pre_apk, LAYOUT_NFFRAGMENTSCENESPREAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_pre_app_install, LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_result, LAYOUT_NFFRAGMENTSCENESRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.nf_fragment_scenes_task, LAYOUT_NFFRAGMENTSCENESTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ul__layout_unlock_ad_video, LAYOUT_UL_LAYOUTUNLOCKADVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ul__layout_unlock_red_pack_plus, LAYOUT_UL_LAYOUTUNLOCKREDPACKPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutResources.ul__layout_unlock_temp1, LAYOUT_UL_LAYOUTUNLOCKTEMP1);
  }

  // None of these layouts is bound from several root views.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids give 0, and the method falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. A null tag throws a RuntimeException carrying a
      // message from Base64Decoder, before any layout-specific handling.
      final Object tag = views[0].getTag();
      if(tag == null) {
        String __msg = Base64Decoder.decodeAndDecrypt(new byte[]{}, 167);
        throw new RuntimeException(__msg);
      }
      // The switch has only a default branch. Any known layout whose first view carries a non-null
      // tag therefore yields null, and a null tag throws instead.
      switch(localizedLayoutId) {
        default : {
          return null;
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Single-root variant: it produces a binding for a known layout whose root view carries the
   * expected tag. It throws when the tag is null or differs, and returns null for unknown layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutResources.cs__layout_ad_cards looks up to 1, which selects the
    // LAYOUT_CSLAYOUTADCARDS case. An id not put in the static block looks up to 0 and skips
    // straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced without a null check only once the layout is known, so a null
      // view throws NullPointerException here. For an unknown layout, a null view just returns
      // null.
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to a layout variant, so it is rejected with a
      // RuntimeException whose message comes from StringDecoder.
      if(tag == null) {
        String __msg = StringDecoder.decode(new byte[]{}, 22);
        throw new RuntimeException(__msg);
      }
      switch(localizedLayoutId) {
        // Every case follows the same pattern. It calls equals on the expected string with the tag
        // as the argument, so a tag that is not a String never matches. On a match it constructs
        // the binding from the component and the view. Otherwise it throws an
        // IllegalArgumentException whose message SpanHelper builds from a new StringBuilder and
        // the actual tag.
        case  LAYOUT_CSLAYOUTADCARDS: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 45).equals(tag)) {
            return new CsLayoutAdCardsBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 82, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        // Here the expected tag comes from StringDecoder rather than Base64Decoder, and the
        // message comes from appendMessage rather than buildMessage. Cases alternate between these
        // helpers, but the control flow is identical.
        case  LAYOUT_CSLAYOUTCARDSCREEN: {
          if(StringDecoder.decode(new byte[]{}, 100).equals(tag)) {
            return new CsLayoutCardScreenBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 11, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
          if(StringDecoder.decode(new byte[]{}, 234).equals(tag)) {
            return new EcLayoutEmptyScreenBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 237, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_ESCONTENTADVIEW: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 31).equals(tag)) {
            return new EsContentAdViewBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 187, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        // A tag mismatch here throws rather than returning null. A caller therefore cannot tell a
        // wrong tag apart from an unknown layout by the return value alone; it must catch the
        // exception.
        case  LAYOUT_LSCBATCHAKLCONTAINER: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 132).equals(tag)) {
            return new LscBatChaKlContainerBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 161, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_LSCDIALOGLOCKSCREENCONTAINER: {
          if(StringDecoder.decode(new byte[]{}, 127).equals(tag)) {
            return new LscDialogLockscreenContainerBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 201, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFADTMPLIMAGETEXT: {
          if(StringDecoder.decode(new byte[]{}, 95).equals(tag)) {
            return new NfAdTmplImageTextBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 22, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        // The two media variants, P and V, are separate indexes 8 and 9. Each must carry its own
        // expected tag, because a root tagged for one is rejected by the other's case.
        case  LAYOUT_NFADTMPLMEDIAP: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 58).equals(tag)) {
            return new NfAdTmplMediaPBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 59, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFADTMPLMEDIAV: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 19).equals(tag)) {
            return new NfAdTmplMediaVBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 100, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFINCNEWSFEEDLIST: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 11).equals(tag)) {
            return new NfIncNewsFeedListBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 109, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFLAYOUTTABNEWSFEEDLIST: {
          if(StringDecoder.decode(new byte[]{}, 61).equals(tag)) {
            return new NfLayoutTabNewsFeedListBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 155, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTGAMEPUSH: {
          if(StringDecoder.decode(new byte[]{}, 41).equals(tag)) {
            return new NfFragmentGamePushBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 144, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        // Index 13 is the base scenes fragment. Indexes 14 to 20 are the other scenes fragment
        // layouts, each checked against its own expected tag.
        case  LAYOUT_NFFRAGMENTSCENES: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 218).equals(tag)) {
            return new NfFragmentScenesBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 239, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTSCENESBATRRYPRE: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 80).equals(tag)) {
            return new NfFragmentScenesBatrryPreBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 212, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTSCENESCLIPPRE: {
          if(StringDecoder.decode(new byte[]{}, 93).equals(tag)) {
            return new NfFragmentScenesClipPreBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 113, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTSCENESPRE: {
          if(StringDecoder.decode(new byte[]{}, 59).equals(tag)) {
            return new NfFragmentScenesPreBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 161, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 88).equals(tag)) {
            return new NfFragmentScenesPreApkBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 33, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL: {
          if(StringDecoder.decode(new byte[]{}, 228).equals(tag)) {
            return new NfFragmentScenesPreAppInstallBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 190, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_NFFRAGMENTSCENESRESULT: {
          if(StringDecoder.decode(new byte[]{}, 28).equals(tag)) {
            return new NfFragmentScenesResultBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 171, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        // Both lookups stay consistent only if this case's constant matches the value put for
        // LayoutResources.nf_fragment_scenes_task in the static block. Renumbering one without the
        // other sends the layout to the wrong binding.
        case  LAYOUT_NFFRAGMENTSCENESTASK: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 10).equals(tag)) {
            return new NfFragmentScenesTaskBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 151, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_UL_LAYOUTUNLOCKADVIDEO: {
          if(StringDecoder.decode(new byte[]{}, 81).equals(tag)) {
            return new UlLayoutUnlockAdVideoBinding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 86, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        case  LAYOUT_UL_LAYOUTUNLOCKREDPACKPLUS: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 35).equals(tag)) {
            return new UlLayoutUnlockRedPackPlusBinding(component, view);
          }
          String __msg = SpanHelper.appendMessage(new byte[]{}, 149, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
        // This is the last case. Every case from 1 to 23 either returns a binding or throws, so
        // the switch never falls out for a value the static block put.
        case  LAYOUT_UL_LAYOUTUNLOCKTEMP1: {
          if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 188).equals(tag)) {
            return new UlLayoutUnlockTemp1Binding(component, view);
          }
          String __msg = SpanHelper.buildMessage(new byte[]{}, 73, new StringBuilder(), tag);
          throw new IllegalArgumentException(__msg);
        }
      }
    }
    // Reached for unknown layout ids, and for an index outside 1..23 placed into the public table
    // from outside.
    return null;
  }

  /**
   * Reverse lookup, from a tag string to a layout resource id, with 0 meaning unknown. The same
   * convention as the SparseIntArray lets callers use one "not found" test for both lookups.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this check a null tag would be looked up like any
    // other key. Returning 0 early keeps null always "unknown".
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what first initialises InnerLayoutIdLookup, so its 23 decoder calls
    // run on the first getLayoutId call rather than when the outer class loads. A missing key
    // gives null, which is turned into 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns twelve mappers, one per package listed, created anew on each call. The list is an
   * ArrayList the caller may modify without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the number of add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The order of adds is the order in the returned list. A caller that stops at the first mapper
    // giving a result would consult them in this order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.vig.ads.embed.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The values are the same LayoutResources ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so an
     * id returned by getLayoutId is one getDataBinder recognises. The capacity of 23 matches the
     * number of put calls.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is whatever string the decoder call returns at initialisation. If two calls
      // returned the same string, the later put would replace the earlier one, and that layout's
      // tag would resolve to a different resource id.
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 103), LayoutResources.cs__layout_ad_cards);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 199), LayoutResources.cs__layout_card_screen);
      sKeys.put(StringDecoder.decode(new byte[]{}, 61), LayoutResources.ec__layout_empty_screen);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 13), LayoutResources.es_content_ad_view);
      sKeys.put(StringDecoder.decode(new byte[]{}, 253), LayoutResources.lsc__layout_bat_cha_kl_container);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 57), LayoutResources.lsc__layout_dialog_lockscreen_container);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 129), LayoutResources.nf__ad_tmpl_image_text);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 156), LayoutResources.nf__ad_tmpl_media_p);
      sKeys.put(StringDecoder.decode(new byte[]{}, 58), LayoutResources.nf__ad_tmpl_media_v);
      // Keys from Base64Decoder and from StringDecoder share one map. Lookup depends only on the
      // resulting strings, not on which helper produced them.
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 0), LayoutResources.nf__inc_news_feed_list);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 79), LayoutResources.nf__layout_tab_news_feed_list);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 81), LayoutResources.nf_fragment_game_push);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 85), LayoutResources.nf_fragment_scenes);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 234), LayoutResources.nf_fragment_scenes_batrry_pre);
      sKeys.put(StringDecoder.decode(new byte[]{}, 63), LayoutResources.nf_fragment_scenes_clip_pre);
      sKeys.put(StringDecoder.decode(new byte[]{}, 92), LayoutResources.nf_fragment_scenes_pre);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 50), LayoutResources.nf_fragment_scenes_pre_apk);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 52), LayoutResources.nf_fragment_scenes_pre_app_install);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 61), LayoutResources.nf_fragment_scenes_result);
      sKeys.put(StringDecoder.decode(new byte[]{}, 166), LayoutResources.nf_fragment_scenes_task);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 113), LayoutResources.ul__layout_unlock_ad_video);
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 136), LayoutResources.ul__layout_unlock_red_pack_plus);
      // Last entry. After this block sKeys is not modified by this class, but it is a public
      // mutable HashMap with no synchronisation, so changes from outside are visible to
      // getLayoutId.
      sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 12), LayoutResources.ul__layout_unlock_temp1);
    }
  }
}
