package org.cocos2dx.lib;

public final class R
{
   public static final class attr
   {
     public static int adSize = 2130771968;
     public static int adSizes = 2130771969;
     public static int adUnitId = 2130771970;
     public static int buyButtonAppearance = 2130771992;
     public static int buyButtonHeight = 2130771989;
     public static int buyButtonText = 2130771991;
     public static int buyButtonWidth = 2130771990;
     public static int cameraBearing = 2130771972;
     public static int cameraTargetLat = 2130771973;
     public static int cameraTargetLng = 2130771974;
     public static int cameraTilt = 2130771975;
     public static int cameraZoom = 2130771976;
     public static int confirm_logout = 2130772012;
     public static int done_button_background = 2130772006;
     public static int done_button_text = 2130772004;
     public static int environment = 2130771986;
     public static int extra_fields = 2130772001;
     public static int fetch_user_info = 2130772013;
     public static int fragmentMode = 2130771988;
     public static int fragmentStyle = 2130771987;
     public static int is_cropped = 2130772017;
     public static int login_text = 2130772014;
     public static int logout_text = 2130772015;
     public static int mapType = 2130771971;
     public static int maskedWalletDetailsBackground = 2130771995;
     public static int maskedWalletDetailsButtonBackground = 2130771997;
     public static int maskedWalletDetailsButtonTextAppearance = 2130771996;
     public static int maskedWalletDetailsHeaderTextAppearance = 2130771994;
     public static int maskedWalletDetailsLogoImageType = 2130771999;
     public static int maskedWalletDetailsLogoTextColor = 2130771998;
     public static int maskedWalletDetailsTextAppearance = 2130771993;
     public static int multi_select = 2130772007;
     public static int preset_size = 2130772016;
     public static int radius_in_meters = 2130772008;
     public static int results_limit = 2130772009;
     public static int search_text = 2130772010;
     public static int show_pictures = 2130772000;
     public static int show_search_box = 2130772011;
     public static int show_title_bar = 2130772002;
     public static int theme = 2130771985;
     public static int title_bar_background = 2130772005;
     public static int title_text = 2130772003;
     public static int uiCompass = 2130771977;
     public static int uiRotateGestures = 2130771978;
     public static int uiScrollGestures = 2130771979;
     public static int uiTiltGestures = 2130771980;
     public static int uiZoomControls = 2130771981;
     public static int uiZoomGestures = 2130771982;
     public static int useViewLifecycle = 2130771983;
     public static int zOrderOnTop = 2130771984;
   }
 
   public static final class color
   {
     public static int com_facebook_blue = 2131034137;
     public static int com_facebook_loginview_text_color = 2131034141;
     public static int com_facebook_picker_search_bar_background = 2131034135;
     public static int com_facebook_picker_search_bar_text = 2131034136;
     public static int com_facebook_usersettingsfragment_connected_shadow_color = 2131034139;
     public static int com_facebook_usersettingsfragment_connected_text_color = 2131034138;
     public static int com_facebook_usersettingsfragment_not_connected_text_color = 2131034140;
     public static int common_action_bar_splitter = 2131034121;
     public static int common_signin_btn_dark_text_default = 2131034112;
     public static int common_signin_btn_dark_text_disabled = 2131034114;
     public static int common_signin_btn_dark_text_focused = 2131034115;
     public static int common_signin_btn_dark_text_pressed = 2131034113;
     public static int common_signin_btn_default_background = 2131034120;
     public static int common_signin_btn_light_text_default = 2131034116;
     public static int common_signin_btn_light_text_disabled = 2131034118;
     public static int common_signin_btn_light_text_focused = 2131034119;
     public static int common_signin_btn_light_text_pressed = 2131034117;
     public static int common_signin_btn_text_dark = 2131034142;
     public static int common_signin_btn_text_light = 2131034143;
     public static int wallet_bright_foreground_disabled_holo_light = 2131034127;
     public static int wallet_bright_foreground_holo_dark = 2131034122;
     public static int wallet_bright_foreground_holo_light = 2131034128;
     public static int wallet_dim_foreground_disabled_holo_dark = 2131034124;
     public static int wallet_dim_foreground_holo_dark = 2131034123;
     public static int wallet_dim_foreground_inverse_disabled_holo_dark = 2131034126;
     public static int wallet_dim_foreground_inverse_holo_dark = 2131034125;
     public static int wallet_highlighted_text_holo_dark = 2131034132;
     public static int wallet_highlighted_text_holo_light = 2131034131;
     public static int wallet_hint_foreground_holo_dark = 2131034130;
     public static int wallet_hint_foreground_holo_light = 2131034129;
     public static int wallet_holo_blue_light = 2131034133;
     public static int wallet_link_text_light = 2131034134;
     public static int wallet_primary_text_holo_light = 2131034144;
     public static int wallet_secondary_text_holo_dark = 2131034145;
   }
 
