/*
 * Holds one user's account and like-quota data, usable as a Bmob cloud object and registered with
 * VipUserDao in DaoSession for local storage. The VIP flag is a Boolean reached through several
 * accessor names. The uId key likewise has two getter and setter pairs that share one field.
 * Counts and times mix boxed and primitive types, so some fields can be null while others read 0
 * until set.
 */
package com.quarerel.mingpianzanlike.model;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import java.util.Date;

public class VipUser extends BmobObject {
    /**
     * Local key; getuId/setuId and getUId/setUId both read and write this one field.
     */
    private Long uId;   //用户的唯一标识符
    private Integer userId;  //用户的账号id
    private String qqNum;    //qq号码
    private Boolean isVip;  //是否是 vip
    private String qqImage; //QQ头像的图片
    private String birthday;    //生日
    private int age;    //年龄
    private Date myCreate;  //注册的日期
    private String version;  //当前的软件版本
    private Integer countLikeNum;    //我点赞的次数
    private String devide;   //用户的设备
    private String channel; //软件渠道
    private String apkName; //软件名字
    private Integer likeNum;    //预期今日点赞的次数
    /**
     * Kept as text while likeNum is an Integer, so comparing the two needs a parse first.
     */
    private String maxLikeNum;
    /**
     * Primitive long, so it reads 0 until set; no unit is fixed by this class.
     */
    private long likeTime;  //开始点赞的时间
    private String ojId;

    /**
     * Uses the Bmob date type, while myCreate uses java.util.Date.
     */
    private BmobDate expireDate;    /*VIP的过期日期*/
    private long saveTime;  //保存的时间

    /**
     * Sets only these five fields; the rest stay null, or 0 for age, likeTime and saveTime.
     */
    public VipUser(Long uId, String qqNum, Boolean isVip, Integer likeNum, String ojId) {
        this.uId = uId;
        this.qqNum = qqNum;
        this.isVip = isVip;
        this.likeNum = likeNum;
        this.ojId = ojId;
    }

    /**
     * Builds an instance with every field at its default, to be filled through the setters.
     */
    public VipUser(){

    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public BmobDate getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(BmobDate expireDate) {
        this.expireDate = expireDate;
    }

    public String getOjId() {
        return ojId;
    }

    public void setOjId(String ojId) {
        this.ojId = ojId;
    }

    public String getMaxLikeNum() {
        return maxLikeNum;
    }

    public void setMaxLikeNum(String maxLikeNum) {
        this.maxLikeNum = maxLikeNum;
    }

    /**
     * Returns the Boolean as stored, so null is possible when the flag was never set.
     */
    public Boolean isVip() {
        return isVip;
    }

    public void setVip(Boolean vip) {
        isVip = vip;
    }

    public long getLikeTime() {
        return likeTime;
    }

    public void setLikeTime(long likeTime) {
        this.likeTime = likeTime;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getQqImage() {
        return qqImage;
    }

    public void setQqImage(String qqImage) {
        this.qqImage = qqImage;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Date getMyCreate() {
        return myCreate;
    }

    public void setMyCreate(Date myCreate) {
        this.myCreate = myCreate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDevide() {
        return devide;
    }

    public void setDevide(String devide) {
        this.devide = devide;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public Long getuId() {
        return uId;
    }

    public void setuId(Long uId) {
        this.uId = uId;
    }

    public Long getUId() {
        return uId;
    }

    public void setUId(Long uId) {
        this.uId = uId;
    }

    public Integer getCountLikeNum() {
        return countLikeNum;
    }

    public void setCountLikeNum(Integer countLikeNum) {
        this.countLikeNum = countLikeNum;
    }

    /**
     * Unboxes isVip, so it throws NullPointerException when the flag is null; isVip() returns null
     * in that case instead.
     */
    public boolean getIsVip() {
        return isVip;
    }

    /**
     * Takes a primitive, so it can store only true or false; the Boolean overload further down
     * also accepts null.
     */
    public void setIsVip(boolean vip) {
        isVip = vip;
    }

    /**
     * countLikeNum is quoted in the output although it is an Integer; null fields print as null.
     */
    @Override
    public String toString() {
        return "VipUser{" +
                "uId=" + uId +
                ", userId=" + userId +
                ", qqNum='" + qqNum + '\'' +
                ", isVip=" + isVip +
                ", qqImage='" + qqImage + '\'' +
                ", birthday='" + birthday + '\'' +
                ", age=" + age +
                ", myCreate=" + myCreate +
                ", version='" + version + '\'' +
                ", countLikeNum='" + countLikeNum + '\'' +
                ", devide='" + devide + '\'' +
                ", channel='" + channel + '\'' +
                ", apkName='" + apkName + '\'' +
                ", likeNum=" + likeNum +
                ", maxLikeNum='" + maxLikeNum + '\'' +
                ", likeTime=" + likeTime +
                ", ojId='" + ojId + '\'' +
                ", expireDate=" + expireDate +
                ", saveTime=" + saveTime +
                '}';
    }

    /**
     * A call with a Boolean variable or a null literal resolves to this overload rather than the
     * primitive one, which can leave isVip null.
     */
    public void setIsVip(Boolean isVip) {
        this.isVip = isVip;
    }
}
