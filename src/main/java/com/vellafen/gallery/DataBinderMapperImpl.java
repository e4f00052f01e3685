/*
 * Maps this module's thirteen layout resource ids to their generated binding classes, and maps
 * view tags back to layout ids. LAYOUT_KEY_MAP turns a resource id into a small local constant
 * from 1 to 13. The single-view getDataBinder switches on that constant and checks the root view's
 * tag against an expected string before building the binding. getLayoutId does the reverse lookup
 * through TagLayoutIds, and collectDependencies returns a new mapper for each dependency module.
 * Both static tables are filled once, in static initializers, and only read afterwards.
 */
package com.vellafen.gallery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.text.SpanHelper;
import app.codec.base64.Base64Decoder;
import app.gallery.ui.LayoutIds;
import app.ui.detail.ActivityGalleryBinding;
import app.ui.detail.ActivityPreviewBinding;
import app.ui.detail.ActivityRecycledBinding;
import app.ui.detail.DialogAlbumBinding;
import app.ui.detail.DialogIxlaLorBinding;
import app.ui.detail.DialogRecycledConfirmBinding;
import app.ui.detail.DialogVideoBinding;
import app.ui.detail.FragmentRecycledBinding;
import app.ui.detail.GalleryNativeRenderBinding;
import app.ui.detail.ItemBucketBinding;
import app.ui.detail.ItemGalleryBinding;
import app.ui.detail.ItemGalleryPreviewBinding;
import app.ui.detail.ItemRecycledBinding;

