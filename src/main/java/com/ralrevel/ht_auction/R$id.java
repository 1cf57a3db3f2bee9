/*
 * Assigns each view id name an int that Android uses to find and tell apart views: a layout
 * attaches the id, and code matches views by comparing against these numbers, for instance in
 * findViewById or getId() checks. The same id may be attached in several layouts, and a lookup
 * searches only the hierarchy it is called on, so one value may match different views on different
 * screens. The fields are constant expressions copied into each reading class, so a changed value
 * needs all readers rebuilt.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.IdRes;

/**
 * Values rise in declaration order with none repeated, so any group of these ids can be case
 * labels in one switch; for example, cases tv_sure and tv_cancel compare getId() against
 * 2131297359 and 2131297236.
 */
public final class R$id {

        @IdRes
        public static final int account_info = 2131296313;

        @IdRes
        public static final int account_name = 2131296314;

        /**
         * account_name, account_name_copy and account_name_text are three separate ids, as are the
         * bank_account and bank_deposit_name trios below, so each one is looked up by its own
         * value.
         */
        @IdRes
        public static final int account_name_copy = 2131296315;

        @IdRes
        public static final int account_name_text = 2131296316;

        /**
         * Camel-case names such as alertTitle, buttonPanel and contentPanel share this class and
         * value range with the snake-case ones; naming style has no effect on lookup.
         */
        @IdRes
        public static final int alertTitle = 2131296345;

        @IdRes
        public static final int auction_bottom_bar = 2131296359;

        @IdRes
        public static final int auction_status_view = 2131296360;

        @IdRes
        public static final int auction_tips_view = 2131296361;

        @IdRes
        public static final int bank_account = 2131296367;

        @IdRes
        public static final int bank_account_copy = 2131296368;

        @IdRes
        public static final int bank_account_text = 2131296369;

        @IdRes
        public static final int bank_deposit_name = 2131296370;

        @IdRes
        public static final int bank_deposit_name_copy = 2131296371;

        @IdRes
        public static final int bank_deposit_name_text = 2131296372;

        @IdRes
        public static final int banner = 2131296373;

        @IdRes
        public static final int bottom_bars = 2131296384;

        @IdRes
        public static final int buttonPanel = 2131296398;

        @IdRes
        public static final int cancel = 2131296415;

        @IdRes
        public static final int cl_container = 2131296451;

        @IdRes
        public static final int cl_park = 2131296452;

        @IdRes
        public static final int cl_receive_address = 2131296453;

        @IdRes
        public static final int contentPanel = 2131296467;

        @IdRes
        public static final int cs_on_off = 2131296475;

        @IdRes
        public static final int custom = 2131296479;

        @IdRes
        public static final int customPanel = 2131296480;

        /**
         * day, month and year hold unrelated values (2131296484, 2131296831, 2131297504), so code
         * cannot step from one date field's id to the next by adding to it.
         */
        @IdRes
        public static final int day = 2131296484;

        @IdRes
        public static final int devFragment = 2131296498;

        @IdRes
        public static final int dialoglayout = 2131296501;

        @IdRes
        public static final int dtv_icon = 2131296521;

        @IdRes
        public static final int et_address = 2131296539;

        @IdRes
        public static final int et_code = 2131296540;

        @IdRes
        public static final int et_id_card = 2131296542;

        @IdRes
        public static final int et_name = 2131296543;

        @IdRes
        public static final int et_old_password = 2131296544;

        @IdRes
        public static final int et_password = 2131296545;

        @IdRes
        public static final int et_phone = 2131296546;

        /**
         * et_price_bai, et_price_qian and et_price_wan pair by suffix with tv_price_unit_bai,
         * _qian and _wan only in their names; the values are far apart (2131296547 against
         * 2131297327).
         */
        @IdRes
        public static final int et_price_bai = 2131296547;

        @IdRes
        public static final int et_price_qian = 2131296548;

        @IdRes
        public static final int et_price_wan = 2131296549;

        @IdRes
        public static final int et_re_password = 2131296550;

        @IdRes
        public static final int et_remark_input = 2131296551;

        @IdRes
        public static final int et_search = 2131296552;

        @IdRes
        public static final int et_tel = 2131296553;

        @IdRes
        public static final int fl_add = 2131296568;

        @IdRes
        public static final int fl_container = 2131296572;

        @IdRes
        public static final int fl_content = 2131296573;

        @IdRes
        public static final int fl_message = 2131296574;

        @IdRes
        public static final int fl_pay = 2131296576;

        /**
         * fragment_container, fl_container and cl_container are three separate ids; a fragment
         * transaction or lookup aimed at one will not find a view tagged with another.
         */
        @IdRes
        public static final int fragment_container = 2131296588;

