/*
 * List adapter that renders bookmarks into rows of the given layout, filling the title, address
 * and icon views. Rows are recycled through a view holder kept in each row's tag. The context must
 * be a MainAct, because the constructor casts it and uses it for the inflater and drawables.
 */
package com.zallezo.split_browser.acts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;

import java.util.List;

public class BookmarkAdapter extends ArrayAdapter {
  private final MainAct activity;
  private final int layoutResId;
  private final List bookmarks;
  private final LayoutInflater inflater;

  public BookmarkAdapter(Context context, int resource, List bookmarks) {
    super(context, resource, bookmarks);
    this.activity = (MainAct)context;
    this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.layoutResId = resource;
    this.bookmarks = bookmarks;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View rowView = convertView;
    BookmarkViewHolder holder;

    // A row is inflated only when no recycled view is offered. Its child views are looked up once
    // and cached in the holder, so reused rows skip findViewById.
    if(rowView == null) {
      rowView = inflater.inflate(layoutResId, null);
      holder = new BookmarkViewHolder();
      holder.titleView = rowView.findViewById(R.id.bName);
      holder.urlView = rowView.findViewById(R.id.bAdrs);
      holder.iconView = rowView.findViewById(R.id.favIcon);
      rowView.setTag(holder);
    }
    else {
      holder = (BookmarkViewHolder) rowView.getTag();
    }

    // A missing title or address is shown as "-".
    holder.titleView.setText(((Bookmark)bookmarks.get(position)).getTitle() ==
        null? "-": ((Bookmark)bookmarks.get(position)).getTitle());
    holder.urlView.setText(((Bookmark)bookmarks.get(position)).getUrl() ==
        null? "-": ((Bookmark)bookmarks.get(position)).getUrl());
    // Without a decoded favicon, the icon falls back to a bundled drawable chosen by the id marker
    // below.
    if(((Bookmark)bookmarks.get(position)).getFavicon() == null) {
      // -77 marks a bookmark read from the device browser
      if(((Bookmark)bookmarks.get(position)).getBookmarkId() == -77) {
        holder.iconView.setImageDrawable(
            activity.getResources().getDrawable(
            R.drawable.favicon_device));
      }
      else {
        holder.iconView.setImageDrawable(
            activity.getResources().getDrawable(
            R.drawable.favicon));
      }
    }
    else {
      holder.iconView.setImageBitmap(
          ((Bookmark)bookmarks.get(position)).getFavicon());
    }
    return rowView;
  }
}
