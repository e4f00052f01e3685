/*
 * Maps this module's two layout resource ids to their generated binding classes, checking the root
 * view's tag before building a binding. The static SparseIntArray turns a layout id into a local
 * index of 1 or 2, and the single-view getDataBinder switches on that index. The nested
 * LayoutIdMap turns a tag string back into a layout id for convertBrIdToInt. collectDependencies
 * returns new mapper instances from other packages.
 */
package com.tz.gg.kits;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.core.kits.KitsLayouts;
import app.module.core.kits.databinding.SceneParams;
import app.module.core.kits.databinding.TabHomeBinding;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;

import lib.ByteArrayDecoder.DataBindingComponent;
import lib.ByteArrayDecoder.DataBinderMapper;
import StringDecryptor.StringDecryptor.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are layout resource ids and values are local indexes. SparseIntArray.get returns 0 for a
    * missing key, so 0 means the layout is not one of this module's.
    */
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

   static {
      // The capacity of 2 matches the two entries put below.
      SparseIntArray lookup = new SparseIntArray(2);
      INTERNAL_LAYOUT_ID_LOOKUP = lookup;
      lookup.put(KitsLayouts.kits__layout_tab_home, 1);
      lookup.put(KitsLayouts.kits_item_tab, 2);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0) {
         // For this module's layouts, only the first view's tag is checked, and a null tag throws.
         // Every path through this overload ends by returning null.
         if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
               throw new RuntimeException(StringDecoder.decode(new byte[]{}, 36));
            }
            return null;
         } else {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      // For example, kits_item_tab gives 2 and selects the SceneParams case. An id outside this
      // module gives 0 and returns null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // A root view without a tag cannot be matched to a layout variant, so it fails here
         // instead of producing a binding.
         if (tag == null) {
            throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 210));
         } else {
            switch (localizedLayoutId) {
               case 1:
                  // The tag must equal the expected string for this layout. On a mismatch,
                  // SpanHelper builds the exception message into the StringBuilder, using the tag
                  // it actually found.
                  if (!Base64Decoder.decodeAndDecrypt(new byte[]{}, 172).equals(tag)) {
                     StringBuilder builder = new StringBuilder();
                     String message = SpanHelper.appendDecoded(new byte[]{}, 165, builder, tag);
                     throw new IllegalArgumentException(message);
                  }

                  return new TabHomeBinding(component, view);
               case 2:
                  if (!StringDecoder.decode(new byte[]{}, 164).equals(tag)) {
                     StringBuilder builder = new StringBuilder();
                     String message = SpanHelper.appendDecoded(new byte[]{}, 119, builder, tag);
                     throw new IllegalArgumentException(message);
                  }

                  return new SceneParams(component, view);
            }

            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public int convertBrIdToInt(String localId) {
      // Null and unknown names both return 0, so callers cannot tell the two cases apart.
      if (localId == null) {
         return 0;
      } else {
         Integer id = DataBinderMapperImpl.LayoutIdMap.idsByName.get(localId);
         return id != null ? id : 0;
      }
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 7 matches the seven mappers added.
      ArrayList result = new ArrayList(7);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      result.add(new com.vellafen.admodule.DataBinderMapperImpl());
      result.add(new com.vellafen.api.DataBinderMapperImpl());
      result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
      result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
      return result;
   }

   // Layout tag names mapped to their layout resource ids
   public static class LayoutIdMap {
      /**
       * The capacity of 2 matches the two entries. The map is filled in when LayoutIdMap is first
       * loaded, which happens on the first convertBrIdToInt call.
       */
      public static final HashMap<String, Integer> idsByName = new HashMap<>(2);

      static {
         idsByName.put(Base64Decoder.decodeAndDecrypt((byte[]) (new byte[]{}), 9), KitsLayouts.kits__layout_tab_home);
         idsByName.put(Base64Decoder.decodeAndDecrypt((byte[]) (new byte[]{}), 52), KitsLayouts.kits_item_tab);
      }
   }
}
