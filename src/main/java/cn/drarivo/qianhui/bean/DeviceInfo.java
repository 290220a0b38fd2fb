/*
 * Flat device record: user id, device id and type, system and app version strings.
 */
package cn.drarivo.qianhui.bean;

public class DeviceInfo {

    public String userId;
    public String deviceid;
    public String sysver;
    public String devicetype;
    public String devicename;
    public String vername;
    public String vercode;
}
