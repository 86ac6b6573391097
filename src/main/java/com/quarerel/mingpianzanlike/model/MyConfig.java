/*
 * Holds the app's remote configuration as a plain object: version and update level, ad switches,
 * two sets of ad placement ids, sharing links and descriptive text. It does not extend BmobObject,
 * so objectId is an ordinary field that is set and read like the rest. Values go in and out only
 * through the getters and setters, and none of them checks, converts or defaults what it stores.
 */
package com.quarerel.mingpianzanlike.model;

public class MyConfig {
    /**
     * A plain string here; nothing in this class ties it to a server record or fills it in.
     */
    private String objectId;
    private String shichang;
    private String myversion;   //获取当前的app的 版本
    /**
     * The accessors drop the is prefix and are named isOpenGG() and setOpenGG(), while the field
     * keeps it; a primitive, so it reads false until set.
     */
    private boolean isOpenGG;   //开启广告

    /* 腾讯的广告ID */

    private String txappid;
    private String txBannerPosID;   //广告的 Banner 图片
    private String txSplashPosID;   //开屏广告的 id
    private String txNativeID;
    /**
     * Like the other placement ids, null until set; no id is checked for format or presence.
     */
    private String txInterteristalPosID;
    /*腾讯广告结束*/

    private int verUpdate;      //升级的版本

    /**
     * Three ids kept beside the tx ids and set and read separately; no method here chooses between
     * the two sets.
     */
    private String baiduBannerPosID;
    private String baiduSplashPosID;
    private String baiduInterPosID;

    private String myssp;   //使用平台

    private String description; //描述
    private String datetime;
    private String appName;
    /**
     * Kept as text; only the exact value "true" switches the ads off.
     */
    private String closegg;

    /**
     * Held as a string, so any caller needing a count must parse it and handle a null or
     * non-numeric value.
     */
    private String moreGGNum;   //更多广告的申请次数

    /**
     * Primitive boolean, so a config that never sets it reads as false.
     */
    private boolean moreGG; //是否开启广告
    private String shareurl;    //分享的链接
    private String url;

    /**
     * Covers each of the 22 fields, in a different order from the declarations; verUpdate is
     * quoted even though it is an int, and null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "MyConfig{" +
                "objectId='" + objectId + '\'' +
                ", shichang='" + shichang + '\'' +
                ", myversion='" + myversion + '\'' +
                ", txappid='" + txappid + '\'' +
                ", txBannerPosID='" + txBannerPosID + '\'' +
                ", txSplashPosID='" + txSplashPosID + '\'' +
                ", txNativeID='" + txNativeID + '\'' +
                ", txInterteristalPosID='" + txInterteristalPosID + '\'' +
                ", verUpdate='" + verUpdate + '\'' +
                ", baiduBannerPosID='" + baiduBannerPosID + '\'' +
                ", baiduSplashPosID='" + baiduSplashPosID + '\'' +
                ", baiduInterPosID='" + baiduInterPosID + '\'' +
                ", myssp='" + myssp + '\'' +
                ", isOpenGG=" + isOpenGG +
                ", moreGG=" + moreGG +
                ", description='" + description + '\'' +
                ", datetime='" + datetime + '\'' +
                ", appName='" + appName + '\'' +
                ", closegg='" + closegg + '\'' +
                ", moreGGNum='" + moreGGNum + '\'' +
                ", shareurl='" + shareurl + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getMoreGGNum() {
        return moreGGNum;
    }

    public void setMoreGGNum(String moreGGNum) {
        this.moreGGNum = moreGGNum;
    }

    public boolean isMoreGG() {
        return moreGG;
    }

    public void setMoreGG(boolean moreGG) {
        this.moreGG = moreGG;
    }

    //关闭广告的数量
    public String getClosegg() {
        return closegg;
    }

    public void setClosegg(String closegg) {
        this.closegg = closegg;
    }

    //软件的名字
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Reads 0 when never set, since the field is a primitive int.
     */
    public int getVerUpdate() {
        return verUpdate;
    }

    public void setVerUpdate(int verUpdate) {
        this.verUpdate = verUpdate;
    }

    public String getBaiduBannerPosID() {
        return baiduBannerPosID;
    }

    public void setBaiduBannerPosID(String baiduBannerPosID) {
        this.baiduBannerPosID = baiduBannerPosID;
    }

    public String getBaiduSplashPosID() {
        return baiduSplashPosID;
    }

    public void setBaiduSplashPosID(String baiduSplashPosID) {
        this.baiduSplashPosID = baiduSplashPosID;
    }

    public String getBaiduInterPosID() {
        return baiduInterPosID;
    }

    public void setBaiduInterPosID(String baiduInterPosID) {
        this.baiduInterPosID = baiduInterPosID;
    }

    public String getMyssp() {
        return myssp;
    }

    public void setMyssp(String myssp) {
        this.myssp = myssp;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

    public String getMyversion() {
        return myversion;
    }

    public void setMyversion(String myversion) {
        this.myversion = myversion;
    }

    /**
     * Reads the field isOpenGG; false unless setOpenGG(true) was called.
     */
    public boolean isOpenGG() {
        return isOpenGG;
    }

    /**
     * Parameter name lacks the is prefix; assignment goes to the prefixed field.
     */
    public void setOpenGG(boolean openGG) {
        isOpenGG = openGG;
    }

    public String getTxappid() {
        return txappid;
    }

    public void setTxappid(String txappid) {
        this.txappid = txappid;
    }

    public String getTxNativeID() {
        return txNativeID;
    }

    public void setTxNativeID(String txNativeID) {
        this.txNativeID = txNativeID;
    }

    public String getTxBannerPosID() {
        return txBannerPosID;
    }

    public void setTxBannerPosID(String txBannerPosID) {
        this.txBannerPosID = txBannerPosID;
    }

    public String getTxSplashPosID() {
        return txSplashPosID;
    }

    public void setTxSplashPosID(String txSplashPosID) {
        this.txSplashPosID = txSplashPosID;
    }

    public String getTxInterteristalPosID() {
        return txInterteristalPosID;
    }

    public void setTxInterteristalPosID(String txInterteristalPosID) {
        this.txInterteristalPosID = txInterteristalPosID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