   public static final class dimen
   {
     public static int activity_horizontal_margin = 2131296270;
     public static int activity_vertical_margin = 2131296271;
     public static int com_facebook_loginview_compound_drawable_padding = 2131296264;
     public static int com_facebook_loginview_padding_bottom = 2131296263;
     public static int com_facebook_loginview_padding_left = 2131296260;
     public static int com_facebook_loginview_padding_right = 2131296261;
     public static int com_facebook_loginview_padding_top = 2131296262;
     public static int com_facebook_loginview_text_size = 2131296265;
     public static int com_facebook_picker_divider_width = 2131296257;
     public static int com_facebook_picker_place_image_size = 2131296256;
     public static int com_facebook_profilepictureview_preset_size_large = 2131296268;
     public static int com_facebook_profilepictureview_preset_size_normal = 2131296267;
     public static int com_facebook_profilepictureview_preset_size_small = 2131296266;
     public static int com_facebook_tooltip_horizontal_padding = 2131296269;
     public static int com_facebook_usersettingsfragment_profile_picture_height = 2131296259;
     public static int com_facebook_usersettingsfragment_profile_picture_width = 2131296258;
   }
 
   public static final class drawable
   {
     public static int com_facebook_button_blue = 2130837504;
     public static int com_facebook_button_blue_focused = 2130837505;
     public static int com_facebook_button_blue_normal = 2130837506;
     public static int com_facebook_button_blue_pressed = 2130837507;
     public static int com_facebook_button_check = 2130837508;
     public static int com_facebook_button_check_off = 2130837509;
     public static int com_facebook_button_check_on = 2130837510;
     public static int com_facebook_button_grey_focused = 2130837511;
     public static int com_facebook_button_grey_normal = 2130837512;
     public static int com_facebook_button_grey_pressed = 2130837513;
     public static int com_facebook_close = 2130837514;
     public static int com_facebook_inverse_icon = 2130837515;
     public static int com_facebook_list_divider = 2130837516;
     public static int com_facebook_list_section_header_background = 2130837517;
     public static int com_facebook_loginbutton_silver = 2130837518;
     public static int com_facebook_logo = 2130837519;
     public static int com_facebook_picker_item_background = 2130837520;
     public static int com_facebook_picker_default_separator_color = 2130837576;
     public static int com_facebook_picker_list_focused = 2130837521;
     public static int com_facebook_picker_list_longpressed = 2130837522;
     public static int com_facebook_picker_list_pressed = 2130837523;
     public static int com_facebook_picker_list_selector = 2130837524;
     public static int com_facebook_picker_list_selector_background_transition = 2130837525;
     public static int com_facebook_picker_list_selector_disabled = 2130837526;
     public static int com_facebook_picker_magnifier = 2130837527;
     public static int com_facebook_picker_top_button = 2130837528;
     public static int com_facebook_place_default_icon = 2130837529;
     public static int com_facebook_profile_default_icon = 2130837530;
     public static int com_facebook_profile_picture_blank_portrait = 2130837531;
     public static int com_facebook_profile_picture_blank_square = 2130837532;
     public static int com_facebook_tooltip_black_background = 2130837533;
     public static int com_facebook_tooltip_black_bottomnub = 2130837534;
     public static int com_facebook_tooltip_black_topnub = 2130837535;
     public static int com_facebook_tooltip_black_xout = 2130837536;
     public static int com_facebook_tooltip_blue_background = 2130837537;
     public static int com_facebook_tooltip_blue_bottomnub = 2130837538;
     public static int com_facebook_tooltip_blue_topnub = 2130837539;
     public static int com_facebook_tooltip_blue_xout = 2130837540;
     public static int com_facebook_top_background = 2130837541;
     public static int com_facebook_top_button = 2130837542;
     public static int com_facebook_usersettingsfragment_background_gradient = 2130837543;
     public static int common_signin_btn_icon_dark = 2130837544;
     public static int common_signin_btn_icon_disabled_dark = 2130837545;
     public static int common_signin_btn_icon_disabled_focus_dark = 2130837546;
     public static int common_signin_btn_icon_disabled_focus_light = 2130837547;
     public static int common_signin_btn_icon_disabled_light = 2130837548;
     public static int common_signin_btn_icon_focus_dark = 2130837549;
     public static int common_signin_btn_icon_focus_light = 2130837550;
     public static int common_signin_btn_icon_light = 2130837551;
     public static int common_signin_btn_icon_normal_dark = 2130837552;
     public static int common_signin_btn_icon_normal_light = 2130837553;
     public static int common_signin_btn_icon_pressed_dark = 2130837554;
     public static int common_signin_btn_icon_pressed_light = 2130837555;
     public static int common_signin_btn_text_dark = 2130837556;
     public static int common_signin_btn_text_disabled_dark = 2130837557;
     public static int common_signin_btn_text_disabled_focus_dark = 2130837558;
     public static int common_signin_btn_text_disabled_focus_light = 2130837559;
     public static int common_signin_btn_text_disabled_light = 2130837560;
     public static int common_signin_btn_text_focus_dark = 2130837561;
     public static int common_signin_btn_text_focus_light = 2130837562;
     public static int common_signin_btn_text_light = 2130837563;
     public static int common_signin_btn_text_normal_dark = 2130837564;
     public static int common_signin_btn_text_normal_light = 2130837565;
     public static int common_signin_btn_text_pressed_dark = 2130837566;
     public static int common_signin_btn_text_pressed_light = 2130837567;
     public static int ic_launcher = 2130837568;
     public static int ic_plusone_medium_off_client = 2130837569;
     public static int ic_plusone_small_off_client = 2130837570;
     public static int ic_plusone_standard_off_client = 2130837571;
     public static int ic_plusone_tall_off_client = 2130837572;
     public static int icon = 2130837573;
     public static int powered_by_google_dark = 2130837574;
     public static int powered_by_google_light = 2130837575;
   }
 
