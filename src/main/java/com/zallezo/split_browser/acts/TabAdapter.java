package com.zallezo.split_browser.acts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallezo.split_browser.R;

import java.util.List;

/**
 * TabAdapter is an ArrayAdapter implementation used for displaying tabs in one
 * ListView.
 */
public class TabAdapter extends ArrayAdapter {

	/**
	 * LayoutInflater used for inflate open tabs.
	 */
	private final LayoutInflater inflater;

	/**
	 * The resource file of the layout used for each list item.
	 */
	private final int layoutRes;

	/**
	 * The list of open tabs.
	 */
	private final List tabs;

	/**
	 * The activity associated with this adapter.
	 */
	final MainAct activity;

	/**
	 * The id of the browser frame (3201 or 3202) whose tab list this adapter fills.
	 */
	final int whichFrame;

	/**
	 * Initializes a new instance of TabAdapter.
	 * 
	 * @param context The activity.
	 * @param layoutRes The resource of the layout file.
	 * @param tabs The list of tabs.
	 * @param whichFrame The id of the browser frame the list is for.
	 */
	public TabAdapter(final Context context, int layoutRes, List tabs, int whichFrame) {
		super(context, layoutRes, tabs);
		// The context must be a MainAct, used for context menus and tab actions.
		this.activity = (MainAct) context;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.layoutRes = layoutRes;
		this.whichFrame = whichFrame;
		this.tabs = tabs;
	}

	/**
	 * Returns a View containing the items to display in a specific list
	 * position.
	 * 
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TabViewHolder holder;
		if (convertView == null) 
		{
			// Inflated without a parent; the holder caches the child views so recycled rows skip
			// findViewById.
			convertView = inflater.inflate(this.layoutRes, null);
			holder = new TabViewHolder();
			holder.titleView = convertView.findViewById(R.id.tName);
			holder.iconView = convertView.findViewById(R.id.favIcon);
			// Frame 3201 uses the first tab layout, any other the second.
			holder.tabLayout = convertView.findViewById(this.whichFrame == 3201 ? R.id.lytTab1 : R.id.lytTab2);
			holder.closeButton = convertView.findViewById(R.id.tabClose);
		    // Registered once per inflated row; recycled rows keep their registration.
		    activity.registerForContextMenu(holder.tabLayout);
			convertView.setTag(holder);
	    } 
		else 
		{
	        holder = (TabViewHolder) convertView.getTag();
	    }
		// Listeners and tag are reset on every bind because a recycled row may have shown another
		// position.
		holder.tabLayout.setOnClickListener(new TabClickListener(this, position));
		holder.tabLayout.setTag(position);
		holder.closeButton.setOnClickListener(new TabCloseListener(this, position));
		holder.titleView.setText(((BrowserWebView) this.tabs.get(position)).getTitle());
		// Tabs without a favicon show the default icon.
		if (((BrowserWebView) this.tabs.get(position)).getFavicon() == null) 
		{
			holder.iconView.setImageDrawable(activity.getResources().getDrawable(R.drawable.favicon));
		} 
		else 
		{
			holder.iconView.setImageBitmap(((BrowserWebView) this.tabs.get(position)).getFavicon());
		}
		return convertView;
	}
	
}
