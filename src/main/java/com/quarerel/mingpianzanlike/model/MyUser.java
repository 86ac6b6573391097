/*
 * Mutable profile holder turned into JSON by Gson. Name, description and avatar path have getters
 * and setters. Password and birthday can only be set.
 */
package com.quarerel.mingpianzanlike.model;

/**
 * The local profile; saved as JSON through SettingInfo.saveUserInfo.
 */
public class MyUser {
    private String name;
    private String des;
    private String image;   //头像的本地路径
    /**
     * Gson serializes fields directly, not through getters, so password and birthday still appear
     * in the saved JSON; the test expects "password":"pw" in it.
     */
    private String password;
    private String birthday;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
