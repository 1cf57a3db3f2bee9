/*
 * Names each drawable resource by an int key that the Android resource system resolves at run
 * time. The fields are independent constants with no shared state and no call order; other code
 * links to them only by value. Since each is a static final int literal, Java copies it into every
 * class that reads it, so a changed value reaches callers only after they are rebuilt.
 * @DrawableRes lets lint reject a color, id or layout key passed where a drawable is expected.
 */
package com.ralrevel.ht_auction;

import androidx.annotation.DrawableRes;

/**
 * Values rise in declaration order and none repeats, so any two of these can serve as distinct
 * case labels in one switch.
 */
public final class R$drawable {

        @DrawableRes
        public static final int alert_dialog_button_divider = 2131230805;

        @DrawableRes
        public static final int bg_auction_detail_report = 2131230812;

        @DrawableRes
        public static final int bg_auction_end = 2131230813;

        @DrawableRes
        public static final int bg_auction_ing = 2131230814;

        /**
         * bg_auction_end, bg_auction_ing, bg_auction_start and bg_auction_wait are four
         * consecutive keys (2131230813 to 2131230816); picking one per state is left to the code
         * that uses them.
         */
        @DrawableRes
        public static final int bg_auction_start = 2131230815;

        @DrawableRes
        public static final int bg_auction_wait = 2131230816;

        @DrawableRes
        public static final int bg_btn_settings = 2131230817;

        @DrawableRes
        public static final int bg_min_head = 2131230824;

        @DrawableRes
        public static final int bg_safeguard_head = 2131230827;

        @DrawableRes
        public static final int ic_account_password = 2131230906;

        @DrawableRes
        public static final int ic_address = 2131230907;

        @DrawableRes
        public static final int ic_address_delete = 2131230908;

        @DrawableRes
        public static final int ic_address_edit = 2131230909;

        @DrawableRes
        public static final int ic_address_selected = 2131230910;

        @DrawableRes
        public static final int ic_arrow_left_black = 2131230913;

        @DrawableRes
        public static final int ic_arrow_left_white = 2131230914;

        @DrawableRes
        public static final int ic_arrow_right = 2131230915;

        @DrawableRes
        public static final int ic_arrow_right_gray = 2131230916;

        @DrawableRes
        public static final int ic_auction_clock = 2131230917;

        @DrawableRes
        public static final int ic_auction_detail_kefu = 2131230918;

        @DrawableRes
        public static final int ic_auction_tag_ap = 2131230919;

        @DrawableRes
        public static final int ic_auction_tag_mp = 2131230920;

        @DrawableRes
        public static final int ic_avatar = 2131230921;

        @DrawableRes
        public static final int ic_contact = 2131230937;

        @DrawableRes
        public static final int ic_delay_cycle = 2131230938;

        @DrawableRes
        public static final int ic_et_delete = 2131230942;

        @DrawableRes
        public static final int ic_filter_close = 2131230943;

        /**
         * ic_follow_normal and ic_follow_selected are two plain keys; they are distinct from
         * selector_auction_follow further down, which has its own value (2131231150).
         */
        @DrawableRes
        public static final int ic_follow_normal = 2131230944;

        @DrawableRes
        public static final int ic_follow_selected = 2131230945;

        /**
         * ic_launcher_background and ic_launcher_foreground are drawable keys, distinct from
         * R$mipmap.ic_launcher and ic_launcher_round, whose values (2131558408, 2131558409) lie in
         * a different range.
         */
        @DrawableRes
        public static final int ic_launcher_background = 2131230948;

        @DrawableRes
        public static final int ic_launcher_foreground = 2131230949;

        @DrawableRes
        public static final int ic_load_circle = 2131230950;

        @DrawableRes
        public static final int ic_mine_arrow = 2131230954;

        @DrawableRes
        public static final int ic_mine_auctioning = 2131230955;

        @DrawableRes
        public static final int ic_mine_end = 2131230956;

        @DrawableRes
        public static final int ic_mine_has = 2131230957;

        @DrawableRes
        public static final int ic_mine_start = 2131230958;

        @DrawableRes
        public static final int ic_mobile = 2131230959;

        @DrawableRes
        public static final int ic_msg_auction = 2131230960;

        @DrawableRes
        public static final int ic_msg_order = 2131230961;

        @DrawableRes
        public static final int ic_msg_pinggu = 2131230962;

        @DrawableRes
        public static final int ic_msg_system = 2131230963;

        @DrawableRes
        public static final int ic_name = 2131230968;

        @DrawableRes
        public static final int ic_no_data_address = 2131230969;

        @DrawableRes
        public static final int ic_opt = 2131230973;

        @DrawableRes
        public static final int ic_order_add = 2131230974;

        @DrawableRes
        public static final int ic_order_address = 2131230975;

        @DrawableRes
        public static final int ic_order_no_img = 2131230976;

        @DrawableRes
        public static final int ic_pic_add = 2131230981;

        @DrawableRes
        public static final int ic_pic_delete = 2131230982;

        @DrawableRes
        public static final int ic_play_video = 2131230984;

        @DrawableRes
        public static final int ic_put_stash = 2131230987;

        /**
         * ic_radio_normal and ic_radio_selected are adjacent keys (2131230988, 2131230989);
         * neither switches by itself with a view's checked state.
         */
        @DrawableRes
        public static final int ic_radio_normal = 2131230988;

        @DrawableRes
        public static final int ic_radio_selected = 2131230989;

        @DrawableRes
        public static final int ic_remove_stash = 2131230991;

