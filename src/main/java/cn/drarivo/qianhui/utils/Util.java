/*
 * Clears the login state kept in static Config fields and preferences, reads the channel name from
 * manifest meta-data, and gates actions on login. justClearUserData resets the in-memory fields
 * first, then removes the same keys from preferences, then rebuilds the HTTP headers from
 * KotlinUtils.
 */
package cn.drarivo.qianhui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.drarivo.qianhui.api.Config;

import com.lx.common.ComConfig;
import com.lx.common.module.EventCommon;
import com.lx.common.utils.PerferencesUtil;

import org.greenrobot.eventbus.EventBus;

public class Util {
    private static final String CHANNEL_META_DATA_NAME = "CHANNEL_NAME";

    public static void justClearUserData(Context context) {
        PerferencesUtil util = PerferencesUtil.getinstance(context);
        Config.isLogin = false;
        Config.isVip = false;
        Config.userCode = "";
        Config.points = 0l;
        Config.token = "";

        util.clear("isLogin");
        util.clear("isVip");
        util.clear("userCode");
        util.clear("points");
        util.clear("token");

        // Old entries are dropped before the headers are rebuilt, so values such as the previous
        // token are not carried into later requests.
        if(ComConfig.mHeadMap!=null&&ComConfig.mHeadMap.size()>0){
            ComConfig.mHeadMap.clear();
        }
        ComConfig.setHttpHead(KotlinUtils.INSTANCE.getHeaderMap(context));
    }

    /**
     * 获取渠道名的方法，通过 getApplicationInfo 方法读取 Application 节点 meta-data 中的渠道名
     *
     * @param mContext 上下文对象
     * @return 渠道名，获取失败时返回空字符串
     */
    public static String getAppChannel(Context mContext) {
        String channelName = "";
        try {
            PackageManager packageManager = mContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            channelName = applicationInfo.metaData.getString(CHANNEL_META_DATA_NAME);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Returning here yields the empty string when the package lookup fails.
            return channelName;
        }
    }

    /**
     * Returns true when the caller should stop because no user is logged in; the event is sticky,
     * so subscribers that register later still receive it.
     */
    public static boolean checkLoginReturnIfNeeded() {
        if (Config.isLogin) {
            return false;
        }
        // 401: 未登录
        EventBus.getDefault().postSticky(new EventCommon(401));
        return true;

    }

}
