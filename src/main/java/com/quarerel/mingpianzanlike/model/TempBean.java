/*
 * Mutable holder for one row of the card lists. Four strings and an int age are stored as given;
 * age can be set but has no getter here.
 */
package com.quarerel.mingpianzanlike.model;

/**
 * One row of the card lists: a card, an extra entry or a saved comment.
 */
public class TempBean {
    private String name;
    private int age;
    private String des;
    private String sex;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
