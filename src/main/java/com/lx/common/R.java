package com.lx.common;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }

    public static final class anim {
        public static final int com_dialog_in = 0x7f01001b;
        public static final int com_dialog_out = 0x7f01001c;

        private anim() {
        }

    }

    public static final class array {
        public static final int loading_dialog = 0x7f030003;

        public static final int refresh_anim = 0x7f030004;

        private array() {
        }

    }

    public static final class attr {
        public static final int appBg = 0x7f040048;

        public static final int maxHeight = 0x7f0402eb;

        public static final int srlAccentColor = 0x7f040564;

        public static final int srlClassicsSpinnerStyle = 0x7f040565;

        public static final int srlEnableHorizontalDrag = 0x7f040576;

        public static final int srlPrimaryColor = 0x7f04058e;

        private attr() {
        }

    }

    public static final class color {
        public static final int color_0090ff = 0x7f060067;

        public static final int color_048EFB = 0x7f060069;

        public static final int color_23262A = 0x7f06006b;

        public static final int color_333333 = 0x7f06006c;

        public static final int color_3D95FF = 0x7f06006d;

        public static final int color_5278ff = 0x7f06006e;

        public static final int color_54B6FC = 0x7f06006f;

        public static final int color_607ff0 = 0x7f060070;

        public static final int color_611987 = 0x7f060071;

        public static final int color_CCCCCC = 0x7f060074;

        public static final int color_D1D1D1 = 0x7f060075;

        public static final int color_ED756B = 0x7f060076;

        public static final int color_FFFFFF = 0x7f060077;

        public static final int color_ca3336 = 0x7f060079;

        public static final int transparent = 0x7f0601d4;

        private color() {
        }

    }

    public static final class drawable {

        public static final int bg_white_r4 = 0x7f08006e;

        public static final int bg_white_r50 = 0x7f08006f;

        public static final int bg_white_r8 = 0x7f080070;

        public static final int com_bg_fff_999 = 0x7f0800cb;

        public static final int com_bottom_selector = 0x7f0800cc;

        public static final int com_drop_coll = 0x7f0800cd;

        public static final int com_drop_exp = 0x7f0800ce;

        public static final int com_et_bg_d1 = 0x7f0800cf;

        public static final int com_shape_cbf_appbg = 0x7f0800d0;

        public static final int com_shape_cbf_f0f0 = 0x7f0800d1;

        public static final int com_top_back = 0x7f0800d2;

        public static final int delete_selector = 0x7f0800e6;

        public static final int icon_back_white = 0x7f0801fc;

        public static final int icon_common_default = 0x7f0801fd;

        public static final int loading_1 = 0x7f080200;

        public static final int loading_10 = 0x7f080201;

        public static final int loading_11 = 0x7f080202;

        public static final int loading_12 = 0x7f080203;

        public static final int loading_13 = 0x7f080204;

        public static final int loading_14 = 0x7f080205;

        public static final int loading_15 = 0x7f080206;

        public static final int loading_16 = 0x7f080207;

        public static final int loading_17 = 0x7f080208;

        public static final int loading_18 = 0x7f080209;

        public static final int loading_19 = 0x7f08020a;

        public static final int loading_2 = 0x7f08020b;

        public static final int loading_20 = 0x7f08020c;

        public static final int loading_21 = 0x7f08020d;

        public static final int loading_22 = 0x7f08020e;

        public static final int loading_23 = 0x7f08020f;

        public static final int loading_24 = 0x7f080210;

        public static final int loading_25 = 0x7f080211;

        public static final int loading_3 = 0x7f080212;

        public static final int loading_4 = 0x7f080213;

        public static final int loading_5 = 0x7f080214;

        public static final int loading_6 = 0x7f080215;

        public static final int loading_7 = 0x7f080216;

        public static final int loading_8 = 0x7f080217;

        public static final int loading_9 = 0x7f080218;

        public static final int no_data = 0x7f080293;

        public static final int no_net = 0x7f080294;

        public static final int refresh_1 = 0x7f080329;

        public static final int refresh_10 = 0x7f08032a;

        public static final int refresh_11 = 0x7f08032b;

        public static final int refresh_12 = 0x7f08032c;

        public static final int refresh_13 = 0x7f08032d;

        public static final int refresh_14 = 0x7f08032e;

        public static final int refresh_15 = 0x7f08032f;

        public static final int refresh_16 = 0x7f080330;

        public static final int refresh_17 = 0x7f080331;

        public static final int refresh_18 = 0x7f080332;

        public static final int refresh_19 = 0x7f080333;

        public static final int refresh_2 = 0x7f080334;

        public static final int refresh_20 = 0x7f080335;

        public static final int refresh_21 = 0x7f080336;

        public static final int refresh_22 = 0x7f080337;

        public static final int refresh_23 = 0x7f080338;

        public static final int refresh_24 = 0x7f080339;

        public static final int refresh_3 = 0x7f08033a;

        public static final int refresh_4 = 0x7f08033b;

        public static final int refresh_5 = 0x7f08033c;

        public static final int refresh_6 = 0x7f08033d;

        public static final int refresh_7 = 0x7f08033e;

        public static final int refresh_8 = 0x7f08033f;

        public static final int refresh_9 = 0x7f080340;

        public static final int search_clear_normal = 0x7f080341;

        public static final int search_clear_pressed = 0x7f080342;

        public static final int shape_dialog_bg = 0x7f08034c;

        public static final int shape_loading_trans_bg_ = 0x7f080351;

        private drawable() {
        }

    }

    public static final class id {
        public static final int btn_layout = 0x7f0a00b5;

        public static final int content_container = 0x7f0a0106;

        public static final int dialog_content_et = 0x7f0a012b;

        public static final int dialog_content_iv = 0x7f0a012c;

        public static final int dialog_content_tv = 0x7f0a012d;

        public static final int dialog_title_tv = 0x7f0a0137;

        public static final int dialog_utils_tv = 0x7f0a013b;

        public static final int fl = 0x7f0a01ad;

        public static final int gear_view = 0x7f0a01bb;

        public static final int iv_loading = 0x7f0a024c;

        public static final int iv_no_data = 0x7f0a024e;

        public static final int ll_bt = 0x7f0a02d5;

        public static final int ll_com = 0x7f0a02d6;

        public static final int ll_content = 0x7f0a02d7;

        public static final int ll_go_net = 0x7f0a02d8;

        public static final int ll_right = 0x7f0a02db;

        public static final int loading_text = 0x7f0a02e3;

        public static final int mIv = 0x7f0a02e8;

        public static final int mIvRight = 0x7f0a02e9;

        public static final int mTitle = 0x7f0a02f1;

        public static final int mToolbar = 0x7f0a02f2;

        public static final int mTvRight = 0x7f0a02f3;

        public static final int show_message = 0x7f0a0415;

        public static final int top_view = 0x7f0a04e4;

        public static final int tv_cancal = 0x7f0a0506;

        public static final int tv_ll_right = 0x7f0a0519;

        public static final int tv_ok = 0x7f0a0525;

        public static final int tv_permission_description_message = 0x7f0a0528;

        public static final int tv_view_no_data = 0x7f0a053e;

        public static final int tv_view_no_net = 0x7f0a053f;

        public static final int v_line = 0x7f0a056b;

        private id() {
        }

    }

    public static final class layout {
        public static final int com_dialog_alert_layout = 0x7f0d0041;

        public static final int com_dialog_bottom_layout = 0x7f0d0042;

        public static final int com_dialog_et_layout = 0x7f0d0043;

        public static final int com_page_loading = 0x7f0d0044;

        public static final int com_page_net_error = 0x7f0d0045;

        public static final int com_page_no_data = 0x7f0d0046;

        public static final int com_page_no_login = 0x7f0d0047;

        public static final int com_permission_description_popup = 0x7f0d0048;

        public static final int com_top_fragment_layout = 0x7f0d0049;

        public static final int com_top_view_layout = 0x7f0d004a;

        public static final int layout_dialog_loading = 0x7f0d00b1;

        private layout() {
        }

    }

    public static final class string {
        public static final int app_name = 0x7f12003a;

        public static final int message_permission_always_failed = 0x7f120101;

        public static final int message_permission_always_tip = 0x7f120102;

        private string() {
        }

    }

    public static final class style {
        public static final int v_line = 0x7f130373;

        public static final int animate_dialog_common = 0x7f130362;

        public static final int DialogNoTitleStyleTranslucentBg = 0x7f1300f5;

        public static final int loadDialog = 0x7f13036b;

        public static final int Dialog_FullScreen = 0x7f1300fe;

        public static final int BaseBottomSheetStyle = 0x7f1300ea;

        public static final int BaseAPPTheme = 0x7f1300e9;

        public static final int BDAlertDialog = 0x7f13000f;

        public static final int SheetStyle = 0x7f1301ab;

        public static final int dialog = 0x7f13036a;

        public static final int PayTransparentTheme = 0x7f130135;

        private style() {
        }

    }

    public static final class styleable {
        public static final int MaxHeightRecyclerView_maxHeight = 0;

        public static final int[] MaxHeightRecyclerView = {
                0x7f0402eb
        };

        public static final int RefreshFooter_srlAccentColor = 0;

        public static final int RefreshFooter_srlClassicsSpinnerStyle = 1;

        public static final int RefreshFooter_srlEnableHorizontalDrag = 2;

        public static final int RefreshFooter_srlPrimaryColor = 3;

        public static final int[] RefreshFooter = {
                0x7f040564, 0x7f040565, 0x7f040576, 0x7f04058e
        };

        public static final int RefreshHeader_srlAccentColor = 0;

        public static final int RefreshHeader_srlClassicsSpinnerStyle = 1;

        public static final int RefreshHeader_srlEnableHorizontalDrag = 2;

        public static final int RefreshHeader_srlPrimaryColor = 3;

        public static final int[] RefreshHeader = {
                0x7f040564, 0x7f040565, 0x7f040576, 0x7f04058e
        };

        private styleable() {
        }

    }

}
