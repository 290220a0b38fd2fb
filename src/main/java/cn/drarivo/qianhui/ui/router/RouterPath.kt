/*
 * Holds the route path strings for app screens as compile-time constants, grouped by their first
 * path segment and read as RouterPath.UserPath.ROUTER_LOGIN.
 */
package cn.drarivo.qianhui.ui.router

object RouterPath {

     class MainPath {
        /**
         * The companion object makes each path a static constant, usable where constant
         * expressions are required, such as annotation arguments.
         */
        companion object {
            const val ROUTER_LOADING = "/appCenter/loading"
            const val ROUTER_MAIN = "/appCenter/main"
        }
    }

    class UserPath{
        companion object {
            const val ROUTER_LOGIN = "/userCenter/login"
            const val ROUTER_REGISTER = "/userCenter/register"
            const val ROUTER_FOUND_PWD = "/userCenter/foundPwd"
            const val ROUTER_SETTING = "/userCenter/setting"
            const val ROUTER_FEEDBACK = "/userCenter/feedback"
            const val ROUTER_INTEGRAL = "/userCenter/integral"
            const val ROUTER_SYSTEM_PERMISSION_LIST = "/userCenter/PermissionListActivity"
            const val ROUTER_ADD_INFO = "/userCenter/addInfo"
        }
    }

}
