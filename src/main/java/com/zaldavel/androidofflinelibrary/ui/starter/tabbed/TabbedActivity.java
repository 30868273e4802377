/*
 * Hosts the starter screen: a toolbar with a navigation drawer, plus a view pager of five tabs
 * labelled through TabStarterFragmentType. On create it asks FileManager whether the installed
 * version is new. If so, book and cover content is copied on a background thread behind a progress
 * dialog. The worker then posts MSG_COPY_CONTENT through TabbedHandler, and on the main thread
 * handleMessage saves the version, dismisses the dialog and only then builds the pager. Otherwise
 * the pager is built at once. The drawer handles about, share, mail, language and developer items,
 * while the options menu holds search and a dark-theme switch.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.navigation.NavigationView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.about.AboutActivity;
import com.zaldavel.androidofflinelibrary.ui.about.AboutDeveloperActivity;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.search.ExternalSearchActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager;
import com.zaldavel.androidofflinelibrary.util.LanguageUtil;
import com.zaldavel.commonlibraries.constant.RequestCode;
import com.zaldavel.domain.entity.ThemeType;
import com.zaldavel.domain.preferences.PrefManagerSync;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.logger.Logger;

/**
 * Serves as its own tab-view provider for SmartTabLayout, as the drawer's item listener, and as
 * the click listener for the language dialog's buttons.
 */
