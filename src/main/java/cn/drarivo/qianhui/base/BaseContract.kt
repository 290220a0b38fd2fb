/*
 * Compile-time constants for the Aliyun login flow and the preload item count.
 */
package cn.drarivo.qianhui.base

object BaseContract {

    //aliyun登录跳转关键字
    const val ALI_SIM_LOGIN = 5000

    const val ALIYUN_LOGIN_KEY =
        "YOUR_ALIYUN_LOGIN_KEY"

    /**
     * 预加载的数据
     */
    const val PRE_LOAD_DATA_ITEM = 5

}
