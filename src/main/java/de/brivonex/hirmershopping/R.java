package de.brivonex.hirmershopping;

public final class R {

    public static final class anim {
        public static int slide_down = 2130837504;
        public static int slide_up = 2130837505;

        private anim() {
        }
    }

    public static final class string {
        public static int account_forgot_password = 2131755035;
        public static int account_login = 2131755036;
        public static int account_login_hint_mail_customer_number = 2131755037;
        public static int account_login_hint_password = 2131755038;
        public static int account_logout = 2131755039;
        public static int account_mencard = 2131755040;
        public static int account_mencard_no_online_account = 2131755041;
        public static int account_mencard_no_online_account_no_linebreak = 2131755042;
        public static int account_mine = 2131755043;
        public static int account_register = 2131755044;
        public static int account_welcome = 2131755045;
        public static int account_welcome_new = 2131755046;
        public static int action_login = 2131755047;
        public static int app_name = 2131755049;
        public static int authority = 2131755051;
        public static int back = 2131755052;
        public static int biometric_activate = 2131755053;
        public static int biometric_again = 2131755054;
        public static int biometric_error = 2131755055;
        public static int biometric_info = 2131755056;
        public static int biometric_login = 2131755057;
        public static int biometric_promt = 2131755058;
        public static int biometric_title = 2131755059;
        public static int biometric_unavailable = 2131755060;
        public static int cancel = 2131755063;
        public static int close = 2131755069;
        public static int default_web_client_id = 2131755091;
        public static int dialog_rate_cancel = 2131755092;
        public static int dialog_rate_confirm = 2131755093;
        public static int dialog_rate_message = 2131755094;
        public static int dialog_rate_reminder = 2131755095;
        public static int dialog_rate_title = 2131755096;
        public static int error_auth = 2131755097;
        public static int error_bad_request = 2131755098;
        public static int error_connection = 2131755099;
        public static int error_connection_banner = 2131755100;
        public static int error_contentnotaccessiblewithoutlogin = 2131755101;
        public static int error_general = 2131755102;
        public static int error_server = 2131755104;
        public static int error_timeout = 2131755105;
        public static int error_timeout_title = 2131755106;
        public static int error_title = 2131755107;
        public static int error_user_input = 2131755108;
        public static int error_webview = 2131755109;
        public static int error_webview_details = 2131755110;
        public static int error_webview_details_empty = 2131755111;
        public static int error_webview_reload = 2131755112;
        public static int error_webview_servicenumber = 2131755113;
        public static int error_webview_with_servicenumber = 2131755114;
        public static int favorites = 2131755119;
        public static int favorites_notification_add = 2131755120;
        public static int favorites_notification_continue = 2131755121;
        public static int favorites_notification_open_favourites = 2131755122;
        public static int favorites_notification_remove = 2131755123;
        public static int favorites_notification_text = 2131755124;
        public static int favorites_notification_title = 2131755125;
        public static int firebase_database_url = 2131755134;
        public static int gcm_defaultSenderId = 2131755135;
        public static int google_api_key = 2131755139;
        public static int google_app_id = 2131755140;
        public static int google_crash_reporting_api_key = 2131755141;
        public static int google_storage_bucket = 2131755142;
        public static int hint = 2131755144;
        public static int men_card_onboarding_1_subtitle = 2131755183;
        public static int men_card_onboarding_1_title = 2131755184;
        public static int men_card_onboarding_2_subtitle = 2131755185;
        public static int men_card_onboarding_2_title = 2131755186;
        public static int men_card_onboarding_3_subtitle = 2131755187;
        public static int men_card_onboarding_3_title = 2131755188;
        public static int men_card_onboarding_4_subtitle = 2131755189;
        public static int men_card_onboarding_4_title = 2131755190;
        public static int men_card_onboarding_go_to_registration = 2131755191;
        public static int navigation_drawer_close = 2131755228;
        public static int navigation_drawer_open = 2131755229;
        public static int next = 2131755230;
        public static int ok = 2131755232;
        public static int onboarding_description = 2131755233;
        public static int onboarding_mencard_infos = 2131755234;
        public static int onboarding_news_to_phone = 2131755235;
        public static int onboarding_push_title = 2131755236;
        public static int onboarding_register_now = 2131755237;
        public static int onboarding_shopping_experience = 2131755238;
        public static int onboarding_title = 2131755239;
        public static int onboarding_welcome = 2131755240;
        public static int onboarding_welcome_eckerle = 2131755241;
        public static int onboarding_welcome_hgg = 2131755242;
        public static int onboarding_welcome_brivonex = 2131755243;
        public static int onboarding_what_is_new = 2131755244;
        public static int project_id = 2131755251;
        public static int proposals = 2131755252;
        public static int reservations = 2131755253;
        public static int retry = 2131755254;
        public static int search = 2131755255;
        public static int search_clear = 2131755256;
        public static int search_hint = 2131755257;
        public static int shopping_cart = 2131755259;
        public static int show = 2131755260;
        public static int touchid_biometric_cta = 2131755263;
        public static int touchid_face_id_cta = 2131755264;
        public static int touchid_login_face = 2131755265;
        public static int touchid_login_finger = 2131755266;
        public static int touchid_pressyourfinger = 2131755267;
        public static int touchid_promp_face_id = 2131755268;
        public static int touchid_prompt_biometric = 2131755269;
        public static int touchid_prompt_touch_id = 2131755270;
        public static int touchid_touch_id_cta = 2131755271;
        public static int touchid_use_biometric_login = 2131755272;
        public static int touchid_use_touch_login = 2131755273;