   public static final class id
   {
     public static int action_settings = 2131099696;
     public static int book_now = 2131099664;
     public static int buyButton = 2131099658;
     public static int buy_now = 2131099663;
     public static int buy_with_google = 2131099662;
     public static int classic = 2131099665;
     public static int com_facebook_body_frame = 2131099688;
     public static int com_facebook_button_xout = 2131099690;
     public static int com_facebook_login_activity_progress_bar = 2131099672;
     public static int com_facebook_picker_activity_circle = 2131099671;
     public static int com_facebook_picker_checkbox = 2131099674;
     public static int com_facebook_picker_checkbox_stub = 2131099678;
     public static int com_facebook_picker_divider = 2131099682;
     public static int com_facebook_picker_done_button = 2131099681;
     public static int com_facebook_picker_image = 2131099675;
     public static int com_facebook_picker_list_section_header = 2131099679;
     public static int com_facebook_picker_list_view = 2131099670;
     public static int com_facebook_picker_profile_pic_stub = 2131099676;
     public static int com_facebook_picker_row_activity_circle = 2131099673;
     public static int com_facebook_picker_search_text = 2131099687;
     public static int com_facebook_picker_title = 2131099677;
     public static int com_facebook_picker_title_bar = 2131099684;
     public static int com_facebook_picker_title_bar_stub = 2131099683;
     public static int com_facebook_picker_top_bar = 2131099680;
     public static int com_facebook_search_bar_view = 2131099686;
     public static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131099692;
     public static int com_facebook_tooltip_bubble_view_text_body = 2131099691;
     public static int com_facebook_tooltip_bubble_view_top_pointer = 2131099689;
     public static int com_facebook_usersettingsfragment_login_button = 2131099695;
     public static int com_facebook_usersettingsfragment_logo_image = 2131099693;
     public static int com_facebook_usersettingsfragment_profile_name = 2131099694;
     public static int grayscale = 2131099666;
     public static int holo_dark = 2131099653;
     public static int holo_light = 2131099654;
     public static int hybrid = 2131099652;
     public static int large = 2131099669;
     public static int match_parent = 2131099660;
     public static int monochrome = 2131099667;
     public static int none = 2131099648;
     public static int normal = 2131099649;
     public static int picker_subtitle = 2131099685;
     public static int production = 2131099655;
     public static int sandbox = 2131099656;
     public static int satellite = 2131099650;
     public static int selectionDetails = 2131099659;
     public static int small = 2131099668;
     public static int strict_sandbox = 2131099657;
     public static int terrain = 2131099651;
     public static int wrap_content = 2131099661;
   }
 
