/*
 * Static parallel arrays that feed the card screens. Entry i of a names, descriptions and images
 * group belongs together, so an entry must be added to all three arrays of its group at once.
 */
package com.quarerel.mingpianzanlike.util;

import com.quarerel.mingpianzanlike.R;

/**
 * Card data for the card list and TempInfoActivity. The extra arrays are two longer than the card
 * arrays, because a card at position p shows the extras p to p+2. Images are local resources, so
 * no network is needed.
 */
public class MyDates {
    private static final String RES = "res://com.quarerel.mingpianzanlike/";

    public static final String[] cardNames = {"设计师名片", "摄影师名片", "程序员名片", "教师名片"};
    public static final String[] cardDescriptions = {
            "喜欢画画和旅行，欢迎交流设计心得。",
            "用镜头记录生活，周末常去郊外拍照。",
            "平时写写代码，也爱打篮球。",
            "教语文十年，喜欢读书和喝茶。"
    };
    public static final String[] cardImages = {
            RES + R.mipmap.card1, RES + R.mipmap.card2, RES + R.mipmap.card3, RES + R.mipmap.card4
    };

    public static final String[] extraNames = {"小明", "小红", "小刚", "小丽", "小华", "小强"};
    public static final String[] extraDescriptions = {
            "名片做得很好看。", "已赞，互赞一下吧。", "很高兴认识你。",
            "风格很喜欢。", "收藏了这张名片。", "有空一起交流。"
    };
    /**
     * Six entries, the four cards plus two, so the last card at position 3 still reaches extras 3,
     * 4 and 5 without going out of bounds.
     */
    public static final String[] extraImages = {
            RES + R.mipmap.card2, RES + R.mipmap.card3, RES + R.mipmap.card4,
            RES + R.mipmap.card1, RES + R.mipmap.card2, RES + R.mipmap.card3
    };
}
