/*
 * Gives each layout resource an int key that layout inflation and setContentView take; views
 * inside a layout are then found by R$id values, a different kind of number. Values rise in
 * declaration order with none repeated, and as static final int literals they are copied into
 * every reading class, so a changed key reaches callers only after a rebuild. @LayoutRes lets lint
 * reject an id or drawable key passed where a layout is expected.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.LayoutRes;

public final class R$layout {

        @LayoutRes
        public static final int activity_account_safe = 2131492892;

        @LayoutRes
        public static final int activity_address_edit = 2131492893;

        @LayoutRes
        public static final int activity_address_list = 2131492894;

        @LayoutRes
        public static final int activity_asset_detail = 2131492895;

        /**
         * Distinct from fragment_asset_list (2131493017) despite the shared stem; passing one
         * where the other is meant inflates a different view tree.
         */
        @LayoutRes
        public static final int activity_asset_list = 2131492896;

        @LayoutRes
        public static final int activity_asset_package_asset_detail = 2131492897;

        @LayoutRes
        public static final int activity_asset_package_detail = 2131492898;

        @LayoutRes
        public static final int activity_asset_package_list = 2131492899;

        @LayoutRes
        public static final int activity_asset_search = 2131492900;

        @LayoutRes
        public static final int activity_auction_after = 2131492901;

        @LayoutRes
        public static final int activity_dev = 2131492904;

        @LayoutRes
        public static final int activity_image_preivew = 2131492905;

        @LayoutRes
        public static final int activity_login = 2131492906;

        @LayoutRes
        public static final int activity_main = 2131492907;

        @LayoutRes
        public static final int activity_message_list = 2131492910;

        @LayoutRes
        public static final int activity_mine_auction = 2131492911;

        @LayoutRes
        public static final int activity_mine_focus = 2131492912;

        @LayoutRes
        public static final int activity_mine_order = 2131492913;

        @LayoutRes
        public static final int activity_order_detail = 2131492914;

        @LayoutRes
        public static final int activity_permission = 2131492915;

        @LayoutRes
        public static final int activity_register = 2131492917;

        @LayoutRes
        public static final int activity_safeguard_coin = 2131492918;

        @LayoutRes
        public static final int activity_safeguard_list = 2131492919;

        @LayoutRes
        public static final int activity_setting = 2131492920;

        @LayoutRes
        public static final int activity_stash_detail = 2131492921;

        @LayoutRes
        public static final int activity_stash_list = 2131492922;

        @LayoutRes
        public static final int activity_update_password = 2131492923;

        @LayoutRes
        public static final int activity_vehicle_license_photo = 2131492924;

        @LayoutRes
        public static final int activity_video_player = 2131492925;

        @LayoutRes
        public static final int activity_webview = 2131492927;

        /**
         * The dark and light variants are two distinct keys (2131493013 and 2131493014); the
         * choice between them is made wherever the key is passed.
         */
        @LayoutRes
        public static final int dialog_offer_price_dark = 2131493013;

        @LayoutRes
        public static final int dialog_offer_price_light = 2131493014;

        @LayoutRes
        public static final int fragment_asset_list = 2131493017;

        @LayoutRes
        public static final int fragment_home = 2131493018;

        @LayoutRes
        public static final int fragment_message = 2131493020;

        @LayoutRes
        public static final int fragment_mine = 2131493021;

        @LayoutRes
        public static final int fragment_mine_auction = 2131493022;

        @LayoutRes
        public static final int fragment_stash_list = 2131493024;

        @LayoutRes
        public static final int fragment_workshop = 2131493027;

        /**
         * item_ keys name layouts for single entries, but the class holds no link between an item
         * layout and the list that shows it; that pairing exists only where both keys are used.
         */
        @LayoutRes
        public static final int item_address = 2131493030;

        @LayoutRes
        public static final int item_asset_banner_image = 2131493031;

        @LayoutRes
        public static final int item_auction_asset = 2131493032;

        @LayoutRes
        public static final int item_auction_asset_filter_selection = 2131493033;

        @LayoutRes
        public static final int item_auction_asset_filter_tag = 2131493034;

        @LayoutRes
        public static final int item_auction_asset_package = 2131493035;

        @LayoutRes
        public static final int item_auction_detail_car_info = 2131493036;

        @LayoutRes
        public static final int item_auction_detail_car_pic = 2131493037;

        @LayoutRes
        public static final int item_home_auction_hall = 2131493039;

        @LayoutRes
        public static final int item_home_message_group = 2131493040;

        @LayoutRes
        public static final int item_image_preivew = 2131493041;

        @LayoutRes
        public static final int item_message_detail = 2131493042;

        @LayoutRes
        public static final int item_mine_contact = 2131493043;

        @LayoutRes
        public static final int item_order_detail_pic = 2131493044;

        @LayoutRes
        public static final int item_safeguard_detail = 2131493045;

        @LayoutRes
        public static final int item_safeguard_level = 2131493046;

        @LayoutRes
        public static final int item_setting_permission = 2131493047;

        @LayoutRes
        public static final int item_stash_basic = 2131493048;

        @LayoutRes
        public static final int item_stash_manager = 2131493049;

        @LayoutRes
        public static final int item_stash_media = 2131493050;

        @LayoutRes
        public static final int item_vehicle_license_group = 2131493051;

        @LayoutRes
        public static final int item_vehicle_license_image = 2131493052;

        @LayoutRes
        public static final int item_workshop = 2131493053;

        @LayoutRes
        public static final int layout_action_sheet = 2131493068;

        @LayoutRes
        public static final int layout_address_empty_view = 2131493069;

        @LayoutRes
        public static final int layout_auction_tips_view = 2131493070;

        @LayoutRes
        public static final int layout_date_picker = 2131493073;

        @LayoutRes
        public static final int layout_empty_view = 2131493074;

        @LayoutRes
        public static final int layout_error_view = 2131493075;

        @LayoutRes
        public static final int layout_guard_dialog = 2131493076;

        /**
         * layout_ht_alert_dialog is a layout key; the R$style HT_AlertDialog_ entries are style
         * keys with their own values, so one cannot replace the other.
         */
        @LayoutRes
        public static final int layout_ht_alert_dialog = 2131493077;

        @LayoutRes
        public static final int layout_ht_title_bar = 2131493078;

        @LayoutRes
        public static final int layout_mine_contact = 2131493081;

        @LayoutRes
        public static final int layout_order_search_bar = 2131493085;

        @LayoutRes
        public static final int layout_pop_wheel_picker = 2131493086;

        @LayoutRes
        public static final int layout_protocol_agree = 2131493087;

        @LayoutRes
        public static final int layout_search_bar = 2131493088;

        @LayoutRes
        public static final int layout_search_input_bar = 2131493089;

        @LayoutRes
        public static final int layout_temp = 2131493090;

        @LayoutRes
        public static final int load_dialog_content = 2131493092;

        @LayoutRes
        public static final int pop_assets_filter_selector = 2131493162;

        @LayoutRes
        public static final int view_auction_detail_bottom_bar = 2131493210;

        @LayoutRes
        public static final int view_auction_status = 2131493211;
    }