        @IdRes
        public static final int group_car_pic = 2131296602;

        @IdRes
        public static final int group_focus = 2131296604;

        @IdRes
        public static final int group_other_info = 2131296605;

        @IdRes
        public static final int group_price = 2131296606;

        @IdRes
        public static final int group_select = 2131296607;

        @IdRes
        public static final int group_status = 2131296608;

        @IdRes
        public static final int guideline_left = 2131296612;

        @IdRes
        public static final int guideline_right = 2131296613;

        /**
         * ht_title, title_bar and toolbar are three distinct ids; none of their values is tied to
         * the HTTitleBar attribute set in R$styleable.
         */
        @IdRes
        public static final int ht_title = 2131296625;

        @IdRes
        public static final int ib_clear = 2131296626;

        @IdRes
        public static final int include_asset = 2131296652;

        @IdRes
        public static final int include_asset_package = 2131296653;

        @IdRes
        public static final int iv_action = 2131296668;

        @IdRes
        public static final int iv_add = 2131296669;

        @IdRes
        public static final int iv_address_add = 2131296670;

        @IdRes
        public static final int iv_agree = 2131296671;

        @IdRes
        public static final int iv_arrow = 2131296673;

        @IdRes
        public static final int iv_back = 2131296674;

        @IdRes
        public static final int iv_btn = 2131296675;

        @IdRes
        public static final int iv_code = 2131296680;

        @IdRes
        public static final int iv_del = 2131296681;

        @IdRes
        public static final int iv_delete = 2131296682;

        @IdRes
        public static final int iv_head = 2131296688;

        @IdRes
        public static final int iv_icon = 2131296690;

        @IdRes
        public static final int iv_img = 2131296691;

        @IdRes
        public static final int iv_logo = 2131296695;

        @IdRes
        public static final int iv_name = 2131296697;

        @IdRes
        public static final int iv_old_password = 2131296698;

        @IdRes
        public static final int iv_password = 2131296699;

        @IdRes
        public static final int iv_pic = 2131296701;

        @IdRes
        public static final int iv_re_password = 2131296706;

        @IdRes
        public static final int iv_red_point = 2131296707;

        @IdRes
        public static final int iv_select = 2131296712;

        @IdRes
        public static final int iv_setting = 2131296713;

        @IdRes
        public static final int iv_tel = 2131296716;

        @IdRes
        public static final int iv_top_image = 2131296719;

        @IdRes
        public static final int iv_type = 2131296720;

        @IdRes
        public static final int iv_video_pause = 2131296722;

        @IdRes
        public static final int iv_video_start = 2131296724;

        @IdRes
        public static final int iv_video_switch_screen = 2131296725;

        @IdRes
        public static final int iv_video_tag = 2131296726;

        @IdRes
        public static final int layout_item = 2131296737;

        /**
         * line, line2, v_line, v_line2 and v_line3 are five distinct ids; looking up by the wrong
         * one returns a different view or null.
         */
        @IdRes
        public static final int line = 2131296746;

        @IdRes
        public static final int line2 = 2131296748;

        @IdRes
        public static final int ll_bottom_bar = 2131296757;

        @IdRes
        public static final int ll_content = 2131296759;

        @IdRes
        public static final int ll_delete = 2131296760;

        @IdRes
        public static final int ll_edit = 2131296763;

        @IdRes
        public static final int ll_filters = 2131296764;

        @IdRes
        public static final int ll_order_info = 2131296774;

        @IdRes
        public static final int ll_rv_no_data = 2131296777;

        @IdRes
        public static final int ll_submit = 2131296779;

        @IdRes
        public static final int load_content_circle = 2131296789;

        /**
         * message and tv_message are different ids (2131296827 and 2131297288), as are title and
         * tv_title, cancel and tv_cancel, and sure and tv_sure; the prefix is part of the key.
         */
        @IdRes
        public static final int message = 2131296827;

        @IdRes
        public static final int month = 2131296831;

        /**
         * Not the navigation graph key: R$navigation.nav_dev is 2131623936 and this view id is
         * 2131296865, so neither can stand in for the other.
         */
        @IdRes
        public static final int nav_dev_xml = 2131296865;

        @IdRes
        public static final int navigate_back = 2131296867;

        @IdRes
        public static final int navigate_right = 2131296868;

        @IdRes
        public static final int navigate_right_text = 2131296869;

        @IdRes
        public static final int no_data = 2131296882;

        @IdRes
        public static final int page_refresh_layout = 2131296907;

        @IdRes
        public static final int parentPanel = 2131296911;

