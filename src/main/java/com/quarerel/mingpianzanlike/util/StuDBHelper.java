/*
 * Opens a local SQLite database through SQLiteOpenHelper and creates two tables of key and value
 * text columns the first time the database is created.
 */
package com.quarerel.mingpianzanlike.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class StuDBHelper extends SQLiteOpenHelper {

  public static final int DATABASE_VERSION = 2;
  private static final String LOG_TAG = "TestSQLite";

  /**
   * The version argument is ignored, and the helper always opens at DATABASE_VERSION, which is 2.
   */
  public StuDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    Log.i(LOG_TAG, "create Database------------->");
    // execute create table
    db.execSQL("create table word_table(id int,mykeys varchar(500),myvalues varchar(3000))");
    
    // userword_table gets an autoincrementing integer primary key, while word_table's id is a
    // plain int column with no key or uniqueness.
    Log.i(LOG_TAG, "create Database------------->");
    // execute create table
    db.execSQL("create table userword_table(id INTEGER PRIMARY KEY AUTOINCREMENT,mykeys varchar(500),myvalues varchar(3000))");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only logs, so a database created at an older version keeps its tables and rows unchanged
    // when reopened at version 2.
    Log.i(LOG_TAG, "update Database------------->");
  }

}
