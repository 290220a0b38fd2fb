/*
 * Mutable profile fields; strings default empty, flags false, numbers zero.
 */
package cn.drarivo.qianhui.bean

class UserInfoBean {
    var nickName: String? = ""
    var status: String? = ""
    var vipExpireTime: String? = ""
    var isVip: Boolean? = false
    var points: Long = 0
    var showBuyVip = 0
}
