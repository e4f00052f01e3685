/*
 * Resolves Android data binding for the sixteen layouts of this module. A static table turns each
 * layout resource id into a code from 1 to 16, and the single-view getDataBinder uses that code to
 * choose which generated binding class to build for a root view. The root view's tag must equal a
 * string decoded for that case before the binding is created, so the tag and the layout id have to
 * agree. getLayoutId goes the other way, from a tag string through InnerLayoutIdLookup to a
 * resource id. collectDependencies returns the mappers of thirty other modules as a list.
 */
package com.vellafen.module.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.base64.Base64Decoder;
import app.codec.text.util.MessageBuilder;
import app.module.wifi.generated.LayoutRes;
import app.module.wifi.generated.databinding.WifiFloatGoldBinding;
import app.module.wifi.generated.databinding.WifiInputPasswordBinding;
import app.module.wifi.generated.databinding.WifiItemDetailBinding;
import app.module.wifi.generated.databinding.WifiFragmentDetailBinding;
import app.module.wifi.generated.databinding.WifiItemConnectingBinding;
import app.module.wifi.generated.databinding.WifiDialogCommonBinding;
import app.module.wifi.generated.databinding.WifiDialogConnectingBinding;
import app.module.wifi.generated.databinding.WifiItemWifiInfoMoreBinding;
import app.module.wifi.generated.databinding.WifiItemDialogMenuBinding;
import app.module.wifi.generated.databinding.WifiItemWifiInfoBinding;
import app.module.wifi.generated.databinding.WifiViewFloatLotteryBinding;
import app.module.wifi.generated.databinding.WifiItemWifiStateBinding;
import app.module.wifi.generated.databinding.WifiIncludeBtnBinding;
import app.module.wifi.generated.databinding.WifiFragmentWifiListBinding;
import app.module.wifi.generated.databinding.WifiDialogMenuBinding;
import app.module.wifi.generated.databinding.WifiViewFloatLotteryWheelBinding;

import StringDecryptor.StringDecryptor.StringDecoder;
import StringDecryptor.databinding.DataBindingComponent;
import StringDecryptor.databinding.DataBinderMapper;

