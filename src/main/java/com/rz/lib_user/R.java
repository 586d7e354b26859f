package com.rz.lib_user;

public final class R {
  private R() {}

  public static final class drawable {
    public static int select_privacy_bg = 2131166072;

    public static int shape_common_user_btn_bg = 2131166076;

    public static int shape_good_medal_bg = 2131166081;

    public static int shape_good_sel_bg = 2131166082;

    public static int shape_good_un_sel_bg = 2131166083;

    public static int shape_login_confirm_sel_bg = 2131166097;

    public static int shape_login_confirm_un_sel_bg = 2131166098;

    public static int shape_login_sms_sel_bg = 2131166099;

    public static int shape_one_click_login_btn_bg = 2131166100;

    public static int shape_setting_item_bg = 2131166105;

    public static int shape_vip_buy_bg = 2131166106;

    public static int shape_vip_buy_common_bg = 2131166107;

    public static int shape_yzm_login_btn_bg = 2131166108;

    private drawable() {}
  }

  public static final class id {
    public static int clBottom = 2131230889;

    public static int clCurGood = 2131230891;

    public static int clTop = 2131230894;

    public static int clUserInfo = 2131230895;

    public static int clVip = 2131230896;

    public static int contentSecondary = 2131230914;

    public static int edPhone = 2131230967;

    public static int edSms = 2131230968;

    public static int imgBack = 2131231020;

    public static int imgBg = 2131231021;

    public static int imgCheckBox = 2131231022;

    public static int ivAvatar = 2131231040;

    public static int ivBack = 2131231041;

    public static int ivBanner = 2131231042;

    public static int ivContent = 2131231044;

    public static int ivLogo = 2131231045;

    public static int ivPurchase = 2131231046;

    public static int ivQuitLogin = 2131231047;

    public static int ivVipBg = 2131231049;

    public static int llUserInfo = 2131231078;

    public static int nsv = 2131231173;

    public static int rvContent = 2131231228;

    public static int rvGoods = 2131231231;

    public static int tvAppName = 2131231382;

    public static int tvAppVersion = 2131231383;

    public static int tvCurGoodDesc = 2131231387;

    public static int tvCurrentPrice = 2131231388;

    public static int tvExit = 2131231390;

    public static int tvLogin = 2131231393;

    public static int tvLoginStatusTip = 2131231394;

    public static int tvMedal = 2131231395;

    public static int tvName = 2131231397;

    public static int tvOff = 2131231399;

    public static int tvOriginalPrice = 2131231400;

    public static int tvOtherLogin = 2131231401;

    public static int tvRemarks = 2131231403;

    public static int tvSms = 2131231404;

    public static int tvTitle = 2131231408;

    public static int tvVipDate = 2131231411;

    public static int tvVipName = 2131231412;

    public static int tvVipProtocol = 2131231413;

    public static int tvVipType = 2131231414;

    public static int webView = 2131231556;

    private id() {}
  }

  public static final class layout {
    public static int activity_about_us_layout = 2131427356;

    public static int activity_login_layout = 2131427360;

    public static int activity_one_click_login_layout = 2131427362;

    public static int activity_privacy_layout = 2131427364;

    public static int activity_user_manger_layout = 2131427368;

    public static int activity_vip_layout = 2131427370;

    public static int fragment_mine_layout = 2131427401;

    public static int item_setting_layout = 2131427410;

    public static int item_vip_goods_layout = 2131427413;

    public static int one_key_login_dialog_top_title_layout = 2131427579;

    private layout() {}
  }

  public static final class mipmap {
    public static int aboutus = 2131558400;

    public static int agreement = 2131558402;

    public static int avatar = 2131558403;

    public static int avatar_int = 2131558404;

    public static int connect = 2131558407;

    public static int feedback = 2131558409;

    public static int icon_privacy_sel_bg = 2131558452;

    public static int icon_privacy_un_sel_bg = 2131558453;

    public static int icon_right = 2131558459;

    public static int icon_shutdown_dialog = 2131558462;

    public static int mine_bg = 2131558475;

    public static int novip_banner = 2131558477;

    public static int privacy = 2131558478;

    public static int return_page = 2131558481;

    public static int right = 2131558482;

    public static int vip_banner = 2131558491;

    private mipmap() {}
  }

  public static final class string {
    public static int privacy_user_login = 2131755477;

    public static int user_pro_with_wrap = 2131755537;

    public static int user_server_with_wrap = 2131755538;

    private string() {}
  }

  public static final class style {
    public static int Shape_RoundImageStyle_16 = 2131820962;

    public static int circleImageStyle = 2131821683;

    private style() {}
  }
}
