package com.zallezo.split_browser.acts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.webkit.WebView.HitTestResult;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.zallezo.split_browser.App;
import com.zallezo.split_browser.Bookmark;
import com.zallezo.split_browser.R;
import com.zallezo.split_browser.Utils;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainAct extends Activity implements OnTouchListener {

	private static final byte[] SALT = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private WebChromeClient.CustomViewCallback customViewCallback1, customViewCallback2;
	private View customView1, customView2;
	private int statusBarHeight, screenWidth, barThickness;
	int screenHeight;
    private PopupMenu optionsMenu1, optionsMenu2;
	private ProgressBar progressBar1, progressBar2;
	private LinedEditText activeNotePad;
	private View toolBar1, toolBar2, padToolBar1, padToolBar2;
	private View bottomToolBar1, bottomToolBar2, tabToolBar1, tabToolBar2;
	private ViewGroup videoFrame1, videoFrame2, padFrame1, padFrame2;
	private View backButton1, forwardButton1, refreshButton1;
	private View backButton2, forwardButton2, refreshButton2;
	private ImageView dividerBar1, dividerBar2;
	private ListView bookmarkList1, bookmarkList2, tabList1, tabList2;
	Utils helper = new Utils();
	BrowserWebView webView1, webView2, contextWebView;
	BookmarkAdapter bookmarkAdapter;
    private TabAdapter tabAdapter1, tabAdapter2;
	boolean bookmarkPaneShown1 = false, bookmarkPaneShown2 = false;
	boolean tabPaneShown1 = false, tabPaneShown2 = false;
	private int selectedTabIndex;
	List bookmarks = new ArrayList();
	private AlertDialog dialog;
	private LicenseCheckerCallback licenseCallback;
	private LicenseChecker licenseChecker;
	private int licenseCounter = 0;
	private List tabs = new ArrayList();
	int screenHeightDiff;
	boolean exitPending = false;
	ViewGroup webFrame1, webFrame2;
	TextView addressBar1, addressBar2;
	AlertDialog bookmarksDialog;
	private View browserLayout;
	View webPane1, webPane2, notePane1, notePane2;
	View bookmarkPane1, bookmarkPane2, tabPane1, tabPane2;
	String contextUrl;
	BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
	LinedEditText notePad1, notePad2;
	
	/**
	 * Request EULA acceptance from the user, if necessary.
	 */
	private void showEula() {
		// Request EULA acceptance if it has not been accepted
		if (!helper.isEulaAccepted(this)) {
			//Show the EULA in a new dialog
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.eula_dlg, null);
			TextView eulaText = view.findViewById(R.id.txtEula);
			eulaText.setText(Html.fromHtml(getString(R.string.eula_text)));			    
			eulaText.setMovementMethod(LinkMovementMethod.getInstance());
			new AlertDialog.Builder(this)
			.setPositiveButton(R.string.accept, new FirstRunAcceptEulaListener(this))
			.setNegativeButton(R.string.decline, new FirstRunDeclineEulaListener(this))
			.setView(view).setCancelable(false)
			.setTitle(getString(R.string.eula_title)).show();
		}
	}
	
	// builds the context menu for the browsers, the bookmark lists and the tabs
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
		if (v.getId() == 3201 || v.getId() == 3202) {
			HitTestResult result = ((WebView) v).getHitTestResult();	if (result != null && result.getType() == HitTestResult.SRC_ANCHOR_TYPE) {
				contextWebView = (BrowserWebView) v;
				contextUrl = result.getExtra();
				menu.setHeaderTitle(contextUrl);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.ctx_link_menu, menu);
			} else if (result != null && (result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE || result.getType() == HitTestResult.IMAGE_TYPE)) {
				contextWebView = (BrowserWebView) v;
				contextUrl = result.getExtra();
				menu.setHeaderTitle(contextUrl);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.ctx_img_menu, menu);
			}
		} else if (v.getId() == R.id.bList1) {
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
			Bookmark bookmark = (Bookmark) bookmarks.get(info.position);
			if (bookmark.getBookmarkId() == -77) {
				menu.setHeaderTitle(R.string.device_bkmarks);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.ctx_device_bkmark1_menu, menu);
			} else {
				menu.setHeaderTitle(R.string.bkmarks);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.ctx_bkmark1_menu, menu);
			}
		} else if (v.getId() == R.id.bList2) {
			AdapterContextMenuInfo info = (AdapterContextMenuInfo) menuInfo;
			Bookmark bookmark = (Bookmark) bookmarks.get(info.position);
			if (bookmark.getBookmarkId() == -77) {
				menu.setHeaderTitle(R.string.device_bkmarks);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.ctx_device_bkmark2_menu, menu);
			} else {
				menu.setHeaderTitle(R.string.bkmarks);
				MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.ctx_bkmark2_menu, menu);
			}
		} else if (v.getId() == R.id.lytTab1) {
			selectedTabIndex = (Integer) v.getTag();
			menu.setHeaderTitle(R.string.tabs);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.ctx_tab1_menu, menu);
		} else if (v.getId() == R.id.lytTab2) {
			selectedTabIndex = (Integer) v.getTag();
			menu.setHeaderTitle(R.string.tabs);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.ctx_tab2_menu, menu);
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int which;
		switch (item.getItemId()) {
		case R.id.mnuDownloadLink:
			downloadUrl(contextUrl);
			break;
		case R.id.mnuDownloadImg:
			downloadUrl(contextUrl);
			break;
		case R.id.mnuOpenOtherHalfLink:
			closeFullView();
			if (contextWebView.getId() == 3201) {
				webView2.loadUrl(contextUrl);
			} else {
				webView1.loadUrl(contextUrl);
			}
			showWebPane1();
			showWebPane2();
			break;
		case R.id.mnuOpenNewTabLink:
			addTab(contextWebView.getId(), contextUrl);
			break;
		case R.id.mnuOpenOtherHalfNewTabLink:
			closeFullView();
			if (contextWebView.getId() == 3201) {
				addTab(3202, contextUrl);
			} else {
				addTab(3201, contextUrl);
			}
			showWebPane1();
			showWebPane2();
			break;
		case R.id.mnuCopyLink:
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(getString(R.string.link), contextUrl);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.copied_link, Toast.LENGTH_SHORT).show();
			break;
		case R.id.mnuShareLink:
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_TEXT, contextUrl);
			startActivity(Intent.createChooser(i, getString(R.string.share_using)));
			break;
		case R.id.mnuViewImg:
			contextWebView.loadUrl(contextUrl);
			break;
		case R.id.mnuWallImg:
			new SetWallpaperTask(this).execute();
			break;
		case R.id.mnuBkmarkLink:
			if (isBookmarked(contextUrl)) {
				Toast.makeText(this, R.string.bk_exists, Toast.LENGTH_SHORT).show();
			} else {
				showBookmarkDialog(new Bookmark(null, contextUrl));
			}
			break;
		case R.id.mnuOpenBk1:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			webView1.loadUrl(((Bookmark) bookmarks.get(which)).getUrl());
			showWebPane1();
			break;
		case R.id.mnuOpenOtherHalfBk1:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			webView2.loadUrl(((Bookmark) bookmarks.get(which)).getUrl());
			closeFullView();
			showWebPane2();
			break;
		case R.id.mnuOpenNewTabBk1:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			addTab(3201, ((Bookmark) bookmarks.get(which)).getUrl());
			showWebPane1();
			break;
		case R.id.mnuOpenOtherHalfNewTabBk1:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			addTab(3202, ((Bookmark) bookmarks.get(which)).getUrl());
			closeFullView();
			showWebPane2();
			break;
		case R.id.mnuEditBk:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			showBookmarkDialog((Bookmark) bookmarks.get(which));
			break;
		case R.id.mnuDeleteBk:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			new DeleteBookmarkTask(this).execute((Bookmark) bookmarks.get(which));
			break;
		case R.id.mnuDeleteAllBk:
			confirmDeleteAllBookmarks();
			break;
		case R.id.mnuHideAllBk:
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SHOW_DEVICE_BKMARKS", false).commit();
			new GetBookmarksTask(this).execute();
			break;
		case R.id.mnuOpenBk2:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			webView2.loadUrl(((Bookmark) bookmarks.get(which)).getUrl());
			showWebPane2();
			break;
		case R.id.mnuOpenOtherHalfBk2:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			webView1.loadUrl(((Bookmark) bookmarks.get(which)).getUrl());
			closeFullView();
			showWebPane1();
			break;
		case R.id.mnuOpenNewTabBk2:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			addTab(3202, ((Bookmark) bookmarks.get(which)).getUrl());
			showWebPane2();
			break;
		case R.id.mnuOpenOtherHalfNewTabBk2:
			which = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
			addTab(3201, ((Bookmark) bookmarks.get(which)).getUrl());
			closeFullView();
			showWebPane1();
			break;
		case R.id.mnuOpenTab1:
			replaceWebView(3201, (BrowserWebView) tabs.get(selectedTabIndex));
			showWebPane1();
			break;
		case R.id.mnuOpenOtherTab1:
			replaceWebView(3202, (BrowserWebView) tabs.get(selectedTabIndex));
			closeFullView();
			showWebPane2();
			break;
		case R.id.mnuAddBkTab:
			if (isBookmarked(((BrowserWebView) tabs.get(selectedTabIndex)).getUrl())) {
				Toast.makeText(this, R.string.bk_exists, Toast.LENGTH_SHORT).show();
			} else {
				showBookmarkDialog(new Bookmark(((BrowserWebView) tabs.get(selectedTabIndex)).getTitle(), ((BrowserWebView) tabs.get(selectedTabIndex)).getUrl(), ((BrowserWebView) tabs.get(selectedTabIndex)).getFavicon()));
			}
			break;
		case R.id.mnuCloseTab:
			closeTab(selectedTabIndex);
			break;
		case R.id.mnuCloseAllTab:
			for (Object tab : tabs) {
				releaseWebView((BrowserWebView) tab);
			}
			tabs.clear();
			tabAdapter1.notifyDataSetChanged();
			tabAdapter2.notifyDataSetChanged();
			break;
		case R.id.mnuOpenTab2:
			replaceWebView(3202, (BrowserWebView) tabs.get(selectedTabIndex));
			showWebPane2();
			break;
		case R.id.mnuOpenOtherTab2:
			replaceWebView(3201, (BrowserWebView) tabs.get(selectedTabIndex));
			closeFullView();
			showWebPane1();
			break;
		}
		return true;
	}
	
	// initialize the views of main app
	private void initViews() {
		browserLayout = findViewById(R.id.browser);
		browserLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));
		webPane1 = findViewById(R.id.webPane1);
		notePane1 = findViewById(R.id.ntPane1);
		bookmarkPane1 = findViewById(R.id.bkPane1);
		tabPane1 = findViewById(R.id.tbPane1);
		backButton1 = findViewById(R.id.back1);
		forwardButton1 = findViewById(R.id.fwd1);
		refreshButton1 = findViewById(R.id.refresh1);
		addressBar1 = findViewById(R.id.adrs1);
		videoFrame1 = findViewById(R.id.vdo1);
		progressBar1 = findViewById(R.id.prog1);
		webFrame1 = findViewById(R.id.webFrame1);
		padFrame1 = findViewById(R.id.padFrame1);
		toolBar1 = findViewById(R.id.tool1);
		padToolBar1 = findViewById(R.id.ptool1);
		bottomToolBar1 = findViewById(R.id.btool1);
		tabToolBar1 = findViewById(R.id.ttool1);
		dividerBar1 = findViewById(R.id.bar1);
		dividerBar1.setOnTouchListener(this);
		dividerBar2 = findViewById(R.id.bar2);
		dividerBar2.setOnTouchListener(this);
		webPane2 = findViewById(R.id.webPane2);
		notePane2 = findViewById(R.id.ntPane2);
		bookmarkPane2 = findViewById(R.id.bkPane2);
		tabPane2 = findViewById(R.id.tbPane2);
		backButton2 = findViewById(R.id.back2);
		forwardButton2 = findViewById(R.id.fwd2);
		refreshButton2 = findViewById(R.id.refresh2);
		addressBar2 = findViewById(R.id.adrs2);
		videoFrame2 = findViewById(R.id.vdo2);
		progressBar2 = findViewById(R.id.prog2);
		webFrame2 = findViewById(R.id.webFrame2);
		padFrame2 = findViewById(R.id.padFrame2);
		toolBar2 = findViewById(R.id.tool2);
		padToolBar2 = findViewById(R.id.ptool2);
		bottomToolBar2 = findViewById(R.id.btool2);
		tabToolBar2 = findViewById(R.id.ttool2);
		initWebViews();
		restorePanes();
		setupAddressListeners();
		setupOptionMenus();
		setupBookmarkLists();
	}
		
	private void initWebViews() {
		if (webView1 == null) {
			File file = getDir("favicon", MODE_PRIVATE);
			WebIconDatabase.getInstance().open(file.getPath());
			((App) getApplication()).browsers = tabs;
			webView1 = new BrowserWebView(this);
			webView1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			webView1.loadUrl(PreferenceManager.getDefaultSharedPreferences(this).getString("START_PG1", "http://www.youtube.com"));
			webView1.setId(3201);
			((App) getApplication()).leftBrowser = webView1;
			registerForContextMenu(webView1);
			webView2 = new BrowserWebView(this);
			webView2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			webView2.loadUrl(PreferenceManager.getDefaultSharedPreferences(this).getString("START_PG2", "http://www.google.com"));
			webView2.setId(3202);
			((App) getApplication()).rightBrowser = webView2;
			registerForContextMenu(webView2);
			notePad1 = new LinedEditText(this, null, true);
			notePad1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			notePad1.setGravity(Gravity.TOP | Gravity.LEFT);
			notePad1.setBackgroundResource(R.drawable.back_white);
			notePad2 = new LinedEditText(this, null, true);
			notePad2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			notePad2.setGravity(Gravity.TOP | Gravity.LEFT);
			notePad2.setBackgroundResource(R.drawable.back_white);
		} else {
			updateUrl(3201, webView1.getUrl());
			updateUrl(3202, webView2.getUrl());
			measureBar();
		}
		webFrame1.addView(webView1);
		webFrame2.addView(webView2);
		padFrame1.addView(notePad1);
		padFrame2.addView(notePad2);
	}
	
	private void restorePanes() {
		if ("SHOWN".equals(notePad1.getTag())) {
			notePane1.setVisibility(View.VISIBLE);
			webPane1.setVisibility(View.GONE);
		}
		if ("SHOWN".equals(notePad2.getTag())) {
			notePane2.setVisibility(View.VISIBLE);
			webPane2.setVisibility(View.GONE);
		}
		if (bookmarkPaneShown1) {
			bookmarkPane1.setVisibility(View.VISIBLE);
			webPane1.setVisibility(View.GONE);
		}
		if (bookmarkPaneShown2) {
			bookmarkPane2.setVisibility(View.VISIBLE);
			webPane2.setVisibility(View.GONE);
		}
		if (tabPaneShown1) {
			tabPane1.setVisibility(View.VISIBLE);
			webPane1.setVisibility(View.GONE);
		}
		if (tabPaneShown2) {
			tabPane2.setVisibility(View.VISIBLE);
			webPane2.setVisibility(View.GONE);
		}
	}
	
	private void setupAddressListeners() {
		TextView.OnEditorActionListener edtListener = new GoActionListener(this);
		addressBar1.setOnEditorActionListener(edtListener);
		addressBar2.setOnEditorActionListener(edtListener);
		EnterKeyListener keyListener = new EnterKeyListener(this);
		addressBar1.setOnKeyListener(keyListener);
		addressBar2.setOnKeyListener(keyListener);		
	}
	
	private void setupOptionMenus() {
		PopupMenu.OnMenuItemClickListener clickListener = new OptionsMenuClickListener(this);
		optionsMenu1 = new PopupMenu(this, findViewById(R.id.anchor1));
		MenuInflater inflater1 = optionsMenu1.getMenuInflater();
		inflater1.inflate(R.menu.opt_menu, optionsMenu1.getMenu());
		optionsMenu1.setOnMenuItemClickListener(clickListener);
		optionsMenu2 = new PopupMenu(this, findViewById(R.id.anchor2));
		MenuInflater inflater2 = optionsMenu2.getMenuInflater();
		inflater2.inflate(R.menu.opt_menu, optionsMenu2.getMenu());
		optionsMenu2.setOnMenuItemClickListener(clickListener);	
	}
	
	private void setupBookmarkLists() {
		// left bookmark list
		bookmarkAdapter = new BookmarkAdapter(this, R.layout.bkmark_list_itm, bookmarks);
		bookmarkList1 = findViewById(R.id.bList1);
		bookmarkList1.setEmptyView(findViewById(R.id.bkStatus1));
		bookmarkList1.setAdapter(bookmarkAdapter);
		bookmarkList1.setOnItemClickListener(new LeftItemClickListener(this));
		registerForContextMenu(bookmarkList1);
		// right bookmark list
		bookmarkList2 = findViewById(R.id.bList2);
		bookmarkList2.setEmptyView(findViewById(R.id.bkStatus2));
		bookmarkList2.setAdapter(bookmarkAdapter);
		bookmarkList2.setOnItemClickListener(new RightItemClickListener(this));
		registerForContextMenu(bookmarkList2);
		new GetBookmarksTask(this).execute();
		// tabs list for left browser	
		tabList1 = findViewById(R.id.tList1);
		tabList1.setEmptyView(findViewById(R.id.tbStatus1));
		tabAdapter1 = new TabAdapter(this, R.layout.tab_list1_itm, tabs, 3201);
		tabList1.setAdapter(tabAdapter1);
		// tabs list for right browser	
		tabList2 = findViewById(R.id.tList2);
		tabList2.setEmptyView(findViewById(R.id.tbStatus2));
		tabAdapter2 = new TabAdapter(this, R.layout.tab_list2_itm, tabs, 3202);
		tabList2.setAdapter(tabAdapter2);
	}
	
	private void setDefaultPrefs() {
		if (PreferenceManager.getDefaultSharedPreferences(this).getString("START_PG1", null) == null) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("START_PG1", "http://www.youtube.com").commit();
		}
		if (PreferenceManager.getDefaultSharedPreferences(this).getString("START_PG2", null) == null) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("START_PG2", "http://www.google.com").commit();
		}
		if (PreferenceManager.getDefaultSharedPreferences(this).getString("NEW_TAB_PG", null) == null) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putString("NEW_TAB_PG", "http://www.yahoo.com").commit();
		}
	}
	
	// inflate the correct main layout for the right screen orientation
	private void setLayout() {
		setContentView(isPortrait() ? R.layout.main_act_port : R.layout.main_act_land);
	}
	
	// calculates some important dimensions for later use within the app
	private void measureBar() {
		Rect rect = new Rect();
		Window window = getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		statusBarHeight = rect.top;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels - statusBarHeight;
		moveDivider(screenWidth / 2 - barThickness, screenHeight / 2 - barThickness);
	}
	
	// moves the divider bar and hides the toolbars of a side that gets too small
	private void moveDivider(int barX, int barY) {
		int lowLimitY = screenHeightDiff + statusBarHeight;
		if ((!isPortrait() && barX <= barThickness * 1.4 || !isPortrait() && barX >= screenWidth - barThickness * 1.4)
				|| isPortrait() && barY <= lowLimitY + barThickness * 1.3
				|| isPortrait() && barY >= screenHeight + statusBarHeight - barThickness * 1.3) {
			// width/height is too small or past width/height of screen
			return;
		}
		setBarMargin(barX - barThickness, barY - barThickness - lowLimitY);
		toolBar1.setVisibility(View.VISIBLE);
		toolBar2.setVisibility(View.VISIBLE);
		padToolBar1.setVisibility(View.VISIBLE);
		padToolBar2.setVisibility(View.VISIBLE);
		bottomToolBar1.setVisibility(View.VISIBLE);
		bottomToolBar2.setVisibility(View.VISIBLE);
		tabToolBar1.setVisibility(View.VISIBLE);
		tabToolBar2.setVisibility(View.VISIBLE);
		if (isPortrait() && barY < lowLimitY + barThickness * 4.5
				|| !isPortrait() && barX < barThickness * 16) {
			toolBar1.setVisibility(View.INVISIBLE);
			padToolBar1.setVisibility(View.INVISIBLE);
			bottomToolBar1.setVisibility(View.INVISIBLE);
			tabToolBar1.setVisibility(View.INVISIBLE);
		} else if (isPortrait() && barY > screenHeight + statusBarHeight - barThickness * 4.5
				|| !isPortrait() && barX > screenWidth - barThickness * 16) {
			toolBar2.setVisibility(View.INVISIBLE);
			padToolBar2.setVisibility(View.INVISIBLE);
			bottomToolBar2.setVisibility(View.INVISIBLE);
			tabToolBar2.setVisibility(View.INVISIBLE);
		}
	}
	
	// set the location of the divider bar
	private void setBarMargin(int left, int top) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dividerBar1.getLayoutParams();
		if (isPortrait()) {
			params.topMargin = top;
		} else {
			params.leftMargin = left;
		}
		dividerBar1.setLayoutParams(params);
		browserLayout.invalidate();
	}
	
	// call the licensing service and check if the licence is valid
	private void initLicense() {
		String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		licenseCallback = new LicenseCallback(this);
		licenseChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), deviceId)),
				"BASE64_PUBLIC_KEY_PLACEHOLDER");
		licenseChecker.checkAccess(licenseCallback);
	}
	
	// send the notes from the current side to another app
	private void shareNotes() {
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.notes_mail));
		i.putExtra(android.content.Intent.EXTRA_TEXT, activeNotePad.getText().toString());
		startActivity(Intent.createChooser(i, getString(R.string.share_using)));
	}
	
	// shows the left panel with the left browser and hides the other panels
	final void showWebPane1() {
		notePad1.setTag(null);
		notePane1.setVisibility(View.GONE);
		bookmarkPaneShown1 = false;
		bookmarkPane1.setVisibility(View.GONE);
		tabPaneShown1 = false;
		tabPane1.setVisibility(View.GONE);
		webPane1.setVisibility(View.VISIBLE);
	}
	
	// shows the right panel with the right browser and hides the other panels
	final void showWebPane2() {
		notePad2.setTag(null);
		notePane2.setVisibility(View.GONE);
		bookmarkPaneShown2 = false;
		bookmarkPane2.setVisibility(View.GONE);
		tabPaneShown2 = false;
		tabPane2.setVisibility(View.GONE);
		webPane2.setVisibility(View.VISIBLE);
	}
	
	public void showFullscreenView(int whichFrame, View customView, WebChromeClient.CustomViewCallback customViewCallback) {
		try {
			closeFullView();
			if (whichFrame == 3201) {
				customView1 = customView;
				videoFrame1.addView(customView1);
				customViewCallback1 = customViewCallback;
				videoFrame1.setVisibility(View.VISIBLE);
				webPane1.setVisibility(View.GONE);
				videoFrame2.setVisibility(View.GONE);
				webPane2.setVisibility(View.VISIBLE);
			} else {
				customView2 = customView;
				videoFrame2.addView(customView2);
				customViewCallback2 = customViewCallback;
				videoFrame1.setVisibility(View.GONE);
				webPane1.setVisibility(View.VISIBLE);
				videoFrame2.setVisibility(View.VISIBLE);
				webPane2.setVisibility(View.GONE);
			}
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.openFullView ERROR!", ex);
		}
	}
	
	// closes any fullscreen view if it exists
	public boolean closeFullView() {
		boolean found = false;
		try {
			if (videoFrame1.getVisibility() == View.VISIBLE || videoFrame2.getVisibility() == View.VISIBLE) {
				found = true;
			}
			videoFrame1.setVisibility(View.GONE);
			videoFrame2.setVisibility(View.GONE);
			webPane1.setVisibility(View.VISIBLE);
			webPane2.setVisibility(View.VISIBLE);
			videoFrame1.removeAllViews();
			videoFrame2.removeAllViews();
			if (customView1 != null) {
				customView1 = null;
				customViewCallback1.onCustomViewHidden();
			}
			if (customView2 != null) {
				customView2 = null;
				customViewCallback2.onCustomViewHidden();
			}
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.closeFullView ERROR!", ex);
		}
		return found;
	}
	
	void showDialog(AlertDialog dialog) {
		helper.dismissDialog(this.dialog);
		this.dialog = dialog;
	}
	
	// checks whether the current device has network access enabled
	public void checkNetwork() {		
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnectedOrConnecting()) {
			Toast.makeText(this, R.string.no_access, Toast.LENGTH_SHORT).show();
		}
	}
	
	// starts a new tab that loads the passed URL and shows it in the specified frame
	void addTab(int whichFrame, String url) {
		BrowserWebView browser = new BrowserWebView(this);
		browser.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		browser.loadUrl(url);
		registerForContextMenu(browser);
		tabs.add(browser);
		replaceWebView(whichFrame, browser);
	}
	
	// displays a small dialog for the user to edit the specified bookmark
	void showBookmarkDialog(final Bookmark bk) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.bkmark_edit_lyt, null);
		helper.setTextOf(view, R.id.bkName, bk.getTitle());
		helper.setTextOf(view, R.id.bkAdrs, bk.getUrl());
		AlertDialog dialog = new AlertDialog.Builder(this)
        .setPositiveButton(R.string.save, null)
        .setNegativeButton(android.R.string.cancel, null)
        .setTitle(bk.getBookmarkId() == -1 ? R.string.add_bk : R.string.edit_bk)
        .setView(view).create();
		dialog.setOnShowListener(new BookmarkDialogShowListener(this, dialog, view, bk));
		dialog.show();
		showDialog(dialog);
	}
	
	// checks whether any of the app's own bookmarks matches the specified url
	final boolean isBookmarked(String url) {
		boolean found = false;
		Iterator iterator = bookmarks.iterator();
		while (iterator.hasNext()) {
			Bookmark bk = (Bookmark) iterator.next();
			if (bk.getBookmarkId() != -77 && url != null && url.equalsIgnoreCase(bk.getUrl())) {
				found = true;
				break;
			}
		}
		return found;
	}
	
	// releases resources from the specified browser
	private void releaseWebView(BrowserWebView browser) {
		browser.getSettings().setBuiltInZoomControls(false);
		browser.stopLoading();
		browser.clearView();
		browser.freeMemory();
		if (browser.getId() == 3200) {
			browser.destroy();
		}
	}
	
	// hides the soft keyboard from view
	void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	// loads the URL from the address bar into the respective browser
	void submitAddress(TextView edt) {
		WebView browser = edt.getId() == R.id.adrs1 ? webView1 : webView2;
		browser.loadUrl(normalizeUrl(edt.getText().toString()));
		hideKeyboard(edt);
	}
	
	// corrects the URL if the user did not enter it properly
	private String normalizeUrl(String url) {
		if (!url.matches("^(https?|HTTPS?|file|FILE):///?.*")) {
			if (url.matches("^[a-z0-9-]+(\\.[a-z0-9-:]+)+([/?].*)?$")) {
				url = "http://" + url;
			} else {
				url = "http://www.google.com/search?nota=1&q=" + Uri.encode(url);
			}
		}
		return url;
	}
	
	// starts the Android download manager to handle the file download
	void downloadFile(String url, String filename) {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
		String cookies = CookieManager.getInstance().getCookie(url);
		request.addRequestHeader("cookie", cookies);
		request.setTitle(filename);
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		} else {
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
		}
		DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		manager.enqueue(request);
	}
	
	// downloads the file specified by the url, named after its last path segment
	private void downloadUrl(String url) {
		downloadFile(url, helper.lastPathSegment(url));
	}
	
	// called when the current favicon of the active browser has been loaded
	// and sets it in the related bookmark item
	public void onFaviconChanged(WebView view) {
		tabAdapter1.notifyDataSetChanged();
		tabAdapter2.notifyDataSetChanged();
		updateFaviconView(view);
		updateBookmarkFavicons(view);
	}
	
	// sets the website's icon in the browser URL text view
	private void updateFaviconView(WebView view) {
		if (view.getId() == 3201) {
			setFavicon(addressBar1, view.getFavicon());
		} else if (view.getId() == 3202) {
			setFavicon(addressBar2, view.getFavicon());
		}
	}
	
	// updates the icon files for any bookmark that matches the current website URL
	private void updateBookmarkFavicons(WebView view) {
		boolean updated = false;
		Iterator iterator = bookmarks.iterator();
		while (iterator.hasNext()) {
			Bookmark bookmark = (Bookmark) iterator.next();
			// There is no need to update a bookmark that is bound to a favicon file
			if (bookmark.getBookmarkId() != -77 && bookmark.getIconFile() == null && view.getFavicon() != null && bookmark.getUrl().equalsIgnoreCase(view.getUrl())) {
				bookmark.setFavicon(view.getFavicon());
				new UpdateBookmarkIconTask(this).execute(bookmark);
				updated = true;
			}
		}
		if (updated) {
			bookmarkAdapter.notifyDataSetChanged();
		}
	}
	
	// displays the specified icon (or the default icon if the specified icon is not available)
	private void setFavicon(TextView addressBar, Bitmap favicon) {
		Drawable icon;
		if (favicon == null) {
			icon = getResources().getDrawable(R.drawable.favicon);
		} else {
			icon = new BitmapDrawable(getResources(), favicon);
		}
		icon.setBounds(0, 0, (int) (20 * getResources().getDisplayMetrics().density), (int) (20 * getResources().getDisplayMetrics().density));
		addressBar.setCompoundDrawables(icon, null, null, null);
	}
	
	// display the file chooser dialog for an HTML bookmarks file
	final void openFileChooser() {
		try {
	        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
	        intent.setType("text/html");
	        startActivityForResult(Intent.createChooser(intent, getString(R.string.open_html)), 75063);
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.showFileChooser ERROR!", ex);
			Toast.makeText(this, R.string.no_app, Toast.LENGTH_SHORT).show();
		}
	}
	
	// repeats the licence check on every 20th call
	public void periodicLicenseCheck() {
		licenseCounter++;
		if (licenseCounter % 20 == 0) {
			initLicense();
		}
	}
	
	public void doTool(View v) {
		hideKeyboard(v);
		checkNetwork();
		switch (v.getId()) {
		case R.id.back1:
			if (webView1.canGoBack()) {
				webView1.goBack();
			}
			break;
		case R.id.fwd1:
			if (webView1.canGoForward()) {
				webView1.goForward();
			}
			break;
		case R.id.refresh1:
			if ("STOP".equals(refreshButton1.getTag())) {
				webView1.stopLoading();
				refreshButton1.setTag(null);
				refreshButton1.setBackgroundResource(R.drawable.refresh_btn);
			} else {
				webView1.applyUserAgent();
				webView1.reload();
			}
			break;
		case R.id.option1:
			contextWebView = webView1;
			optionsMenu1.show();
			break;
		case R.id.padSave1:
			activeNotePad = notePad1;
			showSaveNoteDialog();
			break;
		case R.id.padShare1:
			activeNotePad = notePad1;
			shareNotes();
			break;
		case R.id.padClose1:
			notePad1.setTag(null);
			notePane1.setVisibility(View.GONE);
			webPane1.setVisibility(View.VISIBLE);
			break;
		case R.id.bAdd1:
		case R.id.bAdd2:
			showBookmarksMenu();
			break;
		case R.id.bClose1:
			bookmarkPaneShown1 = false;
			bookmarkPane1.setVisibility(View.GONE);
			webPane1.setVisibility(View.VISIBLE);
			break;
		case R.id.tAdd1:
			addTab(3201, PreferenceManager.getDefaultSharedPreferences(this).getString("NEW_TAB_PG", "http://www.yahoo.com"));
			showWebPane1();
			break;
		case R.id.tClose1:
			tabPaneShown1 = false;
			tabPane1.setVisibility(View.GONE);
			webPane1.setVisibility(View.VISIBLE);
			break;
		case R.id.back2:
			if (webView2.canGoBack()) {
				webView2.goBack();
			}
			break;
		case R.id.fwd2:
			if (webView2.canGoForward()) {
				webView2.goForward();
			}
			break;
		case R.id.refresh2:
			if ("STOP".equals(refreshButton2.getTag())) {
				webView2.stopLoading();
				refreshButton2.setTag(null);
				refreshButton2.setBackgroundResource(R.drawable.refresh_btn);
			} else {
				webView2.applyUserAgent();
				webView2.reload();
			}
			break;
		case R.id.option2:
			contextWebView = webView2;
			optionsMenu2.show();
			break;
		case R.id.padSave2:
			activeNotePad = notePad2;
			showSaveNoteDialog();
			break;
		case R.id.padShare2:
			activeNotePad = notePad2;
			shareNotes();
			break;
		case R.id.padClose2:
			notePad2.setTag(null);
			notePane2.setVisibility(View.GONE);
			webPane2.setVisibility(View.VISIBLE);
			break;
		case R.id.bClose2:
			bookmarkPaneShown2 = false;
			bookmarkPane2.setVisibility(View.GONE);
			webPane2.setVisibility(View.VISIBLE);
			break;
		case R.id.tAdd2:
			addTab(3202, PreferenceManager.getDefaultSharedPreferences(this).getString("NEW_TAB_PG", "http://www.yahoo.com"));
			showWebPane2();
			break;
		case R.id.tClose2:
			tabPaneShown2 = false;
			tabPane2.setVisibility(View.GONE);
			webPane2.setVisibility(View.VISIBLE);
			break;
		}
	}
		
	public void closeTab(int whichTab) {
		releaseWebView((BrowserWebView) tabs.get(whichTab));
		tabs.remove(whichTab);
		tabAdapter1.notifyDataSetChanged();
		tabAdapter2.notifyDataSetChanged();
	}
		
	public void switchTab(int whichFrame, int position) {
		replaceWebView(whichFrame, (BrowserWebView) tabs.get(position));
		if (whichFrame == 3201) {
			showWebPane1();
		} else {
			showWebPane2();
		}
	}
	
	protected void replaceWebView(int whichFrame, BrowserWebView browser) {
		if (whichFrame == 3201) {
			webView1.setId(3200);
			tabs.add(webView1);
			tabs.remove(browser);
			webView1 = browser;
			webView1.setId(3201);
			webFrame1.removeAllViews();
			webFrame1.addView(webView1);
			updateUrl(3201, webView1.getUrl());
		} else {
			webView2.setId(3200);
			tabs.add(webView2);
			tabs.remove(browser);
			webView2 = browser;
			webView2.setId(3202);
			webFrame2.removeAllViews();
			webFrame2.addView(webView2);
			updateUrl(3202, webView2.getUrl());
		}
		tabAdapter1.notifyDataSetChanged();
		tabAdapter2.notifyDataSetChanged();
	}
	
	public void playVideo(int whichFrame, String url) {
		try {
			closeFullView();
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.video_lyt, null);
			if (whichFrame == 3201) {
				videoFrame1.addView(view);
				videoFrame1.setVisibility(View.VISIBLE);
				webPane1.setVisibility(View.GONE);
				videoFrame2.setVisibility(View.GONE);
				webPane2.setVisibility(View.VISIBLE);
			} else {
				videoFrame2.addView(view);
				videoFrame1.setVisibility(View.GONE);
				webPane1.setVisibility(View.VISIBLE);
				videoFrame2.setVisibility(View.VISIBLE);
				webPane2.setVisibility(View.GONE);
			}
			final VideoView videoView = view.findViewById(R.id.vdoView);
			videoView.setOnPreparedListener(new VideoPreparedListener(this, view, videoView));
			MediaController controller = new MediaController(this);
		    controller.setAnchorView(videoView);
		    Uri uri = Uri.parse(url);
		    videoView.setMediaController(controller);
		    videoView.setVideoURI(uri);
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.playVideo ERROR!", ex);
		}
	}
	
	public void showLoginDialog(HttpAuthHandler handler, String host, String realm) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.login_lyt, null);
		AlertDialog dialog = new AlertDialog.Builder(this)
		.setPositiveButton(R.string.login, new HttpAuthProceedListener(this, handler, view))
		.setNegativeButton(android.R.string.cancel, new HttpAuthCancelListener(this, handler, view))
		.setOnCancelListener(new HttpAuthDismissListener(this, handler, view))
		.setTitle(R.string.login_title)
		.setView(view).setMessage(getString(R.string.login_msg, host, realm))
		.show();
		showDialog(dialog);
	}
	
	// determines whether the device is being held in a portrait orientation
	private boolean isPortrait() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}
	
	private void confirmDeleteAllBookmarks() {
		showDialog(new AlertDialog.Builder(this)
        .setPositiveButton(R.string.yes, new DeleteAllClickListener(this))
        .setNegativeButton(R.string.no, null)
        .setTitle(R.string.delete_all_bk).setMessage(R.string.you_sure).show());
	}
	
	private void clearBrowsingData() {
		boolean clearCache = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("CLEAR_CACHE", false);
		if (clearCache) {
			try {
				webView1.clearCache(true);
			} catch (Exception ex) {
				Log.e("SPLIT_BRO", "MainAct.clearData", ex);
			}
		}
		boolean clearHistory = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("CLEAR_HISTORY", false);
		if (clearHistory) {
			try {
				webView1.clearHistory();
				webView2.clearHistory();
				Iterator iterator = tabs.iterator();
				while (iterator.hasNext()) {
					BrowserWebView b = (BrowserWebView) iterator.next();
					b.clearHistory();
				}
			} catch (Exception ex) {
				Log.e("SPLIT_BRO", "MainAct.clearData", ex);
			}
		}
		boolean clearCookies = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("CLEAR_COOKIES", false);
		if (clearCookies) {
			try {
				CookieManager.getInstance().removeAllCookie();
			} catch (Exception ex) {
				Log.e("SPLIT_BRO", "MainAct.clearData", ex);
			}
		}
	}
	
	public void confirmDownload(final String url, final String filename, long filesize) {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			// confirm download
			showDialog(new AlertDialog.Builder(this)
            .setPositiveButton(R.string.yes, new DownloadClickListener(this, url, filename))
            .setNegativeButton(R.string.no, null)
            .setTitle(R.string.download_title)
            .setMessage(getString(R.string.download_msg, filename, helper.formatSize(filesize))).show());
		} else {
			Toast.makeText(this, R.string.unable_download, Toast.LENGTH_SHORT).show();
		}
	}
	
	public void showSslWarning(int whichFrame, final SslErrorHandler handler) {
		showDialog(new AlertDialog.Builder(this)
	    .setPositiveButton(R.string.proceed, new SslProceedListener(this, handler))
	    .setNegativeButton(android.R.string.cancel, new SslCancelListener(this, handler))
	    .setOnCancelListener(new SslDismissListener(this, handler))
	    .setTitle(R.string.warn_title)
	    .setMessage(getString(R.string.warn_msg, whichFrame == 3201 ? addressBar1.getText() : addressBar2.getText())).show());
	}
	
	public void showSaveNoteDialog() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.save_lyt, null);
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Notes/untitled.txt";
			EditText edtFile = view.findViewById(R.id.edtFile);
			edtFile.setText(path);
			edtFile.setSelection(path.length());
			showDialog(new AlertDialog.Builder(this)
	        .setView(view)
	        .setPositiveButton(R.string.save, new SaveNotesClickListener(this, edtFile))
	        .setNegativeButton(android.R.string.cancel, null)
	        .setTitle(R.string.save_notes).show());
		} else {
			Toast.makeText(this, R.string.unable_download, Toast.LENGTH_SHORT).show();
		}
	}
	
	void saveNotes(String path) {
		BufferedWriter writer = null;
		try {
			File file = new File(new File(path).getParent());
			file.mkdirs();
			writer = new BufferedWriter(new FileWriter(path));
			writer.write(activeNotePad.getText().toString());
			writer.close();
			writer = null;
			Toast.makeText(this, R.string.success_save, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.save", ex);
			Toast.makeText(this, R.string.error_save, Toast.LENGTH_SHORT).show();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
					Log.e("SPLIT_BRO", "MainAct.saveFile", ex);
				}
			}
		}
	}
	
	// reads the links of an HTML bookmarks file, returns null if the file could not be read
	private List readBookmarks(Uri uri) {
		List list = new ArrayList();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(getContentResolver().openInputStream(uri)));
			Pattern pattern = Pattern.compile("<(A HREF|a href)=(\"|')(.*?)(\"|')(.*?)>(.*?)</(A|a)>");
			String line;
			while ((line = reader.readLine()) != null) {
				Matcher matcher = pattern.matcher(line);
				while (matcher.find()) {
					if (matcher.groupCount() == 7) {
						list.add(new Bookmark(matcher.group(6), matcher.group(3)));
					}
				}
			}
			reader.close();
			reader = null;
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.readBookmarks", ex);
			list = null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					Log.e("SPLIT_BRO", "MainAct.readBookmarks.close", ex);
				}
			}
		}
		return list;
	}
	
	// saves all the bookmarks of the app to an HTML file
	protected void exportBookmarks(String path) {
		BufferedWriter writer = null;
		try {
			File file = new File(new File(path).getParent());
			file.mkdirs();
			writer = new BufferedWriter(new FileWriter(path));
			writer.write("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n");
			writer.write("<!-- DO NOT EDIT! Importing these bookmarks might fail if modified. -->\n");
			writer.write("<HTML>\n <TITLE>Split Browser Bookmarks</TITLE>\n<BODY>\n");
			writer.write("<H3>Split Browser Bookmarks - " + new SimpleDateFormat("MMMMM dd, yyyy 'at' h:mm a", Locale.US).format(new Date() ) + "</H3>\n");
			Iterator iterator = bookmarks.iterator();
			while (iterator.hasNext()) {
				Bookmark bookmark = (Bookmark) iterator.next();
				writer.write("\t<A HREF=\"" + bookmark.getUrl() + "\">" + bookmark.getTitle() + "</A><P>\n");
			}
			writer.write("</BODY>\n</HTML>\n");
			writer.close();
			writer = null;
			Toast.makeText(this, R.string.success_save, Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.save", ex);
			Toast.makeText(this, R.string.error_save, Toast.LENGTH_SHORT).show();
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException ex) {
					Log.e("SPLIT_BRO", "MainAct.exportBookmarks", ex);
				}
			}
		}
	}
	
	public void updateNavButtons(int whichFrame) {
		if (whichFrame == 3201) {
			if (webView1.canGoBack()) {
				backButton1.setEnabled(true);
				backButton1.setBackgroundResource(R.drawable.back_btn);
			} else {
				backButton1.setEnabled(false);
				backButton1.setBackgroundResource(R.drawable.back_gry);
			}
			if (webView1.canGoForward()) {
				forwardButton1.setEnabled(true);
				forwardButton1.setBackgroundResource(R.drawable.fwd_btn);
			} else {
				forwardButton1.setEnabled(false);
				forwardButton1.setBackgroundResource(R.drawable.fwd_gry);
			}
		} else if (whichFrame == 3202) {
			if (webView2.canGoBack()) {
				backButton2.setEnabled(true);
				backButton2.setBackgroundResource(R.drawable.back_btn);
			} else {
				backButton2.setEnabled(false);
				backButton2.setBackgroundResource(R.drawable.back_gry);
			}
			if (webView2.canGoForward()) {
				forwardButton2.setEnabled(true);
				forwardButton2.setBackgroundResource(R.drawable.fwd_btn);
			} else {
				forwardButton2.setEnabled(false);
				forwardButton2.setBackgroundResource(R.drawable.fwd_gry);
			}
		}
	}
	
	public void updateProgress(int whichFrame, int progress) {
		if (whichFrame == 3201) {
			if (progress == 100) {
				progressBar1.setMax(0);
				progressBar1.setProgress(0);
				refreshButton1.setTag(null);
				refreshButton1.setBackgroundResource(R.drawable.refresh_btn);
			} else {
				refreshButton1.setBackgroundResource(R.drawable.stop_btn);
				refreshButton1.setTag( "STOP");
				progressBar1.setMax(100);
				progressBar1.setProgress(progress);
			}
		} else if (whichFrame == 3202) {
			if (progress == 100) {
				progressBar2.setMax(0);
				progressBar2.setProgress(0);
				refreshButton2.setTag(null);
				refreshButton2.setBackgroundResource(R.drawable.refresh_btn);
			} else {
				refreshButton2.setBackgroundResource(R.drawable.stop_btn);
				refreshButton2.setTag( "STOP");
				progressBar2.setMax(100);
				progressBar2.setProgress(progress);
			}
		}
	}
	
	public void updateUrl(int whichFrame, String url) {
		if (whichFrame == 3201) {
			addressBar1.setText(url);
			setFavicon(addressBar1, webView1.getFavicon());
			updateProgress(whichFrame, webView1.getProgress());
		} else if (whichFrame == 3202) {
			addressBar2.setText(url);
			setFavicon(addressBar2, webView2.getFavicon());
			updateProgress(whichFrame, webView2.getProgress());
		}
		updateNavButtons(whichFrame);
	}
	
	public void clearFavicon(int whichFrame) {
		if (whichFrame == 3201) {
			setFavicon(addressBar1, null);
		} else if (whichFrame == 3202) {
			setFavicon(addressBar2, null);
		}
	}
	
	public void refreshLists() {
		tabAdapter1.notifyDataSetChanged();
		tabAdapter2.notifyDataSetChanged();
		
	}
	
	public void showBookmarksMenu() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.bkmark_menu_lyt, null);
		view.findViewById(R.id.btnAddBk).setOnClickListener(new NewBookmarkClickListener(this));
		view.findViewById(R.id.btnImportBk).setOnClickListener(new ImportMenuClickListener(this));
		if (bookmarks.isEmpty()) {
			view.findViewById(R.id.btnExportBk).setEnabled(false);
		} else {
			view.findViewById(R.id.btnExportBk).setOnClickListener(new ExportMenuClickListener(this));
		}
		bookmarksDialog = new AlertDialog.Builder(this).setView(view).setTitle(R.string.bkmarks).show();
	}
	
	public void exportBookmarksDialog() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.save_lyt, null);
			
			String format = "yyyy-MM-dd";
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + 
							"/Bookmarks/bookmarks_" + new SimpleDateFormat(format, Locale.US).format(new Date()) + ".html";
			
			EditText edtFile = view.findViewById(R.id.edtFile);
			edtFile.setText(path);
			edtFile.setSelection(path.length());
			
			showDialog(new AlertDialog.Builder(this)
	        .setView(view)
	        .setPositiveButton(R.string.export, new ExportPathClickListener(this, edtFile))
	        .setNegativeButton(android.R.string.cancel, null)
	        .setTitle(R.string.export_bookmarks).show());			
		} else {
			Toast.makeText(this, R.string.unable_export, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultPrefs();
		setLayout();
		initViews();
		registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		handleIntent(getIntent());
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}
	
	private void handleIntent(Intent i) {
		try {
	        if (i.getAction().equals(Intent.ACTION_VIEW) && i.getData() != null) {
	        	String url = i.getData().toString();
	        	if (isPortrait()) {
	        		webView1.loadUrl(url);
		        	showWebPane1();
	        	} else {
	        		webView2.loadUrl(url);
		        	showWebPane2();
	        	}
	        	if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("INTENT_MAX_MODE", false)) {
	        		int edge = barThickness * 2;
	        		moveDivider(edge, screenHeight + statusBarHeight - barThickness * 2);
	        		dividerBar1.setTag("BAR_REDO!"); // tells the bar to move again once the activity resizes 
	        	}
	        }
	    } catch (Exception ex) {
	    	Log.e("SPLIT_BRO", "MainAct.onCreate.getIntent", ex);
	    }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 75063:
			if (resultCode == RESULT_OK) {
				String path = intent.getData().getPath();
				List tempBookmarks = readBookmarks(intent.getData());
				if (tempBookmarks == null) {
					new AlertDialog.Builder(this)
					.setPositiveButton(android.R.string.ok, null).setTitle(R.string.error_read_title)
					.setMessage(R.string.error_read_msg).show();
				} else {
					if (tempBookmarks.isEmpty()) {
						Toast.makeText(this, R.string.no_bk_import, Toast.LENGTH_SHORT).show();
					} else {
						new AlertDialog.Builder(this)
						.setTitle(getResources().getQuantityString(R.plurals.import_title, tempBookmarks.size(), tempBookmarks.size()))
						.setMessage(getResources().getQuantityString(R.plurals.import_msg, tempBookmarks.size(), tempBookmarks.size(), helper.lastPathSegment(path)))
						.setPositiveButton(R.string.yes, new ConfirmImportClickListener(this, tempBookmarks)).setNegativeButton(R.string.no, null).show();
					}
				}
			}
			break;
		}
    }
	
	@Override
	public void onBackPressed() {
		if (!closeFullView()) {
			if (exitPending) {
				clearBrowsingData();
				super.onBackPressed();				
			} else {
				exitPending = true;
				Toast.makeText(this, R.string.press_again, Toast.LENGTH_SHORT).show();
				new Handler().postDelayed(new ClearExitPendingRunnable(this), 3000);
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		closeFullView();
		webFrame1.removeAllViews();
		webFrame2.removeAllViews();
		padFrame1.removeAllViews();
		padFrame2.removeAllViews();
		optionsMenu1.dismiss();
		optionsMenu2.dismiss();
		super.onConfigurationChanged(newConfig);
		setLayout();
		initViews();
		initLicense();
	}
		
	@Override
	protected void onDestroy() {
		try {
			webView1.getSettings().setBuiltInZoomControls(false);
			webView1.stopLoading();
			webView1.clearView();
			webView1.freeMemory();
			webFrame1.removeAllViews();
			webView1.destroy();
			webView2.getSettings().setBuiltInZoomControls(false);
			webView2.stopLoading();
			webView2.clearView();
			webView2.freeMemory();
			webFrame2.removeAllViews();
			webView2.destroy();
			Iterator iterator = tabs.iterator();
			while (iterator.hasNext()) {
				BrowserWebView b = (BrowserWebView) iterator.next();
				b.freeMemory();
				b.destroy();
			}
			unregisterReceiver(downloadReceiver);
		} catch (Exception ex) {
			Log.e("SPLIT_BRO", "MainAct.onDestroy", ex);
		}
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
		closeFullView();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		showEula();
		new GetBookmarksTask(this).execute();
		exitPending = false;		
		updateUrl(3201, webView1.getUrl());
		updateUrl(3202, webView2.getUrl());
		checkNetwork();
		initLicense();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int pointY = (int) event.getRawY();
		int pointX = (int) event.getRawX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dividerBar1.setImageResource(isPortrait() ? R.drawable.bar1_port_pr : R.drawable.bar1_land_pr);
			dividerBar2.setImageResource(isPortrait() ? R.drawable.bar2_port_pr : R.drawable.bar2_land_pr);
			break;
		case MotionEvent.ACTION_MOVE:
			moveDivider(pointX, pointY);
			break;
		case MotionEvent.ACTION_UP:
			dividerBar1.setImageResource(isPortrait() ? R.drawable.bar1_port : R.drawable.bar1_land);
			dividerBar2.setImageResource(isPortrait() ? R.drawable.bar2_port : R.drawable.bar2_land);
			break;
		}
		return true;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (browserLayout.getTag() == null) {
			barThickness = isPortrait() ? dividerBar1.getHeight() : dividerBar1.getWidth();
			measureBar();
			browserLayout.setTag("BAR_DONE!");
			if ("BAR_REDO!".equals(dividerBar1.getTag())) {
				moveDivider(barThickness * 2, screenHeight + statusBarHeight - barThickness * 2);
				dividerBar1.setTag(null);
			}
		}
	}

}
