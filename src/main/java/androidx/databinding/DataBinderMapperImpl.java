package androidx.databinding;

import android.view.View;

import com.wcpandroidvce.pkctsapple.R;

import app.ad.api.databinding.ApiActivityAdBinding;
import app.binding.tabs.TabPagerBinding;
import app.news.ui.page.databinding.ActivityNewsWebBinding;
import app.tabs.ui.kits.databinding.KitsItemTabBinding;

/**
 * The app's root binder mapper, which DataBindingUtil loads by this name: gives the bindings of the layouts
 * that the app inflates or sets as content through DataBindingUtil.
 */
public class DataBinderMapperImpl extends com.dn.vi.app.base.DataBinderMapperImpl {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return new TabPagerBinding(component, view);
        if (layoutId == R.layout.kits_item_tab) return new KitsItemTabBinding(view);
        if (layoutId == R.layout.game_lottery_layout_lottery) return new app.feature.core.lottery.databinding.GameLotteryLayoutLotteryBinding(view);
        if (layoutId == R.layout.api_activity_ad) return new ApiActivityAdBinding(view);
        if (layoutId == R.layout.news_activity_nd) return new ActivityNewsWebBinding(view);
        if (layoutId == R.layout.news_item_news) return new app.news.client.main.databinding.FormBody(view);
        if (layoutId == R.layout.news_fragment_hot_news) return new app.databinding.HotNewsBinding(view);
        if (layoutId == R.layout.news_activity_hot_input) return new app.databinding.InputBarBindingImpl(view);
        if (layoutId == R.layout.news_fragment_tt) return new app.main.feature.home.databinding.NewsTtBinding(view);
        if (layoutId == R.layout.news_fragment_news_single) return new app.databinding.ListBinding(view);
        if (layoutId == R.layout.news_fragment_news_multi) return new app.databinding.TabPagerBindingImpl(view);
        if (layoutId == R.layout.news_fragment_container) return new app.databinding.HttpUtils(view);
        if (layoutId == R.layout.news_item_news_image) return new app.databinding.NewsItemNewsImageBinding(view);
        if (layoutId == R.layout.news_item_news_image3) return new app.databinding.NewsImageBinding(view);
        if (layoutId == R.layout.news_item_news_video) return new app.databinding.NewsVideoBinding(view);
        if (layoutId == R.layout.news_item_news_ad) return new app.news.databinding.NewsItemNewsAdBinding(view);
        if (layoutId == R.layout.cleanupx_fragment_tools) return new app.main.scenes.databinding.CleanupxFragmentToolsBinding(view);
        if (layoutId == R.layout.ec__layout_empty_screen) return new app.cache.pages.databinding.EmptyScreenBinding(view);
        if (layoutId == R.layout.scenes_fragment_scenes_anim) return new app.scenes.core.databinding.ScenesFragmentScenesAnimBinding(view);
        if (layoutId == R.layout.scenes_fragment_junk) return new app.cleaner.scenes.databinding.EncodedFormBody(view);
        if (layoutId == R.layout.scenes_fragment_cool_down) return new com.vellafen.peldenia.databinding.ScenesFragmentCoolDownBinding(view);
        if (layoutId == R.layout.scenes_layout_ap_share) return new com.vellafen.peldenia.databinding.ScenesLayoutApShareBinding(view);
        if (layoutId == R.layout.scenes_fragment_security_check) return new app.scenes.lib.databinding.ScenesFragmentSecurityCheckBinding(view);
        if (layoutId == R.layout.scenes_fragment_task) return new app.databinding.FragmentTaskBinding(view);
        if (layoutId == R.layout.scenes_item_task) return new app.ui.viewbinding.TaskItemViewBinding(view);
        if (layoutId == R.layout.scenes_fragment_page) return new app.common.scenes.databinding.ScenesFragmentPageBinding(view);
        if (layoutId == R.layout.scenes_activity_scenes_container) return new com.feature.scenes.databinding.ScenesActivityScenesContainerBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_news) return new app.scenes.lib.databinding.NewsLandingBinding(view);
        if (layoutId == R.layout.scenes_activity_envelope_test) return new app.modules.scenes.databinding.ActivityBinding(view);
        // scene report page and report header
        if (layoutId == R.layout.scenes_fragment_landing_content_report) return new app.lib.scenes.databinding.ReportBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_report) return new app.scenes.databinding.ReportBinding(view);
        // landing news page
        if (layoutId == R.layout.scenes_fragment_landing_content_news) return new app.lib.scenes.databinding.ScenesFragmentLandingContentNewsBinding(view);
        // the one-key clean page
        if (layoutId == R.layout.scenes_fragment_landing_content_one_key_clean) return new app.scenes.databinding.OneKeyCleanBinding(view);
        if (layoutId == R.layout.wifi_fragment_detail) return new com.app.module.wifi.databinding.WifiFragmentDetailBinding(view);
        if (layoutId == R.layout.wifi_fragment_wifi_list) return new com.vellafen.module.wifi.databinding.WifiFragmentWifiListBinding(view);
        if (layoutId == R.layout.wifi_fragment_home) return new com.vellafen.module.wifi.databinding.WifiFragmentHomeBinding(view);
        // the Wi-Fi home's header and its menu items
        if (layoutId == R.layout.wifi_fragment_wifi_header) return new app.scenes.databinding.WifiFragmentWifiHeaderBinding(view);
        if (layoutId == R.layout.wifi_item_menu_header) return new app.wifi.scenes.home.databinding.HeaderViewHolderViews(view);
        // the network check page, its header and its device items
        if (layoutId == R.layout.scenes_fragment_network_check) return new app.scenes.databinding.NetworkCheckBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_network_check) return new app.scenes.databinding.NetworkCheckHeaderBinding(view);
        if (layoutId == R.layout.scenes_item_wifi_device) return new app.ui.layout.DeviceLayout(view);
        if (layoutId == R.layout.scenes_fragment_signal_boost) return new app.core.scenes.databinding.SignalBoostBinding(view);
        if (layoutId == R.layout.scenes_fragment_network_test) return new app.scenes.databinding.FragmentNetworkTestBinding(view);
        if (layoutId == R.layout.libcommon_layout_cash_progress) return new app.common.library.core.databinding.CashProgressBinding(view);
        // gallery preview, the recycle bin's tab, recycled-confirm dialog
        if (layoutId == R.layout.cleanupx_activity_preview) return new app.ui.detail.PreviewBinding(view);
        if (layoutId == R.layout.cleanupx_fragment_recycled) return new app.ui.detail.ImageSelectBinding(view);
        if (layoutId == R.layout.cleanupx_dialog_recycled_confirm) return new app.ui.detail.RecycledConfirmBinding(view);
        if (layoutId == R.layout.cleanupx_activity_recycled) return new app.module.gallery.databinding.RecycledBinding(view);
        if (layoutId == R.layout.cleanupx_activity_gallery) return new app.ui.detail.GalleryActivityBinding(view);
        if (layoutId == R.layout.cleanup_fragment_document_clean) return new app.cleanup.module.databinding.CleanupFragmentDocumentCleanBinding(view);
        if (layoutId == R.layout.cleanup_fragment_document_sort_clean) return new com.app.cleanup.databinding.FragmentDocumentSortCleanBinding(view);
        if (layoutId == R.layout.cleanup_fragment_media_clean) return new com.app.cleanup.databinding.FragmentMediaCleanBinding(view);
        if (layoutId == R.layout.cleanup_fragment_img_clean) return new app.cleanup.databinding.CleanupFragmentImgCleanBinding(view);
        // junk detail, point clean
        if (layoutId == R.layout.cleanup_fragment_junk_detail) return new com.scene.cleanup.databinding.CleanupFragmentJunkDetailBinding(view);
        if (layoutId == R.layout.cleanup_fragment_point) return new com.app.module.cleanup.databinding.CleanupFragmentPointBinding(view);
        if (layoutId == R.layout.cleanup_fragment_video_clean) return new app.cleanup.databinding.CleanupFragmentVideoCleanBinding(view);
        if (layoutId == R.layout.cleanup_activity_media_clean) return new app.cleanup.databinding.ActivityCyleLorBinding(view);
        // the phrase game screen and its header toolbar
        if (layoutId == R.layout.game_phrase_fragment_phrase) return new app.module.main.phrase.databinding.PhraseBinding(view);
        if (layoutId == R.layout.libcommon_view_toolbar) return new app.lib.base.common.databinding.ToolbarBinding(view);
        if (layoutId == R.layout.libcommon_view_user_wallet) return new app.lib.base.common.databinding.ReportBinding(view);
        // the envelope test page, its header, the default header, the host delay items
        if (layoutId == R.layout.scenes_fragment_envelope_test) return new com.vellafen.peldenia.databinding.ScenesFragmentEnvelopeTestBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_envelope) return new app.scenes.landing.databinding.ScenesFragmentLandingHeaderEnvelopeBinding(view);
        if (layoutId == R.layout.scenes_fragment_landing_header_default) return new app.scenes.landing.databinding.ScenesFragmentLandingHeaderDefaultBinding(view);
        if (layoutId == R.layout.scenes_item_host_delay) return new app.ui.viewbinding.HostDelayItemViewBinding(view);
        // the messenger clean's page, header, categories and recommended scenes
        if (layoutId == R.layout.cleanup_tx_reconmend) return new app.cleaner.cleanup.databinding.CleanupTxReconmendBinding(view);
        if (layoutId == R.layout.cleanup_fragment_tencent_clean) return new app.cleanup.module.databinding.CleanBinding(view);
        if (layoutId == R.layout.cleanup_tencent_clean_header) return new app.clean.res.databinding.CleanHeaderBinding(view);
        if (layoutId == R.layout.cleanup_tx_junk_container) return new app.clean.res.databinding.CleanupCategoryBinding(view);
        if (layoutId == R.layout.cleanup_item_menu) return new app.core.main.databinding.CleanupItemBinding(view);
        if (layoutId == R.layout.cleanup_item_junk_classify) return new app.cleanup.module.databinding.ItemJunkClassifyBinding(view);
        // the games' money header (GameHeaderView)
        if (layoutId == R.layout.libcommon_fragment_header) return new com.mc.cpyr.lib_common.SelectionDialogFragment.AppStartup(view);
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/news_item_news_0".equals(tag)) return R.layout.news_item_news;
        if ("layout/news_item_news_image_0".equals(tag)) return R.layout.news_item_news_image;
        if ("layout/news_item_news_image3_0".equals(tag)) return R.layout.news_item_news_image3;
        if ("layout/news_item_news_video_0".equals(tag)) return R.layout.news_item_news_video;
        if ("layout/news_item_news_ad_0".equals(tag)) return R.layout.news_item_news_ad;
        if ("layout/cleanup_tx_reconmend_0".equals(tag)) return R.layout.cleanup_tx_reconmend;
        if ("layout/cleanup_tencent_clean_header_0".equals(tag)) return R.layout.cleanup_tencent_clean_header;
        if ("layout/cleanup_tx_junk_container_0".equals(tag)) return R.layout.cleanup_tx_junk_container;
        return super.getLayoutId(tag);
    }
}
