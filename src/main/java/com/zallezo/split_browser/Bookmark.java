/*
 * Serializable value object for one link: title, address, database id, an in-memory favicon bitmap
 * and the name of the file that stores that icon. An id of -1 means the bookmark has no database
 * row yet, and BookmarkDao.saveBookmark uses that to choose insert over update. The constructors
 * without an id parameter, and the no-argument one, all leave it at -1.
 */
package com.zallezo.split_browser;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Bookmark implements Serializable {
  private String title;
  private String url;
  private int bookmarkId = -1;
  private Bitmap favicon;
  private String iconFile;

  public Bookmark() {}

  public Bookmark(String title, String url) {
    this(-1, title, url, null, null);
  }

  public Bookmark(String title, String url, Bitmap favicon) {
    this(-1, title, url, null, favicon);
  }

  public Bookmark(int bookmarkId, String title, String url, String iconFile) {
    this(bookmarkId, title, url, iconFile, null);
  }

  /**
   * Full constructor that the others delegate to; favicon and iconFile may both be null.
   */
  public Bookmark(int bookmarkId, String title, String url, String iconFile,
      Bitmap favicon) {
    this.bookmarkId = bookmarkId;
    this.title = title;
    this.url = url;
    this.iconFile = iconFile;
    this.favicon = favicon;
  }

  public int getBookmarkId() {
    return bookmarkId;
  }

  public Bitmap getFavicon() {
    return favicon;
  }

  public void setFavicon(Bitmap favicon) {
    this.favicon = favicon;
  }

  public String getIconFile() {
    return iconFile;
  }

  public void setIconFile(String iconFile) {
    this.iconFile = iconFile;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