        @DrawableRes
        public static final int ic_search_clean = 2131230994;

        @DrawableRes
        public static final int ic_setting = 2131230995;

        @DrawableRes
        public static final int ic_stash_camera = 2131230996;

        /**
         * Each tab drawable comes as a _normal and _selected pair of keys, separate from the
         * selector_main_tab_ entries; the tab view ids in R$id and the label_tab_ strings are yet
         * other keys.
         */
        @DrawableRes
        public static final int ic_tab_after_loan_normal = 2131230997;

        @DrawableRes
        public static final int ic_tab_after_loan_selected = 2131230998;

        @DrawableRes
        public static final int ic_tab_home_normal = 2131230999;

        @DrawableRes
        public static final int ic_tab_home_selected = 2131231000;

        @DrawableRes
        public static final int ic_tab_message_normal = 2131231001;

        @DrawableRes
        public static final int ic_tab_message_selected = 2131231002;

        @DrawableRes
        public static final int ic_tab_mine_normal = 2131231003;

        @DrawableRes
        public static final int ic_tab_mine_selected = 2131231004;

        @DrawableRes
        public static final int ic_tips_question_mark = 2131231006;

        @DrawableRes
        public static final int ic_to_report = 2131231007;

        @DrawableRes
        public static final int ic_verification_code = 2131231009;

        @DrawableRes
        public static final int ic_video_fullscreen = 2131231010;

        @DrawableRes
        public static final int ic_video_fullsize = 2131231011;

        @DrawableRes
        public static final int img_car_default = 2131231020;

        @DrawableRes
        public static final int img_car_large_default = 2131231021;

        @DrawableRes
        public static final int img_home_auction_top = 2131231022;

        /**
         * img_splash_part_1, img_splash_part_2 and layer_splash_bg are three separate keys;
         * nothing in their values ties one to another.
         */
        @DrawableRes
        public static final int img_splash_part_1 = 2131231026;

        @DrawableRes
        public static final int img_splash_part_2 = 2131231027;

        @DrawableRes
        public static final int img_state_empty = 2131231028;

        @DrawableRes
        public static final int img_state_error = 2131231029;

        @DrawableRes
        public static final int layer_splash_bg = 2131231080;

        /**
         * The re_ entries are told apart only by their name suffixes; code uses the numeric key,
         * so two entries with similar suffixes are not interchangeable.
         */
        @DrawableRes
        public static final int re_10_fef1e6_f57a09_0_5 = 2131231124;

        @DrawableRes
        public static final int re_12_4e97f7 = 2131231125;

        @DrawableRes
        public static final int re_12_ccc = 2131231126;

        @DrawableRes
        public static final int re_12_e58132 = 2131231127;

        @DrawableRes
        public static final int re_12_fb5858 = 2131231128;

        @DrawableRes
        public static final int re_14_fef1e6_f57a09_0_5 = 2131231129;

        @DrawableRes
        public static final int re_14_fff = 2131231130;

        @DrawableRes
        public static final int re_14_fff_ccc_0_5 = 2131231131;

        @DrawableRes
        public static final int re_24_ccc = 2131231132;

        @DrawableRes
        public static final int re_24_e5e5e5 = 2131231133;

        @DrawableRes
        public static final int re_24_f57a09 = 2131231134;

        @DrawableRes
        public static final int re_24_f57a09_0_5 = 2131231135;

        @DrawableRes
        public static final int re_2__e5e5e5_0_5 = 2131231136;

        @DrawableRes
        public static final int re_2_f57a09 = 2131231137;

        @DrawableRes
        public static final int re_4_ccc_0_5 = 2131231138;

        @DrawableRes
        public static final int re_4_f57a09_0_5 = 2131231139;

        @DrawableRes
        public static final int re_4_ff6262_fff5f5_0_5 = 2131231140;

        @DrawableRes
        public static final int re_4_fff = 2131231141;

        @DrawableRes
        public static final int re_4_fff9f3_f57a09_0_5 = 2131231142;

        @DrawableRes
        public static final int re_5_fafafa_e5e5e5_0_5 = 2131231143;

        @DrawableRes
        public static final int re_8_f00 = 2131231144;

        @DrawableRes
        public static final int re_8_fef1e6 = 2131231145;

        /**
         * Not related in value to R$attr.ripple (2130969562); similar names across the constant
         * classes never mean equal keys.
         */
        @DrawableRes
        public static final int ripple_card_item_bg = 2131231146;

        @DrawableRes
        public static final int selector_assets_filter_selection_bg = 2131231149;

        @DrawableRes
        public static final int selector_auction_follow = 2131231150;

        @DrawableRes
        public static final int selector_login_agree = 2131231153;

        @DrawableRes
        public static final int selector_main_tab_after_loan = 2131231154;

        @DrawableRes
        public static final int selector_main_tab_home = 2131231155;

        @DrawableRes
        public static final int selector_main_tab_message = 2131231156;

        @DrawableRes
        public static final int selector_main_tab_mine = 2131231157;

        @DrawableRes
        public static final int selector_offer_price_button = 2131231158;

        @DrawableRes
        public static final int shape_assets_filter_selector_bg = 2131231160;

        @DrawableRes
        public static final int shape_loading_dialog_bg = 2131231161;

        @DrawableRes
        public static final int shape_message_red_dot = 2131231162;

        @DrawableRes
        public static final int umeng_push_notification_default_large_icon = 2131231172;

        @DrawableRes
        public static final int umeng_push_notification_default_small_icon = 2131231173;
    }