        private string() {
        }
    }

    public static final class color {
        public static int brandLogo = 2131099682;
        public static int buttonBackground = 2131099689;
        public static int colorAccent = 2131099697;
        public static int colorAccentDark = 2131099698;
        public static int colorButtonDisabled = 2131099699;
        public static int colorButtonPressed = 2131099700;
        public static int colorButtonSelected = 2131099701;
        public static int colorDivider = 2131099702;
        public static int colorFontSelectionDarkDefault = 2131099703;
        public static int colorFontSelectionDarkHighlighted = 2131099704;
        public static int colorFontSelectionLightDefault = 2131099705;
        public static int colorFontSelectionLightHighlighted = 2131099706;
        public static int colorPrimary = 2131099707;
        public static int colorPrimaryDark = 2131099708;
        public static int fontMenu = 2131099764;
        public static int fontMenuSpecial = 2131099765;
        public static int headerBackground = 2131099768;
        public static int headerText = 2131099769;
        public static int mainBackground = 2131100090;
        public static int mainBackgroundSecondary = 2131100091;
        public static int mainText = 2131100092;
        public static int textSpecial = 2131100275;

        private color() {
        }
    }

    public static final class dimen {
        public static int elevation_searchbar = 2131165330;
        public static int font_size_default = 2131165335;
        public static int font_size_large = 2131165336;
        public static int font_size_larger = 2131165337;
        public static int font_size_medium = 2131165338;
        public static int font_size_small = 2131165339;
        public static int font_size_tiny = 2131165340;
        public static int font_size_very_large = 2131165341;
        public static int margin_default = 2131165511;
        public static int margin_large = 2131165512;
        public static int margin_small = 2131165513;
        public static int margin_very_large = 2131165514;
        public static int menu_button_padding = 2131165555;
        public static int menu_item_padding = 2131165556;
        public static int menu_subitem_padding_left = 2131165557;
        public static int menu_width = 2131165558;
        public static int progress_height = 2131165775;
        public static int toolbar_height = 2131165789;
        public static int toolbar_logo_margin = 2131165790;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_strikethrough = 2131230807;
        public static int button_background = 2131230816;
        public static int dot = 2131230842;
        public static int horizontal_divider = 2131230847;
        public static int ic_clear_black = 2131230849;
        public static int ic_clear_white = 2131230850;
        public static int ic_darkmode = 2131230852;
        public static int ic_expand_more_black = 2131230853;
        public static int ic_expand_more_white = 2131230854;
        public static int ic_menu_black_24dp = 2131230859;
        public static int ic_notifications_black_24dp = 2131230864;
        public static int ic_toolbar_account = 2131230866;
        public static int ic_toolbar_account_dark = 2131230867;
        public static int ico_app = 2131230868;
        public static int ico_arrow_back = 2131230869;
        public static int ico_arrow_right = 2131230870;
        public static int ico_clear_history = 2131230871;
        public static int ico_close_back = 2131230872;
        public static int ico_close_onboard = 2131230873;
        public static int ico_mencard = 2131230874;
        public static int ico_no_inet_co_l = 2131230875;
        public static int ico_no_inet_co_r = 2131230876;
        public static int ico_page_indicator_active = 2131230877;
        public static int ico_page_indicator_inactive = 2131230878;
        public static int ico_reservation = 2131230879;
        public static int ico_search = 2131230880;
        public static int ico_shoppingcart = 2131230881;
        public static int item_divider = 2131230884;
        public static int launch = 2131230885;
        public static int logo_white = 2131230886;
        public static int shape_onboarding_header = 2131230929;
        public static int splash_background = 2131230930;
        public static int web_progress = 2131230944;