/**
 * Adding a layout means keeping three places in step: a code in layoutIdCodes, a matching case in
 * the switch of the single-view getDataBinder, and a tag entry in InnerLayoutIdLookup.sKeys. A
 * code with no case falls through the switch and yields null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding codes used by getDataBinder
    public static final SparseIntArray layoutIdCodes = new SparseIntArray(16);

    static {
        // Codes start at 1 because SparseIntArray.get returns 0 for an absent key, which both
        // getDataBinder methods read as unmapped. Should two resource constants share a value, the
        // later put replaces the earlier code.
        layoutIdCodes.put(LayoutRes.wifi_dialog_common, 1);
        layoutIdCodes.put(LayoutRes.wifi_dialog_connecting, 2);
        layoutIdCodes.put(LayoutRes.wifi_dialog_input_password, 3);
        layoutIdCodes.put(LayoutRes.wifi_dialog_menu, 4);
        layoutIdCodes.put(LayoutRes.wifi_fragment_detail, 5);
        layoutIdCodes.put(LayoutRes.wifi_fragment_wifi_list, 6);
        layoutIdCodes.put(LayoutRes.wifi_include_btn, 7);
        layoutIdCodes.put(LayoutRes.wifi_item_connecting, 8);
        layoutIdCodes.put(LayoutRes.wifi_item_detail, 9);
        layoutIdCodes.put(LayoutRes.wifi_item_dialog_menu, 10);
        layoutIdCodes.put(LayoutRes.wifi_item_wifi_info, 11);
        layoutIdCodes.put(LayoutRes.wifi_item_wifi_info_more, 12);
        layoutIdCodes.put(LayoutRes.wifi_item_wifi_state, 13);
        layoutIdCodes.put(LayoutRes.wifi_view_float_gold, 14);
        layoutIdCodes.put(LayoutRes.wifi_view_float_lottery, 15);
        layoutIdCodes.put(LayoutRes.wifi_view_float_lottery_wheel, 16);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, so this method never throws
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        // For a mapped layout only the first view's tag is checked, and a null tag throws
        // RuntimeException. No binding is built from the array, so every path that does not throw
        // ends in null. An unmapped layout id returns null without touching the views.
        if(layoutIdCodes.get(layoutId) > 0){
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 142));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutRes.wifi_item_detail gives code 9, which selects case 9 and a
        // WifiItemDetailBinding. An id missing from the table gives 0, skips the whole block and
        // returns null.
        int codesIndex = layoutIdCodes.get(layoutId);
        if(codesIndex > 0){
            // A null view throws NullPointerException here, but only for a mapped id; an unmapped
            // id returns null without dereferencing view.
            Object tag = view.getTag();
            // A missing tag is rejected before the switch, so each case compares against a
            // non-null tag.
            if(tag == null){
                throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 39));
            }
            switch (codesIndex){
                case 1:{
                    // String.equals accepts the Object tag and is true only when the tag is a
                    // String with the same characters. The decoded string sits on the left, so a
                    // tag of another type simply fails the check. A mismatch throws
                    // IllegalArgumentException, whose message MessageBuilder builds from a fresh
                    // StringBuilder and the tag.
                    if(StringDecoder.decode(new byte[]{}, 250).equals(tag)){
                        return new WifiDialogCommonBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 72, new StringBuilder(), tag));
                }
                case 2:{
                    // Cases alternate between StringDecoder and Base64Decoder to produce the
                    // expected tag. Either way the result is compared with equals, so a tag meant
                    // for another layout fails here instead of building the wrong binding class.
                    if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 190).equals(tag)){
                        return new WifiDialogConnectingBinding(component, view);
                    }
                    // Here the failure message comes from decodeAndConcat rather than
                    // decodeAndAppend. Both receive a new StringBuilder and the offending tag.
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 160, new StringBuilder(), tag));
                }
                case 3:{
                    if(StringDecoder.decode(new byte[]{}, 135).equals(tag)){
                        // Code 3 belongs to wifi_dialog_input_password, whose binding class is
                        // WifiInputPasswordBinding.
                        return new WifiInputPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 204, new StringBuilder(), tag));
                }
                case 4:{
                    if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 120).equals(tag)){
                        return new WifiDialogMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 141, new StringBuilder(), tag));
                }
                case 5:{
                    if(StringDecoder.decode(new byte[]{}, 129).equals(tag)){
                        return new WifiFragmentDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 133, new StringBuilder(), tag));
                }
                case 6:{
                    if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 16).equals(tag)){
                        return new WifiFragmentWifiListBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 116, new StringBuilder(), tag));
                }
                case 7:{
                    if(StringDecoder.decode(new byte[]{}, 43).equals(tag)){
                        return new WifiIncludeBtnBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 65, new StringBuilder(), tag));
                }
                case 8:{
                    if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 159).equals(tag)){
                        return new WifiItemConnectingBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 0, new StringBuilder(), tag));
                }
                case 9:{
                    if(StringDecoder.decode(new byte[]{}, 253).equals(tag)){
                        return new WifiItemDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 42, new StringBuilder(), tag));
                }
                case 10:{
                    if(StringDecoder.decode(new byte[]{}, 175).equals(tag)){
                        return new WifiItemDialogMenuBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 198, new StringBuilder(), tag));
                }
                case 11:{
                    if(StringDecoder.decode(new byte[]{}, 8).equals(tag)){
                        return new WifiItemWifiInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 18, new StringBuilder(), tag));
                }
                case 12:{
                    if(Base64Decoder.decodeAndDecrypt(new byte[]{}, 238).equals(tag)){
                        return new WifiItemWifiInfoMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 179, new StringBuilder(), tag));
                }
                case 13:{
                    if(StringDecoder.decode(new byte[]{}, 222).equals(tag)){
                        return new WifiItemWifiStateBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 24, new StringBuilder(), tag));
                }
                case 14:{
                    if(StringDecoder.decode(new byte[]{}, 153).equals(tag)){
                        // Code 14 belongs to wifi_view_float_gold, whose binding class is
                        // WifiFloatGoldBinding.
                        return new WifiFloatGoldBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 253, new StringBuilder(), tag));
                }
                case 15:{
                    if(StringDecoder.decode(new byte[]{}, 84).equals(tag)){
                        return new WifiViewFloatLotteryBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndAppend(new byte[]{}, 36, new StringBuilder(), tag));
                }
                case 16:{
                    if(StringDecoder.decode(new byte[]{}, 177).equals(tag)){
                        return new WifiViewFloatLotteryWheelBinding(component, view);
                    }
                    throw new IllegalArgumentException(MessageBuilder.decodeAndConcat(new byte[]{}, 234, new StringBuilder(), tag));
                }
            }
        }
        // Reached when the layout id has no code in layoutIdCodes.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching sKeys, so InnerLayoutIdLookup is not initialized
        // on this path.
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys loads InnerLayoutIdLookup and decodes all sixteen keys once.
        // Later calls are plain hash lookups.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // An unknown tag yields null from the map, and it is turned into 0 here. This avoids the
        // NullPointerException that unboxing null would raise. 0 is the same no-mapping value that
        // layoutIdCodes.get returns for an absent id.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity of 30 equals the number of mappers added, so the list does not
        // grow. A new list and new mapper instances are created on every call, and the result
        // keeps the order of the adds.
        ArrayList<DataBinderMapper> mapperList = new ArrayList<DataBinderMapper>(30);
        mapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mapperList.add(new com.bzm.defaultweathercommon.DataBinderMapperImpl());
        mapperList.add(new com.chad.library.DataBinderMapperImpl());
        mapperList.add(new com.dn.cxs.dragonking.base.DataBinderMapperImpl());
        mapperList.add(new com.dn.cxs.dragonking.weather.DataBinderMapperImpl());
        mapperList.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        mapperList.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        mapperList.add(new com.dn.vi.ext.DataBinderMapperImpl());
        mapperList.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        mapperList.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        mapperList.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        mapperList.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.admodule.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.api.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.baselib.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.datalib.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.gallery.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.module.cleanup.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.moduleclean.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.openlib.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.opensource.DataBinderMapperImpl());
        mapperList.add(new com.vellafen.peldenia.DataBinderMapperImpl());
        mapperList.add(new com.test.calendar.DataBinderMapperImpl());
        mapperList.add(new com.tz.dln.h5play.DataBinderMapperImpl());
        mapperList.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        mapperList.add(new com.tz.gg.kits.DataBinderMapperImpl());
        mapperList.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        mapperList.add(new com.tz.gg.zz.citypicker.DataBinderMapperImpl());
        mapperList.add(new com.tz.gg.zz.nfs.DataBinderMapperImpl());
        return mapperList;
    }

    // Maps layout tag strings to layout resource ids
    public static class InnerLayoutIdLookup {
        /**
         * Capacity 16 matches the sixteen entries. With the default load factor of 0.75, the map
         * still resizes once while they are inserted, at the thirteenth put.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<>(16);

        static {
            // Keys are produced by the decoders during class initialization. If two decode to the
            // same string, the later put wins and one layout can no longer be reached through
            // getLayoutId.
            sKeys.put(StringDecoder.decode(new byte[]{}, 201), LayoutRes.wifi_dialog_common);
            sKeys.put(StringDecoder.decode(new byte[]{}, 76), LayoutRes.wifi_dialog_connecting);
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 200), LayoutRes.wifi_dialog_input_password);
            sKeys.put(StringDecoder.decode(new byte[]{}, 74), LayoutRes.wifi_dialog_menu);
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 252), LayoutRes.wifi_fragment_detail);
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 46), LayoutRes.wifi_fragment_wifi_list);
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 5), LayoutRes.wifi_include_btn);
            sKeys.put(StringDecoder.decode(new byte[]{}, 169), LayoutRes.wifi_item_connecting);
            sKeys.put(StringDecoder.decode(new byte[]{}, 89), LayoutRes.wifi_item_detail);
            sKeys.put(StringDecoder.decode(new byte[]{}, 54), LayoutRes.wifi_item_dialog_menu);
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 208), LayoutRes.wifi_item_wifi_info);
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 87), LayoutRes.wifi_item_wifi_info_more);
            sKeys.put(StringDecoder.decode(new byte[]{}, 96), LayoutRes.wifi_item_wifi_state);
            sKeys.put(StringDecoder.decode(new byte[]{}, 187), LayoutRes.wifi_view_float_gold);
            sKeys.put(StringDecoder.decode(new byte[]{}, 117), LayoutRes.wifi_view_float_lottery);
            // The values here must be the same resource ids used in layoutIdCodes. That way a tag
            // resolved through getLayoutId leads to a nonzero code in getDataBinder.
            sKeys.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 233), LayoutRes.wifi_view_float_lottery_wheel);
        }
    }
}