        @IdRes
        public static final int photo_view = 2131296922;

        /**
         * progressBar (2131296930) and progress_bar (2131296931) differ by one in value and in
         * spelling style, but they are two unrelated ids; the same holds for scrollView and
         * scroll_view below.
         */
        @IdRes
        public static final int progressBar = 2131296930;

        @IdRes
        public static final int progress_bar = 2131296931;

        @IdRes
        public static final int recycler_view = 2131296943;

        @IdRes
        public static final int refresh_layout = 2131296945;

        @IdRes
        public static final int rl_account = 2131296954;

        @IdRes
        public static final int rl_address = 2131296955;

        @IdRes
        public static final int rl_bottom_bar = 2131296957;

        @IdRes
        public static final int rl_cache = 2131296959;

        @IdRes
        public static final int rl_contact = 2131296963;

        @IdRes
        public static final int rl_deregister = 2131296965;

        @IdRes
        public static final int rl_dev_option = 2131296966;

        @IdRes
        public static final int rl_img = 2131296971;

        @IdRes
        public static final int rl_nav_bar = 2131296974;

        @IdRes
        public static final int rl_opt = 2131296975;

        @IdRes
        public static final int rl_permission = 2131296976;

        @IdRes
        public static final int rl_privacy = 2131296980;

        @IdRes
        public static final int rl_remark = 2131296984;

        @IdRes
        public static final int rl_version = 2131296987;

        @IdRes
        public static final int rv_asset_package_asset = 2131296994;

        @IdRes
        public static final int rv_auction_detail = 2131296995;

        @IdRes
        public static final int rv_basic = 2131296996;

        @IdRes
        public static final int rv_car_basic_detail = 2131296997;

        @IdRes
        public static final int rv_car_expend_detail = 2131296998;

        @IdRes
        public static final int rv_car_pic = 2131296999;

        @IdRes
        public static final int rv_coin = 2131297000;

        @IdRes
        public static final int rv_contact = 2131297001;

        @IdRes
        public static final int rv_filter_tags = 2131297004;

        @IdRes
        public static final int rv_opt = 2131297005;

        @IdRes
        public static final int rv_photo = 2131297006;

        @IdRes
        public static final int rv_pic = 2131297007;

        @IdRes
        public static final int rv_preview = 2131297009;

        @IdRes
        public static final int rv_proof = 2131297010;

        @IdRes
        public static final int rv_vehicle = 2131297013;

        @IdRes
        public static final int rv_video = 2131297014;

        @IdRes
        public static final int scrollView = 2131297024;

        @IdRes
        public static final int scroll_view = 2131297025;

        @IdRes
        public static final int search_bar = 2131297028;

        @IdRes
        public static final int state_layout = 2131297093;

        @IdRes
        public static final int sure = 2131297102;

        /**
         * The four tab_ ids name views; the matching R$drawable selector_main_tab_ entries and the
         * R$string label_tab_ keys are other kinds of resource with their own values.
         */
        @IdRes
        public static final int tab_after_loan = 2131297106;

        @IdRes
        public static final int tab_home = 2131297107;

        @IdRes
        public static final int tab_message = 2131297108;

        @IdRes
        public static final int tab_mine = 2131297109;

        @IdRes
        public static final int tabs = 2131297110;

        @IdRes
        public static final int tag_banner_lifecycle_owner = 2131297115;

        @IdRes
        public static final int tag_view_holder_bing = 2131297124;

        @IdRes
        public static final int textSpacerNoButtons = 2131297144;

        @IdRes
        public static final int textSpacerNoTitle = 2131297145;

        @IdRes
        public static final int textView1 = 2131297152;

        /**
         * Same name as R$attr.title (2130969861) but a different kind of key; only R$attr's value
         * appears in R$styleable.htTitleBarAttrs.
         */
        @IdRes
        public static final int title = 2131297175;

        @IdRes
        public static final int title_bar = 2131297178;

        @IdRes
        public static final int title_template = 2131297179;

        @IdRes
        public static final int toolbar = 2131297182;

        @IdRes
        public static final int topPanel = 2131297184;

        @IdRes
        public static final int tv_action = 2131297198;

        @IdRes
        public static final int tv_add = 2131297199;

        @IdRes
        public static final int tv_add_price = 2131297200;

        @IdRes
        public static final int tv_address = 2131297201;

        @IdRes
        public static final int tv_address_detail = 2131297202;

        @IdRes
        public static final int tv_address_name = 2131297203;

        @IdRes
        public static final int tv_address_tel = 2131297204;

        @IdRes
        public static final int tv_agree = 2131297205;

