/*
 * Holds a flat table of named int constants that callers read as static fields, with no methods
 * and no mutable state. Most fields have literal initializers, which makes them compile-time
 * constants that javac copies into every class that references them. A few are blank finals that
 * the static block at the end assigns; those are read from this class at run time. Every value
 * shown is a positive int, and fields are not declared in value order, so no code should rely on
 * declaration order.
 */
package app.cache.pages;

/**
 * Declaring the class final stops subclassing; with no constructor declared, Java supplies a
 * public no-argument one, though every member is static, so an instance carries nothing.
 */
public final class DrawableIds {

    /**
     * The literal initializer makes this a constant variable: changing 2131230840 here reaches
     * callers only after they are recompiled, because their bytecode holds the copied number
     * rather than a field read.
     */
    public static final int bd_bg_square_round_corner_blue = 2131230840;

    /**
     * This value is one above the preceding field's 2131230840; nearby fields often step by one,
     * but the sequence also has gaps, so neighbouring names do not imply neighbouring values.
     */
    public static final int bd_progress_bar_horizontal_blue = 2131230841;

    public static final int bg_btn = 2131230842;

    public static final int bg_btn_boradless = 2131230843;

    public static final int bg_btn_round = 2131230844;

    /**
     * The value jumps from the previous field's 2131230844 to 2131230849 rather than continuing by
     * one.
     */
    public static final int bg_guanggao_vigame = 2131230849;

    public static final int bg_item_selector = 2131230856;

    public static final int bg_splash_vigame = 2131230875;

    public static final int bg_white_round = 2131230879;

    public static final int ic_stat_bd_notif_download = 2131231250;

    public static final int mianf = 2131232028;

    public static final int vigame_button_download = 2131232564;

    /**
     * Declaration order is not value order: ic_launcher, at 2131231207, comes after
     * vigame_button_download at 2131232564.
     */
    public static final int ic_launcher = 2131231207;

    public static final int ic_feed_video_play = 2131231162;

    public static final int ic_cache = 2131231136;

    public static final int ic_arrow_down_24dp = 2131231131;

    public static final int ad_bg_full_native = 2131230810;

    public static final int ad_bg_white_round = 2131230811;

    public static final int ad_icon_close_gray = 2131230813;

    public static final int ad__btn_full_round = 2131230808;

    public static final int ad__btn_full_round_outline = 2131230809;

    public static final int open_bg_landing_box = 2131232198;

    public static final int open_icon_check_nor = 2131232206;

    public static final int open_selector_check = 2131232214;

    public static final int open_bg_primary = 2131232201;

    public static final int open_icon_check_sel = 2131232207;

    public static final int open_icon_arrow_drop_down = 2131232204;

    public static final int open_icon_launcher = 2131232211;

    public static final int open_btn_primary = 2131232203;

    public static final int open_icon_close = 2131232208;

    public static final int open_selector_white_btn = 2131232215;

    public static final int open_bg_white_round = 2131232202;

    public static final int open_icon_close_gray = 2131232209;

    public static final int open_icon_back_white = 2131232205;

    public static final int open_bg_loading = 2131232199;

    public static final int open_icon_landing_turbo = 2131232210;

    public static final int open_icon_loading = 2131232212;

    public static final int api_bg_loading = 2131230815;

    public static final int open_rotate_loading = 2131232213;

    public static final int open__btn_blue_g = 2131232189;

    public static final int open_bg_disagree = 2131232197;

    public static final int api_selector_btn = 2131230817;

    public static final int open_bg_btn_round_48 = 2131232196;

    public static final int divider_8 = 2131231084;

    public static final int permissions_des_bg = 2131232216;

    public static final int open__images_pop_dlxj = 2131232190;

    public static final int open__images_pop_dybc = 2131232191;

    public static final int open__images_pop_dyjr = 2131232192;

    public static final int open__images_pop_laji = 2131232193;

    public static final int open__images_pop_wlbh = 2131232194;

    public static final int open__images_pop_yxsd = 2131232195;

    public static final int open_bg_loading_black = 2131232200;

    public static final int transparent = 2131232426;

    public static final int divider_4 = 2131231083;

    public static final int tooltip_frame_dark = 2131232414;

    public static final int tooltip_frame_light = 2131232415;

    public static final int windowBackground = 2131232640;

    public static final int progressbar_color = 2131232255;

    public static final int progress_bar = 2131232252;

    public static final int progress_bar_bg = 2131232253;

    /**
     * This is a blank final with no initializer; the compiler requires the static block below to
     * assign it exactly once. Because it is not a constant variable, a switch case label naming it
     * would not compile.
     */
    public static final int img_pop_phone_screen;

