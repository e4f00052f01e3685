package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.base64.Base64Decoder;
import app.text.SpanHelper;
import com.mc.cpyr.lib_common.AdRenderBannerNativeBinding;
import app.lib.common.ui.databinding.FragmentStageDialogBinding;
import app.lib.common.ui.databinding.FragmentGiftBigDialogBinding;
import app.lib.common.ui.databinding.DialogAwardDoubleRedPacketBinding;
import app.lib.common.ui.databinding.FragmentPhraseWrongTipsDialogBinding;
import app.lib.common.ui.databinding.DialogUnRedPacketBinding;
import app.lib.common.ui.databinding.IntroGuideDialogBinding;
import app.lib.common.ui.databinding.ViewUserWalletBinding;
import app.lib.common.ui.databinding.DialogCardReissueBinding;
import app.lib.common.ui.databinding.RenderInnerNativeBinding;
import app.lib.common.ui.databinding.ViewDialogPageTemplateBinding;
import app.lib.common.ui.databinding.DialogRedPacketBinding;
import app.lib.common.ui.databinding.LayoutCashProgressBinding;
import app.lib.common.ui.databinding.FragmentDialSucDialogBinding;
import app.lib.common.ui.databinding.FragmentLotteryRedPacketBinding;
import app.lib.common.ui.databinding.DialogWithdrawCashBinding;
import app.lib.common.ui.databinding.FragmentCornucopiaRuleDialogBinding;
import app.lib.common.ui.databinding.FragmentLotteryRedPacketSucBinding;
import app.lib.common.ui.databinding.FragmentHeaderBinding;
import app.lib.common.ui.databinding.FragmentGameGuideDialogBinding;
import app.lib.common.ui.databinding.DialogMoreGoldBinding;
import app.lib.common.ui.databinding.DialogMoneyTaskBinding;
import app.lib.common.ui.databinding.DialogAwardBinding;
import app.lib.common.ui.databinding.FragmentOpenRedPacketBinding;
import app.lib.common.ui.databinding.DialogAwardRedPacketBinding;
import app.lib.common.ui.databinding.FragmentLoadingDialogBinding;
import app.lib.common.ui.databinding.ViewToolbarBinding;

import StringDecryptor.StringDecryptor.StringDecoder;
import oo0o00O0.oooOOo0.oOOoooOO_2;

public class DataBinderMapperImpl extends oo0o00O0.oooOOo0.oo0oOo {

  private static final int LAYOUT_LIBCOMMONADRENDERBANNERNATIVE = 1;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARD = 2;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET = 3;

  private static final int LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET = 4;

  private static final int LAYOUT_LIBCOMMONDIALOGCARDREISSUE = 5;

  private static final int LAYOUT_LIBCOMMONDIALOGMONEYTASK = 6;

  private static final int LAYOUT_LIBCOMMONDIALOGMOREGOLD = 7;

  private static final int LAYOUT_LIBCOMMONDIALOGREDPACKET = 8;

  private static final int LAYOUT_LIBCOMMONDIALOGUNREDPACKET = 9;

  private static final int LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH = 10;

  private static final int LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG = 11;

  private static final int LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG = 12;

  private static final int LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG = 13;

  private static final int LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG = 14;

  private static final int LAYOUT_LIBCOMMONFRAGMENTHEADER = 15;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG = 16;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET = 17;

  private static final int LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC = 18;

  private static final int LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET = 19;

  private static final int LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG = 20;

  private static final int LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG = 21;

  private static final int LAYOUT_LIBCOMMONINTROGUIDEDIALOG = 22;

  private static final int LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS = 23;

  private static final int LAYOUT_LIBCOMMONRENDERINNERNATIVE = 24;

  private static final int LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE = 25;

  private static final int LAYOUT_LIBCOMMONVIEWTOOLBAR = 26;

  private static final int LAYOUT_LIBCOMMONVIEWUSERWALLET = 27;

