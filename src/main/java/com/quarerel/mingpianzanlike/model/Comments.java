/*
 * Plain data holder for a Bmob cloud record with four string fields. It inherits the Bmob base
 * record from BmobObject. Each field is reached only through its getter and setter, with no
 * checks, so null or empty values are stored and returned unchanged.
 */
package com.quarerel.mingpianzanlike.model;

import cn.bmob.v3.BmobObject;

/**
 * Bmob record of the mutual-like board; title holds the QQ link.
 */
public class Comments extends BmobObject {
    private String title;
    private String url;
    private String content;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