    public static final int app_icon = 2131230818;

    public static final int ic_clean_ng = 2131231141;

    public static final int ic_func_qq_ng = 2131231184;

    public static final int ic_func_wechat_ng = 2131231191;

    public static final int ic_func_video_ng = 2131231189;

    public static final int ic_esidual_clean = 2131231161;

    public static final int ic_func_junk_clean_ng = 2131231176;

    public static final int ic_memory = 2131231215;

    public static final int loading = 2131231970;

    /**
     * limit_sixteen, limit_twelve and limit_eight hold 2131231967, 2131231968 and 2131231966, so
     * their numeric order does not follow the numbers in their names.
     */
    public static final int limit_sixteen = 2131231967;

    public static final int limit_twelve = 2131231968;

    public static final int limit_eight = 2131231966;

    /**
     * This field is also left for the static block. Reading it from another class triggers
     * initialization of DrawableIds, unlike the literal-initialized fields, whose reads are
     * compiled down to the number itself.
     */
    public static final int nf_img_pop_uninstall;

    public static final int dialog_shape = 2131231081;

    public static final int line = 2131231969;

    public static final int ls__bg_state_view = 2131231983;

    public static final int lsc__battery = 2131231984;

    public static final int lsc__battery_progressbar = 2131231985;

    public static final int lsc__icon_translucent = 2131231986;

    public static final int lsc__img_more = 2131231987;

    public static final int lsc__shape_dialog_lockscreen_btn_bg = 2131231988;

    public static final int lsc__tips_close_news = 2131231989;

    public static final int native_border = 2131232085;

    public static final int native_close = 2131232086;

    public static final int native_msg_background = 2131232087;

    public static final int native_msg_button = 2131232088;

    public static final int native_msg_empty_button = 2131232089;

    public static final int native_msg_full_screen_btn_background = 2131232090;

    public static final int native_msg_full_screen_icon_background = 2131232091;

    public static final int native_msg_gif_border = 2131232092;

    /**
     * This field holds 2131232094 while native_plaque_background11 below holds 2131232093, another
     * place where declaration and value order differ.
     */
    public static final int native_plaque_background1239 = 2131232094;

    public static final int native_plaque_background11 = 2131232093;

    public static final int native_plaque_background456 = 2131232095;

    public static final int native_plaque_background456_2 = 2131232096;

    public static final int native_plaque_background456_3 = 2131232097;

    public static final int native_plaque_background8 = 2131232098;

    public static final int native_plaque_text_bg456 = 2131232099;

    public static final int native_plaque_text_bg7 = 2131232100;

    public static final int native_plaque_text_bg9 = 2131232101;

    public static final int native_plaque_title9 = 2131232102;

    public static final int news_btn_scenes_deep_clean = 2131232114;

    public static final int news_bg_white_round = 2131232112;

    public static final int news_icon_close_white = 2131232117;

    public static final int news_icon_scenes_junk_f = 2131232130;

    public static final int news_icon_scenes_junk_w = 2131232131;

    public static final int news_icon_scenes_ram_f = 2131232141;

    public static final int news_icon_scenes_ram_w = 2131232142;

    public static final int news_icon_scenes_recharge_f = 2131232143;

    public static final int news_icon_scenes_recharge_w = 2131232144;

    public static final int news_icon_scenes_warning = 2131232147;

    public static final int news_icon_scenes_antivirus_f = 2131232123;

    public static final int news_icon_scenes_antivirus_w = 2131232124;

    public static final int news_icon_scenes_network_security_f = 2131232133;

    public static final int news_icon_scenes_network_security_w = 2131232134;

    /**
     * Like the next field, this one is assigned in the static block, so code elsewhere sees its
     * value through a static field read and not an inlined literal.
     */
    public static final int news_tp_pop_power_in;

    public static final int news_tp_pop_power_out;

    public static final int news_top_bg_scenes = 2131232155;

    public static final int news_btn_scenes_second = 2131232115;

    public static final int news_icon_task_loading = 2131232149;

    public static final int news_task_loading_progress = 2131232154;

    public static final int news_icon_task_finish = 2131232148;

    public static final int news_icon_scenes_cool_down_f = 2131232127;

    public static final int news_icon_scenes_cool_down_w = 2131232128;

    public static final int news_icon_scenes_finish = 2131232129;

    public static final int news_icon_scenes_network_speed_f = 2131232135;

    public static final int news_icon_scenes_network_speed_w = 2131232136;

    public static final int news_icon_scenes_power_reminder_f = 2131232139;

