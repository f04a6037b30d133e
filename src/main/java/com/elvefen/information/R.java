package com.elvefen.information;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int bar = 0x7f08006c;
    public static int iv_applaud = 0x7f0801ab;
    public static int iv_dept = 0x7f0801b6;
    public static int iv_img = 0x7f0801be;
    public static int iv_indicator = 0x7f0801bf;
    public static int iv_ping_tai = 0x7f0801c4;
    public static int iv_scan = 0x7f0801ca;
    public static int iv_search = 0x7f0801cb;
    public static int iv_top_bg = 0x7f0801cf;
    public static int lay_applaud = 0x7f0801d5;
    public static int lay_bottom = 0x7f0801d6;
    public static int lay_container = 0x7f0801d7;
    public static int lay_read = 0x7f0801d8;
    public static int lay_top_info = 0x7f0801d9;
    public static int rv = 0x7f08032a;
    public static int rv_top = 0x7f080336;
    public static int smart_layout = 0x7f08036e;
    public static int tv_applaud_num = 0x7f0803e1;
    public static int tv_author = 0x7f0803e7;
    public static int tv_dept = 0x7f08040a;
    public static int tv_read_num = 0x7f080432;
    public static int tv_time = 0x7f080453;
    public static int tv_title = 0x7f080459;
    public static int tv_top_content = 0x7f08045e;
    public static int tv_top_title = 0x7f080461;
    public static int v_divider = 0x7f080490;
    public static int web = 0x7f0804a9;
  }

  public static final class layout {
    private layout() {}

    public static int act_info_detail = 0x7f0b0046;
    public static int fgt_information_home = 0x7f0b008b;
    public static int item_info_home_data = 0x7f0b00b2;
    public static int item_info_home_type = 0x7f0b00b3;
  }
}
