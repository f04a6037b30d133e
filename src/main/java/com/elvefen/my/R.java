package com.elvefen.my;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int col_552815_white = 2131034181;
        public static int col_80552815_80ffffff = 2131034182;
        public static int col_c97a2f_eedaca = 2131034183;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int sel_vip_open_bg = 2131165545;
        public static int sp_gradient_fce5d6_white_cor15 = 2131165566;
        public static int sp_gradient_ffd7cc_fbdfb9_cor15 = 2131165567;
        public static int sp_vip_open_default = 2131165572;
        public static int sp_vip_open_selected = 2131165573;
    }

    public static final class id {
        private id() {
        }

        public static int bar = 2131230828;
        public static int btn_contact = 2131230861;
        public static int btn_earn_points = 2131230868;
        public static int btn_go_redeem = 2131230872;
        public static int btn_log_out = 2131230876;
        public static int btn_my_order = 2131230879;
        public static int btn_open_vip = 2131230882;
        public static int btn_opinion_feedback = 2131230883;
        public static int btn_pay = 2131230884;
        public static int btn_points = 2131230885;
        public static int btn_setup = 2131230891;
        public static int btn_usage_guide = 2131230902;
        public static int iv_check = 2131231153;
        public static int iv_head = 2131231162;
        public static int iv_icon = 2131231164;
        public static int iv_vip = 2131231185;
        public static int layout1 = 2131231195;
        public static int layout_app_version = 2131231197;
        public static int layout_bind_weChat = 2131231199;
        public static int layout_change_phone = 2131231203;
        public static int layout_clear_cache = 2131231204;
        public static int layout_parent = 2131231211;
        public static int layout_personal_information = 2131231212;
        public static int layout_privacy_policy = 2131231213;
        public static int layout_recommendation = 2131231214;
        public static int layout_service_agreement = 2131231217;
        public static int layout_third_party_information = 2131231218;
        public static int layout_top = 2131231219;
        public static int layout_vip_agreement = 2131231220;
        public static int rv = 2131231530;
        public static int rv2 = 2131231532;
        public static int tv_amount = 2131231711;
        public static int tv_bottom = 2131231723;
        public static int tv_logout = 2131231768;
        public static int tv_my_points = 2131231771;
        public static int tv_name = 2131231772;
        public static int tv_phone = 2131231784;
        public static int tv_points_redemption = 2131231787;
        public static int tv_rmb = 2131231796;
        public static int tv_state = 2131231820;
        public static int tv_title = 2131231833;
        public static int tv_type = 2131231847;
        public static int tv_ver_code = 2131231852;
        public static int tv_vip_tip = 2131231853;
    }

    public static final class layout {
        private layout() {
        }

        public static int act_member_benefits = 2131427401;
        public static int act_member_open = 2131427402;
        public static int act_setting = 2131427408;
        public static int fgt_my_home = 2131427468;
        public static int item_open_vip1 = 2131427508;
        public static int item_open_vip2 = 2131427509;
    }
}