public class TabbedActivity extends BaseActivity<TabbedPresenter.TabbedView, TabbedPresenter> implements
		TabbedPresenter.TabbedView, SmartTabLayout.TabProvider,
		NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

	/**
	 * These package-private fields are assigned by TabbedActivity_ViewBinding, which looks both
	 * views up by id.
	 */
	@BindView(org.masaha.mafatih_a.R.id.viewpager)
	ViewPager viewPager;

	@BindView(org.masaha.mafatih_a.R.id.tabs)
	SmartTabLayout tabLayout;

	private DrawerLayout drawer;
	private NavigationView navigationView;

	private FileManager fileManager;

	/**
	 * Created only on the copy path, in copyAppContentToUserDoc; handleMessage dismisses it when
	 * the copy-finished message arrives.
	 */
	private ProgressDialog waitingDialog;

	/**
	 * Created on the main thread in onCreate, so messages sent from the copy thread are handled on
	 * the main thread, where views may be touched.
	 */
	private TabbedHandler mHandler;

	private PreferencesManager preferencesManager;

	private Toolbar toolbar;

	private Dialog langChooser;

	private TextView appVersionName;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabbed);

		toolbar = findViewById(R.id.nested_book_toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);

		drawer = findViewById(org.masaha.mafatih_a.R.id.home_drawer);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.addDrawerListener(toggle);
		toggle.syncState();

		navigationView = findViewById(org.masaha.mafatih_a.R.id.main_navigation);
		navigationView.setNavigationItemSelectedListener(this);

		mHandler = new TabbedHandler(this);
		preferencesManager = new PreferencesManager(TabbedActivity.this);

		fileManager = new FileManager(this);
		// On a new version the pager is not set up here; showFirstPage runs later from
		// handleMessage, after both copy steps have returned.
		if (fileManager.isNewVersion(this)) {
			copyAppContentToUserDoc();
		} else {
			showFirstPage();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.nested_book_menu, menu);


		// Looks up the version label and the theme switch through a Runnable posted 1000 ms later
		// on the main thread, rather than straight after inflating the menu.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				appVersionName = findViewById(R.id.version_name);
				PackageInfo pInfo = null;
				try {
					pInfo = TabbedActivity.this.getPackageManager().getPackageInfo
							(TabbedActivity.this.getPackageName(), 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				String version = pInfo.versionName;
				appVersionName.setText(version);

				//theme changer
				Switch aSwitch = (Switch) menu.findItem(R.id.show_secure).getActionView();
				// The switch shows checked only when the stored theme is ThemeType.DARK; any other
				// stored value shows unchecked.
				aSwitch.setChecked(PrefManagerSync.getInstance(TabbedActivity.this).getTheme() ==
						ThemeType.DARK);
				// The listener is attached after setChecked, so setting the initial state does not
				// write the theme back.
				aSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
					onSwitchToggled(aSwitch, compoundButton, isChecked);
				});
			}

			// Maps the switch state to one of the two theme values and stores it; nothing here
			// recreates the activity or applies the theme to the screen.
			private void setThemeFromSwitch(boolean isDark) {
				if (isDark) {
					PrefManagerSync.getInstance(TabbedActivity.this).setTheme(ThemeType.DARK);
				} else {
					PrefManagerSync.getInstance(TabbedActivity.this).setTheme(ThemeType.LIGHT);
				}
			}

			private void onSwitchToggled(Switch aSwitch, CompoundButton compoundButton,
										 boolean isChecked) {
				// The save runs 300 ms after the toggle, posted on the switch's own view. Two
				// toggles inside that window post two saves that run in order, and the last one
				// wins.
				aSwitch.postDelayed(() -> {
					setThemeFromSwitch(isChecked);
				}, 300);
			}
		}, 1000);


		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_search) {
			// Control still falls through to the super call, whose result is returned for every
			// item, the search item included.
			exeSearch();
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();

		// Each drawer id either starts another screen, builds a share or mail intent, or opens the
		// language dialog; unknown ids only close the drawer.
		if (id == R.id.nav_about) {
			startActivity(new Intent(this, AboutActivity.class));
		} else if (id == R.id.nav_share) {
			// Builds a plain-text share whose subject and body come from string resources; any
			// exception thrown while building or starting the chooser is caught and ignored.
			try {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_SUBJECT,
						getResources().getString(R.string.share_text));
				String sAux = "\n"
						+ getResources().getString(R.string.share)
						+ "\n\n";
				i.putExtra(Intent.EXTRA_TEXT,
						sAux
								+ getResources().getString(R.string.share_link)
								+ "\n\n");
				startActivity(Intent.createChooser(i, getResources()
						.getString(R.string.send_mail)));
			} catch (Exception e) {
			}
		} else if (id == R.id.nav_send) {
			// The string mail_id forms the URI up to the query. Subject and body are escaped with
			// Uri.encode so spaces and symbols survive, so "a b" becomes "a%20b".
			Uri uri = Uri.parse(getResources().getString(R.string.mail_id) + "?subject=" +
					Uri.encode(getResources().getString(R.string.some_text_mail)) +
					"&body=" + Uri.encode(getResources().getString(R.string.some_text_body_mail)));
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(uri);
			startActivity(Intent.createChooser(intent, getResources()
					.getString(R.string.send_mail)));
		} else if (id == R.id.nav_langs) {
			openLangChooserDialog();
		} else if (id == R.id.developer_name) {
			startActivity(new Intent(this, AboutDeveloperActivity.class));
		}

		// Closes the drawer after every item, including those that open another screen, and
		// returns true so the item counts as handled.
		DrawerLayout drawer = findViewById(org.masaha.mafatih_a.R.id.home_drawer);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	@Override
	public void onBackPressed() {
		// An open drawer consumes the back press; the activity's default back handling runs only
		// when the drawer is closed.
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	private void exeSearch() {
		startActivity(new Intent(this, ExternalSearchActivity.class));
	}

	/**
	 * The dialog is shown on the main thread before the worker starts; the worker itself never
	 * touches the dialog.
	 */
	private void copyAppContentToUserDoc() {
		waitingDialog = new ProgressDialog(this);
		waitingDialog.setTitle(R.string.be_patient);
		waitingDialog.setMessage(getResources().getString(
				R.string.copy_new_content));
		waitingDialog.show();

		new Thread(() -> {
			copyBooksAndCovers();
		}).start();
	}

	/**
	 * Runs on the worker thread. Books are copied before covers, and the completion message is
	 * sent only after both calls return, so one message arrives per copy run.
	 */
	private void copyBooksAndCovers() {
		CopyUtil.copyBooksToDoc(this, fileManager);
		CopyUtil.copyCoverToDoc(this, fileManager);

		Message msg = mHandler.obtainMessage(RequestCode.MSG_COPY_CONTENT);
		mHandler.sendMessage(msg);
	}

	/**
	 * Builds a new dialog on each call; all four language buttons report to this activity's
	 * onClick, which dismisses it.
	 */
	private void openLangChooserDialog() {
		langChooser = new Dialog(this);
		langChooser.requestWindowFeature(Window.FEATURE_NO_TITLE);
		langChooser.setCancelable(true);
		langChooser.setContentView(R.layout.dialog_lang_chooser);

		langChooser.findViewById(R.id.lang_device).setOnClickListener(this);
		langChooser.findViewById(R.id.en_lang).setOnClickListener(this);
		langChooser.findViewById(R.id.ar_lang).setOnClickListener(this);
		langChooser.findViewById(R.id.persian_lang).setOnClickListener(this);

		langChooser.show();
	}

	@NonNull
	@Override
	public TabbedPresenter createPresenter() {
		return new TabbedPresenter();
	}

	/**
	 * SmartTabLayout calls this once per pager page. The position maps through getType, so a
	 * position outside 0 to 4 would be labelled as the Books tab.
	 */
	@Override
	public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
		View tab = getLayoutInflater().inflate(R.layout.starter_tab_layout, container,
				false);
		TextView text = tab.findViewById(R.id.tab_name);
		ImageView image = tab.findViewById(R.id.tab_image);
		TabStarterFragmentType type = TabStarterFragmentType.getType(position);

		switch (type) {
			case Books:
				text.setText(R.string.home_tab);
				break;
			case Indexes:
				text.setText(R.string.generalToc_tab);
				break;
			case Favorites:
				text.setText(R.string.fav_tab);
				break;
			case TreeBookmark:
				text.setText(R.string.tab_tree_bookmark);
				break;
			case DatabaseSection:
				text.setText(R.string.tab_database_sections);
				break;
		}

		return tab;
	}

	/**
	 * Setting the offscreen limit to the tab count keeps every page alive once created instead of
	 * dropping distant ones; the pager opens on Books, index 0.
	 */
	private void showFirstPage() {
		TabberStarterAdapter mTabberStarterAdapter = new
				TabberStarterAdapter(getSupportFragmentManager());
		viewPager.setAdapter(mTabberStarterAdapter);
		viewPager.setOffscreenPageLimit(TabStarterFragmentType.values().length);

		tabLayout.setCustomTabView(this);
		tabLayout.setViewPager(viewPager);

		viewPager.setCurrentItem(TabStarterFragmentType.Books.getValue());
	}

	/**
	 * Reached on the main thread through TabbedHandler. It saves the current app version only
	 * after the copy finished, then dismisses the dialog and builds the pager; other message codes
	 * are ignored.
	 */
	public void handleMessage(Message msg) {
		if (msg.what == RequestCode.MSG_COPY_CONTENT) {
			preferencesManager.saveAppVersion(fileManager.getAppCurrentVersion(this));
			waitingDialog.dismiss();
			showFirstPage();
		}
	}

	@Override
	public void onClick(View v) {
		// The language dialog is closed whichever view was clicked, before the choice is applied.
		if (langChooser != null)
			langChooser.dismiss();

		int id = v.getId();
		if (id == R.id.lang_device) {
			LanguageUtil.setDefault(this);
		} else if (id == R.id.en_lang) {
			LanguageUtil.setEnglish(this);
		} else if (id == R.id.ar_lang) {
			LanguageUtil.setArabic(this);
		} else if (id == R.id.persian_lang) {
			LanguageUtil.setFarsi(this);
		}

		Logger.d("lang: %s", PrefManagerSync.getInstance(this).getLanguage());
		// recreate runs on every click, including ids other than the four language buttons, after
		// the stored language has been logged.
		recreate();
	}
}
