package com.ky.libBase;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int app_skin_span_normal_bg_color = 2130903112;
        public static int app_skin_span_normal_text_color = 2130903113;
        public static int app_skin_span_pressed_bg_color = 2130903114;
        public static int app_skin_span_pressed_text_color = 2130903115;
        public static int phAccentColor = 2130903976;
        public static int phPrimaryColor = 2130903977;
        public static int srlAccentColor = 2130904552;
        public static int srlPrimaryColor = 2130904595;
        public static int thPrimaryColor = 2130904752;

        private attr() {
        }
    }

    public static final class color {
        public static int activity_bg = 2131034146;
        public static int black = 2131034153;
        public static int black_0 = 2131034154;
        public static int black_1 = 2131034155;
        public static int black_25 = 2131034156;
        public static int black_85 = 2131034157;
        public static int color_00cc99 = 2131034187;
        public static int color_0668b4 = 2131034188;
        public static int color_08255E = 2131034189;
        public static int color_0F0F0F = 2131034190;
        public static int color_111111 = 2131034191;
        public static int color_16B970 = 2131034192;
        public static int color_1c1c1c = 2131034193;
        public static int color_202427 = 2131034194;
        public static int color_2B72FF = 2131034195;
        public static int color_2D9B80 = 2131034196;
        public static int color_3172F4 = 2131034197;
        public static int color_40C1A1 = 2131034198;
        public static int color_4D4D4D = 2131034199;
        public static int color_518BFF = 2131034200;
        public static int color_518BFF_10 = 2131034201;
        public static int color_552815 = 2131034202;
        public static int color_552815_50 = 2131034203;
        public static int color_5BC89C = 2131034204;
        public static int color_666666 = 2131034205;
        public static int color_6d6d6d = 2131034206;
        public static int color_893D32 = 2131034207;
        public static int color_919BB0 = 2131034208;
        public static int color_999999 = 2131034209;
        public static int color_B3B3B3 = 2131034210;
        public static int color_C6CBD4 = 2131034211;
        public static int color_C97A2F = 2131034212;
        public static int color_D2EEED = 2131034213;
        public static int color_D3D3D3 = 2131034214;
        public static int color_D7443E = 2131034215;
        public static int color_D8D8D8 = 2131034216;
        public static int color_E2FEF6 = 2131034217;
        public static int color_E35955 = 2131034218;
        public static int color_E8EAEE = 2131034219;
        public static int color_E97B42 = 2131034220;
        public static int color_EACEB8 = 2131034221;
        public static int color_EAF2F0 = 2131034222;
        public static int color_EBF4FB = 2131034223;
        public static int color_EEDACA = 2131034224;
        public static int color_EEFAF5 = 2131034225;
        public static int color_F2F7F6 = 2131034226;
        public static int color_F3F3F3 = 2131034227;
        public static int color_F7F9FD = 2131034228;
        public static int color_F8D09C = 2131034229;
        public static int color_FDD397 = 2131034230;
        public static int color_FE9025 = 2131034231;
        public static int color_FEF6F0 = 2131034232;
        public static int color_FF5353 = 2131034233;
        public static int color_FF8135 = 2131034234;
        public static int color_c9caca = 2131034235;
        public static int color_cccccc = 2131034236;
        public static int color_cecfcf = 2131034237;
        public static int color_dcdcdc = 2131034238;
        public static int color_e1fbf5 = 2131034239;
        public static int color_e6e6e6 = 2131034240;
        public static int color_e85212 = 2131034241;
        public static int color_e9e9e9 = 2131034242;
        public static int color_ededed = 2131034243;
        public static int color_eeeeee = 2131034244;
        public static int color_ef555f = 2131034245;
        public static int color_f59a23 = 2131034246;
        public static int color_f5f5f5 = 2131034247;
        public static int color_f7f7f7 = 2131034248;
        public static int color_fd6f19 = 2131034249;
        public static int color_ff6363 = 2131034250;
        public static int color_ff9b42 = 2131034251;
        public static int dividing_line = 2131034294;
        public static int ic_logo3_background = 2131034301;
        public static int ic_logo_background = 2131034302;
        public static int normal_text = 2131034957;
        public static int purple_200 = 2131035011;
        public static int purple_500 = 2131035012;
        public static int purple_700 = 2131035013;
        public static int red = 2131035057;
        public static int teal_200 = 2131035078;
        public static int teal_700 = 2131035079;
        public static int transparent = 2131035084;
        public static int tv_00cc99_0668b4 = 2131035085;
        public static int white = 2131035115;
        public static int white_10 = 2131035116;
        public static int white_50 = 2131035117;

        private color() {
        }
    }

    public static final class drawable {
        public static int sel_check_unchecked = 2131165539;
        public static int sel_ky_rechange_amount_bg = 2131165543;
        public static int shape_dot_line = 2131165553;
        public static int shape_oval_00cc99 = 2131165554;
        public static int sp_518bff_10_stroke_518bff_cor15 = 2131165558;
        public static int sp_black0_black_cor15 = 2131165559;
        public static int sp_c9caca_corner10 = 2131165560;
        public static int sp_ebf4fb_cor10_st_518bff = 2131165561;
        public static int sp_f3f3f3_cor10 = 2131165563;
        public static int sp_f7f9fd_cor15 = 2131165565;
        public static int sp_oval_e2fef6 = 2131165569;
        public static int sp_oval_f2f7f6 = 2131165570;
        public static int sp_white10_cor11 = 2131165574;
        public static int sp_white_cor11 = 2131165576;

        private drawable() {
        }
    }

    public static final class id {
        public static int bar = 2131230828;
        public static int btn_agree = 2131230850;
        public static int btn_cancel = 2131230855;
        public static int btn_confirm = 2131230860;
        public static int btn_disagree = 2131230867;
        public static int btn_go = 2131230869;
        public static int iv_check = 2131231153;
        public static int iv_dismiss = 2131231159;
        public static int iv_icon = 2131231164;
        public static int main_layout = 2131231296;
        public static int rv = 2131231530;
        public static int top_bar = 2131231688;
        public static int top_bar_layout = 2131231689;
        public static int tv_content = 2131231743;
        public static int tv_name = 2131231772;
        public static int tv_title = 2131231833;
        public static int web = 2131231913;

        private id() {
        }
    }

    public static final class layout {
        public static int common_header = 2131427429;
        public static int common_header_layout = 2131427430;
        public static int common_header_layout2 = 2131427431;
        public static int dg_card_info_bottom = 2131427449;
        public static int dg_pay_type_bottom = 2131427450;
        public static int dialog_agreement = 2131427451;
        public static int dialog_common_center = 2131427454;
        public static int dialog_common_center2 = 2131427455;
        public static int dialog_xyd_common = 2131427464;
        public static int item_card_info_bottom_dialog = 2131427479;
        public static int item_pay_method = 2131427510;
        public static int view_empty = 2131427639;
        public static int view_empty_two = 2131427640;
        public static int web_common = 2131427641;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int arrow_down = 2131623936;
        public static int arrow_right = 2131623937;
        public static int back_normal = 2131623938;
        public static int bg_jianbian = 2131623939;
        public static int bg_login = 2131623940;
        public static int bg_sch_top = 2131623941;
        public static int bg_tanchuang = 2131623942;
        public static int friend_default_ico_46 = 2131623944;
        public static int home_class_ico = 2131623945;
        public static int home_grade_ico = 2131623946;
        public static int home_school_ico = 2131623947;
        public static int ic_access_control_account = 2131623948;
        public static int ic_add_black = 2131623949;
        public static int ic_alipay = 2131623950;
        public static int ic_arrow_black = 2131623951;
        public static int ic_arrow_blue = 2131623952;
        public static int ic_arrow_green = 2131623953;
        public static int ic_arrow_grey = 2131623954;
        public static int ic_card = 2131623955;
        public static int ic_card_pay = 2131623956;
        public static int ic_change_account = 2131623957;
        public static int ic_changsuoyuyue = 2131623958;
        public static int ic_checked = 2131623959;
        public static int ic_chengzhangjilu = 2131623960;
        public static int ic_common_edit = 2131623961;
        public static int ic_consume = 2131623962;
        public static int ic_consume3_coin = 2131623963;
        public static int ic_consume3_tip_time = 2131623964;
        public static int ic_consume_ce = 2131623965;
        public static int ic_consume_fltj = 2131623966;
        public static int ic_consume_jyls = 2131623967;
        public static int ic_consume_more = 2131623968;
        public static int ic_consume_tip = 2131623969;
        public static int ic_consume_tj_arrow = 2131623970;
        public static int ic_consume_tj_time = 2131623971;
        public static int ic_consume_top_bg = 2131623972;
        public static int ic_consumer_account = 2131623973;
        public static int ic_default_head = 2131623974;
        public static int ic_delete_icon = 2131623975;
        public static int ic_delete_white = 2131623976;
        public static int ic_dengpao_tip = 2131623977;
        public static int ic_dianzan_nor = 2131623978;
        public static int ic_dianzan_sel = 2131623979;
        public static int ic_door_attend = 2131623980;
        public static int ic_door_attend3_cd = 2131623981;
        public static int ic_door_attend3_midday = 2131623982;
        public static int ic_door_attend3_morning = 2131623983;
        public static int ic_door_attend3_night = 2131623984;
        public static int ic_door_attend3_no_img = 2131623985;
        public static int ic_door_attend3_noon = 2131623986;
        public static int ic_door_attend3_wd = 2131623987;
        public static int ic_door_attend3_zc = 2131623988;
        public static int ic_door_attend_detail3_row = 2131623989;
        public static int ic_door_attend_history = 2131623990;
        public static int ic_door_attend_statistics = 2131623991;
        public static int ic_empty_data = 2131623992;
        public static int ic_fangkeyuyue = 2131623993;
        public static int ic_home_chi_dao = 2131623994;
        public static int ic_home_dialog_service_expired = 2131623995;
        public static int ic_home_wan_chu = 2131623996;
        public static int ic_home_wan_gui = 2131623997;
        public static int ic_huiyuan = 2131623998;
        public static int ic_info_indicator = 2131623999;
        public static int ic_jiaoyubu = 2131624000;
        public static int ic_ky_trade_detail = 2131624001;
        public static int ic_liulan = 2131624002;
        public static int ic_logo = 2131624003;
        public static int ic_logo2 = 2131624004;
        public static int ic_logo3 = 2131624005;
        public static int ic_logo3_foreground = 2131624006;
        public static int ic_logo3_round = 2131624007;
        public static int ic_logo_big = 2131624008;
        public static int ic_logo_foreground = 2131624009;
        public static int ic_logo_round = 2131624010;
        public static int ic_my_jifen_bg = 2131624011;
        public static int ic_my_jifen_bg1 = 2131624012;
        public static int ic_my_top_black = 2131624013;
        public static int ic_no_data = 2131624014;
        public static int ic_not_vip = 2131624015;
        public static int ic_notice2 = 2131624016;
        public static int ic_pingtai = 2131624017;
        public static int ic_pingtai_blue = 2131624018;
        public static int ic_qiehuan = 2131624019;
        public static int ic_qinqinghaoma = 2131624020;
        public static int ic_qinshipingfen = 2131624021;
        public static int ic_qs_attend = 2131624022;
        public static int ic_scan_use_water = 2131624023;
        public static int ic_scan_wash = 2131624024;
        public static int ic_scan_water = 2131624025;
        public static int ic_score_down = 2131624026;
        public static int ic_score_example_one = 2131624027;
        public static int ic_score_example_three = 2131624028;
        public static int ic_score_example_two = 2131624029;
        public static int ic_score_history = 2131624030;
        public static int ic_score_list = 2131624031;
        public static int ic_score_new = 2131624032;
        public static int ic_score_no_service = 2131624033;
        public static int ic_score_trend = 2131624034;
        public static int ic_score_up = 2131624035;
        public static int ic_shezhi = 2131624036;
        public static int ic_shouji = 2131624037;
        public static int ic_tip_gth = 2131624038;
        public static int ic_unchecked = 2131624039;
        public static int ic_upload = 2131624040;
        public static int ic_user_default = 2131624041;
        public static int ic_user_encryption = 2131624042;
        public static int ic_vip = 2131624043;
        public static int ic_vip_advertising_privileges = 2131624044;
        public static int ic_vip_app_manage = 2131624045;
        public static int ic_vip_coupon_bundle = 2131624046;
        public static int ic_vip_customer_service = 2131624047;
        public static int ic_vip_free_shipping = 2131624048;
        public static int ic_vip_information = 2131624049;
        public static int ic_vip_push_service = 2131624050;
        public static int ic_vip_smart_campus = 2131624051;
        public static int ic_vip_top = 2131624052;
        public static int ic_wechat = 2131624053;
        public static int ic_weixin = 2131624054;
        public static int ic_xueqingbaogao = 2131624055;
        public static int ic_xueshengqingjia = 2131624056;
        public static int ic_xueshengxinxi = 2131624057;
        public static int ic_yanzhengma = 2131624058;
        public static int ic_zt_2 = 2131624059;
        public static int icon_apt_agree_big = 2131624060;
        public static int icon_apt_cancel_big = 2131624061;
        public static int icon_apt_refuse_big = 2131624062;
        public static int icon_apt_revocation_big = 2131624063;
        public static int icon_bangdingweixin = 2131624064;
        public static int icon_disanfang = 2131624065;
        public static int icon_fuwuxieyi = 2131624066;
        public static int icon_gengduo = 2131624067;
        public static int icon_gerenxinxi = 2131624068;
        public static int icon_lianxikefu = 2131624069;
        public static int icon_no_data_two = 2131624070;
        public static int icon_ruanjianbanben = 2131624071;
        public static int icon_shezhi = 2131624072;
        public static int icon_shiyongbangzhu = 2131624073;
        public static int icon_shougaishoujiaho = 2131624074;
        public static int icon_tongzhi_ld = 2131624075;
        public static int icon_wodedingdan = 2131624076;
        public static int icon_yijianfankui = 2131624077;
        public static int icon_yinsizhengce = 2131624078;
        public static int icopn_qinglihuancun = 2131624079;
        public static int load_icon = 2131624080;
        public static int nav_ic_scan = 2131624081;
        public static int nav_ic_search = 2131624082;
        public static int pic_huiyuan1 = 2131624083;
        public static int tab_btn_sc_nor = 2131624088;
        public static int tab_btn_sc_sel = 2131624089;
        public static int tab_btn_wode_nor = 2131624090;
        public static int tab_btn_wode_sel = 2131624091;
        public static int tab_btn_xiaoxi_nor = 2131624092;
        public static int tab_btn_xiaoxi_sel = 2131624093;
        public static int tab_btn_xiaoyuan_nor = 2131624094;
        public static int tab_btn_xiaoyuan_sel = 2131624095;
        public static int tab_btn_zixun_nor = 2131624096;
        public static int tab_btn_zixun_sel = 2131624097;
        public static int vacate_approve_bright_icon = 2131624098;
        public static int vacate_approve_icon = 2131624099;
        public static int vacate_call_icon = 2131624100;
        public static int vacate_info_leave_icon = 2131624101;
        public static int vacate_non_approve_bright_icon = 2131624102;
        public static int vacate_non_approve_icon = 2131624103;
        public static int vacate_voil_bright_icon = 2131624104;
        public static int vacate_voil_icon = 2131624105;
        public static int vacate_wait_bright_icon = 2131624106;
        public static int vacate_wait_icon = 2131624107;
        public static int visit_agree_bg = 2131624108;
        public static int visit_disagree_bg = 2131624109;
        public static int visit_time_out_bg = 2131624110;

        private mipmap() {
        }
    }

    public static final class string {
        public static int ID_card_number = 2131820544;
        public static int ID_number = 2131820545;
        public static int RMB = 2131820546;
        public static int access_control_account = 2131820574;
        public static int account_ID = 2131820575;
        public static int account_balance_RMB = 2131820576;
        public static int agree = 2131820693;
        public static int and = 2131820694;
        public static int app_name = 2131820696;
        public static int app_version = 2131820697;
        public static int apply_for_a_refund = 2131820699;
        public static int approver = 2131820700;
        public static int balance_mh = 2131820701;
        public static int bind = 2131820703;
        public static int bind_mobile_phone_number = 2131820704;
        public static int bind_mobile_phone_number_tip = 2131820705;
        public static int bind_weChat = 2131820706;
        public static int cancel = 2131820724;
        public static int captcha_login = 2131820725;
        public static int card_number = 2131820726;
        public static int categorical_statistics = 2131820727;
        public static int change_phone = 2131820728;
        public static int className = 2131820732;
        public static int clear_cache = 2131820733;
        public static int comparative_analysis = 2131820735;
        public static int compare_total_scores = 2131820736;
        public static int comparison = 2131820737;
        public static int confirm = 2131820738;
        public static int confirm2 = 2131820739;
        public static int confirm_binding = 2131820740;
        public static int confirm_payment = 2131820741;
        public static int confirm_registration = 2131820742;
        public static int confirm_submission = 2131820743;
        public static int confirm_update = 2131820744;
        public static int consume_detail_bottom_tip = 2131820745;
        public static int consumer_account = 2131820746;
        public static int consumer_merchants_mh = 2131820747;
        public static int contact_customer_service = 2131820748;
        public static int count_every_day = 2131820749;
        public static int custom = 2131820750;
        public static int delete = 2131820751;
        public static int disagree = 2131820754;
        public static int earn_points = 2131820755;
        public static int educational_admin_service = 2131820756;
        public static int end_time = 2131820757;
        public static int excess_alerts = 2131820760;
        public static int extra_gift = 2131820762;
        public static int face_input_hint = 2131820765;
        public static int get_a_verification_code = 2131820766;
        public static int go_bind = 2131820767;
        public static int go_redeem = 2131820768;
        public static int go_register = 2131820769;
        public static int go_to_recharge = 2131820770;
        public static int grade = 2131820771;
        public static int greater_than = 2131820772;
        public static int historical_learning_report = 2131820774;
        public static int homeroom_teacher = 2131820775;
        public static int id_card_input_hint = 2131820777;
        public static int image_attachment = 2131820778;
        public static int input_captcha = 2131820780;
        public static int input_phone_num = 2131820781;
        public static int life_ervices = 2131820787;
        public static int load_more = 2131820788;
        public static int log_out = 2131820789;
        public static int login = 2131820790;
        public static int monthly_statistics = 2131820829;
        public static int more_statistics = 2131820830;
        public static int my_order = 2131820893;
        public static int my_points = 2131820894;
        public static int no_data = 2131820895;
        public static int online_recharge = 2131820896;
        public static int open = 2131820897;
        public static int opinion_feedback = 2131820898;
        public static int other_amount = 2131820899;
        public static int payment_method = 2131820905;
        public static int personal_information_collection_checklist = 2131820908;
        public static int phone_num_one_click_login = 2131820909;
        public static int please_enter_campus_card_number = 2131820910;
        public static int please_enter_the_account_ID = 2131820911;
        public static int please_enter_your_ID_number = 2131820912;
        public static int please_input_the_student_name = 2131820913;
        public static int please_input_your_ID_number = 2131820914;
        public static int please_select = 2131820915;
        public static int please_select_class = 2131820916;
        public static int please_select_grade = 2131820917;
        public static int please_select_school = 2131820918;
        public static int points_redemption = 2131820919;
        public static int privacy_policy = 2131820920;
        public static int privacy_policy_str = 2131820921;
        public static int qjlx = 2131820998;
        public static int qjqx = 2131820999;
        public static int qjr = 2131821000;
        public static int qjsj = 2131821001;
        public static int qjsy = 2131821002;
        public static int qjts = 2131821003;
        public static int read_and_agree = 2131821006;
        public static int recharge = 2131821007;
        public static int recharge_amount = 2131821008;
        public static int recharge_wallet = 2131821009;
        public static int recommendation = 2131821010;
        public static int report = 2131821011;
        public static int scan_the_code_to_use_water = 2131821012;
        public static int scan_the_code_to_wash = 2131821013;
        public static int school = 2131821026;
        public static int school_card_input_hint = 2131821027;
        public static int score = 2131821028;
        public static int score_increase_decrease = 2131821029;
        public static int select_card = 2131821034;
        public static int select_pay_type = 2131821035;
        public static int service_agreement = 2131821036;
        public static int service_terms_and_privacy_protection_notice = 2131821037;
        public static int setup = 2131821042;
        public static int smart_campus = 2131821045;
        public static int start_laundry = 2131821063;
        public static int start_time = 2131821064;
        public static int student_name = 2131821066;
        public static int switchStr = 2131821067;
        public static int switch_student_information = 2131821068;
        public static int third_party_information = 2131821069;
        public static int third_party_login = 2131821070;
        public static int this_month = 2131821071;
        public static int this_time = 2131821072;
        public static int this_total_score = 2131821073;
        public static int this_week = 2131821074;
        public static int time_search = 2131821075;
        public static int to = 2131821076;
        public static int today = 2131821077;
        public static int total_account_balance = 2131821078;
        public static int total_balance1 = 2131821079;
        public static int total_balance_CNY = 2131821080;
        public static int trading_hours_mh = 2131821081;
        public static int trading_method1 = 2131821082;
        public static int trading_wallet1 = 2131821083;
        public static int transaction_flow = 2131821084;
        public static int transaction_time_mh = 2131821085;
        public static int unit_yuan = 2131821096;
        public static int upward_and_downward_trends = 2131821097;
        public static int usage_guide = 2131821098;
        public static int user_agreement = 2131821099;
        public static int view_more = 2131821100;
        public static int vip_member_agreement = 2131821101;
        public static int vip_tip = 2131821102;
        public static int wallet_management = 2131821103;
        public static int warm_reminder = 2131821104;
        public static int washing_mode = 2131821105;
        public static int weChat_login = 2131821106;
        public static int weekly_statistics = 2131821107;
        public static int yuan = 2131821114;
        public static int zhu_xiao = 2131821115;

        private string() {
        }
    }

    public static final class style {
        public static int BaseTheme = 2131886375;
        public static int MyQMUITopBarStyle = 2131886417;
        public static int presentationTheme = 2131887305;

        private style() {
        }
    }

    public static final class styleable {
        public static int PhoenixHeader_phAccentColor = 0;
        public static int PhoenixHeader_phPrimaryColor = 1;
        public static int PhoenixHeader_srlAccentColor = 2;
        public static int PhoenixHeader_srlPrimaryColor = 3;
        public static int TaurusHeader_srlPrimaryColor = 0;
        public static int TaurusHeader_thPrimaryColor = 1;
        public static int[] PhoenixHeader = {2130903976, 2130903977, 2130904552, 2130904595};
        public static int[] TaurusHeader = {2130904595, 2130904752};

        private styleable() {
        }
    }

    public static final class xml {
        public static int device_filter = 2132017154;
        public static int file_paths = 2132017155;
        public static int network_security_config = 2132017156;

        private xml() {
        }
    }
}