   public static final class integer
   {
     public static int google_play_services_version = 2131165184;
   }
 
   public static final class layout
   {
     public static int com_facebook_friendpickerfragment = 2130903040;
     public static int com_facebook_login_activity_layout = 2130903041;
     public static int com_facebook_picker_activity_circle_row = 2130903042;
     public static int com_facebook_picker_checkbox = 2130903043;
     public static int com_facebook_picker_image = 2130903044;
     public static int com_facebook_picker_list_row = 2130903045;
     public static int com_facebook_picker_list_section_header = 2130903046;
     public static int com_facebook_picker_search_box = 2130903047;
     public static int com_facebook_picker_title_bar = 2130903048;
     public static int com_facebook_picker_title_bar_stub = 2130903049;
     public static int com_facebook_placepickerfragment = 2130903050;
     public static int com_facebook_placepickerfragment_list_row = 2130903051;
     public static int com_facebook_search_bar_layout = 2130903052;
     public static int com_facebook_tooltip_bubble = 2130903053;
     public static int com_facebook_usersettingsfragment = 2130903054;
   }
 
   public static final class menu
   {
     public static int splash = 2131361792;
   }
 
   public static final class string
   {
     public static int action_settings = 2130968648;
     public static int app_id = 2130968650;
     public static int app_name = 2130968576;
     public static int auth_client_needs_enabling_title = 2130968583;
     public static int auth_client_needs_installation_title = 2130968584;
     public static int auth_client_needs_update_title = 2130968585;
     public static int auth_client_play_services_err_notification_msg = 2130968586;
     public static int auth_client_requested_by_msg = 2130968587;
     public static int auth_client_using_bad_version_title = 2130968582;
     public static int com_facebook_choose_friends = 2130968629;
     public static int com_facebook_dialogloginactivity_ok_button = 2130968614;
     public static int com_facebook_internet_permission_error_message = 2130968633;
     public static int com_facebook_internet_permission_error_title = 2130968632;
     public static int com_facebook_loading = 2130968631;
     public static int com_facebook_loginview_cancel_action = 2130968620;
     public static int com_facebook_loginview_log_in_button = 2130968616;
     public static int com_facebook_loginview_log_out_action = 2130968619;
     public static int com_facebook_loginview_log_out_button = 2130968615;
     public static int com_facebook_loginview_logged_in_as = 2130968617;
     public static int com_facebook_loginview_logged_in_using_facebook = 2130968618;
     public static int com_facebook_logo_content_description = 2130968621;
     public static int com_facebook_nearby = 2130968630;
     public static int com_facebook_picker_done_button_text = 2130968628;
     public static int com_facebook_placepicker_subtitle_catetory_only_format = 2130968626;
     public static int com_facebook_placepicker_subtitle_format = 2130968625;
     public static int com_facebook_placepicker_subtitle_were_here_only_format = 2130968627;
     public static int com_facebook_requesterror_password_changed = 2130968636;
     public static int com_facebook_requesterror_permissions = 2130968638;
     public static int com_facebook_requesterror_reconnect = 2130968637;
     public static int com_facebook_requesterror_relogin = 2130968635;
     public static int com_facebook_requesterror_web_login = 2130968634;
     public static int com_facebook_tooltip_default = 2130968639;
     public static int com_facebook_usersettingsfragment_log_in_button = 2130968622;
     public static int com_facebook_usersettingsfragment_logged_in = 2130968623;
     public static int com_facebook_usersettingsfragment_not_logged_in = 2130968624;
     public static int common_google_play_services_enable_button = 2130968599;
     public static int common_google_play_services_enable_text = 2130968598;
     public static int common_google_play_services_enable_title = 2130968597;
     public static int common_google_play_services_error_notification_requested_by_msg = 2130968592;
     public static int common_google_play_services_install_button = 2130968596;
     public static int common_google_play_services_install_text_phone = 2130968594;
     public static int common_google_play_services_install_text_tablet = 2130968595;
     public static int common_google_play_services_install_title = 2130968593;
     public static int common_google_play_services_invalid_account_text = 2130968605;
     public static int common_google_play_services_invalid_account_title = 2130968604;
     public static int common_google_play_services_needs_enabling_title = 2130968591;
     public static int common_google_play_services_network_error_text = 2130968603;
     public static int common_google_play_services_network_error_title = 2130968602;
     public static int common_google_play_services_notification_needs_installation_title = 2130968589;
     public static int common_google_play_services_notification_needs_update_title = 2130968590;
     public static int common_google_play_services_notification_ticker = 2130968588;
     public static int common_google_play_services_unknown_issue = 2130968606;
     public static int common_google_play_services_unsupported_date_text = 2130968609;
     public static int common_google_play_services_unsupported_text = 2130968608;
     public static int common_google_play_services_unsupported_title = 2130968607;
     public static int common_google_play_services_update_button = 2130968610;
     public static int common_google_play_services_update_text = 2130968601;
     public static int common_google_play_services_update_title = 2130968600;
     public static int common_signin_button_text = 2130968611;
     public static int common_signin_button_text_long = 2130968612;
     public static int dialog_title = 2130968577;
     public static int error_button = 2130968642;
     public static int error_iap = 2130968640;
     public static int error_title = 2130968641;
     public static int hello_world = 2130968649;
     public static int later = 2130968580;
     public static int nan_app_id = 2130968651;
     public static int no_thanks = 2130968581;
     public static int ok = 2130968646;
     public static int rate = 2130968579;
     public static int rate_message = 2130968578;
     public static int title_activity_splash = 2130968647;
     public static int update_message = 2130968644;
     public static int update_ok = 2130968645;
     public static int update_title = 2130968643;
     public static int wallet_buy_button_place_holder = 2130968613;
   }
 
