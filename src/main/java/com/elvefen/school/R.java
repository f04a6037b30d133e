package com.elvefen.school;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int time_selector = 0x7f0503c9;

    public static int visit_00cc99_666666 = 0x7f0503ea;

    public static int white_6d6d6d = 0x7f0503ee;
  }

  
  public static final class drawable {
    private drawable() {}

    public static int circle_green_00cc99 = 0x7f070084;

    public static int circle_green_ebf5df = 0x7f070085;

    public static int progress_eeeeee_40c1a1 = 0x7f0700ee;

    public static int progress_eeeeee_e69e7c = 0x7f0700ef;

    public static int sel_consume3_rb = 0x7f070164;

    public static int sel_enabled_00cc99_cccccc = 0x7f070165;

    public static int sel_enabled_visit_details_serial_num_bg = 0x7f070166;

    public static int sel_rb_visit_submit = 0x7f070168;

    public static int sel_visit_top_bg = 0x7f07016a;

    public static int shape_00cc99_cor2 = 0x7f07016b;

    public static int shape_00cc99_cor6 = 0x7f07016c;

    public static int shape_999999_cor2 = 0x7f07016d;

    public static int shape_cccccc_cor6 = 0x7f07016e;

    public static int shape_corner_gray_ee = 0x7f07016f;

    public static int shape_corner_green_98 = 0x7f070170;

    public static int shape_stroke_00cc99_cor2 = 0x7f070173;

    public static int shape_stroke_666666_cor2 = 0x7f070174;

    public static int sp_00cc99_cor15 = 0x7f070175;

    public static int sp_eeeeee_cor15 = 0x7f07017a;

    public static int sp_f3f3f3_cor10_st_e7e7e7 = 0x7f07017c;

    public static int sp_line_518bff = 0x7f070180;

    public static int sp_stroke_e6e6e6_cor10 = 0x7f070183;

    public static int sp_white_cor10 = 0x7f070187;

    public static int time_shape_selector = 0x7f07018a;
  }

  
  public static final class id {
    private id() {}

    public static int banner = 0x7f080069;

    public static int bar = 0x7f08006c;

    public static int btn_add = 0x7f080081;

    public static int btn_before_day = 0x7f080083;

    public static int btn_bind_account = 0x7f080085;

    public static int btn_bk = 0x7f080086;

    public static int btn_cancel = 0x7f080087;

    public static int btn_charge = 0x7f080089;

    public static int btn_ckcjd = 0x7f08008a;

    public static int btn_commit = 0x7f08008b;

    public static int btn_confirm = 0x7f08008c;

    public static int btn_contrast = 0x7f08008e;

    public static int btn_current = 0x7f08008f;

    public static int btn_db = 0x7f080090;

    public static int btn_dbfx = 0x7f080091;

    public static int btn_delete = 0x7f080092;

    public static int btn_go_buy = 0x7f080096;

    public static int btn_go_charge = 0x7f080097;

    public static int btn_history = 0x7f080099;

    public static int btn_ky_account = 0x7f08009a;

    public static int btn_load_more = 0x7f08009b;

    public static int btn_more = 0x7f08009e;

    public static int btn_next_day = 0x7f0800a0;

    public static int btn_recharge = 0x7f0800a6;

    public static int btn_report_loss = 0x7f0800a7;

    public static int btn_save = 0x7f0800a8;

    public static int btn_scan = 0x7f0800a9;

    public static int btn_select_time = 0x7f0800aa;

    public static int btn_setup = 0x7f0800ab;

    public static int btn_statistics = 0x7f0800ac;

    public static int btn_switch = 0x7f0800ad;

    public static int btn_time_z1 = 0x7f0800ae;

    public static int btn_time_z2 = 0x7f0800af;

    public static int btn_time_z3 = 0x7f0800b0;

    public static int btn_time_z4 = 0x7f0800b1;

    public static int btn_time_z5 = 0x7f0800b2;

    public static int btn_time_z6 = 0x7f0800b3;

    public static int btn_time_z7 = 0x7f0800b4;

    public static int btn_use = 0x7f0800b7;

    public static int btn_wallet_manager = 0x7f0800b8;

    public static int btn_xqbg = 0x7f0800b9;

    public static int btn_xyd_account = 0x7f0800ba;

    public static int cb1 = 0x7f0800c3;

    public static int cb2 = 0x7f0800c4;

    public static int cb3 = 0x7f0800c5;

    public static int cb4 = 0x7f0800c6;

    public static int cb5 = 0x7f0800c7;

    public static int cb_qx1 = 0x7f0800c9;

    public static int cb_qx2 = 0x7f0800ca;

    public static int cb_zhu = 0x7f0800cb;

    public static int cb_zou = 0x7f0800cc;

    public static int cb_zou_half = 0x7f0800cd;

    public static int chart = 0x7f0800d7;

    public static int cir_progress = 0x7f0800dd;

    public static int content_text = 0x7f0800ec;

    public static int data_choose_layout = 0x7f0800fa;

    public static int data_layout = 0x7f0800fb;

    public static int ed_reason = 0x7f080129;

    public static int et = 0x7f08013a;

    public static int et1 = 0x7f08013b;

    public static int et2 = 0x7f08013c;

    public static int et_account_id = 0x7f08013d;

    public static int et_amount = 0x7f08013e;

    public static int et_card_num = 0x7f080140;

    public static int et_id_card = 0x7f080141;

    public static int et_id_number = 0x7f080142;

    public static int et_ill = 0x7f080143;

    public static int et_person = 0x7f080145;

    public static int et_phone = 0x7f080146;

    public static int et_stu_name = 0x7f080148;

    public static int guideline1 = 0x7f080177;

    public static int guideline2 = 0x7f080178;

    public static int ic1 = 0x7f080185;

    public static int ic2 = 0x7f080186;

    public static int ic3 = 0x7f080187;

    public static int iv = 0x7f08019f;

    public static int iv1 = 0x7f0801a0;

    public static int iv_1 = 0x7f0801a7;

    public static int iv_add = 0x7f0801a8;

    public static int iv_amc = 0x7f0801a9;

    public static int iv_amr = 0x7f0801aa;

    public static int iv_arrow = 0x7f0801ac;

    public static int iv_arrow2 = 0x7f0801ad;

    public static int iv_arrow3 = 0x7f0801ae;

    public static int iv_banner = 0x7f0801af;

    public static int iv_call = 0x7f0801b0;

    public static int iv_child_head = 0x7f0801b2;

    public static int iv_content = 0x7f0801b3;

    public static int iv_content_icon = 0x7f0801b4;

    public static int iv_delete = 0x7f0801b5;

    public static int iv_face = 0x7f0801b8;

    public static int iv_food_card = 0x7f0801b9;

    public static int iv_head = 0x7f0801ba;

    public static int iv_ic = 0x7f0801bb;

    public static int iv_icon = 0x7f0801bc;

    public static int iv_img = 0x7f0801be;

    public static int iv_logo = 0x7f0801c0;

    public static int iv_ngc = 0x7f0801c1;

    public static int iv_ngr = 0x7f0801c2;

    public static int iv_pmc = 0x7f0801c8;

    public static int iv_pmr = 0x7f0801c9;

    public static int iv_state = 0x7f0801cc;

    public static int iv_status = 0x7f0801cd;

    public static int iv_time = 0x7f0801ce;

    public static int iv_upload = 0x7f0801d0;

    public static int layout_ad = 0x7f0801dc;

    public static int layout_change_account_ky = 0x7f0801e1;

    public static int layout_change_account_xyd = 0x7f0801e2;

    public static int layout_content = 0x7f0801e5;

    public static int layout_cost_time = 0x7f0801e6;

    public static int layout_empty = 0x7f0801e7;

    public static int layout_item = 0x7f0801e8;

    public static int layout_ky = 0x7f0801e9;

    public static int layout_top = 0x7f0801f3;

    public static int layout_xyd = 0x7f0801f6;

    public static int line = 0x7f0801fb;

    public static int ll_amount = 0x7f080201;

    public static int ll_bj_type = 0x7f080202;

    public static int ll_bottom = 0x7f080203;

    public static int ll_cancel = 0x7f080204;

    public static int ll_cd1 = 0x7f080205;

    public static int ll_center = 0x7f080206;

    public static int ll_clazz = 0x7f080207;

    public static int ll_content = 0x7f080208;

    public static int ll_details = 0x7f080209;

    public static int ll_fj = 0x7f08020a;

    public static int ll_head = 0x7f08020b;

    public static int ll_more = 0x7f08020c;

    public static int ll_no_service = 0x7f08020d;

    public static int ll_pic = 0x7f08020e;

    public static int ll_reason = 0x7f080210;

    public static int ll_setting = 0x7f080211;

    public static int ll_sync_face = 0x7f080212;

    public static int ll_time_select = 0x7f080213;

    public static int ll_tip = 0x7f080214;

    public static int ll_tip1 = 0x7f080215;

    public static int ll_tip2 = 0x7f080216;

    public static int ll_tip3 = 0x7f080217;

    public static int ll_total_score = 0x7f080219;

    public static int ll_type_details = 0x7f08021a;

    public static int ll_wd1 = 0x7f08021b;

    public static int ll_wd2 = 0x7f08021c;

    public static int ll_zc1 = 0x7f08021d;

    public static int ll_zc2 = 0x7f08021e;

    public static int ll_zgzd = 0x7f08021f;

    public static int ll_zt2 = 0x7f080220;

    public static int lt1 = 0x7f08022a;

    public static int lt2 = 0x7f08022b;

    public static int lt3 = 0x7f08022c;

    public static int lt4 = 0x7f08022d;

    public static int lt5 = 0x7f08022e;

    public static int lt_account = 0x7f08022f;

    public static int lt_card_num = 0x7f080230;

    public static int lt_empty = 0x7f080231;

    public static int lt_id_card = 0x7f080232;

    public static int lt_module_ky = 0x7f080233;

    public static int lt_recharge = 0x7f080234;

    public static int lt_select_sch = 0x7f080235;

    public static int lt_time = 0x7f080236;

    public static int lt_tip = 0x7f080237;

    public static int lt_top = 0x7f080238;

    public static int lt_type = 0x7f080239;

    public static int lt_wallet = 0x7f08023a;

    public static int ly1 = 0x7f08023b;

    public static int ly2 = 0x7f08023c;

    public static int main_layout = 0x7f080240;

    public static int notice1_image = 0x7f080290;

    public static int notice1_layout = 0x7f080291;

    public static int notice1_text = 0x7f080292;

    public static int notice_banner = 0x7f080293;

    public static int pager = 0x7f0802ac;

    public static int pb = 0x7f0802b5;

    public static int progress = 0x7f0802c1;

    public static int rb = 0x7f0802ef;

    public static int rb_custom = 0x7f0802f0;

    public static int rb_month = 0x7f0802f1;

    public static int rb_today = 0x7f0802f2;

    public static int rb_visit_student = 0x7f0802f3;

    public static int rb_visit_teacher = 0x7f0802f4;

    public static int rb_week = 0x7f0802f5;

    public static int recycler = 0x7f0802f7;

    public static int refreshLayout = 0x7f0802fa;

    public static int rg1 = 0x7f0802fd;

    public static int rg1_rb1 = 0x7f0802fe;

    public static int rg1_rb2 = 0x7f0802ff;

    public static int rg1_rb3 = 0x7f080300;

    public static int rg_date = 0x7f080301;

    public static int rg_time = 0x7f080302;

    public static int rg_time_rb1 = 0x7f080303;

    public static int rg_time_rb2 = 0x7f080304;

    public static int rg_time_rb3 = 0x7f080305;

    public static int rg_time_rb4 = 0x7f080306;

    public static int rg_zzd = 0x7f080307;

    public static int rl_approval_person = 0x7f08030c;

    public static int rl_begin_time = 0x7f08030d;

    public static int rl_bottom = 0x7f08030e;

    public static int rl_card_photo = 0x7f08030f;

    public static int rl_child = 0x7f080310;

    public static int rl_choose_children = 0x7f080311;

    public static int rl_content = 0x7f080312;

    public static int rl_cost_time = 0x7f080313;

    public static int rl_db = 0x7f080314;

    public static int rl_debit_time = 0x7f080315;

    public static int rl_end_time = 0x7f080316;

    public static int rl_face = 0x7f080317;

    public static int rl_id_card = 0x7f080318;

    public static int rl_ill_time = 0x7f080319;

    public static int rl_serial_number = 0x7f08031a;

    public static int rl_sign = 0x7f08031b;

    public static int rl_state = 0x7f08031c;

    public static int rl_time_select = 0x7f08031d;

    public static int rl_top = 0x7f08031f;

    public static int rl_vacate_person = 0x7f080320;

    public static int rl_vacate_type = 0x7f080321;

    public static int rl_zgzd = 0x7f080322;

    public static int rl_zzd = 0x7f080323;

    public static int rv = 0x7f08032a;

    public static int rv1 = 0x7f08032b;

    public static int rv_bottom = 0x7f08032d;

    public static int rv_center = 0x7f08032e;

    public static int rv_child = 0x7f08032f;

    public static int rv_details = 0x7f080330;

    public static int rv_ky = 0x7f080331;

    public static int rv_module = 0x7f080332;

    public static int rv_pay_method = 0x7f080333;

    public static int rv_pic = 0x7f080334;

    public static int rv_select_amount = 0x7f080335;

    public static int rv_top = 0x7f080336;

    public static int rv_type_details = 0x7f080337;

    public static int rv_wallet = 0x7f080338;

    public static int rv_xyd = 0x7f080339;

    public static int smart_layout = 0x7f08036e;

    public static int tab = 0x7f080399;

    public static int top_bar = 0x7f0803c8;

    public static int top_bar_layout = 0x7f0803c9;

    public static int top_layout = 0x7f0803ca;

    public static int tv_amc = 0x7f0803de;

    public static int tv_amount = 0x7f0803df;

    public static int tv_amr = 0x7f0803e0;

    public static int tv_apply_time = 0x7f0803e2;

    public static int tv_appointment = 0x7f0803e3;

    public static int tv_appointment_time = 0x7f0803e4;

    public static int tv_approval_name = 0x7f0803e5;

    public static int tv_balabce = 0x7f0803e8;

    public static int tv_balance = 0x7f0803e9;

    public static int tv_begin_time = 0x7f0803ea;

    public static int tv_btn = 0x7f0803ec;

    public static int tv_cancel_tip = 0x7f0803ee;

    public static int tv_card_count = 0x7f0803ef;

    public static int tv_card_input = 0x7f0803f0;

    public static int tv_card_num = 0x7f0803f1;

    public static int tv_card_state = 0x7f0803f2;

    public static int tv_cd1 = 0x7f0803f3;

    public static int tv_charge = 0x7f0803f4;

    public static int tv_child_name = 0x7f0803f5;

    public static int tv_cir_progress = 0x7f0803f6;

    public static int tv_class = 0x7f0803f7;

    public static int tv_class_name = 0x7f0803f8;

    public static int tv_clazz_name = 0x7f0803f9;

    public static int tv_comfirm = 0x7f0803fa;

    public static int tv_commit = 0x7f0803fb;

    public static int tv_confirm = 0x7f0803fc;

    public static int tv_confirm_btn = 0x7f0803fd;

    public static int tv_consume_time = 0x7f0803fe;

    public static int tv_content = 0x7f0803ff;

    public static int tv_content_reply = 0x7f080400;

    public static int tv_content_time = 0x7f080401;

    public static int tv_content_title = 0x7f080402;

    public static int tv_cost = 0x7f080403;

    public static int tv_cost_time = 0x7f080404;

    public static int tv_day_num = 0x7f080408;

    public static int tv_debit_time = 0x7f080409;

    public static int tv_desc = 0x7f08040b;

    public static int tv_end_time = 0x7f08040d;

    public static int tv_face_input = 0x7f08040e;

    public static int tv_grade_name = 0x7f080411;

    public static int tv_id_card_input = 0x7f080412;

    public static int tv_id_number = 0x7f080413;

    public static int tv_identity = 0x7f080414;

    public static int tv_ill_time = 0x7f080415;

    public static int tv_in_or_out = 0x7f080416;

    public static int tv_last = 0x7f080417;

    public static int tv_mode = 0x7f08041a;

    public static int tv_name = 0x7f08041c;

    public static int tv_name_clazz = 0x7f08041d;

    public static int tv_name_ky = 0x7f08041e;

    public static int tv_name_wallet1 = 0x7f08041f;

    public static int tv_name_wallet2 = 0x7f080420;

    public static int tv_name_xyd = 0x7f080421;

    public static int tv_ngc = 0x7f080422;

    public static int tv_ngr = 0x7f080423;

    public static int tv_num = 0x7f080424;

    public static int tv_parent_name = 0x7f080426;

    public static int tv_person = 0x7f080427;

    public static int tv_phone = 0x7f080428;

    public static int tv_pmc = 0x7f080429;

    public static int tv_pmr = 0x7f08042a;

    public static int tv_position = 0x7f08042c;

    public static int tv_pro_title = 0x7f08042e;

    public static int tv_pro_type = 0x7f08042f;

    public static int tv_question = 0x7f080430;

    public static int tv_qx = 0x7f080431;

    public static int tv_reason = 0x7f080433;

    public static int tv_rule_time = 0x7f080435;

    public static int tv_rule_time1 = 0x7f080436;

    public static int tv_rule_time2 = 0x7f080437;

    public static int tv_sch_name = 0x7f080439;

    public static int tv_score = 0x7f08043a;

    public static int tv_score1 = 0x7f08043b;

    public static int tv_score2 = 0x7f08043c;

    public static int tv_score_grew = 0x7f08043d;

    public static int tv_score_high = 0x7f08043e;

    public static int tv_score_low = 0x7f08043f;

    public static int tv_score_new = 0x7f080440;

    public static int tv_select_amount = 0x7f080441;

    public static int tv_send_time = 0x7f080443;

    public static int tv_serial_number = 0x7f080444;

    public static int tv_sign = 0x7f080445;

    public static int tv_sign_out_rule_time = 0x7f080446;

    public static int tv_sign_record = 0x7f080447;

    public static int tv_sign_rule_time = 0x7f080448;

    public static int tv_sign_state = 0x7f080449;

    public static int tv_sign_tip = 0x7f08044a;

    public static int tv_start_time = 0x7f08044b;

    public static int tv_state = 0x7f08044c;

    public static int tv_status = 0x7f08044d;

    public static int tv_stu_name = 0x7f08044e;

    public static int tv_subject = 0x7f08044f;

    public static int tv_submit = 0x7f080450;

    public static int tv_sync_face_input = 0x7f080451;

    public static int tv_time = 0x7f080453;

    public static int tv_time1 = 0x7f080454;

    public static int tv_time2 = 0x7f080455;

    public static int tv_tip = 0x7f080456;

    public static int tv_tip1 = 0x7f080457;

    public static int tv_tip2 = 0x7f080458;

    public static int tv_title = 0x7f080459;

    public static int tv_title1 = 0x7f08045a;

    public static int tv_title2 = 0x7f08045b;

    public static int tv_title3 = 0x7f08045c;

    public static int tv_tk = 0x7f08045d;

    public static int tv_top_time = 0x7f08045f;

    public static int tv_top_tip = 0x7f080460;

    public static int tv_total_balance = 0x7f080462;

    public static int tv_total_score = 0x7f080464;

    public static int tv_total_score2 = 0x7f080465;

    public static int tv_trade_type = 0x7f080466;

    public static int tv_type = 0x7f080467;

    public static int tv_type_name = 0x7f080468;

    public static int tv_vacate_person = 0x7f08046a;

    public static int tv_vacate_type = 0x7f08046b;

    public static int tv_visit_id_number = 0x7f08046e;

    public static int tv_visit_person = 0x7f08046f;

    public static int tv_visit_phone = 0x7f080470;

    public static int tv_visit_reason = 0x7f080471;

    public static int tv_visit_time = 0x7f080472;

    public static int tv_wallet = 0x7f080473;

    public static int tv_wallet1 = 0x7f080474;

    public static int tv_wallet2 = 0x7f080475;

    public static int tv_wd1 = 0x7f080476;

    public static int tv_wd2 = 0x7f080477;

    public static int tv_xf = 0x7f080478;

    public static int tv_zc1 = 0x7f080479;

    public static int tv_zc2 = 0x7f08047a;

    public static int tv_zt2 = 0x7f08047b;

    public static int v_divide = 0x7f08048d;

    public static int v_divide1 = 0x7f08048e;

    public static int v_divide2 = 0x7f08048f;

    public static int view_line = 0x7f080496;

    public static int view_right_arrow1 = 0x7f080499;

    public static int view_right_arrow2 = 0x7f08049a;

    public static int view_right_arrow3 = 0x7f08049b;

    public static int view_right_arrow4 = 0x7f08049c;

    public static int view_right_arrow5 = 0x7f08049d;

    public static int view_right_arrow6 = 0x7f08049e;
  }

  
  public static final class layout {
    private layout() {}

    public static int act_action_dormitory_score_stat = 0x7f0b002d;

    public static int act_action_vacate = 0x7f0b002e;

    public static int act_affection_add = 0x7f0b002f;

    public static int act_affection_home = 0x7f0b0030;

    public static int act_all_exams = 0x7f0b0031;

    public static int act_appointment_detail = 0x7f0b0032;

    public static int act_appointment_home = 0x7f0b0033;

    public static int act_appointment_my = 0x7f0b0034;

    public static int act_bind_consume_account = 0x7f0b0035;

    public static int act_bind_home = 0x7f0b0036;

    public static int act_bind_ky_account = 0x7f0b0037;

    public static int act_consume_detail = 0x7f0b0039;

    public static int act_consume_home = 0x7f0b003a;

    public static int act_consume_info_list = 0x7f0b003b;

    public static int act_consume_statistics_home = 0x7f0b003c;

    public static int act_door_abnormal_detail = 0x7f0b003d;

    public static int act_door_attend = 0x7f0b003e;

    public static int act_door_history = 0x7f0b003f;

    public static int act_door_statistics = 0x7f0b0040;

    public static int act_exams_choose_contrast = 0x7f0b0041;

    public static int act_exams_contrast = 0x7f0b0042;

    public static int act_exams_details = 0x7f0b0043;

    public static int act_exams_report = 0x7f0b0044;

    public static int act_improve_information = 0x7f0b0045;

    public static int act_ky_recharge_online = 0x7f0b0047;

    public static int act_my_notice = 0x7f0b004b;

    public static int act_qs_attend_home = 0x7f0b004c;

    public static int act_register_stu_xyd = 0x7f0b004d;

    public static int act_reissue_card = 0x7f0b004e;

    public static int act_score_example = 0x7f0b004f;

    public static int act_take_pic = 0x7f0b0052;

    public static int act_trade_record_ky = 0x7f0b0053;

    public static int act_transaction_record_detail_ky = 0x7f0b0054;

    public static int act_update_account_ky = 0x7f0b0055;

    public static int act_vacate_apply = 0x7f0b0056;

    public static int act_vacate_info = 0x7f0b0057;

    public static int act_visit_details = 0x7f0b0058;

    public static int act_visit_list = 0x7f0b0059;

    public static int act_visit_submit = 0x7f0b005a;

    public static int act_wallet_manager = 0x7f0b005b;

    public static int act_wash_detail = 0x7f0b005c;

    public static int act_wash_home = 0x7f0b005d;

    public static int act_water_detail = 0x7f0b005e;

    public static int act_water_home = 0x7f0b005f;

    public static int date_choose_layout = 0x7f0b0069;

    public static int dialog_choose_child = 0x7f0b007c;

    public static int dialog_chose_date = 0x7f0b007d;

    public static int fgt_consume_statistics_date = 0x7f0b0089;

    public static int fgt_consume_statistics_type = 0x7f0b008a;

    public static int fgt_school_home = 0x7f0b008d;

    public static int fgt_school_home2 = 0x7f0b008e;

    public static int item_affection_home = 0x7f0b0091;

    public static int item_all_exams = 0x7f0b0092;

    public static int item_appointment_home = 0x7f0b0093;

    public static int item_appointment_home_child = 0x7f0b0094;

    public static int item_appointment_home_child2 = 0x7f0b0095;

    public static int item_appointment_my = 0x7f0b0096;

    public static int item_consume_bottom = 0x7f0b0098;

    public static int item_consume_bottom_child = 0x7f0b0099;

    public static int item_consume_center = 0x7f0b009a;

    public static int item_consume_info_list = 0x7f0b009b;

    public static int item_consume_info_list_child = 0x7f0b009c;

    public static int item_consume_tj_date = 0x7f0b009d;

    public static int item_consume_tj_date_child = 0x7f0b009e;

    public static int item_consume_tj_type = 0x7f0b009f;

    public static int item_consume_top = 0x7f0b00a0;

    public static int item_dg_choose_child = 0x7f0b00a1;

    public static int item_door_abnormal_detail = 0x7f0b00a2;

    public static int item_door_attend = 0x7f0b00a3;

    public static int item_door_attend_child = 0x7f0b00a4;

    public static int item_door_attend_child_no_data = 0x7f0b00a5;

    public static int item_door_attend_statistics = 0x7f0b00a6;

    public static int item_door_history = 0x7f0b00a7;

    public static int item_door_history_child = 0x7f0b00a8;

    public static int item_exams_contrast = 0x7f0b00a9;

    public static int item_exams_details = 0x7f0b00aa;

    public static int item_exams_report_subject = 0x7f0b00ab;

    public static int item_home_cost = 0x7f0b00ac;

    public static int item_home_door_attend = 0x7f0b00ad;

    public static int item_home_notice = 0x7f0b00ae;

    public static int item_home_notice2 = 0x7f0b00af;

    public static int item_home_qs_attend = 0x7f0b00b0;

    public static int item_home_score = 0x7f0b00b1;

    public static int item_qs_attend = 0x7f0b00b7;

    public static int item_qs_attend_child = 0x7f0b00b8;

    public static int item_recharge_online_select_amount = 0x7f0b00b9;

    public static int item_recharge_online_wallet = 0x7f0b00ba;

    public static int item_sch_home_module = 0x7f0b00bb;

    public static int item_sch_home_module_child = 0x7f0b00bc;

    public static int item_sch_home_module_xyd = 0x7f0b00bd;

    public static int item_transaction_records = 0x7f0b00be;

    public static int item_vacate_apply = 0x7f0b00bf;

    public static int item_vacate_info_top = 0x7f0b00c0;

    public static int item_visit_list = 0x7f0b00c1;

    public static int item_wash_detail = 0x7f0b00c2;

    public static int item_wash_home = 0x7f0b00c3;

    public static int item_water_home = 0x7f0b00c4;

    public static int my_notice_list_item = 0x7f0b00f8;

    public static int rv_item_action_vacate_history = 0x7f0b0119;

    public static int rv_item_dormitory_score = 0x7f0b011a;

    public static int rv_item_dormitory_score_stat_details = 0x7f0b011b;

    public static int rv_item_dormitory_score_stat_type_details = 0x7f0b011c;

    public static int rv_item_vacate_info_approval_list = 0x7f0b011d;
  }
}