  // Maps layout resource ids to the local keys used by the binding switch.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_ad_render_banner_native, LAYOUT_LIBCOMMONADRENDERBANNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_award, LAYOUT_LIBCOMMONDIALOGAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_award_double_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_award_red_packet, LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_card_reissue, LAYOUT_LIBCOMMONDIALOGCARDREISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_money_task, LAYOUT_LIBCOMMONDIALOGMONEYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_more_gold, LAYOUT_LIBCOMMONDIALOGMOREGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_red_packet, LAYOUT_LIBCOMMONDIALOGREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_un_red_packet, LAYOUT_LIBCOMMONDIALOGUNREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_dialog_withdraw_cash, LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_cornucopia_rule_dialog, LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_dial_suc_dialog, LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_game_guide_dialog, LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_gift_big_dialog, LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_header, LAYOUT_LIBCOMMONFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_loading_dialog, LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_lottery_red_packet, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_lottery_red_packet_suc, LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_open_red_packet, LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_phrase_wrong_tips_dialog, LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_fragment_stage_dialolg, LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_intro_guide_dialog, LAYOUT_LIBCOMMONINTROGUIDEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_layout_cash_progress, LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_render_inner_native, LAYOUT_LIBCOMMONRENDERINNERNATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_view_dialog_page_template, LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_view_toolbar, LAYOUT_LIBCOMMONVIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.lib.common.ui.Layouts.libcommon_view_user_wallet, LAYOUT_LIBCOMMONVIEWUSERWALLET);
  }

  @Override
  public ViewDataBinding O00ooo0O(oOOoooOO_2 component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decodeString(new byte[]{}, 126));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding oO0oOoOo(oOOoooOO_2 component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(Base64Decoder.decodeAndDecrypt(new byte[]{}, 107));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBCOMMONADRENDERBANNERNATIVE: {
          if (StringDecoder.decodeString(new byte[]{}, 154).equals(tag)) {
            return new AdRenderBannerNativeBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 101, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARD: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 224).equals(tag)) {
            return new DialogAwardBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 143, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARDDOUBLEREDPACKET: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 68).equals(tag)) {
            return new DialogAwardDoubleRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 234, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGAWARDREDPACKET: {
          if (StringDecoder.decodeString(new byte[]{}, 48).equals(tag)) {
            return new DialogAwardRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 120, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGCARDREISSUE: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 39).equals(tag)) {
            return new DialogCardReissueBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 199, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGMONEYTASK: {
          if (StringDecoder.decodeString(new byte[]{}, 30).equals(tag)) {
            return new DialogMoneyTaskBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 146, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGMOREGOLD: {
          if (StringDecoder.decodeString(new byte[]{}, 108).equals(tag)) {
            return new DialogMoreGoldBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 120, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGREDPACKET: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 141).equals(tag)) {
            return new DialogRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 25, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGUNREDPACKET: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 167).equals(tag)) {
            return new DialogUnRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 83, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONDIALOGWITHDRAWCASH: {
          if (StringDecoder.decodeString(new byte[]{}, 225).equals(tag)) {
            return new DialogWithdrawCashBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 46, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTCORNUCOPIARULEDIALOG: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 14).equals(tag)) {
            return new FragmentCornucopiaRuleDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 84, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTDIALSUCDIALOG: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 51).equals(tag)) {
            return new FragmentDialSucDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 8, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTGAMEGUIDEDIALOG: {
          if (StringDecoder.decodeString(new byte[]{}, 220).equals(tag)) {
            return new FragmentGameGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 212, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTGIFTBIGDIALOG: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 140).equals(tag)) {
            return new FragmentGiftBigDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 50, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTHEADER: {
          if (StringDecoder.decodeString(new byte[]{}, 58).equals(tag)) {
            return new FragmentHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 218, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOADINGDIALOG: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 9).equals(tag)) {
            return new FragmentLoadingDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 37, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKET: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 51).equals(tag)) {
            return new FragmentLotteryRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 140, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTLOTTERYREDPACKETSUC: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 133).equals(tag)) {
            return new FragmentLotteryRedPacketSucBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 72, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTOPENREDPACKET: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 12).equals(tag)) {
            return new FragmentOpenRedPacketBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 180, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTPHRASEWRONGTIPSDIALOG: {
          if (StringDecoder.decodeString(new byte[]{}, 83).equals(tag)) {
            return new FragmentPhraseWrongTipsDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 152, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONFRAGMENTSTAGEDIALOLG: {
          if (StringDecoder.decodeString(new byte[]{}, 14).equals(tag)) {
            return new FragmentStageDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 158, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONINTROGUIDEDIALOG: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 148).equals(tag)) {
            return new IntroGuideDialogBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 115, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONLAYOUTCASHPROGRESS: {
          if (StringDecoder.decodeString(new byte[]{}, 22).equals(tag)) {
            return new LayoutCashProgressBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 236, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONRENDERINNERNATIVE: {
          if (StringDecoder.decodeString(new byte[]{}, 126).equals(tag)) {
            return new RenderInnerNativeBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 69, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWDIALOGPAGETEMPLATE: {
          if (Base64Decoder.decodeAndDecrypt(new byte[]{}, 83).equals(tag)) {
            return new ViewDialogPageTemplateBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.describeTagMismatch(new byte[]{}, 146, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWTOOLBAR: {
          if (StringDecoder.decodeString(new byte[]{}, 31).equals(tag)) {
            return new ViewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 157, new StringBuilder(), tag));
        }
        case  LAYOUT_LIBCOMMONVIEWUSERWALLET: {
          if (StringDecoder.decodeString(new byte[]{}, 163).equals(tag)) {
            return new ViewUserWalletBinding(component, view);
          }
          throw new IllegalArgumentException(SpanHelper.appendTagMismatch(new byte[]{}, 33, new StringBuilder(), tag));
        }
      }
    }
    return null;
  }

  @Override
  public int oo0oOo(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = DataBinderMapperImpl.LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<oo0o00O0.oooOOo0.oo0oOo> oooo00() {
    final ArrayList<oo0o00O0.oooOOo0.oo0oOo> result = new ArrayList<oo0o00O0.oooOOo0.oo0oOo>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  public static class LayoutIdLookup {

    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(27);

    static {
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 22), app.lib.common.ui.Layouts.libcommon_ad_render_banner_native);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 174), app.lib.common.ui.Layouts.libcommon_dialog_award);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 86), app.lib.common.ui.Layouts.libcommon_dialog_award_double_red_packet);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 34), app.lib.common.ui.Layouts.libcommon_dialog_award_red_packet);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 247), app.lib.common.ui.Layouts.libcommon_dialog_card_reissue);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 104), app.lib.common.ui.Layouts.libcommon_dialog_money_task);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 74), app.lib.common.ui.Layouts.libcommon_dialog_more_gold);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 94), app.lib.common.ui.Layouts.libcommon_dialog_red_packet);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 127), app.lib.common.ui.Layouts.libcommon_dialog_un_red_packet);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 159), app.lib.common.ui.Layouts.libcommon_dialog_withdraw_cash);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 24), app.lib.common.ui.Layouts.libcommon_fragment_cornucopia_rule_dialog);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 122), app.lib.common.ui.Layouts.libcommon_fragment_dial_suc_dialog);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 64), app.lib.common.ui.Layouts.libcommon_fragment_game_guide_dialog);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 31), app.lib.common.ui.Layouts.libcommon_fragment_gift_big_dialog);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 132), app.lib.common.ui.Layouts.libcommon_fragment_header);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 46), app.lib.common.ui.Layouts.libcommon_fragment_loading_dialog);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 104), app.lib.common.ui.Layouts.libcommon_fragment_lottery_red_packet);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 179), app.lib.common.ui.Layouts.libcommon_fragment_lottery_red_packet_suc);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 86), app.lib.common.ui.Layouts.libcommon_fragment_open_red_packet);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 149), app.lib.common.ui.Layouts.libcommon_fragment_phrase_wrong_tips_dialog);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 254), app.lib.common.ui.Layouts.libcommon_fragment_stage_dialolg);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 31), app.lib.common.ui.Layouts.libcommon_intro_guide_dialog);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 8), app.lib.common.ui.Layouts.libcommon_layout_cash_progress);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 72), app.lib.common.ui.Layouts.libcommon_render_inner_native);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 131), app.lib.common.ui.Layouts.libcommon_view_dialog_page_template);
      layoutIds.put(Base64Decoder.decodeAndDecrypt(new byte[]{}, 234), app.lib.common.ui.Layouts.libcommon_view_toolbar);
      layoutIds.put(StringDecoder.decodeString(new byte[]{}, 57), app.lib.common.ui.Layouts.libcommon_view_user_wallet);
    }
  }
}