   public static final class style
   {
     public static int AppBaseTheme = 2131230727;
     public static int AppTheme = 2131230728;
     public static int WalletFragmentDefaultButtonTextAppearance = 2131230722;
     public static int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131230721;
     public static int WalletFragmentDefaultDetailsTextAppearance = 2131230720;
     public static int WalletFragmentDefaultStyle = 2131230723;
     public static int com_facebook_loginview_default_style = 2131230724;
     public static int com_facebook_loginview_silver_style = 2131230725;
     public static int tooltip_bubble_text = 2131230726;
   }
 
   public static final class styleable
   {
     public static final int[] AdsAttrs = { 2130771968, 2130771969, 2130771970 };
     public static int AdsAttrs_adSize = 0;
     public static int AdsAttrs_adSizes = 1;
     public static int AdsAttrs_adUnitId = 2;
     public static final int[] MapAttrs = { 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984 };
     public static int MapAttrs_cameraBearing = 1;
     public static int MapAttrs_cameraTargetLat = 2;
     public static int MapAttrs_cameraTargetLng = 3;
     public static int MapAttrs_cameraTilt = 4;
     public static int MapAttrs_cameraZoom = 5;
     public static int MapAttrs_mapType = 0;
     public static int MapAttrs_uiCompass = 6;
     public static int MapAttrs_uiRotateGestures = 7;
     public static int MapAttrs_uiScrollGestures = 8;
     public static int MapAttrs_uiTiltGestures = 9;
     public static int MapAttrs_uiZoomControls = 10;
     public static int MapAttrs_uiZoomGestures = 11;
     public static int MapAttrs_useViewLifecycle = 12;
     public static int MapAttrs_zOrderOnTop = 13;
     public static final int[] WalletFragmentOptions = { 2130771985, 2130771986, 2130771987, 2130771988 };
     public static int WalletFragmentOptions_environment = 1;
     public static int WalletFragmentOptions_fragmentMode = 3;
     public static int WalletFragmentOptions_fragmentStyle = 2;
     public static int WalletFragmentOptions_theme = 0;
     public static final int[] WalletFragmentStyle = { 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999 };
     public static int WalletFragmentStyle_buyButtonAppearance = 3;
     public static int WalletFragmentStyle_buyButtonHeight = 0;
     public static int WalletFragmentStyle_buyButtonText = 2;
     public static int WalletFragmentStyle_buyButtonWidth = 1;
     public static int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
     public static int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
     public static int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance = 7;
     public static int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
     public static int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;
     public static int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
     public static int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
     public static final int[] com_facebook_friend_picker_fragment = { 2130772007 };
     public static int com_facebook_friend_picker_fragment_multi_select = 0;
     public static final int[] com_facebook_login_view = { 2130772012, 2130772013, 2130772014, 2130772015 };
     public static int com_facebook_login_view_confirm_logout = 0;
     public static int com_facebook_login_view_fetch_user_info = 1;
     public static int com_facebook_login_view_login_text = 2;
     public static int com_facebook_login_view_logout_text = 3;
     public static final int[] com_facebook_picker_fragment = { 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006 };
     public static int com_facebook_picker_fragment_done_button_background = 6;
     public static int com_facebook_picker_fragment_done_button_text = 4;
     public static int com_facebook_picker_fragment_extra_fields = 1;
     public static int com_facebook_picker_fragment_show_pictures = 0;
     public static int com_facebook_picker_fragment_show_title_bar = 2;
     public static int com_facebook_picker_fragment_title_bar_background = 5;
     public static int com_facebook_picker_fragment_title_text = 3;
     public static final int[] com_facebook_place_picker_fragment = { 2130772008, 2130772009, 2130772010, 2130772011 };
     public static int com_facebook_place_picker_fragment_radius_in_meters = 0;
     public static int com_facebook_place_picker_fragment_results_limit = 1;
     public static int com_facebook_place_picker_fragment_search_text = 2;
     public static int com_facebook_place_picker_fragment_show_search_box = 3;
     public static final int[] com_facebook_profile_picture_view = { 2130772016, 2130772017 };
     public static int com_facebook_profile_picture_view_is_cropped = 1;
     public static int com_facebook_profile_picture_view_preset_size = 0;
   }
 }
