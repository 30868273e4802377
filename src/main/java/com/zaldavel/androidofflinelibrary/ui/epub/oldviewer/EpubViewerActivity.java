/*
 * Hosts an EPUB reader. onCreate reads the book path and start position from the intent, creates
 * the EpubWebView, loads the book and its spine, then opens a chapter. The web view calls back
 * here for taps, swipes, load progress, JavaScript page counts and every resource request, and
 * those callbacks drive the seek bar, chapter text, top and bottom bars and loader. Chapters
 * change through the seek bar, a go-to-page dialog, the index screen's result and animated swipes
 * over a screenshot; in-book search fills a dialog from a Search task, then injected scripts wrap
 * matches in numbered spans and step through them page by page. Font, theme and brightness from
 * the style dialog are saved in the "reader_pref" preferences along with the last read chapter,
 * and the static bar helpers depend on findViews having filled the static view fields.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.oldviewer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.Search;
import com.zaldavel.androidofflinelibrary.search.adapters.InnerSearchInfoAdapter;
import com.zaldavel.androidofflinelibrary.search.models.InnerSearchInfoHolder;
import com.zaldavel.androidofflinelibrary.util.assets.AssetUtil;
import com.zaldavel.fineepublib.epubviewer.EpubWebView;
import com.zaldavel.fineepublib.epubviewer.EpubWebView30;
import com.zaldavel.fineepublib.epubviewer.ResourceResponse;
import com.zaldavel.fineepublib.epubviewer.Utility;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.interfaces.EpubListener;
import com.zaldavel.fineepublib.interfaces.EpubProgressListener;
import com.zaldavel.fineepublib.interfaces.EpubSwipeListener;
import com.zaldavel.fineepublib.interfaces.EpubTapListener;
import com.zaldavel.fineepublib.interfaces.JavascriptListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class EpubViewerActivity
        extends Activity
        implements
        EpubListener,
        EpubTapListener,
        EpubProgressListener,
        EpubSwipeListener,
        JavascriptListener {
    /**
     * Opening and closing font tags wrapped around the numbers in the chapter text;
     * updateChapterText joins them as "<current> <of> <total>" and renders the result with
     * Html.fromHtml.
     */
    private static final String HOLO_COLOR = "<font color='#64c6d3'>";
    private static final String WHITE_COLOR = "<font color=FFFFFF'>";
    private static final String CLOSE_COLOR_TAG = "</font>";
    public static boolean searchFlag = false;
    /**
     * Label shown before the match count in the search result bar; addSearchResultView appends a
     * space and searchResultNum to it.
     */
    public static String searchResultText = "عدد نتائج البحث :";
    /**
     * These bar and seek views are static so the static show, hide and toggle helpers can reach
     * them; they stay null until findViews runs, so those helpers must not be called before it.
     */
    static RelativeLayout topBarLayout;
    static RelativeLayout bottomBarLayout;
    static SeekBar pageSeekBar;
    static TextView chapterNumberText;
    /**
     * Spine of the open book, set by loadEpub and null until then; setSeekerMax, updateChapterText
     * and showChapterFromSeeker check for null before using it, while getResourceNumber does not.
     */
    private static ArrayList<ManifestItem> mSpine;
    /**
     * Localized joining word placed between the current and total numbers, loaded from resources
     * in onCreate.
     */
    private static String ofText = "";
    public static TextView searchNumberTextView;
    RelativeLayout topLevelLayout;
    RelativeLayout mainViewerLayout;
    TextView bookNameText;
    ImageButton styleButton;
    RelativeLayout increaseFontSizeLayout;
    RelativeLayout decreaseFontSizeLayout;
    ImageButton backgroundColor1Button;
    ImageButton backgroundColor2Button;
    ImageButton backgroundColor3Button;
    ImageButton backgroundColor4Button;
    SeekBar brightnessSeekBar;
    ImageButton autoBrightnessButton;
    TextView applyToAllText;
    /**
     * Chapter to open at start, taken from the last_page or extra_book_c_chapter extra, or later
     * from the index screen's result; when it is null, onCreate falls back to readenPage or the
     * stored position.
     */
    Uri currentChapterUri;
    ImageButton lockOrientationButton;
    public ImageButton toggleScrollButton;
    /**
     * Path of the EPUB file from the book_address extra; getExtra ends the activity when no file
     * exists at this path.
     */
    private String bookAddress = "";
    /**
     * Opened in onCreate on the private "reader_pref" file; style settings and the last read
     * chapter of each book share it.
     */
    SharedPreferences preferences;
    private SharedPreferences.Editor preferenceEditor;
    public ImageView loader;
    public AnimationDrawable loaderAnim;
    /**
     * Loaded once in loadAnimations and reused by every swipe; each swipe handler replaces the
     * listener on its out-animation before starting it.
     */
    private Animation slideLeftInAnimation;
    private Animation slideLeftOutAnimation;
    private Animation slideRightInAnimation;
    private Animation slideRightOutAnimation;
    private Animation slideUpInAnimation;
    private Animation slideUpOutAnimation;
    private Animation slideDownInAnimation;
    private Animation slideDownOutAnimation;
    private Animation slide_right_out;
    private Animation slide_left_out;
    private Animation scale_in;
    /**
     * Holds a screenshot of the viewer laid over it during a swipe, so the old page can slide out
     * while the web view shows the new chapter.
     */
    private ImageView screenImage;
    /**
     * Picks which swipe pair turns chapters: left and right in HORIZONTAL, up and down in
     * VERTICAL. It also picks the background and margins applied in correctScrollIcon.
     */
    private ScrollType userScrollMode = ScrollType.HORIZONTAL;
    private EpubWebView mEpubWebView;
    private EditText searchBox;
    public ImageView searchLoader;
    public AnimationDrawable searchLoaderAnim;
    /**
     * Rows shown in the search dialog's list. Matches land in pendingSearchResults first and are
     * moved here in batches by updateSearchResult; showSearchDialog replaces both lists for each
     * new search.
     */
    ArrayList<InnerSearchInfoHolder> searchResults;
    ArrayList<InnerSearchInfoHolder> pendingSearchResults;
    InnerSearchInfoAdapter searchResultAdapter;
    Dialog searchDialog;
    TextView searchHeaderText;
    TextView finalSearchResultTextView;
    ListView searchResultList;
    Search searchTask;
    String resultText;
    String searchForText;

    private RelativeLayout searchResultLayout;
    /**
     * Count of highlight spans, ids result1 to resultN, on the current page. clearHighlights loops
     * over exactly this many ids and then resets it to 0, and nextSearchResultMethod treats it as
     * the last id.
     */
    public int searchResultNum = 0;
    private ImageButton preSearchResult;
    private ImageButton nextSearchResult;
    private ImageButton closeSearchResult;

    public final String SCREENSHOT_NAME = "papyrus-reader-shot";
    /**
     * Request code linking the index screen started by showChaptersButtonMethod to the result
     * handled in onActivityResult.
     */
    public final int INDEX_INTENT_REQUEST_CODE = 13;
    public boolean orientationLockFlag = false;
    String searchWord = "";

    /**
     * Page from the intent, 1-based; -1 means none was given, so onCreate falls back to the stored
     * position.
     */
    int readenPage = -1;

    /**
     * Scripts and ids live in fields because posted runnables read them when they run, not when
     * they are posted; a second assignment before the first runnable runs makes both run the newer
     * script.
     */
    String clearHighlightScript = "";

    String currentResultId = "";
    String deselectScript = "";

    String selectedResultId = "";
    String selectScript = "";

    String previousResultId = "";

    /**
     * Read only by toggleScrollButtonMethod, which refuses to switch the scroll mode while this is
     * false.
     */
    private boolean isFromApp = false;
    /**
     * 1-based number of the span marked as selected; span ids are "result" followed by this
     * number.
     */
    private int currentSelectedResult = 1;
    /**
     * Index into Search.pagesWithResult of the page being browsed; next and previous navigation
     * move it by one and load that page.
     */
    private int currPageSearchResult = 0;
    /**
     * True while no batch flush is pending; updateSearchResult clears it when it schedules a
     * delayed flush, and the flush sets it again.
     */
    private boolean internalSearchUpdateFlag = true;

    public int searchMode = 73;

    public String mSearchWord = "";

    /**
     * Slides the view down by its own height over 350 ms and sets it GONE when the animation ends.
     * The work is posted so getHeight returns the measured height instead of 0 for a view not yet
     * laid out; fillAfter holds the end offset until the visibility change.
     */
    public static void hideBottomBar(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, view.getHeight());
                anim.setDuration(350);
                anim.setFillAfter(true);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(anim);
            }
        });
    }

    /**
     * Same as hideBottomBar but slides the view up, since the end offset is the negative height.
     */
    public static void hideTopBar(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -view.getHeight());
                anim.setDuration(350);
                anim.setFillAfter(true);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(anim);
            }
        });
    }

    /**
     * Starts one view height below its place and slides back. Visibility is set right after the
     * animation starts, so a GONE bar appears while it slides in.
     */
    public static void showBottomBar(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation anim = new TranslateAnimation(0, 0, view.getHeight(), 0);
                anim.setDuration(350);
                anim.setFillAfter(true);
                view.startAnimation(anim);
                view.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Mirror of showBottomBar that slides in from one height above.
     */
    public static void showTopBar(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                TranslateAnimation anim = new TranslateAnimation(0, 0, -view.getHeight(), 0);
                anim.setDuration(350);
                anim.setFillAfter(true);
                view.startAnimation(anim);
                view.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Every viewer is an EpubWebView30; onCreate adds it to mainViewerLayout and registers this
     * activity for all of its listeners.
     */
    private EpubWebView createView() {
        return new EpubWebView30(this);
    }

    /**
     * Any extras mark the book as opened from the app, which toggleScrollButtonMethod requires. A
     * missing file, or no book address at all, shows a toast and finishes the activity.
     */
    private void getExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                isFromApp = true;
                bookAddress = bundle.getString("book_address", "");
                File file = new File(bookAddress);
                if (!file.exists()) {
                    Toast.makeText(EpubViewerActivity.this, R.string.book_not_exist, Toast.LENGTH_SHORT).show();
                    finish();
                }

                // A page number of 0 is raised to 1, so readenPage - 1 in onCreate never becomes
                // -1; both 0 and 1 open spine index 0.
                if (intent.hasExtra("extra_book_readen_page")) {
                    readenPage = intent.getExtras().getInt("extra_book_readen_page");
                    if (readenPage == 0)
                        readenPage = 1;
                }
                // EpubHelper's places: a 0-based spine index, or a chapter path that may carry an
                // anchor.
                if (bundle.getInt("nav_point") > 0)
                    readenPage = bundle.getInt("nav_point") + 1;
                // Read after nav_point, so a chapter given here wins over readenPage in onCreate;
                // extra_book_c_chapter is read last and replaces last_page when both are present.
                if (bundle.getString("last_page") != null)
                    currentChapterUri = Book.resourceName2Url(bundle.getString("last_page"));
                // The chapter's URL, from showEbook and restartActivity.
                if (bundle.getString("extra_book_c_chapter") != null)
                    currentChapterUri = Uri.parse(bundle.getString("extra_book_c_chapter"));
            }
            // This second check runs whether or not extras were present, and its toast message
            // ends with the path that was tried.
            File underTestFile = new File(bookAddress);
            if (!underTestFile.exists()) {
                endActivity(getResources().getString(R.string.cantt_open_file) + bookAddress);
            }
        }
    }

    private void setBookDetails() {
        bookNameText.setText(mEpubWebView.getBook().getBookName());
    }

    /**
     * Reads the typed 1-based page and opens spine index page - 1, so 3 opens index 2. A value
     * outside 1 to the book's page count, including non-numeric text, shows a toast naming the
     * bound and keeps the dialog open.
     */
    public void getAndSetPageNumber(Dialog dialog, EditText editText) {
        String pageNumberText = editText.getText().toString();
        int pageNumber;
        try {
            pageNumber = Integer.parseInt(pageNumberText);
        } catch (NumberFormatException e) {
            // empty or non-numeric input is treated as an invalid page
            pageNumber = 0;
        }
        if (!(pageNumber > 0 && pageNumber <= mEpubWebView.getBook().getPageNumber()))
            Toast.makeText(this, getResources().getString(R.string.not_valid_page) + " < " + mEpubWebView.getBook().getPageNumber(), Toast.LENGTH_SHORT).show();
        else {
            showChapterFromSeeker(pageNumber - 1);
            dialog.dismiss();
        }
    }

    /**
     * Must run before any swipe, since the swipe handlers use these fields directly; onCreate
     * calls it right after setContentView.
     */
    private void loadAnimations() {
        slide_right_out = AnimationUtils.loadAnimation(this, R.anim.slide_right_out);
        slide_left_out = AnimationUtils.loadAnimation(this, R.anim.slie_left_out);
        scale_in = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        slideRightOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
        slideLeftOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_left_out);
        slideLeftInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        slideRightInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_right);
        slideUpInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        slideUpOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
        slideDownInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_down);
        slideDownOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
    }

    /**
     * The book must be set before loadChapter and getSpine use it. currentChapterUri may still be
     * null here, and onCreate picks the start chapter later; an IOException makes onCreate finish
     * the activity.
     */
    private void loadEpub() throws IOException {
        mEpubWebView.setBook(bookAddress);
        mEpubWebView.loadChapter(currentChapterUri);
        mSpine = mEpubWebView.getBook().getSpine();
        setBookDetails();
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle mail, and the tapped address
     * fills the recipient list.
     */
    private void openEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Library Reader");
        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    }

    private void openWeb(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    // escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJsString(String value) {
        // Backslashes are doubled first, because escaping quotes first would double the
        // backslashes just added. Example: it's becomes it\'s, and a\b becomes a\\b.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * The bottom bar's visibility stands for the pair, so repeated scroll events do not restart
     * the hide animation once the bars are hidden.
     */
    public static void hideTopBottomBarOnScroll() {
        if (bottomBarLayout.getVisibility() == View.VISIBLE) {
            hideBottomBar(bottomBarLayout);
            hideTopBar(topBarLayout);
        }
    }

    /**
     * Shows both bars only when the bottom bar is not already visible.
     */
    public static void showTopBottomBarOnScroll() {
        if (bottomBarLayout.getVisibility() != View.VISIBLE) {
            showBottomBar(bottomBarLayout);
            showTopBar(topBarLayout);
        }
    }

    /**
     * Each bar is toggled on its own visibility, so if the two ever get out of step they stay
     * opposite.
     */
    public static void toggleTopBottomBar() {
        if (topBarLayout.getVisibility() != View.VISIBLE) {
            showTopBar(topBarLayout);
        } else {
            hideTopBar(topBarLayout);
        }
        if (bottomBarLayout.getVisibility() != View.VISIBLE) {
            showBottomBar(bottomBarLayout);
        } else {
            hideBottomBar(bottomBarLayout);
        }
    }

    /**
     * The loader sits at the bottom center of the viewer and stays hidden until onProgressStart
     * shows it. Its background must be an AnimationDrawable for the cast; onProgressStart and
     * onProgressStop skip their work while loader or loaderAnim is null, as they are before
     * onCreate calls this.
     */
    public void addLoaderView() {
        loader = new ImageView(this);
        loader.setBackgroundResource(R.drawable.loader_anim2);
        loader.setVisibility(View.INVISIBLE);
        loader.setScaleType(ImageView.ScaleType.FIT_XY);

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(getDimen(R.dimen.loader_gif_width_v), getDimen(R.dimen.loader_gif_height_v));
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        param.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        param.bottomMargin = getDimen(R.dimen.loader_gif_margin_bottom_v);

        loaderAnim = (AnimationDrawable) loader.getBackground();
        mainViewerLayout.addView(loader, param);

    }

    /**
     * Builds the result bar in code at the bottom of the viewer, hidden until shown. The ids set
     * on two buttons let the other views be placed with RIGHT_OF and LEFT_OF rules.
     */
    public void addSearchResultView() {
        searchResultLayout = new RelativeLayout(this);
        preSearchResult = new ImageButton(this);
        nextSearchResult = new ImageButton(this);
        closeSearchResult = new ImageButton(this);
        searchNumberTextView = new TextView(this);
        searchResultLayout.setBackgroundResource(R.color.inner_search_bar_background);
        searchResultLayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getDimen(R.dimen.search_result_height));
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        preSearchResult.setImageResource(R.drawable.pre_icon);
        preSearchResult.setBackgroundDrawable(null);
        preSearchResult.setScaleType(ImageView.ScaleType.FIT_XY);
        // The neighbouring button's RIGHT_OF rule refers to this id, so it has to be set before
        // the bar is laid out.
        preSearchResult.setId(R.id.search2);
        preSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextSearchResultMethod();
            }
        });

        RelativeLayout.LayoutParams prep = new RelativeLayout.LayoutParams(getDimen(R.dimen.search_result_icon_size), getDimen(R.dimen.search_result_icon_size));
        prep.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        prep.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        nextSearchResult.setImageResource(R.drawable.next_icon);
        nextSearchResult.setBackgroundDrawable(null);
        nextSearchResult.setScaleType(ImageView.ScaleType.FIT_XY);
        nextSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preSearchResultMethod();
            }
        });

        RelativeLayout.LayoutParams nextp = new RelativeLayout.LayoutParams(getDimen(R.dimen.search_result_icon_size), getDimen(R.dimen.search_result_icon_size));
        nextp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        nextp.addRule(RelativeLayout.RIGHT_OF, R.id.search2);
        closeSearchResult.setImageResource(R.drawable.close_icon);
        closeSearchResult.setBackgroundDrawable(null);
        closeSearchResult.setScaleType(ImageView.ScaleType.FIT_XY);
        closeSearchResult.setId(R.id.search3);
        closeSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSearchResultMethod();
            }
        });

        RelativeLayout.LayoutParams closeP = new RelativeLayout.LayoutParams(getDimen(R.dimen.search_result_icon_size), getDimen(R.dimen.search_result_icon_size));
        closeP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        searchNumberTextView.setTextColor(getResources().getColor(R.color.black));
        searchNumberTextView.setTextSize(getDimen(R.dimen.inner_search_result_number_text_size));
        // Shows the label with the count at the time the bar is built, which is 0 on first
        // creation.
        searchNumberTextView.setText(searchResultText + " " + searchResultNum);
        RelativeLayout.LayoutParams rlTp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlTp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rlTp.addRule(RelativeLayout.LEFT_OF, R.id.search3);

        searchResultLayout.addView(preSearchResult, prep);
        searchResultLayout.addView(nextSearchResult, nextp);
        searchResultLayout.addView(closeSearchResult, closeP);
        searchResultLayout.addView(searchNumberTextView, rlTp);
        mainViewerLayout.addView(searchResultLayout, lp);
    }

    /**
     * First sets the page background from visionMode: 40 and 41 both give white, 42 to 44 each
     * have their own color, and any other value leaves the background unchanged. flag 1 switches
     * the system to automatic brightness and resets the window level; flag 0 applies value on the
     * 0–255 scale; -1, the stored default, skips brightness.
     */
    public void applySetting(int flag, int value) {
        if (mEpubWebView.visionMode == 40)
            topLevelLayout.setBackgroundResource(R.color.white);
        else if (mEpubWebView.visionMode == 41)
            topLevelLayout.setBackgroundResource(R.color.white);
        else if (mEpubWebView.visionMode == 42)
            topLevelLayout.setBackgroundResource(R.color.background_2);
        else if (mEpubWebView.visionMode == 43)
            topLevelLayout.setBackgroundResource(R.color.background_3);
        else if (mEpubWebView.visionMode == 44)
            topLevelLayout.setBackgroundResource(R.color.background_4);

        // flag comes from the stored system brightness mode, where Android uses 1 for automatic
        // and 0 for manual.
        if (flag != -1) {
            if (flag == 1) {
                android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                refreshBrightness(-1);
            } else if (flag == 0) {
                refreshBrightness(value);
            }
        }
    }

    /**
     * Calls the base back handling directly, so the image zoom reset done in onBackPressed is
     * skipped here.
     */
    public void backButtonMethod(View view) {
        super.onBackPressed();
    }

    /**
     * Shows the go-to-page dialog at the bottom, with a y offset equal to the bottom bar's height
     * so it sits just above the bar. The scaling dialog style is only used from Honeycomb on.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void changeNumberOfPageButtonMethod(View view) {
        Dialog myDialog;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            myDialog = new Dialog(this, R.style.DialogScaleFromCenter);
        else
            myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCancelable(true);
        myDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        myDialog.setContentView(R.layout.dialog_change_page_number);
        setListenerNumberDialog(myDialog);

        WindowManager.LayoutParams wmlp = myDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wmlp.x = 0;
        wmlp.y = bottomBarLayout.getHeight();

        myDialog.show();
    }

    /**
     * The drawing cache is turned on only for the capture; the bitmap is built from it before the
     * cache is turned off again.
     */
    private Bitmap getShot() {
        mEpubWebView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mEpubWebView.getDrawingCache());
        mEpubWebView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Each span resultN is replaced by a plain text node holding its text, which undoes the
     * highlight script. Nothing runs when searchResultNum is 0; otherwise the count resets to 0 at
     * once, while the script itself is only posted.
     */
    public void clearHighlights() {
        if (searchResultNum > 0) {
            clearHighlightScript = "javascript:(function(){for(var i=1;i<=" + searchResultNum + ";i++){var id=\"result\"+i; " +
                    "var elem = document.getElementById(id); var tempText=elem.innerText; elem.parentNode.replaceChild(document.createTextNode(tempText), elem);} })()";

            mEpubWebView.post(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.exeJS(clearHighlightScript);
                }
            });
            searchResultNum = 0;
        }
    }

    public void closeKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInputFromWindow(searchBox.getApplicationWindowToken(), 3, 0);
    }

    /**
     * Hides the result bar and the search box, then removes the highlights from the current page.
     */
    public void closeSearchResultMethod() {
        searchResultLayout.setVisibility(View.GONE);
        searchBox.setVisibility(View.GONE);
        clearHighlights();
    }

    /**
     * Background drawable and viewer margins differ per scroll mode, with a dark background
     * variant for visionMode 43; the theme toggles call this so the background follows the theme.
     * The screenshot view is given the viewer's own layout params object, so it lies exactly over
     * the viewer during swipe animations. The button icon shows the mode a tap would switch to.
     */
    public void correctScrollIcon() {
        if (userScrollMode == ScrollType.HORIZONTAL) {
            View background = findViewById(R.id.main_background);
            if (mEpubWebView.visionMode == 43)
                background.setBackgroundResource(R.drawable.ofoghi2_black);
            else
                background.setBackgroundResource(R.drawable.ofoghi2);


            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainViewerLayout.getLayoutParams();
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.ofoghi_margin_left), getResources().getDimensionPixelSize(R.dimen.ofoghi_margin_top), getResources().getDimensionPixelSize(R.dimen.ofoghi_margin_right), getResources().getDimensionPixelSize(R.dimen.ofoghi_margin_bottom));
            screenImage.setLayoutParams(params);
            toggleScrollButton.setImageResource(R.drawable.vertical_scroll);
        } else if (userScrollMode == ScrollType.VERTICAL) {
            View background = findViewById(R.id.main_background);
            if (mEpubWebView.visionMode == 43)
                background.setBackgroundResource(R.drawable.toli_black);
            else
                background.setBackgroundResource(R.drawable.toli);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainViewerLayout.getLayoutParams();
            params.setMargins(getResources().getDimensionPixelSize(R.dimen.toli_margin_left), getResources().getDimensionPixelSize(R.dimen.toli_margin_top), getResources().getDimensionPixelSize(R.dimen.toli_margin_right), getResources().getDimensionPixelSize(R.dimen.toli_margin_bottom));
            screenImage.setLayoutParams(params);
            toggleScrollButton.setImageResource(R.drawable.horizontall_scroll);
        }
    }

    /**
     * Font size and line spacing steps all pass 10 as the amount to the web view.
     */
    public void decreaseFontSize() {
        mEpubWebView.decreaseFontSize(10);
    }

    public void decreaseLineSpace() {
        mEpubWebView.decreaseLineSpace(10);
    }

    /**
     * Shows the cause as a long toast, then finishes; used when the book file cannot be opened.
     */
    public void endActivity(String cause) {
        Toast.makeText(this, cause, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * evaluateJavascript exists from KitKat on, and older versions run the javascript: URL through
     * loadUrl instead. Only the theme toggles use this method; the search code calls the web
     * view's own exeJS.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void exeJS(String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mEpubWebView.evaluateJavascript(js, null);
        } else {
            mEpubWebView.loadUrl(js);
        }
    }

    /**
     * Fills the static bar and seek fields the static helpers use, so it must run before any of
     * them; onCreate calls it before getExtra and before the web view exists.
     */
    public void findViews() {
        topLevelLayout = findViewById(R.id.topLevelLayout);
        topBarLayout = findViewById(R.id.book_viewer_top_bar);
        bottomBarLayout = findViewById(R.id.book_viewer_bottom_bar);
        mainViewerLayout = findViewById(R.id.mainViewer);

        bookNameText = findViewById(R.id.bookName);
        // searchButton, goToBook and chaptersButton are looked up here but given no listener in
        // this method.
        ImageButton searchButton = findViewById(R.id.search_button);
        ImageButton goToBook = findViewById(R.id.bookIcon);
        searchBox = findViewById(R.id.innerSearchBox);
        toggleScrollButton = findViewById(R.id.scroll_button);
        styleButton = findViewById(R.id.styleButton);
        styleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStyleButtonMethod(view);
            }
        });
        ImageButton chaptersButton = findViewById(R.id.chapterButton);
        chapterNumberText = findViewById(R.id.chapterNumber);
        pageSeekBar = findViewById(R.id.pageSeekBar);
        pageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Position 0 is shown as 1 while dragging, so the text never reads 0.
                if (progress == 0)
                    progress = 1;
                updateChapterText(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, position 0 is also moved to 1 on the bar. The 1-based position is
                // then passed as a 0-based spine index.
                int progress = seekBar.getProgress();
                if (progress == 0) {
                    progress = 1;
                    pageSeekBar.setProgress(progress);
                }
                showChapterFromSeeker(progress - 1);
            }
        });
    }

    /**
     * A missing setting leaves the mode at -1, which counts as not automatic.
     */
    public boolean getAutoBrightnessState() {
        int brightnessMode = -1;
        try {
            brightnessMode = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            return true;
        } else {
            return false;
        }
    }

    public Book getBook() {
        return mEpubWebView.getBook();
    }

    /**
     * System brightness runs 0–255, so dividing by 255 gives 0.0–1.0; 128 gives about 0.50. A
     * missing setting yields -1, which divides to a small negative number.
     */
    public float getBrightnessValue() {
        int value = android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
        return (float) value / 0xFF;
    }

    public int getDimen(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    /**
     * Returns the 1-based position of the resource in the spine, comparing hrefs without regard to
     * case, or 0 when nothing matches; the third spine item gives 3. It needs mSpine to be set.
     */
    public int getResourceNumber(Uri uri) {
        String resourceName = Book.url2ResourceName(uri);
        for (int i = 0; i < mSpine.size(); i++) {
            if (mSpine.get(i).getHref().equalsIgnoreCase(resourceName))
                return i + 1;
        }
        return 0;
    }

    public String getSearchWord() {
        return searchBox.getText().toString();
    }

    public void increaseFontSize() {
        mEpubWebView.increaseFontSize(10);
    }

    public void increaseLineSpace() {
        mEpubWebView.increaseLineSpace(10);
    }

    /**
     * Returns false when the path contains /external/ or /internal/, and true for any other path.
     */
    public boolean isUriAbsolute(Uri uri) {
        if (uri.getPath().contains("/external/"))
            return false;
        if (uri.getPath().contains("/internal/")) {
            return false;
        }
        return true;
    }

    public void lockOrientation(boolean flag) {
    }

    /**
     * "no" marks a book with no stored position. Otherwise the stored URL is parsed, the seek bar
     * and text are updated, and then the chapter is loaded; the lookup key is the book name.
     */
    public void loadReadenPage() {
        String lastOpenPage = preferences.getString(mEpubWebView.getBook().getBookName(), "no");
        if (lastOpenPage.equals("no"))
            return;
        else {
            updateSeekAndText(Uri.parse(lastOpenPage));
            mEpubWebView.loadChapter(Uri.parse(lastOpenPage));
        }
    }

    /**
     * Values are read only once saveSettings has written is_style_saved, and each get falls back
     * to its default when its key is missing. They go straight into the web view's fields, so
     * onCreate runs this before loadEpub loads the first chapter.
     */
    public void loadSetting() {
        if (preferences.getBoolean("is_style_saved", false)) {
            mEpubWebView.fontChangeMode = preferences.getInt("font_change_mode", 23);
            mEpubWebView.lineSpaceChangeMode = preferences.getInt("line_space_change_mode", 33);
            mEpubWebView.currFontSize = preferences.getString("font_size", "");
            mEpubWebView.currLineSpace = preferences.getString("line_pace_size", "");
            mEpubWebView.visionMode = preferences.getInt("vision_mode", 40);
            int autoBrightness = preferences.getInt("auto_brightness", -1);
            int brightnessValue = preferences.getInt("brightness_value", -1);
            orientationLockFlag = preferences.getBoolean("screen_lock", false);
            applySetting(autoBrightness, brightnessValue);
        }
    }

    /**
     * When the selected id is the last on the page, or while the page index is still 0, this moves
     * to the next page in Search.pagesWithResult, if one remains, and highlights there. Otherwise
     * it restores the current span's unselected color and selects the next id: with 3 spans and
     * result2 selected, result2 is reset and result3 is selected and scrolled into view.
     */
    public void nextSearchResultMethod() {
        if (currentSelectedResult == searchResultNum || currPageSearchResult == 0) {
            if (currPageSearchResult != (Search.pagesWithResult.size() - 1) && !Search.pagesWithResult.isEmpty()) {
                // Pre-increment moves past index 0 first, so from index 0 the page at index 1
                // loads.
                mEpubWebView.loadChapter(Search.pagesWithResult.get(++currPageSearchResult));
                String escapedWord = escapeJsString(searchWord);
                // Splits the page markup on spaces, strips a fixed set of characters from each
                // token, and wraps each token equal to the word in a span with id result1, result2
                // and so on. The page is rebuilt from the tokens, and the count is reported
                // through webviewScriptAPI.getModifiedText.
                final String searchScript = "javascript:(function(){" +
                        "var textBlock=document.documentElement.innerHTML;" +
                        " var words=textBlock.split(' '); " +
                        "var resultText=\"\"; " +
                        "var counter=0; " +
                        "for(var i=0;i<words.length;i++){" +
                        "var strippedWord=words[i].replace(/\\u064b|\\u064d|\\u064e|\\u064f|\\u0650|\\u0651a|\\u060c|\\u003a|\\u002e/g,\"\"); " +
                        "if(strippedWord == '" + escapedWord + "'){" +
                        "++counter; " +
                        "var ID=\"result\"+counter; " +
                        "resultText+='<span id=\"'+ID+'\" style= \"background-color:#f0da1e\"> '+words[i]+' </span>'; " +
                        "}else{resultText+=' '+words[i]; } " +
                        " }  " +
                        "document.documentElement.innerHTML=resultText; " +
                        "webviewScriptAPI.getModifiedText(counter, '" + escapedWord + "'); " +
                        "})()";
                // The 300 ms delay gives loadChapter time before the script runs against the page;
                // result1 is then marked as selected.
                mEpubWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEpubWebView.exeJS(searchScript);
                        selectFirstResult();
                    }
                }, 300);
                // Set at once, before the delayed script; selectFirstResult sets it to 1 again
                // when it runs.
                currentSelectedResult = 1;
            }
        } else {
            // The color restored here matches the one the highlight script gives every span, so
            // the old selection looks like the rest again.
            previousResultId = "result" + (currentSelectedResult);
            deselectScript = "javascript:(function(){document.getElementById(\"" + previousResultId + "\").style.backgroundColor=\"#f0da1e\";})()";
            mEpubWebView.post(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.exeJS(deselectScript);
                }
            });

            currentSelectedResult++;
            selectedResultId = "result" + currentSelectedResult;
            selectScript = "javascript:(function(){" +
                    "var el=document.getElementById(\"" + selectedResultId + "\"); " +
                    "el.style.backgroundColor=\"#f0811e\"; " +
                    "el.scrollIntoView(true);" +
                    "})()";
            mEpubWebView.post(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.exeJS(selectScript);
                }
            });
        }
    }

    /**
     * Only an OK result from the index screen is handled: its chapter URL is loaded and the seek
     * bar follows. Any other result or request code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == INDEX_INTENT_REQUEST_CODE) {
                if (data.hasExtra("extra_book_c_chapter")) {
                    String currentChapterString = data.getExtras().getString("extra_book_c_chapter");
                    currentChapterUri = Uri.parse(currentChapterString);
                    mEpubWebView.loadChapter(currentChapterUri);
                    updateSeekAndText(currentChapterUri);
                }
            }
        }
    }

    /**
     * While an image is zoomed, back reloads the current chapter with single-column layout and a
     * scale reset instead of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        if (mEpubWebView.imageClicked) {
            mEpubWebView.imageClicked = false;
            mEpubWebView.resetScale = true;
            mEpubWebView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            mEpubWebView.loadChapter(mEpubWebView.mCurrentResourceUri);
        }
        else
        super.onBackPressed();
    }

    /**
     * Order matters here. Views are found before the IME listener and getExtra; the web view is
     * created and loadSetting fills its fields before loadEpub; the spine loaded by loadEpub is
     * needed by setSeekerMax and by the start chapter choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_epubviewer);
        loadAnimations();
        preferences = getSharedPreferences("reader_pref", Context.MODE_PRIVATE);
        preferenceEditor = preferences.edit();
        ofText = getResources().getString(R.string.of);
        searchForText = getResources().getString(R.string.search_for);
        resultText = getResources().getString(R.string.result);

        screenImage = findViewById(R.id.curl_view);

        findViews();
        setImeSearchListener();
        getExtra();

        mEpubWebView = createView();
        mEpubWebView.setProgressListener(this);
        mEpubWebView.setJavascriptListener(this);
        mEpubWebView.setSwipeListener(this);
        mEpubWebView.setTapListener(this);
        mEpubWebView.setEpubListener(this);

        // Fills the viewer layout; the loader and result bar added later are stacked above it.
        mainViewerLayout.addView(mEpubWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadSetting();
        try {
            loadEpub();
        } catch (IOException e) {
            e.printStackTrace();
            finish();
            return;
        }

        // The loader is added only after the first chapter load has started, so progress callbacks
        // that arrive before this find a null loader and skip.
        addLoaderView();
        setSeekerMax();
        // Shows position 1 as a default, which the start chapter chosen below overwrites.
        updateChapterText(1);
        updateSeekPosition(1);

        // A chapter URI, when set, wins. Otherwise a page passed in the intent (1-based) is opened,
        // else the position stored for the book, if any.
        if (currentChapterUri != null)
            updateSeekAndText(currentChapterUri);
        else {
            // readenPage is 1-based, so readenPage - 1 is the spine index; nav_point 4 gave
            // readenPage 5, which opens index 4.
            if (readenPage != -1)
                showChapterFromSeeker(readenPage - 1);
            else
                loadReadenPage();
        }

        addSearchResultView();
        toggleScrollOption();
        correctScrollIcon();
    }

    @Override
    public void onEmailTapped(String email) {
        openEmail(email);
    }

    @Override
    public void onEmptySpaceTapped() {
        toggleTopBottomBar();
    }

    @Override
    public void onExternalLinkCLicked(Uri uri) {
    }

    @Override
    public void onJSEndPage() {
        Utility.showToast(EpubViewerActivity.this, R.string.end_of_book);
    }

    /**
     * Callbacks may arrive off the UI thread, so the view updates go through runOnUiThread. The
     * reported count gets 1 added: 4 sets the bar maximum to 5 and shows 1 of 5.
     */
    @Override
    public void onJSGetPageNumber(final int pageNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setSeekerMax(pageNumber + 1);
                updateChapterText(1, pageNumber + 1);
            }
        });
    }

    /**
     * Both load callbacks stop and hide the loader through a post on the view, whatever state the
     * animation is in.
     */
    @Override
    public void onJSLoad() {
        loader.post(new Runnable() {
            @Override
            public void run() {
                loaderAnim.stop();
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onJSLoadCompleted() {
        loader.post(new Runnable() {
            @Override
            public void run() {
                loaderAnim.stop();
                loader.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onJSStartPage() {
        Utility.showToast(EpubViewerActivity.this, R.string.start_of_book);
    }

    /**
     * currentPage is 0-based and shifted by one for display, while pageNumber is shown as given; 2
     * and 5 give position 3 and the text 3 of 5.
     */
    @Override
    public void onJSUpdateCurrentPageNumber(final int currentPage, final int pageNumber) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateSeekPosition(currentPage + 1);
                updateChapterText(currentPage + 1, pageNumber);
            }
        });
    }

    @Override
    public void onPageEnd() {
        Toast.makeText(EpubViewerActivity.this, R.string.end_of_book, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageScrolled() {

    }

    @Override
    public void onPageStart() {
        Toast.makeText(EpubViewerActivity.this, R.string.start_of_book, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageUpdated(Uri uri) {
        updateSeekAndText(uri);
    }

    /**
     * Interrupts any chapter load in progress, then stores the current chapter URL under the
     * book's title and commits it at once.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        mEpubWebView.setLoadIntrupt();
        preferenceEditor.putString(mEpubWebView.getBook().getMetadata().getTitle(), mEpubWebView.mCurrentResourceUri.toString()).commit();
    }

    /**
     * The isRunning check runs inside the posted work, so several quick calls start the animation
     * only once.
     */
    @Override
    public void onProgressStart() {
        if (loader != null && loaderAnim != null)
            loader.post(new Runnable() {
                @Override
                public void run() {
                    if (!loaderAnim.isRunning()) {
                        loader.setVisibility(View.VISIBLE);
                        loaderAnim.start();
                    }
                }
            });
    }

    @Override
    public void onProgressStop() {
        if (loader != null && loaderAnim != null)
            loader.post(new Runnable() {
                @Override
                public void run() {
                    if (loaderAnim.isRunning()) {
                        loaderAnim.stop();
                        loader.setVisibility(View.INVISIBLE);
                    }
                }
            });
    }

    /**
     * Applies the same transition as onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Acts only in VERTICAL mode; in HORIZONTAL it returns false so the swipe is not consumed.
     * With a previous resource, the screenshot view is shown over the hidden web view, the chapter
     * is changed, the screenshot slides out and is hidden when its animation ends, and after 200
     * ms the web view reappears with its in-animation. The seek bar and text follow the new
     * resource and the change flag is returned; with no previous resource, a toast is shown and
     * false is returned.
     */
    @Override
    public boolean onSwipeDown() {
        if (userScrollMode == ScrollType.HORIZONTAL)
            return false;

        Uri previous = mEpubWebView.getBook().previousResource(mEpubWebView.mCurrentResourceUri);
        if (previous != null) {
            screenImage.setVisibility(View.VISIBLE);
            mEpubWebView.setVisibility(View.INVISIBLE);

            boolean changeFlag = mEpubWebView.changeChapter(previous);
            screenImage.setImageBitmap(getShot());
            screenImage.post(new Runnable() {
                @Override
                public void run() {
                    // The listener on the shared animation is replaced on every swipe, so only the
                    // latest swipe's end hides the screenshot view.
                    slideDownOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            screenImage.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    screenImage.startAnimation(slideDownOutAnimation);
                }
            });
            mEpubWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.setVisibility(View.VISIBLE);
                    mEpubWebView.startAnimation(slideUpInAnimation);
                }
            }, 200);
            updateSeekAndText(previous);
            return changeFlag;
        } else {
            Utility.showToast(EpubViewerActivity.this, R.string.end_of_book);
        }
        return false;
    }

    /**
     * Same sequence as onSwipeDown, but it acts only in HORIZONTAL mode and moves to the previous
     * resource with the left-out and right-in animations.
     */
    @Override
    public boolean onSwipeLeft() {
        if (userScrollMode == ScrollType.VERTICAL)
            return false;

        Uri previous = mEpubWebView.getBook().previousResource(mEpubWebView.mCurrentResourceUri);

        if (previous != null) {
            screenImage.setVisibility(View.VISIBLE);
            mEpubWebView.setVisibility(View.INVISIBLE);

            boolean changeFlag = mEpubWebView.changeChapter(previous);
            screenImage.setImageBitmap(getShot());
            screenImage.post(new Runnable() {
                @Override
                public void run() {
                    slideLeftOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            screenImage.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    screenImage.startAnimation(slideLeftOutAnimation);
                }
            });
            mEpubWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.setVisibility(View.VISIBLE);
                    mEpubWebView.startAnimation(slideRightInAnimation);
                }
            }, 200);
            updateSeekAndText(previous);
            return changeFlag;
        } else {
            Utility.showToast(EpubViewerActivity.this, R.string.end_of_book);
        }
        return false;
    }

    /**
     * Same sequence, HORIZONTAL only, moving to the next resource with the right-out and left-in
     * animations.
     */
    @Override
    public boolean onSwipeRight() {
        if (userScrollMode == ScrollType.VERTICAL)
            return false;

        Uri next = mEpubWebView.getBook().nextResource(mEpubWebView.mCurrentResourceUri);

        if (next != null) {
            screenImage.setVisibility(View.VISIBLE);
            mEpubWebView.setVisibility(View.INVISIBLE);

            boolean changeFlag = mEpubWebView.changeChapter(next);
            screenImage.setImageBitmap(getShot());
            screenImage.post(new Runnable() {
                @Override
                public void run() {
                    slideRightOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            screenImage.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    screenImage.startAnimation(slideRightOutAnimation);
                }
            });
            mEpubWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.setVisibility(View.VISIBLE);
                    mEpubWebView.startAnimation(slideLeftInAnimation);
                }
            }, 200);
            updateSeekAndText(next);
            return changeFlag;
        } else {
            Utility.showToast(EpubViewerActivity.this, R.string.start_of_book);
        }
        return false;
    }

    /**
     * Same sequence, VERTICAL only, moving to the next resource with the up-out and down-in
     * animations.
     */
    @Override
    public boolean onSwipeUp() {
        if (userScrollMode == ScrollType.HORIZONTAL)
            return false;

        Uri next = mEpubWebView.getBook().nextResource(mEpubWebView.mCurrentResourceUri);

        if (next != null) {
            screenImage.setVisibility(View.VISIBLE);
            mEpubWebView.setVisibility(View.INVISIBLE);

            boolean changeFlag = mEpubWebView.changeChapter(next);
            screenImage.setImageBitmap(getShot());
            screenImage.post(new Runnable() {
                @Override
                public void run() {
                    slideUpOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            screenImage.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    screenImage.startAnimation(slideUpOutAnimation);
                }
            });
            mEpubWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.setVisibility(View.VISIBLE);
                    mEpubWebView.startAnimation(slideDownInAnimation);
                }
            }, 200);
            updateSeekAndText(next);
            return changeFlag;
        } else {
            Utility.showToast(EpubViewerActivity.this, R.string.start_of_book);
        }
        return false;
    }

    /**
     * Two file names found anywhere in the URL are served from the app's assets instead of the
     * book; every other URL is looked up in the EPUB through Book.fetch.
     */
    @Override
    public WebResourceResponse onUrlRequest(String uriString) {
        if (uriString.contains("Mosawi.ttf")){
            return AssetUtil.getInstance().getFontFroName(EpubViewerActivity.this,"Mosawi.ttf", "application/x-font-ttf");
        }else if(uriString.contains("Style0001.css")){
            return AssetUtil.getInstance().getCssForName(EpubViewerActivity.this, "Style0001.css");
        }
        Uri uri = Uri.parse(uriString);
        // A resource the book lacks is reported to the WebViewClient as ERROR_FILE_NOT_FOUND,
        // and answered with an empty response carrying no data.
        WebResourceResponse response = new WebResourceResponse("", "UTF-8", null);
        ResourceResponse resourceResponse = getBook().fetch(uri);
        if (resourceResponse == null) {
            // The miss is reported through the web view client's onReceivedError with the
            // requested URL, before the empty response is returned.
            mEpubWebView.getWebViewClient().onReceivedError(mEpubWebView, WebViewClient.ERROR_FILE_NOT_FOUND,
                    "Unable to find resource in epub", uriString);
        } else {
            response.setData(resourceResponse.getData());
            response.setMimeType(resourceResponse.getMimeType());
        }
        return response;
    }

    @Override
    public void onWebTapped(String url) {
        openWeb(url);
    }

    @Override
    public WebView.HitTestResult getHitTestResult() {
        return null;
    }

    public void pageLoadFinished() {

    }

    /**
     * Mirror of nextSearchResultMethod. At result1 it loads the previous page in
     * Search.pagesWithResult, if the index is above 0, and highlights there; otherwise it restores
     * the current span's color and selects the id one lower, so with result2 selected, result1
     * becomes selected.
     */
    public void preSearchResultMethod() {
        if (currentSelectedResult == 1) {
            if (currPageSearchResult != 0 && !Search.pagesWithResult.isEmpty()) {
                // Pre-decrement: from index 2, the page at index 1 loads.
                mEpubWebView.loadChapter(Search.pagesWithResult.get(--currPageSearchResult));
                String escapedWord = escapeJsString(searchWord);
                // Same highlight script as in nextSearchResultMethod; the two copies must be kept
                // in step.
                final String searchScript = "javascript:(function(){" +
                        "var textBlock=document.documentElement.innerHTML;" +
                        " var words=textBlock.split(' '); " +
                        "var resultText=\"\"; " +
                        "var counter=0; " +
                        "for(var i=0;i<words.length;i++){" +
                        "var strippedWord=words[i].replace(/\\u064b|\\u064d|\\u064e|\\u064f|\\u0650|\\u0651a|\\u060c|\\u003a|\\u002e/g,\"\"); " +
                        "if(strippedWord == '" + escapedWord + "'){" +
                        "++counter; " +
                        "var ID=\"result\"+counter; " +
                        "resultText+='<span id=\"'+ID+'\" style= \"background-color:#f0da1e\"> '+words[i]+' </span>'; " +
                        "}else{resultText+=' '+words[i]; } " +
                        " }  " +
                        "document.documentElement.innerHTML=resultText; " +
                        "webviewScriptAPI.getModifiedText(counter, '" + escapedWord + "'); " +
                        "})()";
                // The same 300 ms wait lets the page load before the script and the first-result
                // selection run.
                mEpubWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEpubWebView.exeJS(searchScript);
                        selectFirstResult();
                    }
                }, 300);
                currentSelectedResult = 1;
            }
        } else {
            currentResultId = "result" + (currentSelectedResult);
            deselectScript = "javascript:(function(){document.getElementById(\"" + currentResultId + "\").style.backgroundColor=\"#f0da1e\";})()";
            mEpubWebView.post(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.exeJS(deselectScript);
                }
            });
            currentSelectedResult--;
            selectedResultId = "result" + currentSelectedResult;
            selectScript = "javascript:(function(){" +
                    "var el=document.getElementById(\"" + selectedResultId + "\"); " +
                    "el.style.backgroundColor=\"#f0811e\"; " +
                    "el.scrollIntoView(true);" +
                    "})()";
            mEpubWebView.post(new Runnable() {
                @Override
                public void run() {
                    mEpubWebView.exeJS(selectScript);
                }
            });
        }
    }

    /**
     * value is on the 0–255 scale of the brightness seek bar and the system setting, while the
     * window takes 0.0–1.0. So 128 becomes about 0.50. A negative value sets the window brightness
     * to -1, which lets the system level apply again, and leaves the system setting as it is.
     */
    public void refreshBrightness(float value) {
        android.view.WindowManager.LayoutParams layout = getWindow().getAttributes();
        if (value < 0)
            layout.screenBrightness = -1;
        else
            layout.screenBrightness = value / 0xFF;
        getWindow().setAttributes(layout);
        // Only a real level is written to the system setting, and -1 leaves it alone; the cast
        // drops any fraction.
        if (value >= 0)
            android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, (int) value);
    }

    /**
     * Restarts with the same intent plus the chapter to reopen: the current resource in
     * HORIZONTAL, the last loaded page in VERTICAL. getExtra reads it back as
     * extra_book_c_chapter. With a null URI no extra is added, and any earlier value stays in the
     * intent.
     */
    public void restartActivity(ScrollType value) {
        Intent intent = getIntent();
        if (value == ScrollType.HORIZONTAL) {
            if (mEpubWebView.mCurrentResourceUri != null)
                intent.putExtra("extra_book_c_chapter", mEpubWebView.mCurrentResourceUri.toString());
        } else if (value == ScrollType.VERTICAL) {
            if (mEpubWebView.lastLoadedPageUri != null)
                intent.putExtra("extra_book_c_chapter", mEpubWebView.lastLoadedPageUri.toString());
        }
        finish();
        startActivity(intent);
    }

    /**
     * Writes every style value plus is_style_saved so loadSetting applies them on the next start.
     * brightnessSeekBar must already exist, which holds because this is reached only from the
     * style dialog's apply control; the brightness mode falls back to 1, automatic, if the setting
     * is missing.
     */
    public void saveSettings() {
        preferenceEditor.putBoolean("is_style_saved", true);
        preferenceEditor.putInt("font_change_mode", mEpubWebView.fontChangeMode);
        preferenceEditor.putInt("line_space_change_mode", mEpubWebView.lineSpaceChangeMode);
        preferenceEditor.putString("font_size", mEpubWebView.currFontSize);
        preferenceEditor.putString("line_pace_size", mEpubWebView.currLineSpace);
        preferenceEditor.putInt("vision_mode", mEpubWebView.visionMode);
        preferenceEditor.putInt("auto_brightness", android.provider.Settings.System.getInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, 1));
        preferenceEditor.putInt("brightness_value", brightnessSeekBar.getProgress());
        preferenceEditor.putBoolean("screen_lock", orientationLockFlag);

        preferenceEditor.commit();
        Toast.makeText(this, R.string.save_style, Toast.LENGTH_SHORT).show();
    }

    /**
     * The first tap reveals the search box and forces the keyboard open. A later tap with text
     * opens the search dialog, closes the keyboard, stores the word and hides the box again; an
     * empty box only shows a toast.
     */
    public void searchButtonMethod(View view) {
        if (searchBox.getVisibility() == View.GONE) {
            searchBox.setVisibility(View.VISIBLE);
            bookNameText.setVisibility(View.INVISIBLE);
            if (searchBox.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                imm.toggleSoftInputFromWindow(searchBox.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        } else {
            searchWord = getSearchWord();
            if (searchWord.equalsIgnoreCase("") || searchWord == null) {
                Toast.makeText(this, R.string.no_search_word, Toast.LENGTH_SHORT).show();
            } else {
                showSearchDialog(searchWord);
                closeKeyboard();
                searchMode = 72;
                mSearchWord = searchWord;
                searchBox.getText().clear();
                searchBox.setVisibility(View.GONE);
                bookNameText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Marks result1 as selected and scrolls to it, so it relies on the highlight script having
     * made at least one span.
     */
    public void selectFirstResult() {
        final String firstResultScript = "javascript:(function(){" +
                "var el=document.getElementById(\"" + "result1" + "\"); " +
                "el.style.backgroundColor=\"#f0811e\"; " +
                "el.scrollIntoView(true);" +
                "})()";
        mEpubWebView.post(new Runnable() {
            @Override
            public void run() {
                mEpubWebView.exeJS(firstResultScript);
            }
        });
        currentSelectedResult = 1;
    }

    /**
     * Turning automatic mode on also resets the window level; turning it off only sets manual mode
     * and keeps the current window level.
     */
    public void setAutoBrightness(boolean value) {
        if (value) {
            android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            refreshBrightness(-1);
        } else {
            android.provider.Settings.System.putInt(getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }

    /**
     * In automatic mode the brightness bar is disabled. In manual mode it is enabled and moved to
     * the system level scaled back to 0–255.
     */
    public void setBrightnessIcon() {
        if (getAutoBrightnessState()) {
            autoBrightnessButton.setImageResource(R.drawable.auto_brightness_active);
            brightnessSeekBar.setEnabled(false);
        } else {
            autoBrightnessButton.setImageResource(R.drawable.auto_brightness);
            brightnessSeekBar.setEnabled(true);
            brightnessSeekBar.setProgress((int) (getBrightnessValue() * 0xFF));
        }
    }

    /**
     * Binds every control of the style dialog. The brightness listener is set before
     * setBrightnessIcon, so moving the bar to the system level there also runs refreshBrightness
     * and writes that level back.
     */
    public void setDialogButtonListener(final Dialog myDialog) {
        lockOrientationButton = myDialog.findViewById(R.id.lock_orientation);
        setLockRotationIcon();
        lockOrientationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRotationLock();
                myDialog.dismiss();
            }
        });

        brightnessSeekBar = myDialog.findViewById(R.id.brightness_level);
        // 255 steps match the system brightness scale used by refreshBrightness.
        brightnessSeekBar.setMax(0xFF);
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change applies at once, both to the window and to the system setting.
                refreshBrightness(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        autoBrightnessButton = myDialog.findViewById(R.id.auto_brightness_icon);
        autoBrightnessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleAutoBrightness();
                myDialog.dismiss();
            }
        });
        setBrightnessIcon();

        increaseFontSizeLayout = myDialog.findViewById(R.id.textSizeLeftLayout);
        increaseFontSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                increaseFontSize();
            }
        });

        decreaseFontSizeLayout = myDialog.findViewById(R.id.textSizeRightLayout);
        decreaseFontSizeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                decreaseFontSize();
            }
        });

        // set background from 1 to 4
        backgroundColor1Button = myDialog.findViewById(R.id.backgroundIcon1);
        backgroundColor1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBackgroundColor1();
                myDialog.dismiss();
            }
        });

        backgroundColor2Button = myDialog.findViewById(R.id.backgroundIcon2);
        backgroundColor2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBackgroundColor2();
                myDialog.dismiss();
            }
        });

        backgroundColor3Button = myDialog.findViewById(R.id.backgroundIcon3);
        backgroundColor3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBackgroundColor3();
                myDialog.dismiss();
            }
        });

        backgroundColor4Button = myDialog.findViewById(R.id.backgroundIcon4);
        backgroundColor4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleBackgroundColor4();
                myDialog.dismiss();
            }
        });

        applyToAllText = myDialog.findViewById(R.id.applyToAll);
        applyToAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveSettings();
                myDialog.dismiss();
            }
        });
    }

    /**
     * The keyboard's search action does the same as the search button, so with the box open and
     * text typed it starts a search.
     */
    public void setImeSearchListener() {
        searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchButtonMethod(searchBox);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The hint shows the seek bar position; only the keyboard's Go action submits the number.
     */
    public void setListenerNumberDialog(final Dialog dialog) {
        final EditText numberEditBox = dialog.findViewById(R.id.number_editBox);
        numberEditBox.setHint("" + pageSeekBar.getProgress());
        numberEditBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    getAndSetPageNumber(dialog, numberEditBox);
                    return true;
                }
                return false;
            }
        });
    }

    public void setLockRotationIcon() {
        if (orientationLockFlag)
            lockOrientationButton.setImageResource(R.drawable.lock_orientation_active);
        else
            lockOrientationButton.setImageResource(R.drawable.lock_orientation);
    }

    /**
     * The maximum is the spine size, so positions run from 1 to that size; without a spine the bar
     * is disabled instead.
     */
    public void setSeekerMax() {
        if (mSpine != null)
            pageSeekBar.setMax(mSpine.size());
        else
            pageSeekBar.setEnabled(false);
    }

    public void setSeekerMax(int value) {
        pageSeekBar.setMax(value);
    }

    /**
     * Takes a 0-based spine index, and an index equal to the spine size is clamped to the last
     * entry: with 10 items, 10 opens index 9. Loads that chapter and syncs the seek bar.
     */
    public void showChapterFromSeeker(int index) {
        if (mSpine != null) {
            if (index == mSpine.size()) index = mSpine.size() - 1;
            mEpubWebView.loadChapter(Book.resourceName2Url(mSpine.get(index).getHref()));
            updateSeekAndText(Book.resourceName2Url(mSpine.get(index).getHref()));
        }
    }

    /**
     * The index screen gets the book path and answers through onActivityResult under
     * INDEX_INTENT_REQUEST_CODE.
     */
    public void showChaptersButtonMethod(View view) {
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra("extra_book_address", bookAddress);
        startActivityForResult(intent, INDEX_INTENT_REQUEST_CODE);
    }

    /**
     * Opens the spine index stored with the tapped result, then closes the dialog.
     */
    private class SearchResultClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            showChapterFromSeeker(searchResults.get(position).getmSearchedPage());
            searchDialog.dismiss();
        }
    }

    /**
     * Each search starts with new lists and a new adapter, so earlier results are dropped. The
     * close button stops the search threads and dismisses; cancel only stops the threads and
     * leaves the results open. The search starts after the dialog's views are found, since
     * startSearch uses its loader.
     */
    public void showSearchDialog(String searchWord) {
        searchResults = new ArrayList<>();
        pendingSearchResults = new ArrayList<>();

        searchResultAdapter = new InnerSearchInfoAdapter(this, searchResults);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            searchDialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
        else
            searchDialog = new Dialog(this);

        searchDialog.setCancelable(true);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        searchDialog.setContentView(R.layout.dialog_inner_search_popup);

        searchLoader = searchDialog.findViewById(R.id.searchProgressGif);
        searchLoaderAnim = (AnimationDrawable) searchLoader.getBackground();

        searchHeaderText = searchDialog.findViewById(R.id.searchResultText);
        searchHeaderText.setText(searchForText + " " + searchWord);

        finalSearchResultTextView = searchDialog.findViewById(R.id.finalSearchResultText);

        searchResultList = searchDialog.findViewById(R.id.search_result);
        searchResultList.setAdapter(searchResultAdapter);
        searchResultList.setOnItemClickListener(new SearchResultClickListener());

        ImageButton button = searchDialog.findViewById(R.id.closeSearchDialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchTask.stopAllThread();
                searchDialog.dismiss();
            }
        });

        Button cancelButton = searchDialog.findViewById(R.id.cancelInnerSearch);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchTask.stopAllThread();
            }
        });

        searchDialog.show();

        startSearch(searchWord);
    }

    /**
     * The style dialog opens at the top right, just below the top bar, with dimming cleared so the
     * page behind stays visible while styles change.
     */
    public void showStyleButtonMethod(View view) {
        Dialog myDialog = new Dialog(this, R.style.DialogSlideAnim);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_style);
        setDialogButtonListener(myDialog);

        android.view.WindowManager.LayoutParams wmlp = myDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.RIGHT | Gravity.TOP;
        wmlp.x = 0;
        wmlp.y = topBarLayout.getHeight();
        wmlp.flags &= (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        myDialog.show();
    }

    /**
     * A new Search is created for each run, and its interrupt flag is cleared before it searches
     * the open book; the dialog's buttons stop this instance.
     */
    public void startSearch(String word) {
        startSearchLoaderAnimation();
        searchTask = new Search(EpubViewerActivity.this, 66);
        searchTask.searchIntrupt = false;
        searchTask.searchThisBook(mEpubWebView.getBook(), word);
    }

    /**
     * The loader animation is started through a post on the loader view.
     */
    public void startSearchLoaderAnimation() {
        if (!searchLoaderAnim.isRunning()) {
            searchLoader.post(new Runnable() {
                @Override
                public void run() {
                    searchLoaderAnim.start();
                }
            });
        }
    }

    /**
     * Stops and hides the dialog's loader when a search ends, and does nothing if the animation is
     * not running.
     */
    public void stopSearch() {
        if (searchLoaderAnim.isRunning()) {
            searchLoader.post(new Runnable() {
                @Override
                public void run() {
                    searchLoaderAnim.stop();
                    searchLoader.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Reads the current system mode and switches to the other one, updating the icon and bar
     * first; leaving automatic mode also moves the bar to the system level.
     */
    public void toggleAutoBrightness() {
        if (getAutoBrightnessState()) {
            autoBrightnessButton.setImageResource(R.drawable.auto_brightness);
            brightnessSeekBar.setEnabled(true);
            brightnessSeekBar.setProgress((int) (getBrightnessValue() * 0xFF));
            setAutoBrightness(false);
        } else {
            autoBrightnessButton.setImageResource(R.drawable.auto_brightness_active);
            brightnessSeekBar.setEnabled(false);
            setAutoBrightness(true);
        }
    }

    /**
     * Always sets visionMode 40 and the page's original theme; unlike the other three theme
     * buttons it does not toggle.
     */
    public void toggleBackgroundColor1() {
        mEpubWebView.visionMode = 40;
        topLevelLayout.setBackgroundResource(R.color.white);
        correctScrollIcon();

        exeJS("javascript:jsThemeOriginal();");
    }

    /**
     * Pressing the same theme twice returns to visionMode 40. The page theme changes through the
     * matching JavaScript function, and correctScrollIcon then updates the background.
     */
    public void toggleBackgroundColor2() {
        if (mEpubWebView.visionMode == 42) {
            mEpubWebView.visionMode = 40;
            topLevelLayout.setBackgroundResource(R.color.white);
            exeJS("javascript:jsThemeOriginal();");
        } else {
            mEpubWebView.visionMode = 42;
            topLevelLayout.setBackgroundResource(R.color.background_2);
            exeJS("javascript:jsTheme_2();");
        }
        correctScrollIcon();
    }

    public void toggleBackgroundColor3() {
        if (mEpubWebView.visionMode == 43) {
            mEpubWebView.visionMode = 40;
            topLevelLayout.setBackgroundResource(R.color.white);
            exeJS("javascript:jsThemeOriginal();");
        } else {
            mEpubWebView.visionMode = 43;
            topLevelLayout.setBackgroundResource(R.color.background_3);
            exeJS("javascript:jsTheme_3();");
        }
        correctScrollIcon();
    }

    public void toggleBackgroundColor4() {
        if (mEpubWebView.visionMode == 44) {
            mEpubWebView.visionMode = 40;
            topLevelLayout.setBackgroundResource(R.color.white);
            exeJS("javascript:jsThemeOriginal();");
        } else {
            mEpubWebView.visionMode = 44;
            topLevelLayout.setBackgroundResource(R.color.background_4);
            exeJS("javascript:jsTheme_4();");
        }
        correctScrollIcon();
    }

    /**
     * Flips the flag, refreshes the icon and passes the new state to lockOrientation; saveSettings
     * stores the flag.
     */
    public void toggleRotationLock() {
        if (orientationLockFlag) {
            orientationLockFlag = false;
            setLockRotationIcon();
            lockOrientation(orientationLockFlag);
        } else {
            orientationLockFlag = true;
            setLockRotationIcon();
            lockOrientation(orientationLockFlag);
        }
    }

    /**
     * Only swaps userScrollMode and the icon, without reloading the viewer here; books opened
     * without extras get a toast instead.
     */
    public void toggleScrollButtonMethod(View view) {
        if (isFromApp) {
            if (userScrollMode == ScrollType.HORIZONTAL) {
                toggleScrollButton.setImageResource(R.drawable.horizontall_scroll);
                userScrollMode = ScrollType.VERTICAL;
            } else if (userScrollMode == ScrollType.VERTICAL) {
                toggleScrollButton.setImageResource(R.drawable.vertical_scroll);
                userScrollMode = ScrollType.HORIZONTAL;
            }
        } else {
            Toast.makeText(this, R.string.open_book_from_app, Toast.LENGTH_LONG).show();
        }
    }

    public void toggleScrollOption() {
        toggleScrollButton.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the book's page count as the total and does nothing before a spine is loaded; 3 with 12
     * pages shows 3 of 12, with the numbers colored.
     */
    public void updateChapterText(int number) {
        if (mSpine != null) {
            String text = HOLO_COLOR + number + CLOSE_COLOR_TAG + " " + ofText + " " + WHITE_COLOR + mEpubWebView.getBook().getPageNumber() + CLOSE_COLOR_TAG;
            chapterNumberText.setText(Html.fromHtml(text));
        }
    }

    /**
     * Same text with an explicit total, used for the counts reported from JavaScript.
     */
    public void updateChapterText(int number, int total) {
        String text = HOLO_COLOR + number + CLOSE_COLOR_TAG + " " + ofText + " " + WHITE_COLOR + total + CLOSE_COLOR_TAG;
        chapterNumberText.setText(Html.fromHtml(text));
    }

    /**
     * Matches are batched so the list refreshes at most once per second: the first call schedules
     * a flush in 1000 ms, and later calls only queue. The count shown is the finalNumber of the
     * call that scheduled the flush.
     */
    public void updateSearchResult(final InnerSearchInfoHolder searchInfoHolder, final int finalNumber) {
        pendingSearchResults.add(searchInfoHolder);
        if (internalSearchUpdateFlag) {
            internalSearchUpdateFlag = false;
            finalSearchResultTextView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchResults.addAll(pendingSearchResults);
                    pendingSearchResults.clear();
                    searchResultAdapter.notifyDataSetChanged();
                    finalSearchResultTextView.setText(finalNumber + " " + resultText);
                    internalSearchUpdateFlag = true;
                }
            }, 1000);
        }
    }

    /**
     * Converts a resource URL to its 1-based spine position and shows it on the bar and in the
     * text; an unknown URL gives 0.
     */
    public void updateSeekAndText(Uri uri) {
        int num = getResourceNumber(uri);
        updateChapterText(num);
        updateSeekPosition(num);
    }

    public void updateSeekPosition(int index) {
        pageSeekBar.setProgress(index);
    }

    /**
     * userScrollMode starts as HORIZONTAL, and the value decides which swipe handlers turn
     * chapters.
     */
    private enum ScrollType {VERTICAL, HORIZONTAL}
}
