package cn.drarivo.qianhui.api;

/**
 * The signed-in user's state, held in memory for the whole app; the screens restore it from
 * preferences on start and save it there when it changes. Also the preference keys the screens
 * share.
 */
public class Config {
    public static boolean isDebug = false;

    public static boolean isLogin = false;
    public static String token = "";
    public static String userCode = "";
    public static String nickName = "";
    public static boolean isVip = false;
    public static String vipExpireTime = "";
    public static boolean showBuyVip = false;
    /** Account status from /user/get_info. */
    public static String status = "";
    public static long points = 0L;

    /** The user has accepted the agreement and privacy policy. */
    public static final String sp_agree = "sp_agree";
    /** The tip before choosing an image is still to be shown. */
    public static final String sp_show_choose_image_tip = "sp_show_choose_image_tip";
}
