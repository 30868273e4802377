/*
 * Drives the app's home screen, which shows a list of book categories beside a navigation drawer.
 * onCreate resolves a working directory and installs a crash logger under it; it finishes at once
 * if no directory is available. It then wires the list and drawer. If FileManager reports a new
 * version, books and covers are copied on a worker thread, and the list appears only after the
 * thread reports back through NestedBookHandler. Otherwise the list is shown immediately. The
 * action bar hosts search and a theme switch. The drawer opens about, share, mail, developer and
 * language screens, and a language choice recreates the activity.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.about.AboutActivity;
import com.zaldavel.androidofflinelibrary.ui.about.AboutDeveloperActivity;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.search.ExternalSearchActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.SDUtil;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.handlers.NestedBookHandler;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters.NestedBookAdapter;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration;
import com.zaldavel.androidofflinelibrary.util.CustomExceptionHandler;
import com.zaldavel.androidofflinelibrary.util.LanguageUtil;
import com.zaldavel.commonlibraries.constant.RequestCode;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.domain.entity.CategoryList;
import com.zaldavel.domain.entity.ThemeType;
import com.zaldavel.domain.preferences.PrefManagerSync;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class NestedBookActivity extends BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter>
        implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener{

    /**
     * Category list read from the repository and handed to the adapter.
     */
    private ArrayList<CategoryList> mBooks;
    /**
     * Working directory with "/private" appended. If the directory is W, this is W/private.
     */
    private String BASE_OUT_ADDRESS;
    /**
     * Only created when content is copied; it stays null otherwise.
     */
    private ProgressDialog waitingDialog;
    /**
     * Carries MSG_COPY_CONTENT from the copy thread back to the main thread.
     */
    private NestedBookHandler mHandler;
    private RecyclerView mRecyclerView;
    private PreferencesManager preferencesManager;
    private FileManager fileManager;

    /**
     * Crash-log folder: BASE_OUT_ADDRESS plus "/Logs", for example W/private/Logs.
     */
    private String LOG_LOCATION;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private TextView appVersionName;
    private Toolbar toolbar;
    /**
     * Holds the most recently opened language dialog so onClick can dismiss it.
     */
    private Dialog langChooser;

    /**
     * Shows a progress dialog, then copies books and then covers on a new thread. The dialog stays
     * up until handleMessage receives MSG_COPY_CONTENT, which is sent only after both copy calls
     * return.
     */
    private void copyAppContentToUserDoc() {
        waitingDialog = new ProgressDialog(this);
        waitingDialog.setTitle(R.string.be_patient);
        waitingDialog.setMessage(getResources().getString(R.string.copy_new_content));
        waitingDialog.show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CopyUtil.copyBooksToDoc(NestedBookActivity.this, fileManager);
                CopyUtil.copyCoverToDoc(NestedBookActivity.this, fileManager);


                // obtainMessage takes a pooled Message already targeted at mHandler. Sending it
                // queues handleMessage on the main looper, since the handler was created in
                // onCreate.
                Message message = mHandler.obtainMessage(RequestCode.MSG_COPY_CONTENT);
                mHandler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * The null check covers runs where no copy was started and so no dialog exists.
     */
    private void dismissProgressDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    private void exeSearch() {
        Intent intent = new Intent(this, ExternalSearchActivity.class);
        startActivity(intent);
    }

    /**
     * The default handler is replaced only when it is not already a CustomExceptionHandler, so
     * later onCreate calls keep the first one installed.
     */
    private void initCrashReport(){
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CustomExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler(
                    this, LOG_LOCATION, null, getResources().getString(R.string.app_name_main)));
        }
    }

    /**
     * Only stores the preference: checked maps to DARK and unchecked to LIGHT.
     */
    private void applyTheme(boolean checked) {
        if (checked) {
            PrefManagerSync.getInstance(this).setTheme(ThemeType.DARK);
        } else {
            PrefManagerSync.getInstance(this).setTheme(ThemeType.LIGHT);
        }
    }

    /**
     * Defers the theme change by 300 ms on the switch's message queue rather than applying it
     * inside the check callback.
     */
    private void onThemeSwitchChanged(Switch themeSwitch, CompoundButton button, boolean isChecked) {
        themeSwitch.postDelayed(() -> applyTheme(isChecked), 300);
    }

    /**
     * Creates a new dialog on each call. Its four language views all route to this activity's
     * onClick.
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

    /**
     * Reads the list from the repository singleton on the calling thread and installs a fresh
     * adapter on each call.
     */
    private void showFirstPage() {
        mBooks = DataRepositoryImpl.getInstance().getBooksList();
        NestedBookAdapter nestedBookAdapter = new NestedBookAdapter(this, mBooks);
        mRecyclerView.setAdapter(nestedBookAdapter);
    }

    /**
     * Reached on the main thread through NestedBookHandler. After copying finishes, it records the
     * current app version, closes the progress dialog and shows the list. Other message codes are
     * ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case RequestCode.MSG_COPY_CONTENT:
                preferencesManager.saveAppVersion(fileManager.getAppCurrentVersion(this));
                waitingDialog.dismiss();
                showFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a closed drawer lets the activity handle back
        // normally.
        DrawerLayout drawer = findViewById(org.masaha.mafatih_a.R.id.home_drawer);
        if(drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives clicks from the language dialog's views.
     */
    @Override
    public void onClick(View v) {
        if(langChooser != null) {
            langChooser.dismiss();
        }

        // An unmatched id changes no language but still reaches the log and recreate below.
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
        // Recreating rebuilds the activity so the newly chosen language is used, and onCreate runs
        // again.
        this.recreate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nasted_book);

        // The assignment happens inside the test. A null directory shows a toast and finishes, and
        // the return keeps the rest of onCreate from running.
        if ((BASE_OUT_ADDRESS = SDUtil.getWorkingDirectory(getApplicationContext())) == null) {
            Toast.makeText(this, "WE CAN NOT COPY FILE TO YOUR PHONE", Toast.LENGTH_LONG).show();
            NestedBookActivity.this.finish();
            return;
        } else {
            BASE_OUT_ADDRESS += "/private";
        }

        // Must be set before initCrashReport, which passes this path to the handler.
        LOG_LOCATION = BASE_OUT_ADDRESS + "/Logs";
        initCrashReport();


        mRecyclerView = findViewById(R.id.books_recycler);
        // The adapter's changes are not expected to resize the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The standard padding, in pixels, is used as the vertical gap between list rows.
        final int verticalSpacePixel = getResources().getDimensionPixelSize(R.dimen.standard_padding);

        VerticalSpaceItemDecoration verticalSpaceItemDecoration =
                new VerticalSpaceItemDecoration(verticalSpacePixel);

        mRecyclerView.addItemDecoration(verticalSpaceItemDecoration);

        toolbar = findViewById(R.id.nested_book_toolbar);
        // The empty title keeps the toolbar from showing the activity label.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        drawer = findViewById(org.masaha.mafatih_a.R.id.home_drawer);

        // The toggle links the toolbar's navigation button to the drawer. syncState sets the icon
        // to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawer,toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(org.masaha.mafatih_a.R.id.main_navigation);
        navigationView.setNavigationItemSelectedListener(this);

        // The handler, preferencesManager and fileManager must exist before the version check,
        // because the copy thread and handleMessage use them.
        mHandler = new NestedBookHandler(this);

        preferencesManager = new PreferencesManager(this);
        fileManager = new FileManager(this);

        // A new version triggers the background copy, and the list is shown later from
        // handleMessage; otherwise it is shown now.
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
        // Shows the installed package's versionName in the version_name view.
        appVersionName = findViewById(R.id.version_name);
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        appVersionName.setText(version);

        MenuItem item;
        Switch sw;

        // The show_secure item's action view is a Switch reflecting the stored theme.
        item = menu.findItem(R.id.show_secure);
        sw = (Switch) item.getActionView();
        boolean checked = PrefManagerSync.getInstance(this).getTheme() == ThemeType.DARK;
        // The state is set before the listener is attached, so this initial setChecked does not
        // trigger a theme change.
        sw.setChecked(checked);
        sw.setOnCheckedChangeListener((button, isChecked) -> onThemeSwitchChanged(sw, button, isChecked));
        return true;
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, covering an activity destroyed
        // while the copy is still running.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Handles the drawer's item clicks. Every item, matched or not, closes the drawer, and
     * returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_about) {
            Intent intet = new Intent(this, AboutActivity.class);
            startActivity(intet);
        } else if (id == R.id.nav_share) {
            // Builds a plain-text share with a subject and a message followed by the share link.
            // Any exception while building or starting the chooser is ignored.
            try {
                Intent txtintent = new Intent(Intent.ACTION_SEND);
                txtintent.setType("text/plain");
                txtintent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_text));
                final String message = "\n" + getResources().getString(R.string.share) + "\n\n";
                txtintent.putExtra(Intent.EXTRA_TEXT, message + getResources().getString(R.string.share_link) + "\n\n");
                startActivity(Intent.createChooser(txtintent, getResources().getString(R.string.send_mail)));
            } catch (Exception ignored) {
            }
        } else if (id == R.id.nav_send) {
            // The mail URI is the mail_id resource followed by URL-encoded subject and body query
            // parameters, sent through ACTION_SENDTO.
            Uri uri = Uri.parse(getResources().getString(R.string.mail_id) +
                    "?subject=" + Uri.encode(getResources().getString(R.string.some_text_mail)) +
                    "&body=" + Uri.encode(getResources().getString(R.string.some_text_body_mail)));
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(uri);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_mail)));
        } else if (id == R.id.nav_langs) {
            openLangChooserDialog();

        } else if (id == R.id.developer_name) {
            Intent intent = new Intent(this, AboutDeveloperActivity.class);
            startActivity(intent);
        }

        DrawerLayout drawer = findViewById(org.masaha.mafatih_a.R.id.home_drawer);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Search opens a separate activity; the superclass still receives every item afterwards.
        if (id == R.id.action_search) {
            exeSearch();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * CLEAR_TOP removes any activities above an existing AboutActivity in the task instead of
     * stacking a new copy on them.
     */
    public void showAboutUs(View view) {
        Intent intent = new Intent(this, AboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @NonNull
    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }


}
