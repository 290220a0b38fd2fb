/*
 * Route path constants in "/group/name" form, used as navigation keys; paths under "/appCenter"
 * cover the main, loading and web pages, and paths under "/userCenter" cover account, settings,
 * feedback and permission screens.
 */
package com.lx.common;

public class ARouterPath {
    public static final String APP_MAIN = "/appCenter/main";
    public static final String APP_LOADING = "/appCenter/loading";
    public static final String APP_WEB_PAGE = "/appCenter/web";

    /**
     * The first segment is the group, so every path from here down shares the userCenter group.
     */
    public static final String APP_LOGIN_ACTIVITY  = "/userCenter/login";
    public static final String APP_FOUND_PWD   = "/userCenter/foundPwd";
    public static final String APP_REGISTER = "/userCenter/register";
    public static final String APP_SETTING = "/userCenter/setting";
    public static final String APP_FEEDBACK = "/userCenter/feedback";
    public static final String APP_INTEGRAL= "/userCenter/integral";
    public static final String APP_ADD_INFO= "/userCenter/addInfo";
    public static final String APP_SYSTEM_PERMISSION_LIST= "/userCenter/PermissionListActivity";

}
