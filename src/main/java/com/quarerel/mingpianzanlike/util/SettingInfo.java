/*
 * Reads and writes app settings in one private SharedPreferences file named by PREF_NAME, with a
 * shared instance reached through getInstance. Each save opens the file, puts one key through an
 * editor and calls commit, which writes before returning; each load reads one key with its own
 * default. Four loads also copy the value into an in-memory field that the plain getters return.
 * Saves never refresh those fields, so a getter reflects the last load or setter call, not the
 * last save. Most saves skip a null context and print any exception, while every load except
 * loadSavedQqNum uses the context directly.
 */
package com.quarerel.mingpianzanlike.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SettingInfo {
	//是否第一次开启的key
	public static final String IS_FRIST_LOGIN_KEY = "isFristLogin";
	//是否第一次观看的key
	public static final String IS_FRIST_WATCH_KEY = "isFristWatch";

	//记录发送QQ时间的key
	public static final String SEND_QQ_TIME_KEY = "sendQQTime";

	//关闭广告的key
	public static final String CLOSE_GG_KEY = "closegg";

	//未读数量的key
	public static final String UNREAD_KEY = "Unread";

	/**
	 * This key does two jobs: it holds the last QQ tag and is the prefix for each tag's number.
	 * For example, saveQqNum(ctx, "a", "123") stores "a" under save_qq_num and "123" under
	 * save_qq_numa.
	 */
	public static final String SAVE_QQ_NUM_KEY = "save_qq_num";
	public static final String SAVE_LOAD_DATE_KEY = "save_load_date";

	public static final String YAOQING_KEY = "Yaoqing";
	public static final String CONTROL_KEY = "control";

	/** sharedPreferences文件名 */
	public static final String PREF_NAME = "SettingInfo";

	/**
	 * Holds the last int read by readIntByKey or loadUnreadCount, whichever key it came from;
	 * getUnread returns it without reading the file.
	 */
	private int unread ;
	private int extra ;
	private String label ;
	/**
	 * Changed only by loadFristLogin or setFristLogin; stays false until one of them runs, and the
	 * same holds for fristWatch with its own load and setter.
	 */
	private boolean fristLogin = false;
	private boolean fristWatch = false;

	public boolean getFristWatch() {
		return fristWatch;
	}

	public void setFristWatch(boolean f) {
		this.fristWatch = f;
	}

	public boolean getFristLogin() {
		return fristLogin;
	}

	public void setFristLogin(boolean f) {
		this.fristLogin = f;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String l) {
		this.label = l;
	}

	public int getUnread() {
		return unread;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Read and written only through getCount and setCount, and never stored in the preferences
	 * file.
	 */
	private int count;


	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and returns the same
	 * object on every call.
	 */
	private static SettingInfo instance=new SettingInfo();

	public static SettingInfo getInstance(){
		return instance;
	}

	//--------------------------------------------------------------------
	//清理所有内容
	public void clearAll(Context mContext) {
		// Removes every key in the file, including comment, QQ and config entries, not just the
		// named constants; the in-memory fields keep their values.
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = sharedpreferences.edit();
		localEditor.clear();
		localEditor.commit();
	}

	/**
	 * 保存是否第一次登陆或第一次开启app
	 * @param mContext
	 */
	public void saveFristLogin(Context mContext,boolean f) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = sharedpreferences.edit();
		localEditor.putBoolean(IS_FRIST_LOGIN_KEY, f);
		localEditor.commit();
	}

	/**
	 * 读取是否第一次登陆或第一次开启app
	 * @param mContext
	 */
	public boolean loadFristLogin(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// A missing key reads as false, so before saveFristLogin runs this reports false.
		this.fristLogin = sharedpreferences.getBoolean(IS_FRIST_LOGIN_KEY, false);
		return this.fristLogin;
	}
	//--------------------------------------------------------------------
	/**
	 * 保存是否第一次观看
	 * @param mContext
	 */
	public void saveFristWatch(Context mContext,boolean f) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = sharedpreferences.edit();
		localEditor.putBoolean(IS_FRIST_WATCH_KEY, f);
		localEditor.commit();
	}

	/**
	 * 读取是否第一次观看
	 * @param mContext
	 */
	public boolean loadFristWatch(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// Unlike loadFristLogin, a missing key defaults to true here, so before anything is saved
		// this reports true.
		this.fristWatch = sharedpreferences.getBoolean(IS_FRIST_WATCH_KEY, true);
		return this.fristWatch;
	}

	//--------------------------------------------------------------------
	/**
	 * 保存发送QQ的时间
	 * @param mContext
	 */
	public void saveSendQQTime(Context mContext, long sendQQTime) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor localEditor = sharedpreferences.edit();
		localEditor.putLong(SEND_QQ_TIME_KEY, sendQQTime);
		localEditor.commit();
	}

	/**
	 * 读取是发送QQ的时间
	 * @param mContext
	 */
	public long loadSendQQTime(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		// Returns 0 when no time has been saved.
		return sharedpreferences.getLong(SEND_QQ_TIME_KEY, 0L);
	}

	/**
	 * 根据关键字读取 记录的Int类型数据
	 * @param mContext
	 */
	public int readIntByKey(Context mContext, String key) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// A missing key reads as 0, and the result overwrites the unread field whatever key was
		// asked for.
		this.unread = sharedpreferences.getInt(key, 0);
		return this.unread;
	}

	/**
	 * 根据关键字记录 Int类型数据＋num
	 * @param mContext
	 */
	public void incrementIntByKey(Context mContext, String key, int num) {
		try{
			if (mContext != null) {
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				// Reads the current value and writes value plus num. A stored 3 with num 2 becomes
				// 5, and an absent key becomes num. A sum past Integer.MAX_VALUE wraps to a
				// negative int.
				int value=readIntByKey(mContext, key);
				localEditor.putInt(key, value+num);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//-----------------------------------------------------------------------

	//保存读取个人设置信息
	public String loadMyConfig(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// Null means no config was ever saved; the string's format is left to the caller.
		return sharedpreferences.getString("myconfig", null);
	}

	public void saveMyConfig(Context mContext, String mst) {
		try{
			if (mContext != null) {
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				// SharedPreferences treats a null string passed to putString as removing the key,
				// so saving null clears the config.
				localEditor.putString("myconfig", mst);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//保存读取个人信息信息
	public String loadUserInfo(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		return sharedpreferences.getString("userinfo", null);
	}

	public void saveUserInfo(Context mContext, String userinfo) {
		try{
			if (mContext != null) {
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putString("userinfo", userinfo);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//-----------------------------------------------评论
	//保存读取评论
	public String loadComment(Context mContext,String nid) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// Each nid gets its own key, "comment" followed by nid, so comments are kept per item; a
		// null nid yields the key "commentnull".
		return sharedpreferences.getString("comment"+nid, null);
	}

	public void saveComment(Context mContext, String comment,String nid) {
		try{
			if (mContext != null) {
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putString("comment"+nid, comment);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//保存读取closegg
	public String loadCloseGg(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// Kept as a string rather than a boolean; null means it was never saved.
		return sharedpreferences.getString(CLOSE_GG_KEY, null);
	}

	public void saveCloseGg(Context mContext, String mst) {
		try{
			if (mContext != null) {
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putString(CLOSE_GG_KEY, mst);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	//保存读取未读数量
	public int loadUnreadCount(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// Shares the unread field with readIntByKey, and readIntByKey(ctx, UNREAD_KEY) returns the
		// same value.
		this.unread = sharedpreferences.getInt(UNREAD_KEY, 0);
		return this.unread;
	}

	public void saveUnreadCount(Context mContext, int unread) {
		try{
			if (mContext != null) {
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putInt(UNREAD_KEY, unread);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//保存读取qq号码
	public String loadQqNum(Context mContext,String qqTag) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// The key is SAVE_QQ_NUM_KEY followed directly by the tag, with no separator.
		return sharedpreferences.getString(SAVE_QQ_NUM_KEY+qqTag, null);
	}

	public void saveQqNum(Context mContext,String qqTag, String mst) {
		try{
			if (mContext != null) {
				// Records the tag first, then stores the number under the tag-specific key, so
				// loadSavedQqNum can follow the tag to the number.
				saveQqNumKey(mContext, qqTag);
				L.log("保存qq号码："+mst);
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putString(SAVE_QQ_NUM_KEY+qqTag, mst);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//读取最后保存的qq号码
	public String loadSavedQqNum(Context mContext) {
		// Two-step lookup: read the last tag from SAVE_QQ_NUM_KEY, then the number saved under
		// that tag. Returns null for a null context, for a missing or empty tag, or when no number
		// is stored for the tag.
		String qq = null;
		if(mContext != null) {
			SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
			String savedQqNum = sharedpreferences.getString(SAVE_QQ_NUM_KEY, null);
			if(!TextUtils.isEmpty(savedQqNum)) {
				qq = loadQqNum(mContext,savedQqNum);
			}
		}
		return qq;
	}

	/**
	 * Overwrites the single last-tag entry, so loadSavedQqNum only ever follows the most recently
	 * saved tag.
	 */
	public void saveQqNumKey(Context mContext, String mst) {
		try{
			if (mContext != null) {
				L.log("保存qq号码："+mst);
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putString(SAVE_QQ_NUM_KEY, mst);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//保存读取数据获取的日期
	public String loadLoadDate(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// Kept as a caller-formatted string; null until saveLoadDate runs.
		return sharedpreferences.getString(SAVE_LOAD_DATE_KEY, null);
	}

	public void saveLoadDate(Context mContext, String mst) {
		try{
			if (mContext != null) {
				L.log("保存数据获取的日期："+mst);
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putString(SAVE_LOAD_DATE_KEY, mst);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//保存读取请求邀请
	public boolean loadYaoqing(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// False until saveYaoqing stores true.
		return sharedpreferences.getBoolean(YAOQING_KEY, false);
	}
	public void saveYaoqing(Context mContext, boolean yao) {
		try{
			if (mContext != null) {
				L.log("邀请码已发送保存："+yao);
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putBoolean(YAOQING_KEY, yao);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//保存读取control开关
	public boolean loadControl(Context mContext) {
		SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
		// False until saveControl stores true.
		return sharedpreferences.getBoolean(CONTROL_KEY, false);
	}
	public void saveControl(Context mContext, boolean contrl) {
		try{
			if (mContext != null) {
				L.log("邀请码已发送保存："+contrl);
				SharedPreferences sharedpreferences = mContext.getSharedPreferences(PREF_NAME, mContext.MODE_PRIVATE);
				SharedPreferences.Editor localEditor = sharedpreferences.edit();
				localEditor.putBoolean(CONTROL_KEY, contrl);
				localEditor.commit();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//-----------------------------------------------------------------------
}
