/*
 * Creates the bookmark database file at version 1 with one table and two starter rows. Any upgrade
 * drops the table and recreates it, so stored bookmarks are discarded.
 */
package com.zallezo.split_browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbOpenHelper extends SQLiteOpenHelper {
  final DbManager owner;

  public DbOpenHelper(DbManager owner, Context context) {
    super(context, "split_browser.db", null, 1);
    this.owner = owner;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // BookmarkDao.loadBookmarks reads columns by index, so it depends on the column order set
    // here.
    db.execSQL("create table bookmark (id integer primary key autoincrement, name text, adrs text, iconFile text)");
    db.execSQL("insert into bookmark (name, adrs) values (\"Amazon\", \"http://www.amazon.com/\")");
    db.execSQL("insert into bookmark (name, adrs) values (\"Wikipedia\", \"http://en.wikipedia.org/wiki/Main_Page\")");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Only the starter rows come back after an upgrade; user bookmarks and their iconFile names
    // are lost.
    db.execSQL("drop table if exists bookmark");
    onCreate(db);
  }

}
