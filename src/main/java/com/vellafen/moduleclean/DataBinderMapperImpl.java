/*
 * Connects the layout resources of this clean-up module to their generated view binding classes,
 * and maps tag strings back to layout ids. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local index from 1 to 21. The single-view method then compares
 * the root view's tag with a decoded string for that index and constructs the matching binding.
 * TagLayoutLookup answers the reverse question, from a tag string to a layout resource id. oooo00
 * returns a fresh list of 27 further mapper instances of the same base type, and both lookup
 * tables are filled in static initialisers when their classes load.
 */
package com.vellafen.moduleclean;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import core.module.clean.LayoutRes;
import core.module.clean.databinding.AdContext;
import core.module.clean.databinding.AppContext;
import core.module.clean.databinding.CleanupTabs;
import core.module.clean.databinding.Callback2;
import core.module.clean.databinding.FragmentManager;
import core.module.clean.databinding.JunkClassifyItem;
import core.module.clean.databinding.Logger;
import core.module.clean.databinding.LegacyHotspotController;
import core.module.clean.databinding.MediaCategoryItem;
import core.module.clean.databinding.ObservableValue;
import core.module.clean.databinding.ParamList;
import core.module.clean.databinding.ResponseBody2;
import core.module.clean.databinding.SceneParams;
import core.module.clean.databinding.SelectionDialogFragment;
import core.module.clean.databinding.SessionRegistry;
import core.module.clean.databinding.TaskData;
import core.module.clean.databinding.TencentCleanHeader;
import core.module.clean.databinding.TxJunkContainer;
import core.module.clean.databinding.VideoCleanFragment;
import core.module.clean.databinding.ViewCompat;
import core.module.clean.databinding.DocumentSortCleanFragment;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;

import oo0o00O0.oO0oOOoO.oooOOo0;
import oo0o00O0.oooOOo0.oOOoooOO_2;
import oo0o00O0.oooOOo0.oo0oOo;

/**
 * Extends oo0oOo and overrides four of its methods. Three of them resolve their input through one
 * of the two static tables before acting.
 */
public class DataBinderMapperImpl extends oo0oOo {
  /**
   * Local indexes run from 1 to 21 with no gaps, and none is 0. SparseIntArray.get returns 0 for a
   * key it does not hold, so the mapping methods can treat 0 as an unknown layout.
   */
  private static final int LAYOUT_CLEANUPACTIVITYMEDIACLEAN = 1;

  private static final int LAYOUT_CLEANUPDIALOGNORMAL = 2;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN = 3;

  private static final int LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN = 4;

  private static final int LAYOUT_CLEANUPFRAGMENTIMGCLEAN = 5;

  private static final int LAYOUT_CLEANUPFRAGMENTMEDIACLEAN = 6;

  private static final int LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN = 7;

  private static final int LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN = 8;

  private static final int LAYOUT_CLEANUPITEMCHILDDOCUMENT = 9;

  private static final int LAYOUT_CLEANUPITEMJUNKCLASSIFY = 10;

  private static final int LAYOUT_CLEANUPITEMMEDIACATOGRY = 11;

  private static final int LAYOUT_CLEANUPITEMMEDIACHILD = 12;

  private static final int LAYOUT_CLEANUPITEMMEDIACLEAN = 13;

  private static final int LAYOUT_CLEANUPITEMMENU = 14;

  private static final int LAYOUT_CLEANUPRECOMMENDITEM = 15;

  private static final int LAYOUT_CLEANUPSORTITEM = 16;

  private static final int LAYOUT_CLEANUPSORTPOPWINDOW = 17;

  private static final int LAYOUT_CLEANUPTABS = 18;

  private static final int LAYOUT_CLEANUPTENCENTCLEANHEADER = 19;

  private static final int LAYOUT_CLEANUPTXJUNKCONTAINER = 20;

  /**
   * This is the highest index, matching the 21 puts into INTERNAL_LAYOUT_ID_LOOKUP and the initial
   * capacity of both tables. Adding a layout therefore means adding a constant, a put in each
   * static block and a case in the switch.
   */
  private static final int LAYOUT_CLEANUPTXRECONMEND = 21;

