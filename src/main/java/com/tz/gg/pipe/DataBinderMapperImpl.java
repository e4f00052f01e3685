/*
 * Maps this module's four web-related layout ids to their generated binding classes, checking the
 * root view's tag before building a binding. A static SparseIntArray turns a layout resource id
 * into a local index from 1 to 4, and the single-view getDataBinder switches on that index to pick
 * the binding type. LayoutIdMap resolves tag strings back to layout ids for getLayoutId.
 * convertBrIdToString returns null whatever id it is given. collectDependencies lists three mapper
 * instances from other packages.
 */
package com.tz.gg.pipe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.core.pipe.PipeLayouts;
import app.module.core.pipe.databinding.ResponseBody2;
import app.module.core.pipe.databinding.SceneParams;
import app.module.core.pipe.databinding.WebBinding;
import app.module.core.pipe.databinding.WebToolbarBinding;
import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import StringDecryptor.StringDecryptor.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
   /**
    * Keys are layout resource ids and values are indexes 1 to 4. A missing key reads as 0, which
    * every caller below treats as not handled here.
    */
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

   static {
      // The capacity of 4 matches the four layouts put below.
      SparseIntArray lookup = new SparseIntArray(4);
      INTERNAL_LAYOUT_ID_LOOKUP = lookup;
      lookup.put(PipeLayouts.pi__activity_toolbar_web, 1);
      lookup.put(PipeLayouts.pi__layout_web, 2);
      lookup.put(PipeLayouts.pi__layout_web_embed, 3);
      lookup.put(PipeLayouts.pi__layout_web_toolbar, 4);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      if (views != null && views.length != 0) {
         // Only views[0] is checked, and only its tag for null. Each path through this overload
         // ends by returning null.
         if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
               throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 166));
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
      // For example, pi__layout_web_embed gives 3 and yields ResponseBody2, while an unrelated
      // layout id gives 0 and returns null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if (localizedLayoutId > 0) {
         Object tag = view.getTag();
         // An untagged root throws a RuntimeException rather than returning null. Missing tags are
         // therefore reported separately from wrong layouts.
         if (tag == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 179));
         } else {
            switch (localizedLayoutId) {
               case 1:
                  // Each case compares the tag with the expected string for that layout before
                  // constructing the binding. Cases 2 and 3 build their message with
                  // concatDecoded, while cases 1 and 4 use appendDecoded, and all four include the
                  // offending tag.
                  if (!StringDecoder.decode(new byte[]{}, 170).equals(tag)) {
                     StringBuilder builder = new StringBuilder();
                     String message = SpanHelper.appendDecoded(new byte[]{}, 211, builder, tag);
                     throw new IllegalArgumentException(message);
                  }

                  // Index 1, pi__activity_toolbar_web, is bound by SceneParams.
                  return new SceneParams(component, view);
               case 2:
                  if (!Base64Decoder.decodeAndDecrypt(new byte[]{}, 227).equals(tag)) {
                     StringBuilder builder = new StringBuilder();
                     String message = SpanHelper.concatDecoded(new byte[]{}, 17, builder, tag);
                     throw new IllegalArgumentException(message);
                  }

                  return new WebBinding(component, view);
               case 3:
                  if (!StringDecoder.decode(new byte[]{}, 156).equals(tag)) {
                     StringBuilder builder = new StringBuilder();
                     String message = SpanHelper.concatDecoded(new byte[]{}, 240, builder, tag);
                     throw new IllegalArgumentException(message);
                  }

                  // Index 3, pi__layout_web_embed, is bound by ResponseBody2.
                  return new ResponseBody2(component, view);
               case 4:
                  if (!StringDecoder.decode(new byte[]{}, 49).equals(tag)) {
                     StringBuilder builder = new StringBuilder();
                     String message = SpanHelper.appendDecoded(new byte[]{}, 52, builder, tag);
                     throw new IllegalArgumentException(message);
                  }

                  return new WebToolbarBinding(component, view);
            }

            // Reached only for an index outside 1 to 4, which the lookup table never stores.
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public int getLayoutId(String localId) {
      // Null and unknown names both give 0. A real layout id is a nonzero resource id, so 0
      // reliably means not found.
      if (localId == null) {
         return 0;
      } else {
         Integer id = DataBinderMapperImpl.LayoutIdMap.idsByName.get(localId);
         return id != null ? id : 0;
      }
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Returns null for every id.
      return null;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // The capacity of 3 matches the three mappers added. Each call creates new instances.
      ArrayList result = new ArrayList(3);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      return result;
   }

   // Layout tag names mapped to their layout resource ids
   public static class LayoutIdMap {
      /**
       * The map is filled once, in the static block, when LayoutIdMap is first loaded. It holds
       * exactly the four layouts in the lookup table above, keyed by their tag strings.
       */
      public static final HashMap<String, Integer> idsByName = new HashMap<>(4);

      static {
         idsByName.put(Base64Decoder.decodeAndDecrypt((byte[]) (new byte[]{}), 104), PipeLayouts.pi__activity_toolbar_web);
         idsByName.put(StringDecoder.decode(new byte[]{}, 190), PipeLayouts.pi__layout_web);
         idsByName.put(Base64Decoder.decodeAndDecrypt((byte[]) (new byte[]{}), 125), PipeLayouts.pi__layout_web_embed);
         idsByName.put(Base64Decoder.decodeAndDecrypt((byte[]) (new byte[]{}), 200), PipeLayouts.pi__layout_web_toolbar);
      }
   }
}