        private drawable() {
        }
    }

    public static final class id {
        public static int accountButton = 2131296304;
        public static int action_account = 2131296308;
        public static int action_item_badge_counter = 2131296320;
        public static int action_item_badge_counter_container = 2131296321;
        public static int action_reservations = 2131296327;
        public static int action_search = 2131296328;
        public static int action_shopping_cart = 2131296329;
        public static int border = 2131296359;
        public static int btn_config_switch_save = 2131296365;
        public static int cancel = 2131296369;
        public static int cartIcon = 2131296372;
        public static int categoryRecyclerView = 2131296373;
        public static int closeMenu = 2131296395;
        public static int error_details = 2131296465;
        public static int error_details_title = 2131296466;
        public static int error_text = 2131296467;
        public static int list_config_options_api = 2131296549;
        public static int list_config_options_website = 2131296550;
        public static int list_item_category_label = 2131296552;
        public static int list_item_menu_label = 2131296553;
        public static int main_drawer_layout = 2131296556;
        public static int main_fragment_container = 2131296557;
        public static int main_navigation_drawer = 2131296558;
        public static int main_searchview = 2131296559;
        public static int main_toolbar = 2131296560;
        public static int main_webview = 2131296561;
        public static int navigation_menu_items = 2131296628;
        public static int onboarding_fragment_container = 2131296648;
        public static int onboarding_toolbar = 2131296649;
        public static int recyclerView = 2131296676;
        public static int reload = 2131296678;
        public static int scrollBar = 2131296697;
        public static int subcategories = 2131296756;
        public static int subcategoryRecyclerView = 2131296757;
        public static int title = 2131296800;
        public static int toolbar = 2131296804;
        public static int toolbar_title = 2131296805;
        public static int txt_api_headline = 2131296817;
        public static int txt_website_headline = 2131296818;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_splash = 2131492893;
        public static int activity_welcome = 2131492894;
        public static int alert_custom = 2131492895;
        public static int fragment_account_logged_in = 2131492914;
        public static int fragment_account_logged_out = 2131492915;
        public static int fragment_brand_selection = 2131492916;
        public static int fragment_category_selection = 2131492917;
        public static int fragment_men_card = 2131492918;
        public static int fragment_men_card_login = 2131492919;
        public static int fragment_switch_config_dialog = 2131492920;
        public static int fragment_webview = 2131492921;
        public static int fragment_welcome = 2131492922;
        public static int list_item_category_selection = 2131492924;
        public static int list_item_menu = 2131492925;
        public static int list_item_my_account = 2131492926;
        public static int list_item_page_indicator = 2131492927;
        public static int list_item_selection = 2131492928;
        public static int part_action_item_reservations = 2131492984;
        public static int part_action_item_shopping_cart = 2131492985;
        public static int part_base_loading_and_connectivity = 2131492986;
        public static int part_divider = 2131492987;
        public static int part_navigation_drawer = 2131492988;
        public static int part_toolbar_main = 2131492989;
        public static int part_version_string = 2131492990;
        public static int switch_config_item = 2131493011;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_options_menu = 2131558400;

        private menu() {
        }
    }

    public static final class style {
        public static int AlertDialogTheme = 2131820546;
        public static int AppTheme = 2131820553;
        public static int Button = 2131820817;
        public static int DrawerArrowStyle = 2131820822;
        public static int EditText = 2131820823;
        public static int ErrorDialogButton = 2131820825;
        public static int ErrorDialogText = 2131820826;
        public static int ErrorDialogTitle = 2131820827;
        public static int RateAppDialogButtonStyle = 2131820892;
        public static int RateAppDialogTheme = 2131820893;
        public static int SearchView = 2131820911;
        public static int SmallButton = 2131820962;
        public static int TVButton = 2131820963;
        public static int TVButtonWithArrow = 2131820964;
        public static int TVDefault = 2131820965;
        public static int TVHeader = 2131820966;
        public static int TVHeaderCaseSensitive = 2131820967;
        public static int TVSalePrice = 2131820968;
        public static int TVStrikeThrough = 2131820969;
        public static int Theme_Translucent = 2131821204;
        public static int Toolbar_Button_Navigation_Tinted = 2131821305;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131951616;
        public static int remote_config_defaults = 2131951617;
        public static int searchable = 2131951618;

        private xml() {
        }
    }

    private R() {
    }
}
