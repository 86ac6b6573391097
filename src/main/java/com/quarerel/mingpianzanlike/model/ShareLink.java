package com.quarerel.mingpianzanlike.model;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record of one share; field names are the stored column names, and devide keeps the same
 * spelling as VipUser.devide.
 */
public class ShareLink extends BmobObject{
    private String shareQQ;   //分享人的QQ号码
    private String goal_qq; //目标qq号码
    private String devide;   //用户的设备

    public String getShareQQ() {
        return shareQQ;
    }

    public void setShareQQ(String shareQQ) {
        this.shareQQ = shareQQ;
    }

    public String getGoal_qq() {
        return goal_qq;
    }

    public void setGoal_qq(String goal_qq) {
        this.goal_qq = goal_qq;
    }

    public String getDevide() {
        return devide;
    }

    public void setDevide(String devide) {
        this.devide = devide;
    }
}
