/*
 * Mutable version record with non-null fields: strings default empty, versionNumber zero.
 */
package cn.drarivo.qianhui.bean

class VersionBean {
    var device: String = ""
    var dwonloadUrl: String = ""
    var version: String = ""
    var id: String = ""
    var versionNumber: Long = 0
    var updateNotes: String = ""
    var appCode: String = ""
}
