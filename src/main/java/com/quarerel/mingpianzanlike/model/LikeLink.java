/*
 * Describes one like sent from one QQ number to another. It is usable as a Bmob cloud object and
 * as a local row through LikeLinkDao, with myId as the local key.
 */
package com.quarerel.mingpianzanlike.model;

import cn.bmob.v3.BmobObject;

public class LikeLink extends BmobObject {
    /**
     * Stays null until the row is inserted; LikeLinkDao then writes the new row id back here.
     */
    private Long myId;
    private String originated_qq;    //发出qq号码
    private  String goal_qq;     //目标qq号码
    private String myCreate;
    private String ojId;
    //上传的状态
    private int uploadService;
    /**
     * Parameter order matches the table's column order, which LikeLinkDao.readEntity follows when
     * building an entity from a cursor row.
     */
    public LikeLink(Long myId, String originated_qq, String goal_qq, String myCreate, String ojId, int uploadService) {
        this.myId = myId;
        this.originated_qq = originated_qq;
        this.goal_qq = goal_qq;
        this.myCreate = myCreate;
        this.ojId = ojId;
        this.uploadService = uploadService;
    }

    /**
     * Leaves every field at its default: null references and uploadService 0.
     */
    public LikeLink() {

    }

    public int getUploadService() {
        return uploadService;
    }

    public void setUploadService(int uploadService) {
        this.uploadService = uploadService;
    }

    public String getOjId() {
        return ojId;
    }

    public void setOjId(String ojId) {
        this.ojId = ojId;
    }


    public String getOriginated_qq() {
        return originated_qq;
    }

    public void setOriginated_qq(String originated_qq) {
        this.originated_qq = originated_qq;
    }

    public String getGoal_qq() {
        return goal_qq;
    }

    public void setGoal_qq(String goal_qq) {
        this.goal_qq = goal_qq;
    }

    public String getMyCreate() {
        return myCreate;
    }

    public void setMyCreate(String myCreate) {
        this.myCreate = myCreate;
    }

    public Long getMyId() {
        return myId;
    }

    public void setMyId(Long myId) {
        this.myId = myId;
    }
}
