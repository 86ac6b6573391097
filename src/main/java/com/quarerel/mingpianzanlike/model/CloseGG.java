/*
 * Holds one record of a device id, phone and QQ numbers, a date and a user code as a Bmob cloud
 * object. Every value is kept as a plain string behind matching getters and setters, so no format
 * is checked here.
 */
package com.quarerel.mingpianzanlike.model;

import cn.bmob.v3.BmobObject;

public class CloseGG extends BmobObject {
    private String uuid;    // 这个设备的 id
    private String photoNum;    //电话号码
    private String qqNum;   //qq号码
    private String playDate;    //日期
    /**
     * Has no inline note; like the other fields it is reached only through its accessor pair and
     * is printed last by toString.
     */
    private String userCode;

    /**
     * Each value is wrapped in quotes, so a field never set shows as 'null' rather than being left
     * out.
     */
    @Override
    public String toString() {
        return "CloseGG{" +
                "uuid='" + uuid + '\'' +
                ", photoNum='" + photoNum + '\'' +
                ", qqNum='" + qqNum + '\'' +
                ", playDate='" + playDate + '\'' +
                ", userCode='" + userCode + '\'' +
                '}';
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(String photoNum) {
        this.photoNum = photoNum;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getPlayDate() {
        return playDate;
    }

    public void setPlayDate(String playDate) {
        this.playDate = playDate;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }


}
