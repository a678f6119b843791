/*
 * Base for data access objects. It wraps a DbOpenHelper, exposes the writable database after open,
 * and quotes SQL text by doubling single quotes.
 */
package com.zallezo.split_browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbManager {
  protected final String listSeparator = ", ";
  private DbOpenHelper dbHelper;
  protected SQLiteDatabase database;

  protected String quoteSql(String value) {
    // For example, it's becomes 'it''s', and null stays null.
    return value == null? null: "'" + value.replaceAll("\'", "\'\'") + "'";
  }

  public DbManager(Context context) {
    dbHelper = new DbOpenHelper(this, context);
  }

  public void open() {
    database = dbHelper.getWritableDatabase();
    database.execSQL("PRAGMA foreign_keys=ON;");
  }

  public void close() {
    dbHelper.close();
  }
}
