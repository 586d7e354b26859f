package com.lanrania.module_jj;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bg_keyboard_btn = 2131165618;
        public static int cb_selector = 2131165631;
        public static int ic_clear = 2131165644;
        public static int ic_delete = 2131165647;
        public static int shape_huansuan_bg = 2131166084;
        public static int shape_item_jinjia_record_bg = 2131166088;
        public static int shape_item_jj_bg = 2131166089;
        public static int shape_item_kz_bg = 2131166090;
        public static int shape_item_select_brand_bg = 2131166092;
        public static int shape_jindian_bg = 2131166093;
        public static int shape_jj_content_bg = 2131166094;
        public static int shape_jj_cx_bg = 2131166095;
        public static int shape_ljcx_bg = 2131166096;
        public static int shape_select_brand_bg = 2131166104;

        private drawable() {}
    }

    public static final class id {
        public static int adFrameLayout = 2131230798;
        public static int cl2 = 2131230888;
        public static int clContent = 2131230890;
        public static int clHlHs = 2131230892;
        public static int clPrice = 2131230893;
        public static int clTop = 2131230894;
        public static int ivContent = 2131231044;
        public static int iv_back = 2131231051;
        public static int iv_cb = 2131231052;
        public static int iv_from = 2131231054;
        public static int iv_qz = 2131231056;
        public static int iv_to = 2131231057;
        public static int keybaordView = 2131231061;
        public static int llPrice = 2131231077;
        public static int rl_from = 2131231224;
        public static int rl_to = 2131231225;
        public static int rvContent = 2131231228;
        public static int rvContent1 = 2131231229;
        public static int rvContent2 = 2131231230;
        public static int rv_select = 2131231232;
        public static int tvCancel = 2131231384;
        public static int tvContent = 2131231386;
        public static int tvDate = 2131231389;
        public static int tvList = 2131231391;
        public static int tvLjcx = 2131231392;
        public static int tvMore = 2131231396;
        public static int tvName = 2131231397;
        public static int tvNoData = 2131231398;
        public static int tvPrice = 2131231402;
        public static int tvTime = 2131231406;
        public static int tvTip = 2131231407;
        public static int tvTitle = 2131231408;
        public static int tv_county = 2131231420;
        public static int tv_county_from = 2131231421;
        public static int tv_county_to = 2131231422;
        public static int tv_currency = 2131231423;
        public static int tv_currency_to = 2131231424;
        public static int tv_curreny_from = 2131231426;
        public static int tv_input = 2131231430;
        public static int tv_ok = 2131231431;
        public static int tv_result = 2131231435;
        public static int videoPlayer = 2131231545;

        private id() {}
    }

    public static final class layout {
        public static int activity_expand_all_layout = 2131427357;
        public static int activity_expand_details_layout = 2131427358;
        public static int activity_jrhs = 2131427359;
        public static int activity_price_lnquiry_layout = 2131427363;
        public static int activity_select_currency = 2131427365;
        public static int activity_video_play_layout = 2131427369;
        public static int dialog_select_brand_layout = 2131427396;
        public static int fragment_expand_layout = 2131427397;
        public static int fragment_jj_layout = 2131427399;
        public static int fragment_jj_record_layout = 2131427400;
        public static int fragment_sg_layout = 2131427402;
        public static int item_currency = 2131427403;
        public static int item_jinjia_record_layout = 2131427406;
        public static int item_jj_layout = 2131427407;
        public static int item_kz_layout = 2131427408;
        public static int item_select_brand_layout = 2131427409;
        public static int item_sg_video_layout = 2131427411;

        private layout() {}
    }

    public static final class mipmap {
        public static int btn_jrhs = 2131558405;
        public static int btn_ksfy = 2131558406;
        public static int details_bg = 2131558408;
        public static int home_bg = 2131558410;
        public static int huansuan_bg = 2131558411;
        public static int icon_chl = 2131558417;
        public static int icon_cjj = 2131558418;
        public static int icon_gq27 = 2131558421;
        public static int icon_gq_1 = 2131558422;
        public static int icon_gq_10 = 2131558423;
        public static int icon_gq_11 = 2131558424;
        public static int icon_gq_12 = 2131558425;
        public static int icon_gq_13 = 2131558426;
        public static int icon_gq_14 = 2131558427;
        public static int icon_gq_15 = 2131558428;
        public static int icon_gq_16 = 2131558429;
        public static int icon_gq_17 = 2131558430;
        public static int icon_gq_18 = 2131558431;
        public static int icon_gq_19 = 2131558432;
        public static int icon_gq_2 = 2131558433;
        public static int icon_gq_20 = 2131558434;
        public static int icon_gq_21 = 2131558435;
        public static int icon_gq_22 = 2131558436;
        public static int icon_gq_23 = 2131558437;
        public static int icon_gq_24 = 2131558438;
        public static int icon_gq_25 = 2131558439;
        public static int icon_gq_26 = 2131558440;
        public static int icon_gq_3 = 2131558441;
        public static int icon_gq_4 = 2131558442;
        public static int icon_gq_5 = 2131558443;
        public static int icon_gq_6 = 2131558444;
        public static int icon_gq_7 = 2131558445;
        public static int icon_gq_8 = 2131558446;
        public static int icon_gq_9 = 2131558447;
        public static int icon_microphone = 2131558450;
        public static int icon_more = 2131558451;
        public static int icon_query_more = 2131558456;
        public static int icon_right = 2131558459;
        public static int icon_video_preview = 2131558463;
        public static int icon_xz_nor = 2131558464;
        public static int icon_xz_sel = 2131558465;
        public static int icon_zhankai = 2131558466;
        public static int kz_banner = 2131558472;
        public static int no_data = 2131558476;
        public static int query_bg = 2131558479;
        public static int record_bg = 2131558480;
        public static int sg_banner = 2131558483;
        public static int sy_banner = 2131558484;
        public static int sy_icon_lsjl = 2131558485;
        public static int sy_icon_pzfy = 2131558486;
        public static int sy_icon_wjfy = 2131558487;
        public static int sy_icon_yyfy = 2131558488;
        public static int sy_jrhs_banner = 2131558489;
        public static int trans_back = 2131558490;
        public static int white_back_page = 2131558492;

        private mipmap() {}
    }

    public static final class style {
        public static int Shape_RoundImageStyle_12 = 2131820961;
        public static int Shape_RoundImageStyle_8 = 2131820963;
        public static int Shape_RoundImageStyle_All_8 = 2131820964;
        public static int circleImageStyle = 2131821683;

        private style() {}
    }

    public static final class xml {
        public static int keybord_view = 2131951621;

        private xml() {}
    }
}
