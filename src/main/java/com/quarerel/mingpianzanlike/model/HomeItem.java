/*
 * Mutable holder for one grid tile: two strings, an image resource id and the Class of an
 * activity. Setters store values exactly as given, with no checks.
 */
package com.quarerel.mingpianzanlike.model;

/**
 * One tile of the home grid.
 */
public class HomeItem {
    private String title;
    private String tip;
    private int imageResource;
    private Class<?> activity;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setActivity(Class<?> activity) {
        this.activity = activity;
    }
}