        @IdRes
        public static final int tv_area = 2131297207;

        @IdRes
        public static final int tv_auction_count = 2131297208;

        @IdRes
        public static final int tv_auction_count_title = 2131297209;

        @IdRes
        public static final int tv_auction_end = 2131297210;

        @IdRes
        public static final int tv_auction_end_time = 2131297211;

        @IdRes
        public static final int tv_auction_end_time_title = 2131297212;

        @IdRes
        public static final int tv_auction_end_title = 2131297213;

        @IdRes
        public static final int tv_auction_has = 2131297214;

        @IdRes
        public static final int tv_auction_info_title = 2131297215;

        @IdRes
        public static final int tv_auction_my_price = 2131297216;

        @IdRes
        public static final int tv_auction_my_price_title = 2131297217;

        @IdRes
        public static final int tv_auction_name = 2131297218;

        @IdRes
        public static final int tv_auction_start = 2131297219;

        @IdRes
        public static final int tv_auction_start_dot = 2131297220;

        @IdRes
        public static final int tv_auction_start_price = 2131297221;

        @IdRes
        public static final int tv_auction_start_price_title = 2131297222;

        @IdRes
        public static final int tv_auction_start_time = 2131297223;

        @IdRes
        public static final int tv_auction_start_time_title = 2131297224;

        @IdRes
        public static final int tv_auction_start_title = 2131297225;

        @IdRes
        public static final int tv_auction_status = 2131297226;

        @IdRes
        public static final int tv_auction_surplus_time = 2131297227;

        @IdRes
        public static final int tv_auction_time = 2131297228;

        @IdRes
        public static final int tv_auction_title = 2131297229;

        @IdRes
        public static final int tv_auction_wait = 2131297230;

        @IdRes
        public static final int tv_basic_info_title = 2131297232;

        @IdRes
        public static final int tv_basic_title = 2131297233;

        @IdRes
        public static final int tv_btn_name = 2131297234;

        @IdRes
        public static final int tv_cache = 2131297235;

        @IdRes
        public static final int tv_cancel = 2131297236;

        @IdRes
        public static final int tv_car_location = 2131297237;

        @IdRes
        public static final int tv_car_pic_title = 2131297238;

        @IdRes
        public static final int tv_car_plate = 2131297239;

        @IdRes
        public static final int tv_car_type = 2131297240;

        @IdRes
        public static final int tv_charge_detail = 2131297241;

        @IdRes
        public static final int tv_code = 2131297246;

        @IdRes
        public static final int tv_content = 2131297251;

        @IdRes
        public static final int tv_copy_link = 2131297254;

        @IdRes
        public static final int tv_current_time = 2131297256;

        @IdRes
        public static final int tv_default = 2131297259;

        @IdRes
        public static final int tv_desc = 2131297261;

        @IdRes
        public static final int tv_exit = 2131297263;

        @IdRes
        public static final int tv_expend_info_title = 2131297264;

        @IdRes
        public static final int tv_extra = 2131297265;

        @IdRes
        public static final int tv_focus = 2131297269;

        @IdRes
        public static final int tv_focus_name = 2131297270;

        @IdRes
        public static final int tv_follow = 2131297273;

        @IdRes
        public static final int tv_garage = 2131297274;

        @IdRes
        public static final int tv_garage_name = 2131297275;

        @IdRes
        public static final int tv_go_report = 2131297276;

        @IdRes
        public static final int tv_info = 2131297279;

        @IdRes
        public static final int tv_kefu = 2131297281;

        @IdRes
        public static final int tv_lease_mode = 2131297282;

        @IdRes
        public static final int tv_logo = 2131297286;

        @IdRes
        public static final int tv_message = 2131297288;

        @IdRes
        public static final int tv_more = 2131297291;

        @IdRes
        public static final int tv_name = 2131297299;

        @IdRes
        public static final int tv_no_agree = 2131297302;

        @IdRes
        public static final int tv_offer_price = 2131297303;

        @IdRes
        public static final int tv_opt = 2131297304;

        @IdRes
        public static final int tv_order_number = 2131297305;

        @IdRes
        public static final int tv_other_login = 2131297306;

        @IdRes
        public static final int tv_other_opt = 2131297307;

        @IdRes
        public static final int tv_park = 2131297308;

        @IdRes
        public static final int tv_park_address = 2131297309;

        @IdRes
        public static final int tv_park_name = 2131297310;

        @IdRes
        public static final int tv_park_tel = 2131297311;

        @IdRes
        public static final int tv_pay = 2131297312;

        @IdRes
        public static final int tv_pay_time = 2131297313;

        @IdRes
        public static final int tv_photo = 2131297316;

