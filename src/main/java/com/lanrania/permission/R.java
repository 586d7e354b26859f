package com.lanrania.permission;

public final class R {
  private R() {}

  public static final class color {
    public static int dialog_bg_color = 2131034225;

    public static int dialog_cancel_color = 2131034226;

    public static int dialog_title_color = 2131034227;

    private color() {}
  }

  public static final class drawable {
    public static int dialog_bg = 2131165637;

    public static int dialog_bg_dark = 2131165638;

    public static int icon_calendar = 2131165664;

    public static int icon_camera = 2131165665;

    public static int icon_microphone = 2131165666;

    public static int icon_orientation = 2131165667;

    public static int icon_photoalbum = 2131165668;

    public static int icon_sensor = 2131165669;

    public static int icon_shutdown_01 = 2131165670;

    public static int icon_store = 2131165671;

    public static int icon_telephone = 2131165672;

    public static int shape_cancel_btn_bg = 2131166075;

    public static int shape_confirm_btn_bg = 2131166077;

    public static int shape_confirm_btn_bgs = 2131166078;

    public static int shape_icon_bg = 2131166085;

    private drawable() {}
  }

  public static final class id {
    public static int dialogRoot = 2131230941;

    public static int ivClose = 2131231043;

    public static int rlContent = 2131231223;

    public static int tvCancel = 2131231384;

    public static int tvConfirm = 2131231385;

    public static int tvContent = 2131231386;

    public static int tvTitle = 2131231408;

    public static int tvTop = 2131231409;

    private id() {}
  }

  public static final class layout {
    public static int dialog_permission_after = 2131427391;

    public static int dialog_permission_preview = 2131427392;

    public static int dialog_permission_request_tip = 2131427393;

    private layout() {}
  }

  public static final class style {
    public static int StyleBaseDialog = 2131820967;

    private style() {}
  }
}
