/*
 * Mutable user session data; nullable fields start empty or false, points zero.
 */
package cn.drarivo.qianhui.bean

class UserBean {
    var token: String? = ""
    var vip: Boolean? = false
    var userCode: String? = ""
    var points: Long = 0
    var new: Boolean? = false
    var vipExpire: String? = ""
}