        @IdRes
        public static final int tv_plate = 2131297319;

        @IdRes
        public static final int tv_position = 2131297320;

        @IdRes
        public static final int tv_preview = 2131297321;

        @IdRes
        public static final int tv_price = 2131297322;

        /**
         * tv_price_minus and tv_price_plus are separate ids from v_line_minus and v_line_add; they
         * share naming only.
         */
        @IdRes
        public static final int tv_price_minus = 2131297323;

        @IdRes
        public static final int tv_price_name = 2131297324;

        @IdRes
        public static final int tv_price_plus = 2131297325;

        @IdRes
        public static final int tv_price_type = 2131297326;

        @IdRes
        public static final int tv_price_unit_bai = 2131297327;

        @IdRes
        public static final int tv_price_unit_qian = 2131297328;

        @IdRes
        public static final int tv_price_unit_wan = 2131297329;

        @IdRes
        public static final int tv_register = 2131297333;

        @IdRes
        public static final int tv_remark_count = 2131297336;

        @IdRes
        public static final int tv_remark_desc = 2131297337;

        @IdRes
        public static final int tv_remark_input = 2131297338;

        @IdRes
        public static final int tv_remark_title = 2131297339;

        @IdRes
        public static final int tv_report_desc = 2131297341;

        @IdRes
        public static final int tv_report_desc_name = 2131297342;

        @IdRes
        public static final int tv_report_status = 2131297343;

        @IdRes
        public static final int tv_report_status_name = 2131297344;

        @IdRes
        public static final int tv_retry = 2131297345;

        @IdRes
        public static final int tv_save = 2131297347;

        @IdRes
        public static final int tv_search = 2131297350;

        @IdRes
        public static final int tv_select = 2131297351;

        @IdRes
        public static final int tv_setting = 2131297353;

        @IdRes
        public static final int tv_status = 2131297354;

        @IdRes
        public static final int tv_status_or_time = 2131297355;

        @IdRes
        public static final int tv_submit = 2131297357;

        @IdRes
        public static final int tv_sure = 2131297359;

        @IdRes
        public static final int tv_tel = 2131297363;

        @IdRes
        public static final int tv_time = 2131297364;

        @IdRes
        public static final int tv_time_name = 2131297365;

        @IdRes
        public static final int tv_tips = 2131297367;

        @IdRes
        public static final int tv_title = 2131297368;

        @IdRes
        public static final int tv_title_price = 2131297373;

        @IdRes
        public static final int tv_total_time = 2131297385;

        @IdRes
        public static final int tv_version = 2131297391;

        @IdRes
        public static final int tv_video = 2131297392;

        @IdRes
        public static final int tv_vin = 2131297398;

        @IdRes
        public static final int v_bottom_bg = 2131297420;

        @IdRes
        public static final int v_btn_bg = 2131297421;

        @IdRes
        public static final int v_divider = 2131297423;

        @IdRes
        public static final int v_focus = 2131297424;

        @IdRes
        public static final int v_head = 2131297425;

        @IdRes
        public static final int v_hot = 2131297426;

        @IdRes
        public static final int v_input_bg = 2131297427;

        @IdRes
        public static final int v_line = 2131297429;

        @IdRes
        public static final int v_line2 = 2131297430;

        @IdRes
        public static final int v_line3 = 2131297431;

        @IdRes
        public static final int v_line_add = 2131297432;

        @IdRes
        public static final int v_line_left = 2131297434;

        @IdRes
        public static final int v_line_minus = 2131297435;

        @IdRes
        public static final int v_line_right = 2131297436;

        @IdRes
        public static final int v_photo = 2131297439;

        @IdRes
        public static final int v_preview = 2131297440;

        @IdRes
        public static final int v_price = 2131297441;

        @IdRes
        public static final int v_remark = 2131297442;

        @IdRes
        public static final int v_report = 2131297443;

        @IdRes
        public static final int v_search_bar = 2131297445;

        @IdRes
        public static final int v_split_line = 2131297446;

        @IdRes
        public static final int v_time = 2131297447;

        @IdRes
        public static final int v_title_line = 2131297448;

        @IdRes
        public static final int v_video = 2131297450;

        /**
         * videoView, v_video, tv_video and rv_video are four different ids despite the shared
         * word; iv_video_start and iv_video_pause are likewise separate.
         */
        @IdRes
        public static final int videoView = 2131297454;

        @IdRes
        public static final int view_pager2 = 2131297477;

        @IdRes
        public static final int web_view = 2131297488;

        @IdRes
        public static final int wheel_date_picker = 2131297490;

        @IdRes
        public static final int year = 2131297504;
    }