    /**
     * This field is a blank final between two literal-initialized neighbours; its value 2131232140
     * is set in the static block and sits between this group's literals 2131232139 and 2131232137
     * only numerically, not textually.
     */
    public static final int news_icon_scenes_power_reminder_w;

    public static final int news_icon_scenes_phone_speed_f = 2131232137;

    public static final int news_icon_scenes_phone_speed_w = 2131232138;

    public static final int news_icon_scenes_caton_f = 2131232125;

    public static final int news_icon_scenes_caton_w = 2131232126;

    public static final int news_icon_scenes_signal_speed_f = 2131232145;

    public static final int news_result_ad_native_btn_bg = 2131232150;

    public static final int shape_android_data_activity = 2131232381;

    public static final int shape_android_data_bg = 2131232382;

    /**
     * Both this field and news_icon_pop_qq are blank finals assigned later. Code that needs them
     * in a constant expression, such as an annotation value or a case label, cannot use them.
     */
    public static final int news_icon_pop_wechat;

    public static final int news_icon_pop_qq;

    public static final int news_bg_suop_blue = 2131232111;

    public static final int shape_corner = 2131232393;

    public static final int shape_permission_btn = 2131232395;

    public static final int news_icon_close_gray = 2131232116;

    public static final int shape_corner_right = 2131232394;

    public static final int shape_permission_title = 2131232396;

    public static final int mtrl_dialog_background = 2131232076;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230894;

    public static final int btn_radio_off_mtrl = 2131230893;

    public static final int btn_radio_on_mtrl = 2131230895;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230896;

    public static final int avd_show_password = 2131230832;

    public static final int design_ic_visibility = 2131231074;

    public static final int avd_hide_password = 2131230831;

    public static final int design_ic_visibility_off = 2131231075;

    public static final int btn_checkbox_unchecked_mtrl = 2131230889;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;

    public static final int btn_checkbox_checked_mtrl = 2131230887;

    public static final int btn_selector = 2131230897;

    /**
     * This field and the four that follow are all blank finals, so every one of them needs its own
     * assignment in the static block; missing one is a compile error for this class.
     */
    public static final int news_tp__pop_danliangxj;

    public static final int news_tp_pop_sjncbz;

    public static final int news_tp_pop_wifi;

    public static final int news_tp_pop_yxsdbm;

    public static final int news_tp_pop_wifi_disconnect;

    /**
     * From here the group returns to literal initializers, whose values callers inline at compile
     * time.
     */
    public static final int news_tp__pop_temp_down = 2131232157;

    public static final int news_tp_pop_sjdybc = 2131232162;

    public static final int news_tp__pop_weather_rain = 2131232158;

    public static final int news_tp__pop_weather_snow = 2131232159;

    public static final int news_tp_pop_sjdyjr = 2131232163;

    public static final int news_tp_pop_sjncbm = 2131232164;

    public static final int design_snackbar_background = 2131231077;

    public static final int spot_mask = 2131232403;

    public static final int ul__ic_close = 2131232558;

    public static final int white_radius = 2131232584;

    public static final int arrow = 2131230830;

    public static final int update_bg = 2131232559;

    public static final int update_left_btn_bg = 2131232560;

    public static final int update_right_btn_bg = 2131232561;

    public static final int blur = 2131230882;

    public static final int ic_arrow = 2131231130;

    public static final int ic_mtrl_checked_circle = 2131231224;

    public static final int ic_mtrl_chip_checked_black = 2131231225;

    public static final int ic_mtrl_chip_checked_circle = 2131231226;

    public static final int ic_mtrl_chip_close_circle = 2131231227;

    public static final int design_fab_background = 2131231073;

    public static final int mtrl_popupmenu_background_dark = 2131232083;

    public static final int mtrl_popupmenu_background = 2131232082;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;

    public static final int mtrl_dropdown_arrow = 2131232077;

    public static final int navigation_empty_icon = 2131232104;

    public static final int design_password_eye = 2131231076;

    public static final int abc_btn_default_mtrl_shape = 2131230736;

    public static final int abc_text_cursor_material = 2131230797;

    public static final int abc_btn_borderless_material = 2131230730;

    public static final int mtrl_tabs_default_indicator = 2131232084;

    public static final int cs__bg_card_round_corner = 2131231054;

    public static final int cs_img_more = 2131231055;

    public static final int mask = 2131231990;

    public static final int kits_shape_badge_red = 2131231307;

    public static final int news_icon_loading_pop = 2131232119;

    public static final int news_icon_landing_turbo = 2131232118;

    public static final int notification_action_background = 2131232176;

    public static final int notification_bg = 2131232177;

    public static final int notification_bg_low = 2131232178;

    public static final int notification_template_icon_bg = 2131232184;