  // Maps layout resource ids to the local layout indexes above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Keys are resource ids from LayoutRes and values are the local indexes. The order of the puts
    // does not matter, because SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_activity_media_clean, LAYOUT_CLEANUPACTIVITYMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_dialog_normal, LAYOUT_CLEANUPDIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_fragment_document_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_fragment_document_sort_clean, LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_fragment_img_clean, LAYOUT_CLEANUPFRAGMENTIMGCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_fragment_media_clean, LAYOUT_CLEANUPFRAGMENTMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_fragment_tencent_clean, LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_fragment_video_clean, LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_item_child_document, LAYOUT_CLEANUPITEMCHILDDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_item_junk_classify, LAYOUT_CLEANUPITEMJUNKCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_item_media_catogry, LAYOUT_CLEANUPITEMMEDIACATOGRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_item_media_child, LAYOUT_CLEANUPITEMMEDIACHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_item_media_clean, LAYOUT_CLEANUPITEMMEDIACLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_item_menu, LAYOUT_CLEANUPITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_recommend_item, LAYOUT_CLEANUPRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_sort_item, LAYOUT_CLEANUPSORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_sort_pop_window, LAYOUT_CLEANUPSORTPOPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_tabs, LAYOUT_CLEANUPTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_tencent_clean_header, LAYOUT_CLEANUPTENCENTCLEANHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_tx_junk_container, LAYOUT_CLEANUPTXJUNKCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cleanup_tx_reconmend, LAYOUT_CLEANUPTXRECONMEND);
  }

  // Only checks that the first view of a known layout carries a tag; no binding is created here
  @Override
  public ViewDataBinding O00ooo0O(oOOoooOO_2 component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layout ids yield 0 and skip the tag check. For example, an id of a layout not in the
    // table falls straight through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag ends here with a RuntimeException instead of
        // a null return.
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 2));
      }
    }
    // This line is reached both for unknown layouts and for known layouts with a tagged first
    // view, so every path that does not throw yields null.
    return null;
  }

  /**
   * Creates the binding for a single root view. The layout id picks a case, the view's tag must
   * equal the string expected for that case, and then the component and view are handed to the
   * binding's constructor.
   */
  @Override
  public ViewDataBinding oO0oOoOo(oOOoooOO_2 component, View view, int layoutId) {
    // As in the multi-view method, 0 means the id is not one of the 21 layouts, and the method
    // returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // view must be non-null for a known layout, since getTag is called on it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag gets its own RuntimeException before the switch, so each case below only
        // deals with a tag that is present but may not match.
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 158));
      }
      // There is no default branch, yet every index from 1 to 21 has a case. Each case either
      // returns a new binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPACTIVITYMEDIACLEAN: {
          // The expected string is on the left of equals, so a tag of any type can be compared.
          // Anything that is not an equal String falls to the throw below.
          if ((oooOOo0.oo0ooO0(new byte[]{}, 249).equals(tag))) {
            return new SceneParams(component, view);
          }
          // The exception message is built by SpanHelper from the byte array, the number, a fresh
          // StringBuilder and the tag that was actually found.
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 10, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPDIALOGNORMAL: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 82).equals(tag))) {
            return new LegacyHotspotController(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 226, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTCLEAN: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 54).equals(tag))) {
            return new ResponseBody2(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 244, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTDOCUMENTSORTCLEAN: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 47).equals(tag))) {
            return new DocumentSortCleanFragment(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 245, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTIMGCLEAN: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 189).equals(tag))) {
            return new SelectionDialogFragment(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 24, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTMEDIACLEAN: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 133).equals(tag))) {
            return new Callback2(component, view);
          }
          // Some cases build the message with describeMismatchAlt instead of describeMismatch.
          // Both take the same four kinds of argument.
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 144, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTTENCENTCLEAN: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 74).equals(tag))) {
            return new TaskData(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 193, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPFRAGMENTVIDEOCLEAN: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 201).equals(tag))) {
            return new VideoCleanFragment(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 34, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMCHILDDOCUMENT: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 126).equals(tag))) {
            return new ViewCompat(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 65, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMJUNKCLASSIFY: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 124).equals(tag))) {
            return new JunkClassifyItem(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 89, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACATOGRY: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 160).equals(tag))) {
            return new MediaCategoryItem(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 26, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACHILD: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 242).equals(tag))) {
            return new FragmentManager(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 221, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMEDIACLEAN: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 74).equals(tag))) {
            return new AdContext(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 169, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPITEMMENU: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 102).equals(tag))) {
            return new Logger(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 14, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPRECOMMENDITEM: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 226).equals(tag))) {
            return new ParamList(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 49, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTITEM: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 212).equals(tag))) {
            return new SessionRegistry(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 38, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPSORTPOPWINDOW: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 92).equals(tag))) {
            return new ObservableValue(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatch(new byte[]{}, 61, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTABS: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 36).equals(tag))) {
            return new CleanupTabs(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 138, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTENCENTCLEANHEADER: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 78).equals(tag))) {
            return new TencentCleanHeader(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 112, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXJUNKCONTAINER: {
          if ((Base64Decoder.decodeAndDecrypt(new byte[]{}, 7).equals(tag))) {
            return new TxJunkContainer(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 178, new StringBuilder(), tag));
        }
        case  LAYOUT_CLEANUPTXRECONMEND: {
          if ((oooOOo0.oo0ooO0(new byte[]{}, 145).equals(tag))) {
            return new AppContext(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeMismatchAlt(new byte[]{}, 143, new StringBuilder(), tag));
        }
      }
    }
    // Reached only for layout ids outside INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id, returning 0 when no entry exists.
   */
  @Override
  public int oo0oOo(String tag) {
    // A null tag is answered with 0 before the map is consulted.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLayoutLookup.layoutIdByTag.get(tag);
    // The boxed Integer is checked before unboxing, because returning it directly would throw
    // NullPointerException for a tag not in the map. So 0 stands for both null and unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Each call allocates a new list holding one mapper instance per line below, kept in the order
   * added.
   */
  @Override
  public List<oo0oOo> oooo00() {
    // The capacity of 27 equals the number of add calls, so the list never grows while it is
    // filled.
    ArrayList<oo0oOo> mappers = new ArrayList<oo0oOo>(27);
    // The base adapters mapper from the AndroidX data binding library comes first, and the other
    // 26 entries follow it.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
    mappers.add(new com.chad.library.DataBinderMapperImpl());
    mappers.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
    mappers.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    mappers.add(new com.dn.vi.ext.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    mappers.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    mappers.add(new com.vellafen.admodule.DataBinderMapperImpl());
    mappers.add(new com.vellafen.api.DataBinderMapperImpl());
    mappers.add(new com.vellafen.baselib.DataBinderMapperImpl());
    mappers.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    mappers.add(new com.vellafen.datalib.DataBinderMapperImpl());
    mappers.add(new com.vellafen.gallery.DataBinderMapperImpl());
    mappers.add(new com.vellafen.openlib.DataBinderMapperImpl());
    mappers.add(new com.vellafen.opensource.DataBinderMapperImpl());
    mappers.add(new com.vellafen.peldenia.DataBinderMapperImpl());
    mappers.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.kits.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
    mappers.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList of its own. Changing it does not affect the lists
    // returned by later calls.
    return mappers;
  }

  /**
   * The tag table lives in a nested class, so its strings are decoded in that class's static
   * initialiser when TagLayoutLookup is first used, not when the outer class loads.
   */
  public static class TagLayoutLookup {
    /**
     * With the default load factor, an initial capacity of 21 gives a 32-slot table with a resize
     * threshold of 24. The 21 puts below therefore fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(21);

    static {
      // Each key comes from one of two decoding helpers during class initialisation. An exception
      // thrown here would fail the initialisation, and later uses of TagLayoutLookup in the same
      // process would then fail too.
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 105), LayoutRes.cleanup_activity_media_clean);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 20), LayoutRes.cleanup_dialog_normal);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 157), LayoutRes.cleanup_fragment_document_clean);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 42), LayoutRes.cleanup_fragment_document_sort_clean);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 83), LayoutRes.cleanup_fragment_img_clean);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 112), LayoutRes.cleanup_fragment_media_clean);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 155), LayoutRes.cleanup_fragment_tencent_clean);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 234), LayoutRes.cleanup_fragment_video_clean);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 24), LayoutRes.cleanup_item_child_document);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 224), LayoutRes.cleanup_item_junk_classify);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 129), LayoutRes.cleanup_item_media_catogry);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 143), LayoutRes.cleanup_item_media_child);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 114), LayoutRes.cleanup_item_media_clean);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 196), LayoutRes.cleanup_item_menu);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 93), LayoutRes.cleanup_recommend_item);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 33), LayoutRes.cleanup_sort_item);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 81), LayoutRes.cleanup_sort_pop_window);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 155), LayoutRes.cleanup_tabs);
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 190), LayoutRes.cleanup_tencent_clean_header);
      layoutIdByTag.put(oooOOo0.oo0ooO0(new byte[]{}, 195), LayoutRes.cleanup_tx_junk_container);
      // This is the last of the 21 entries. All values are LayoutRes ids rather than local
      // indexes, which is why oo0oOo returns resource ids.
      layoutIdByTag.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 173), LayoutRes.cleanup_tx_reconmend);
    }
  }
}
