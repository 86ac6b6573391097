/*
 * Holds reply, like-interval and user-name settings in memory and persists them to one
 * SharedPreferences file. loadAll fills every field from storage, falling back to defaults for
 * absent keys, and saveAll writes every field back in a single commit. The per-key save methods
 * write only to storage and leave the in-memory fields alone. A caller that uses them must also
 * call the matching setter or reload, or the getters will still return the old values. Callers
 * reach the one shared instance through getInstance, and nothing is read from storage until
 * loadAll runs.
 */
package com.quarerel.mingpianzanlike;

import android.content.Context;
import android.content.SharedPreferences;

public class ReplyConfig {
    private static final String PREFS_NAME = "";
    private static final String KEY_OPEN_REPLY = "openReply";
    private static final String KEY_OPEN_NET_FRIEND = "opennetfrient";
    private static final String KEY_SINGLE = "single";
    private static final String KEY_GROUP = "group";
    private static final String KEY_OPEN_WORD = "openWord";
    private static final String KEY_PERSONAT = "PERSONAT";
    private static final String KEY_DEFAULT_SINGLE_MSG = "defaultSingleMsg";
    private static final String KEY_DEFAULT_GROUP_MSG = "defaultGroupMsg";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_DELAY = "delay";
    /**
     * Each field pairs with one KEY_ constant; replyEnabled is exposed as isOpenReply and
     * setOpenReply rather than under its own name.
     */
    private boolean replyEnabled;
    private boolean singleEnabled;
    private boolean groupEnabled;
    private boolean openWord;
    private boolean personat;
    private String defaultSingleMsg;
    private String defaultGroupMsg;
    private boolean openNetFriend;
    private String userName;//自己的名称
    private int delay;

    /**
     * Created eagerly at class load, so before loadAll its booleans are false, its strings null
     * and delay zero, not the loadAll defaults.
     */
    private static ReplyConfig INSTANCE = new ReplyConfig();

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public boolean isOpenWord() {
        return openWord;
    }

    public void setOpenWord(boolean openWord) {
        this.openWord = openWord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isPersonat() {
        return personat;
    }

    public void setPersonat(boolean personat) {
        this.personat = personat;
    }

    public String getDefaultSingleMsg() {
        return defaultSingleMsg;
    }

    public void setDefaultSingleMsg(String defaultSingleMsg) {
        this.defaultSingleMsg = defaultSingleMsg;
    }

    public String getDefaultGroupMsg() {
        return defaultGroupMsg;
    }

    public void setDefaultGroupMsg(String defaultGroupMsg) {
        this.defaultGroupMsg = defaultGroupMsg;
    }

    public boolean isOpenNetFriend() {
        return openNetFriend;
    }

    public void setOpenNetFriend(boolean openNetFriend) {
        this.openNetFriend = openNetFriend;
    }

    public boolean isOpenReply() {
        return replyEnabled;
    }

    public void setOpenReply(boolean openReply) {
        this.replyEnabled = openReply;
    }

    public boolean isSingleEnabled() {
        return singleEnabled;
    }

    public void setSingleEnabled(boolean singleEnabled) {
        this.singleEnabled = singleEnabled;
    }

    public boolean isGroupEnabled() {
        return groupEnabled;
    }

    public void setGroupEnabled(boolean groupEnabled) {
        this.groupEnabled = groupEnabled;
    }

    /**
     * Returns the same object every time, so state set through it is shared by all callers in the
     * process.
     */
    public static ReplyConfig getInstance() {
        return INSTANCE;
    }

    public void saveAll(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and every method here opens the same file through
        // PREFS_NAME, so all keys share one store.
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_OPEN_REPLY, replyEnabled);
        e.putBoolean(KEY_OPEN_NET_FRIEND, openNetFriend);
        e.putBoolean(KEY_SINGLE, singleEnabled);
        e.putBoolean(KEY_GROUP, groupEnabled);
        e.putBoolean(KEY_PERSONAT, personat);
        e.putBoolean(KEY_OPEN_WORD, openWord);

        // A null string passed to putString acts as a removal of that key, so a later loadAll
        // reads the empty-string default.
        e.putString(KEY_DEFAULT_SINGLE_MSG, defaultSingleMsg);
        e.putString(KEY_DEFAULT_GROUP_MSG, defaultGroupMsg);
        e.putString(KEY_USER_NAME, userName);
        e.putInt(KEY_DELAY, delay);
        // commit writes synchronously on the calling thread, and all ten values are applied
        // together.
        e.commit();
    }

    /**
     * Removes every key in the file but leaves the in-memory fields untouched. Only a following
     * loadAll brings them back to defaults, for example delay back to 500.
     */
    public void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.clear();
        e.commit();
    }

    public void loadAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, 0);
        // Defaults apply only when a key is missing: a fresh install gets reply, single and group
        // on, the other three flags off, empty strings, and a delay of 500.
        replyEnabled = sp.getBoolean(KEY_OPEN_REPLY, true);//默认开启
        openNetFriend = sp.getBoolean(KEY_OPEN_NET_FRIEND, false);//默认不开启
        singleEnabled = sp.getBoolean(KEY_SINGLE, true);//默认开启
        groupEnabled = sp.getBoolean(KEY_GROUP, true);//默认开启
        personat = sp.getBoolean(KEY_PERSONAT, false);//默认不开启
        openWord = sp.getBoolean(KEY_OPEN_WORD, false); //默认不开启
        defaultSingleMsg = sp.getString(KEY_DEFAULT_SINGLE_MSG, "");//默认空
        defaultGroupMsg = sp.getString(KEY_DEFAULT_GROUP_MSG, "");//默认空
        userName = sp.getString(KEY_USER_NAME, "");//默认空
        delay = sp.getInt(KEY_DELAY, 500);//默认点赞间隔
    }

    /**
     * Writes just this key and commits immediately. replyEnabled in memory is not changed, so
     * isOpenReply keeps the old value until setOpenReply or loadAll runs.
     */
    public void saveOpenReply(Context context, boolean openReply) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_OPEN_REPLY, openReply);
        e.commit();
    }

    public void saveOpenNetFriend(Context context, boolean openNetFriend) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_OPEN_NET_FRIEND, openNetFriend);
        e.commit();
    }

    /**
     * Stores delay as an int under KEY_DELAY; loadAll reads it back with 500 as the fallback.
     */
    public void saveDelay(Context context, int delay) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(KEY_DELAY, delay);
        e.commit();
    }

    public void saveSingleEnabled(Context context, boolean singleEnabled) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_SINGLE, singleEnabled);
        e.commit();
    }

    public void saveGroupEnabled(Context context, boolean groupEnabled) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_GROUP, groupEnabled);
        e.commit();
    }

    public void saveOpenWord(Context context, boolean openWord) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_OPEN_WORD, openWord);
        e.commit();
    }

    public void savePersonat(Context context, boolean personat) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(KEY_PERSONAT, personat);
        e.commit();
    }

    public void saveDefaultGroupMsg(Context context, String defaultGroupMsg) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putString(KEY_DEFAULT_GROUP_MSG, defaultGroupMsg);
        e.commit();
    }


    public void saveDefaultSingleMsg(Context context, String defaultSingleMsg) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putString(KEY_DEFAULT_SINGLE_MSG, defaultSingleMsg);
        e.commit();
    }

    /**
     * Like the other single-key savers, this leaves the userName field as it was.
     */
    public void saveUserName(Context context, String userName) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, 0);
        SharedPreferences.Editor e = sp.edit();
        e.putString(KEY_USER_NAME, userName);
        e.commit();
    }

}