    public static final int notification_template_icon_low_bg = 2131232185;

    public static final int notification_bg_low_normal = 2131232179;

    public static final int notification_bg_low_pressed = 2131232180;

    public static final int notification_bg_normal = 2131232181;

    public static final int notification_bg_normal_pressed = 2131232182;

    public static final int notification_icon_background = 2131232183;

    public static final int notification_tile_bg = 2131232186;

    public static final int notify_panel_notification_icon_bg = 2131232187;

    public static final int notify_style_bg = 2131232188;

    public static final int web_top_progress_bar = 2131232583;

    public static final int plaque_bg8 = 2131232222;

    public static final int plaque_bg9 = 2131232223;

    public static final int nf__bg_card_empty_ad_shape = 2131232169;

    /**
     * From here to abc_vector_test the values cover 2131230728 through 2131230806, except
     * 2131230730, 2131230736, 2131230750 and 2131230797, which belong to abc_ fields declared
     * earlier; this first pair is also swapped, with 2131230729 declared before 2131230728.
     */
    public static final int abc_action_bar_item_background_material = 2131230729;

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230728;

    public static final int abc_btn_check_material = 2131230731;

    public static final int abc_btn_check_material_anim = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230733;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230734;

    public static final int abc_btn_colored_material = 2131230735;

    public static final int abc_btn_radio_material = 2131230737;

    public static final int abc_btn_radio_material_anim = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;

    public static final int abc_cab_background_internal_bg = 2131230743;

    public static final int abc_cab_background_top_material = 2131230744;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230745;

    public static final int abc_control_background_material = 2131230746;

    public static final int abc_dialog_material_background = 2131230747;

    public static final int abc_edit_text_material = 2131230748;

    public static final int abc_ic_ab_back_material = 2131230749;

    public static final int abc_ic_clear_material = 2131230751;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;

    public static final int abc_ic_go_search_api_material = 2131230753;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;

    public static final int abc_ic_menu_overflow_material = 2131230756;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;

    public static final int abc_ic_search_api_material = 2131230760;

    public static final int abc_ic_voice_search_api_material = 2131230761;

    public static final int abc_item_background_holo_dark = 2131230762;

    public static final int abc_item_background_holo_light = 2131230763;

    public static final int abc_list_divider_material = 2131230764;

    public static final int abc_list_divider_mtrl_alpha = 2131230765;

    public static final int abc_list_focused_holo = 2131230766;

    public static final int abc_list_longpressed_holo = 2131230767;

    public static final int abc_list_pressed_holo_dark = 2131230768;

    public static final int abc_list_pressed_holo_light = 2131230769;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230770;

    public static final int abc_list_selector_background_transition_holo_light = 2131230771;

    public static final int abc_list_selector_disabled_holo_dark = 2131230772;

    public static final int abc_list_selector_disabled_holo_light = 2131230773;

    public static final int abc_list_selector_holo_dark = 2131230774;

    public static final int abc_list_selector_holo_light = 2131230775;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230776;

    public static final int abc_popup_background_mtrl_mult = 2131230777;

    public static final int abc_ratingbar_indicator_material = 2131230778;

    public static final int abc_ratingbar_material = 2131230779;

    public static final int abc_ratingbar_small_material = 2131230780;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230781;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230782;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230783;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230784;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230785;

    public static final int abc_seekbar_thumb_material = 2131230786;

    public static final int abc_seekbar_tick_mark_material = 2131230787;

    public static final int abc_seekbar_track_material = 2131230788;

    public static final int abc_spinner_mtrl_am_alpha = 2131230789;

    public static final int abc_spinner_textfield_background_material = 2131230790;

    public static final int abc_star_black_48dp = 2131230791;

    public static final int abc_star_half_black_48dp = 2131230792;

    public static final int abc_switch_thumb_material = 2131230793;

    public static final int abc_switch_track_mtrl_alpha = 2131230794;

    public static final int abc_tab_indicator_material = 2131230795;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;

    public static final int abc_text_select_handle_left_mtrl = 2131230798;

    public static final int abc_text_select_handle_middle_mtrl = 2131230799;

    public static final int abc_text_select_handle_right_mtrl = 2131230800;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230801;

    public static final int abc_textfield_default_mtrl_alpha = 2131230802;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230803;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230804;

    public static final int abc_textfield_search_material = 2131230805;

    public static final int abc_vector_test = 2131230806;

    /**
     * After the abc_ run the values resume at 2131230812, so the consecutive stretch ends with
     * abc_vector_test.
     */
    public static final int ad_btn_system_scenes = 2131230812;

    public static final int ap_vigame_close = 2131230814;