import StringDecryptor.StringDecryptor.StringDecoder;
import StringDecryptor.ByteArrayDecoder.DataBindingComponent;
import StringDecryptor.ByteArrayDecoder.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 13 and must stay positive and distinct. SparseIntArray.get
   * returns 0 for a missing key, so 0 is reserved for a layout this mapper does not own.
   */
  private static final int LAYOUT_CLEANUPX_ACTIVITY_GALLERY = 1;

  private static final int LAYOUT_CLEANUPX_ACTIVITY_PREVIEW = 2;

  private static final int LAYOUT_CLEANUPX_ACTIVITY_RECYCLED = 3;

  private static final int LAYOUT_CLEANUPX_DIALOG_ALBUM = 4;

  private static final int LAYOUT_CLEANUPX_DIALOG_IXLALOR = 5;

  private static final int LAYOUT_CLEANUPX_DIALOG_RECYCLEDCONFIRM = 6;

  private static final int LAYOUT_CLEANUPX_DIALOG_VIDEO = 7;

  private static final int LAYOUT_CLEANUPX_FRAGMENT_RECYCLED = 8;

  private static final int LAYOUT_CLEANUPX_GALLERYNATIVERENDER = 9;

  private static final int LAYOUT_CLEANUPX_ITEM_BUCKET = 10;

  private static final int LAYOUT_CLEANUPX_ITEM_GALLERY = 11;

  private static final int LAYOUT_CLEANUPX_ITEM_GALLERYPREVIEW = 12;

  private static final int LAYOUT_CLEANUPX_ITEM_RECYCLED = 13;

  /**
   * Keyed by layout resource id, with a local constant from 1 to 13 as each value. It is public
   * and mutable, so anything put here later becomes visible to getDataBinder.
   */
  public static final SparseIntArray LAYOUT_KEY_MAP = new SparseIntArray(13);

  static {
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_activity_gallery, LAYOUT_CLEANUPX_ACTIVITY_GALLERY);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_activity_preview, LAYOUT_CLEANUPX_ACTIVITY_PREVIEW);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_activity_recycled, LAYOUT_CLEANUPX_ACTIVITY_RECYCLED);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_dialog_album, LAYOUT_CLEANUPX_DIALOG_ALBUM);
    // The dialog_album_guide layout goes to LAYOUT_CLEANUPX_DIALOG_IXLALOR, so the switch below
    // builds a DialogIxlaLorBinding for it.
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_dialog_album_guide, LAYOUT_CLEANUPX_DIALOG_IXLALOR);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_dialog_recycled_confirm, LAYOUT_CLEANUPX_DIALOG_RECYCLEDCONFIRM);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_dialog_video, LAYOUT_CLEANUPX_DIALOG_VIDEO);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_fragment_recycled, LAYOUT_CLEANUPX_FRAGMENT_RECYCLED);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_gallery_native_render, LAYOUT_CLEANUPX_GALLERYNATIVERENDER);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_item_bucket, LAYOUT_CLEANUPX_ITEM_BUCKET);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_item_gallery, LAYOUT_CLEANUPX_ITEM_GALLERY);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_item_gallery_preview, LAYOUT_CLEANUPX_ITEM_GALLERYPREVIEW);
    LAYOUT_KEY_MAP.put(LayoutIds.cleanupx_item_recycled, LAYOUT_CLEANUPX_ITEM_RECYCLED);
  }

  /**
   * Multi-root variant. Every path through it either returns null or throws, so it never builds a
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index or
    // null-pointer failure.
    if (views == null || views.length == 0) {
      return null;
    }
    // An id from outside this module is absent and yields 0. For example,
    // LayoutIds.cleanupx_item_bucket yields 10, while any foreign id yields 0 and returns null.
    int localizedLayoutId = LAYOUT_KEY_MAP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    // Only the first view's tag is examined.
    final Object tag = views[0].getTag();
    if (tag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{},81));
    }
    // A tagged first view still returns null here.
    return null;
  }

  /**
   * Builds the binding for one root view. For a foreign layout id it returns null, for a missing
   * tag it throws RuntimeException, and for a tag that does not match the layout it throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A non-positive result means the layout is not in LAYOUT_KEY_MAP, and the method falls
    // through to return null without touching the view.
    int localizedLayoutId = LAYOUT_KEY_MAP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Because the tag is read only after the layout is confirmed as this module's, a null view
      // with a foreign id never reaches getTag.
      final Object tag = view.getTag();
      if (tag == null) {
        // A null tag is rejected up front with a RuntimeException. Otherwise it would fail every
        // equals check below and surface as an IllegalArgumentException naming the layout.
        throw new RuntimeException(StringDecoder.decode(new byte[]{},22));
      }
      // Each case compares the tag with a string from StringDecoder.decode or
      // Base64Decoder.decodeAndDecrypt. On a match it constructs the binding with the same
      // component and view. On a mismatch it throws, with a message that SpanHelper builds around
      // the actual tag.
      switch(localizedLayoutId) {
        case  LAYOUT_CLEANUPX_ACTIVITY_GALLERY: {
          // equals is called on the expected string, so a tag that is not a String never matches
          // and leads to the throw.
          if (StringDecoder.decode(new byte[]{},155).equals(tag)) {
            return new ActivityGalleryBinding(component, view);
          }
          // The StringBuilder is created fresh for each failure, and the offending tag is passed
          // in so the message can include it.
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},196,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_ACTIVITY_PREVIEW: {
          if (StringDecoder.decode(new byte[]{},217).equals(tag)) {
            return new ActivityPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.composeTagMessage(new byte[]{},216,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_ACTIVITY_RECYCLED: {
          // This case and several others use Base64Decoder.decodeAndDecrypt instead of
          // StringDecoder.decode. The two helpers are interchangeable here only in that each
          // returns a string to compare with the tag.
          if (Base64Decoder.decodeAndDecrypt(new byte[]{},156).equals(tag)) {
            return new ActivityRecycledBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.composeTagMessage(new byte[]{},110,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_DIALOG_ALBUM: {
          if (StringDecoder.decode(new byte[]{},238).equals(tag)) {
            return new DialogAlbumBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},85,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_DIALOG_IXLALOR: {
          if (StringDecoder.decode(new byte[]{},99).equals(tag)) {
            return new DialogIxlaLorBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},135,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_DIALOG_RECYCLEDCONFIRM: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{},203).equals(tag)) {
            return new DialogRecycledConfirmBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},141,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_DIALOG_VIDEO: {
          if (StringDecoder.decode(new byte[]{},4).equals(tag)) {
            return new DialogVideoBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},150,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_FRAGMENT_RECYCLED: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{},136).equals(tag)) {
            return new FragmentRecycledBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.composeTagMessage(new byte[]{},217,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_GALLERYNATIVERENDER: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{},190).equals(tag)) {
            return new GalleryNativeRenderBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},238,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_ITEM_BUCKET: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{},204).equals(tag)) {
            return new ItemBucketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.buildTagMessage(new byte[]{},43,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_ITEM_GALLERY: {
          if (StringDecoder.decode(new byte[]{},134).equals(tag)) {
            return new ItemGalleryBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.composeTagMessage(new byte[]{},247,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_ITEM_GALLERYPREVIEW: {
          if (StringDecoder.decode(new byte[]{},53).equals(tag)) {
            return new ItemGalleryPreviewBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.composeTagMessage(new byte[]{},160,new StringBuilder(),tag));
        }
        case  LAYOUT_CLEANUPX_ITEM_RECYCLED: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{},54).equals(tag)) {
            return new ItemRecycledBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.composeTagMessage(new byte[]{},37,new StringBuilder(),tag));
        }
      }
    }
    // Reached for unknown layout ids. All thirteen constants have a case, so a known id never
    // falls out of the switch without returning or throwing.
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. It returns 0 when no layout is known
   * for the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the conditional turns that into 0. Unboxing
    // only happens when the value is present.
    Integer tmpVal = TagLayoutIds.TAG_TO_LAYOUT.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Builds a new list of new mapper instances on every call. The list has one entry per dependency
   * module, in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 17 equals the number of add calls below, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  // Maps layout tags to layout resource ids.
  public static class TagLayoutIds {
    /**
     * Keyed by tag string, with each value a layout resource id from LayoutIds. getLayoutId is its
     * only reader here.
     */
    public static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<String, Integer>(13);

    static {
      // Each key comes from StringDecoder.decode or Base64Decoder.decodeAndDecrypt. If two keys
      // came out equal, the later put would overwrite the earlier entry and leave one layout
      // unreachable through getLayoutId.
      TAG_TO_LAYOUT.put(Base64Decoder.decodeAndDecrypt(new byte[]{},248), LayoutIds.cleanupx_activity_gallery);
      TAG_TO_LAYOUT.put(Base64Decoder.decodeAndDecrypt(new byte[]{},242), LayoutIds.cleanupx_activity_preview);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},33), LayoutIds.cleanupx_activity_recycled);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},224), LayoutIds.cleanupx_dialog_album);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},127), LayoutIds.cleanupx_dialog_album_guide);
      TAG_TO_LAYOUT.put(Base64Decoder.decodeAndDecrypt(new byte[]{},164), LayoutIds.cleanupx_dialog_recycled_confirm);
      TAG_TO_LAYOUT.put(Base64Decoder.decodeAndDecrypt(new byte[]{},160), LayoutIds.cleanupx_dialog_video);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},39), LayoutIds.cleanupx_fragment_recycled);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},206), LayoutIds.cleanupx_gallery_native_render);
      TAG_TO_LAYOUT.put(Base64Decoder.decodeAndDecrypt(new byte[]{},208), LayoutIds.cleanupx_item_bucket);
      TAG_TO_LAYOUT.put(Base64Decoder.decodeAndDecrypt(new byte[]{},231), LayoutIds.cleanupx_item_gallery);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},54), LayoutIds.cleanupx_item_gallery_preview);
      TAG_TO_LAYOUT.put(StringDecoder.decode(new byte[]{},195), LayoutIds.cleanupx_item_recycled);
    }
  }
}