    public static final int api_bg_native_white = 2131230816;

    public static final int app_ratingbar_small_layer = 2131230829;

    public static final int design_bottom_navigation_item_background = 2131231072;

    public static final int es_content_ad_btn_shape = 2131231085;

    public static final int gdt_bnclose = 2131231086;

    public static final int icon_cancel = 2131231296;

    public static final int kuang_d = 2131231881;

    public static final int material_ic_calendar_black_24dp = 2131231992;

    public static final int material_ic_clear_black_24dp = 2131231993;

    public static final int material_ic_edit_black_24dp = 2131231994;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231995;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231998;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231999;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131232000;

    public static final int mtrl_ic_arrow_drop_down = 2131232078;

    public static final int mtrl_ic_arrow_drop_up = 2131232079;

    public static final int mtrl_ic_cancel = 2131232080;

    public static final int mtrl_ic_error = 2131232081;

    public static final int news_icon_pop_tips_yezi = 2131232121;

    public static final int news_icon_scenes_network_connect_f = 2131232132;

    public static final int news_icon_scenes_signal_speed_w = 2131232146;

    public static final int news_result_ad_native_content_bg = 2131232151;

    public static final int nf__btn_outline_gray = 2131232170;

    public static final int nf__btn_outline_orange = 2131232171;

    public static final int nf__content_empty = 2131232172;

    public static final int nf__tab_indicator = 2131232173;

    public static final int nf_icon_cancel = 2131232174;

    public static final int plaque_bg7 = 2131232221;

    public static final int plaque_btn1011 = 2131232224;

    public static final int plaque_btn123 = 2131232225;

    public static final int plaque_btn15 = 2131232226;

    public static final int plaque_btn3 = 2131232229;

    public static final int plaque_btn456 = 2131232230;

    public static final int plaque_btn9 = 2131232231;

    public static final int plaque_close = 2131232232;

    public static final int plaque_close12378 = 2131232233;

    public static final int plaque_close15 = 2131232234;

    public static final int plaque_close456 = 2131232237;

    public static final int plaque_close9to14 = 2131232238;

    public static final int plaque_close_line = 2131232239;

    public static final int plaque_media_bg15 = 2131232240;

    public static final int plaque_tb12 = 2131232242;

    public static final int plaque_tb15 = 2131232243;

    public static final int plaque_tb45 = 2131232244;

    public static final int plaque_tb7 = 2131232245;

    public static final int plaque_tb8 = 2131232246;

    public static final int plaque_text_bg15 = 2131232247;

    public static final int plaque_text_bg8 = 2131232249;

    public static final int preference_list_divider_material = 2131232250;

    public static final int progress_bar_download = 2131232254;

    public static final int rate_star_small_half = 2131232257;

    public static final int rate_star_small_off = 2131232258;

    public static final int rate_star_small_on = 2131232259;

    public static final int resource_progress_medium = 2131232260;

    public static final int reward_toast_background_circle = 2131232261;

    /**
     * This field is a blank final, while sib__shadow_right below has a literal, so the three sib__
     * shadow fields differ in whether callers inline them.
     */
    public static final int sib__shadow_left;

    public static final int sib__shadow_right = 2131232400;

    public static final int sib__shadow_top;

    public static final int test_custom_background = 2131232411;

    public static final int video_float_icon = 2131232562;

    /**
     * This is the last literal-initialized field. Constant variables are set before any static
     * initializer runs, so its textual position ahead of the static block makes no difference to
     * when it gets its value.
     */
    public static final int vigame_splash_check_immediately = 2131232569;

    static {
        // The static block runs once during class initialization and fills every blank final
        // declared above. A read of one of these fields made during that initialization but before
        // this line would see the default 0.
        img_pop_phone_screen = 2131231304;
        news_icon_pop_qq = 2131232120;
        news_icon_pop_wechat = 2131232122;
        news_icon_scenes_power_reminder_w = 2131232140;
        news_tp__pop_danliangxj = 2131232156;
        news_tp_pop_power_in = 2131232160;
        news_tp_pop_power_out = 2131232161;
        news_tp_pop_sjncbz = 2131232165;
        news_tp_pop_wifi = 2131232166;
        news_tp_pop_wifi_disconnect = 2131232167;
        news_tp_pop_yxsdbm = 2131232168;
        nf_img_pop_uninstall = 2131232175;
        // sib__shadow_left and sib__shadow_top take 2131232399 and 2131232401, either side of
        // sib__shadow_right's literal 2131232400, although only these two are assigned here.
        sib__shadow_left = 2131232399;
        sib__shadow_top = 2131232401;
    }

}
