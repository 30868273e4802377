/*
 * Shows an EPUB book in a vertical pager, one spine item per page, with a page counter or percent,
 * bookmarks, a style dialog, an audio bottom sheet and a tasbih counter overlay. onCreate loads
 * the per-book BookPref and asks the presenter to parse the book and read the offline audio list;
 * the presenter then calls back fillViewPager and getAllAudioListFromJson. fillViewPager picks the
 * start page from the saved index, then a search hit, then an incoming chapter or nav point, each
 * overriding the one before, and page changes write the index back into bookPref, which onPause
 * stores. Style callbacks from StyleDialog change bookPref and are forwarded to each registered
 * StyleListener. When the selected page's section id matches an audio item, the play-audio menu
 * item appears; it opens a sheet whose reader picker leaves out blocked readers and drives one
 * shared ExoPlayer through AudioConfig.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import at.markushi.ui.CircleButton

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.zaldavel.androidofflinelibrary.Audio.AudioConfig
import com.zaldavel.androidofflinelibrary.Audio.CustomNumberPicker
import com.zaldavel.androidofflinelibrary.Audio.Models.AudioFile
import com.zaldavel.androidofflinelibrary.Audio.Models.AudioItem
import com.zaldavel.androidofflinelibrary.Audio.PlayerPlayed
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.EpubVerticalAdapter
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.dialogs.StyleDialog
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.StyleListener
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity
import com.zaldavel.androidofflinelibrary.ui.mafatih.Reader.ReaderListManagerActivity
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.Utility
import com.zaldavel.androidofflinelibrary.ui.view.EpubViewPager
import com.zaldavel.androidofflinelibrary.util.CheckConnectingStatus
import com.zaldavel.androidofflinelibrary.util.TinyDB
import com.zaldavel.commonlibraries.constant.Config
import com.zaldavel.commonlibraries.views.TextViewNormal
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.Bookmark
import com.zaldavel.domain.entity.BookPref
import com.zaldavel.domain.entity.CatBook
import com.zaldavel.domain.entity.FontName
import com.zaldavel.domain.entity.ReaderColor
import com.zaldavel.domain.entity.ThemeType
import com.zaldavel.domain.preferences.PrefManagerSync
import com.zaldavel.fineepublib.epubviewer.epub.Book
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint
import com.orhanobut.logger.Logger

import fr.castorflex.android.verticalviewpager.VerticalViewPager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

import java.util.ArrayList
import java.util.Locale

/**
 * Acts as the presenter's view, the StyleDialog's click target and the AudioConfig error sink; the
 * presenter comes from createPresenter and is reached through presenter, which the code asserts
 * non-null.
 */
class EpubVerticalActivity : BaseActivity<EpubVerticalView?, EpubVerticalPresenter>(), EpubVerticalView,
    StyleDialog.ClickListener, AudioConfig.ErrorStatus {

    /**
     * Holds one page per spine item; onDestroy sets it to null together with adapter.
     */
    private var viewPager: EpubViewPager? = null
    private var adapter: EpubVerticalAdapter? = null

    /**
     * Per-book reading state (page index, scroll percent, color, font, sizes), loaded by book
     * address in initAttrs and written back in onPause and when a bookmark is chosen.
     */
    var bookPref: BookPref? = null
    private var itemAudio: MenuItem? = null
    private var itemBookmark: MenuItem? = null
    /**
     * Index into list and readersList of the reader the picker last confirmed.
     */
    private var itemSelected = 0
    lateinit var list: Array<String>
    /**
     * Used as the pager's offscreen limit, so one page on each side of the current one stays
     * built.
     */
    private val MAX_SIDE_PAGE: Int = 1
    /**
     * Cap on how many names the blocked-readers message lists; see displayEmptySheet.
     */
    private val max_reader_block_count = 7
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    var tinydb: TinyDB? = null
    /**
     * True means the tasbih beep is off; every press still vibrates.
     */
    var muteSound: Boolean = true
    /**
     * Reader IDs the user has blocked, read from TinyDB in initAttrs and again in each onResume.
     */
    var blackReaderList: ArrayList<Int>? = ArrayList()
    /**
     * Every reader name of the audio item, blocked or not, added by addReadersName and used for
     * the blocked-readers message.
     */
    var readersListStringJustForDisplayText: ArrayList<String> = ArrayList()
    var imageUrl: String? = ""

    //Search parameter
    var isFromSearch: Boolean = false
    /**
     * Set from the intent extras or by highlightInternalSearchResult; fillViewPager uses its page
     * id to choose the start page.
     */
    var searchInfo: SearchInfoHolder? = null
    var searchWord: String? = null
    var searchMode: Config.SearchMode = Config.SearchMode.Normal


    /**
     * Whether the current page's section has an audio item; onCreateOptionsMenu shows or hides the
     * play-audio item from it.
     */
    private var sectionWithAudio: Boolean = false
    /**
     * Set only by handleAudio, which also makes the play-audio item visible, so it is initialised
     * before that item can be chosen.
     */
    private lateinit var audioItemFromJson: AudioItem
    private var showTasbih: Boolean = false
    private var audioConfig: AudioConfig? = null
    private var localPlayer: ExoPlayer? = null
    private var playerNotificationManager: PlayerNotificationManager? = null
    /**
     * Current tasbih count; it counts up with no target and down from the target once one is
     * typed.
     */
    private var localCountTasbih = 0
    var doaName: String? = null
    var readerName: String? = null
    /**
     * The chosen reader's m4a path with the server prefix removed; this is the file AudioConfig is
     * given.
     */
    private var audioFileName: String? = null
    /**
     * Chapter href from the "last_page" extra; fillViewPager opens that chapter and scrolls to its
     * anchor.
     */
    private var outsideChapter: String? = null
    /**
     * -1 means no nav point came with the intent, or an in-book search hit replaced it. Any extra
     * of 0 or more replaces it.
     */
    private var lastNavPoint: Int = -1
    private var bookAddress: String? = null
    /**
     * Id of the last selected spine item.
     */
    private var stringXmlId: String = ""

    /**
     * Orientation lock state, handed to StyleDialog when it opens.
     */
    private var orientationLockFlag = false

    private val ANIMATION_DURATION: Long = 500

    private var styleListeners: ArrayList<StyleListener>? = ArrayList()

    /**
     * Target count typed in the tasbih box; empty means count-up mode, and a non-empty value also
     * turns the minus button into an increment.
     */
    private var sAddCountTasbih: String = ""
    /**
     * Page order flag; nothing in this class sets it, so it stays false and fillViewPager takes
     * its left-to-right branch.
     */
    private var RTL = false
    /**
     * Readers of the current audio item that are not blocked, in the same order as
     * readersListString and the picker slots.
     */
    private var readersList: ArrayList<AudioFile> = ArrayList()
    private var readersListString: ArrayList<String> = ArrayList()
    private var audioListLocal: ArrayList<AudioItem> = ArrayList()
    var mSnackbar: Snackbar? = null
    lateinit var spineItem: ArrayList<ManifestItem>
    private val disposable: Disposable? = null

    /**
     * Disposed in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Registered at most once by connectionListener and unregistered in onDestroy.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Fixed id, so each new PlayerNotificationManager posts into the same notification slot and
     * replaces the earlier one.
     */
    private val notificationId = 1234

    /**
     * Each selected page updates stringXmlId, the audio menu item, bookPref's index, the counter
     * and the seek bar. Setting the seek bar's progress here does not move the page, because its
     * listener acts only in onStopTrackingTouch.
     */
    private fun addPagerScrollListener(pager: VerticalViewPager) {
        //on page change remember the page, check its audio and update the counter and seek bar
        pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                stringXmlId = spineItem.get(position).getID()
                // With no audio list loaded, the menu state is left as it was.
                if (!audioListLocal.isEmpty()) {
                    checkForAudio(spineItem.get(position).getID())
                }
                // This index is what onPause saves and what fillViewPager restores on the next
                // opening.
                bookPref!!.setLastSeenIndex(position)

                setBookPercent(position)

                val chapterSeeker = findViewById<SeekBar>(R.id.chapter_seeker)
                chapterSeeker.setProgress(position)

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    //Fill readerList with it's Name and ID
    private fun addReadersName() {
        // Both reader lists are rebuilt on each opening of the sheet, so a reader blocked since
        // the last opening drops out.
        readersList.clear()
        readersListString.clear()
        val audioFileList = ArrayList<AudioFile>()
        audioFileList.addAll(audioItemFromJson.files)

        for (audioFile in audioFileList) {
            // Every name is added here, blocked or not, and this list is not cleared above;
            // displayEmptySheet skips names already in its text.
            readersListStringJustForDisplayText.add(audioFile.ReaderName)
            if (!blackReaderList!!.contains(audioFile.ReaderID)) {
                readersList.add(audioFile)
                readersListString.add(audioFile.ReaderName)
            }
        }
        // The picker is set up only when at least one reader is left; otherwise
        // showBottomSheetLayout shows the empty sheet.
        if (!readersList.isEmpty()) {
            handlePickerView()
        }
    }

    /**
     * Flips muteSound and swaps the button icon; makeBeepSound reads the flag on each press.
     */
    private fun beepSound() {
        if (muteSound) {
            muteSound = false
            findViewById<CircleButton>(R.id.mute_tasbih).setImageResource(R.drawable.ic_beep_on)
        } else {
            muteSound = true
            findViewById<CircleButton>(R.id.mute_tasbih).setImageResource(R.drawable.ic_beep)
        }
    }

    /**
     * Matches a spine item id to an audio item id and shows or hides the play-audio menu item
     * accordingly.
     */
    fun checkForAudio(sectionId: String) {

        var itemId: Int
        try {
            // Drops ".xhtml" and every "x", so "x12.xhtml" becomes 12; an id that is still not a
            // number falls back to 0.
            itemId = sectionId.replace(".xhtml", "").replace("x", "").toInt()
        } catch (e: Exception) {
            itemId = 0
        }
        // Each item before a match sets the flag false, and the match then sets it true and stops
        // the loop; with no match the flag ends false.
        for (item in audioListLocal) {
            if (item.id == itemId) {
                handleAudio(item)
                break
            } else {
                sectionWithAudio = false
                invalidateOptionsMenu()
            }
        }

    }


    /**
     * Copies the intent extras that fillViewPager reads later: the search word, info and mode, the
     * incoming chapter and a nav point index.
     */
    private fun checkSourceOpening() {
        //Check if search send to this page
        if (intent.hasExtra("ext_search_word")) {
            isFromSearch = true
            searchWord = intent.getStringExtra("ext_search_word")
            searchInfo = intent.getParcelableExtra("ext_search_info")
            // A search word extra needs the mode extra as well; a missing mode makes this non-null
            // cast throw.
            searchMode = intent.getSerializableExtra("EXTRA_SEARCH_MODE") as Config.SearchMode
        }

        //Check if contents send to this page
        if (intent.hasExtra("last_page")) {
            outsideChapter = intent.getExtras()!!.getString("last_page")
        }

        //Check if any nav point  send to this page
        if (intent.hasExtra("nav_point")) {
            // A negative value is ignored and lastNavPoint stays -1.
            val navPointIndex = intent.extras!!.getInt("nav_point")
            if (navPointIndex >= 0) {
                lastNavPoint = navPointIndex
            }
        }
    }

    /**
     * Hides the empty-reader sheet without touching any player, unlike closeSheet.
     */
    private fun closeEmptyLayoutSheet() {
        sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Stops playback and releases the AudioConfig before hiding the sheet, so closing from the
     * full or the mini player ends the audio.
     */
    private fun closeSheet() {
        audioConfig!!.stopPlayer()
        AudioConfig.dismissAudioConfig()
        sheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Slides the tasbih view down by its own height while fading it out, then clears showTasbih so
     * the next toggle opens it again.
     */
    private fun closeTasbihView() {
        slideAndFadeAnimation(findViewById(R.id.tasbih_view), View.INVISIBLE, 0f, findViewById<FrameLayout?>(R.id.tasbih_view).getHeight()
                .toFloat())
        showTasbih = false
    }

    private fun collapseSheet() {
        sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun connectionListener() {
        // Connection Listener
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback needs API 24. On older versions the no-connection
        // snackbar is never dismissed automatically. One callback serves every opening of the
        // sheet; it is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && networkCallback == null) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    if (mSnackbar != null) {
                        if (mSnackbar?.isShown()!!) {
                            mSnackbar?.dismiss()
                        }
                    }
                }

                override fun onLost(network: Network?) {
                }
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    /**
     * In the dark app theme the book background is forced to black; the change reaches storage
     * with the rest of bookPref in onPause.
     */
    private fun correctBookThemeBasedOnAppTheme() {
        if (PrefManagerSync.getInstance(this).theme == ThemeType.DARK) {
            bookPref!!.setReaderColor(ReaderColor.Black)
        }
    }

    /**
     * Does nothing until onCreateOptionsMenu has found the bookmark item.
     */
    private fun correctBookmarkIcon(bookmarked: Boolean) {
        if (itemBookmark == null) {
            return
        }
        if (bookmarked) {
            itemBookmark!!.setIcon(R.drawable.ic_menu_bookmarked_v)
        } else {
            itemBookmark!!.setIcon(R.drawable.ic_menu_bookmark_v)
        }
    }

    /**
     * Shows or hides the tasbih overlay. When showing, the bottom margin is 48 dp with the sheet
     * collapsed and 0 with it hidden; in any other sheet state the margin is left as it was.
     */
    private fun toggleTasbihView() {
        if (!showTasbih) {
            slideAndFadeAnimation(findViewById(R.id.tasbih_view), View.VISIBLE, 1f, 0f)
            if (sheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                setMargins(findViewById<FrameLayout?>(R.id.tasbih_view), 0, 0, 0,
                        convertDpToPixel(48))
            } else if (sheetBehavior!!.state == BottomSheetBehavior.STATE_HIDDEN) {
                setMargins(findViewById<FrameLayout?>(R.id.tasbih_view), 0, 0, 0,
                        convertDpToPixel(0))
            }
            showTasbih = true
        } else {
            slideAndFadeAnimation(
                    findViewById(R.id.tasbih_view), View.INVISIBLE, 0f,
                    findViewById<FrameLayout?>(R.id.tasbih_view).getHeight().toFloat())
            showTasbih = false
        }
    }

    private fun expandeSheet() {
        sheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun fillBookName() {
        //Book id is the last part of the book address
        val bookId = bookAddress!!.substring(bookAddress!!.lastIndexOf("/") + 1, bookAddress!!.length)
        // The lookup runs on the computation scheduler and the result is applied on the main
        // thread; errors are only printed.
        DataRepositoryImpl.getInstance().getBookInfo(bookId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<CatBook>() {
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onNext(book: CatBook) {
                        var bookName = if (Utility.isNotNull(book.bookName)) {
                            book.bookName
                        } else {
                            ""
                        }

                        //Book's name from saved Json file
                        if (Utility.isNull(bookName)) {
                            // An empty name from the repository falls back to the name of the
                            // parsed book that BookHolder holds.
                            bookName = BookHolder.getInstance().getJsBook()!!.bookName
                        }

                        if (Utility.isNotNull(bookName)) {
                            findViewById<TextViewNormal>(R.id.epub_book_name).setText(bookName)
                        } else {
                            findViewById<TextViewNormal>(R.id.epub_book_name).setText(R.string.no_book_name)

                        }
                        findViewById<TextViewNormal>(R.id.epub_book_name).setText("\u0645\u0641\u0627\u062a\u064a\u062d \u0627\u0644\u062c\u0646\u0627\u0646")
                    }

                    override fun onComplete() {
                    }
                })
    }

    private fun getAndSetPageNumber(dialog: Dialog, numberEditBox: EditText) {
        // Percent mode maps 0..100 onto the page count with integer division. For example, 25 on a
        // 240-page book gives page 60, and 33 on a 10-page book gives 3. An empty or non-number
        // entry counts as -1, which neither mode accepts.
        val enteredNumber = numberEditBox.getText().toString().toIntOrNull() ?: -1
        if (Config.counterType == Config.CounterType.Percent) {

            //case for when the counter is in percent mode
            if (enteredNumber in 0..100) {
                moveToPage(enteredNumber * BookHolder.getInstance().getJsBook()!!.pageNumber / 100, null)
            } else {
                Toast.makeText(this@EpubVerticalActivity, resources.getString(R.string.not_valid_page), Toast.LENGTH_SHORT)
                        .show()
            }
        } else if (Config.counterType == Config.CounterType.Number) {

            //case for when the counter is in number mode
            if (enteredNumber >= 1) {
                // Number mode accepts the numbers the counter shows, 1 through pageNumber.
                if (enteredNumber <= BookHolder.getInstance().getJsBook()!!.pageNumber) {
                    // The counter shows index plus one, so entering 5 opens index 4.
                    moveToPage(enteredNumber - 1, null)
                } else {
                    Toast.makeText(this@EpubVerticalActivity, resources.getString(R.string.not_valid_page), Toast.LENGTH_SHORT)
                            .show()
                }
            } else {
                Toast.makeText(this@EpubVerticalActivity, resources.getString(R.string.not_valid_page), Toast.LENGTH_SHORT)
                        .show()
            }
        }
        // The dialog closes in every case, also after an invalid-number toast.
        dialog.dismiss()
    }

    /**
     * Remembers the matching audio item and asks for the menu to be rebuilt so the play-audio item
     * becomes visible.
     */
    private fun handleAudio(item: AudioItem) {
        sectionWithAudio = true
        audioItemFromJson = item
        invalidateOptionsMenu()
    }

    //Handle manage and main player
    private fun handleMiniAndMainPlayer(context: Context?, fileM4a: String){
        // AudioConfig.instance builds the player for the given file; both player views below share
        // it, so the mini and full controls act on one playback.
        audioConfig = AudioConfig.instance(context!!, fileM4a, this)
        localPlayer = audioConfig!!.player

        //handle notifi
        notifiManager()

        findViewById<PlayerView>(R.id.mini_player).setPlayer(localPlayer)
        findViewById<PlayerView>(R.id.main_player).setPlayer(localPlayer)
        // PlayerPlayed keeps the reader, title and image of what is playing in shared state, next
        // to its player and file name.
        PlayerPlayed.readerName = readerName
        PlayerPlayed.doaName = doaName
        PlayerPlayed.readerImage = imageUrl

        findViewById<PlayerView>(R.id.main_player).showController()
        findViewById<PlayerView>(R.id.mini_player).showController()
    }

    /**
     * In count-up mode this takes one off, stopping at 0. With a target typed, the button shows a
     * plus icon and adds one back to the remaining count.
     */
    private fun handleMinusTasbihButton() {
        if (sAddCountTasbih.contentEquals("")) {
            if (localCountTasbih != 0) {
                localCountTasbih--
                findViewById<TextView>(R.id.counter_tasbih).text = "" + localCountTasbih
            }
        } else {
            localCountTasbih++
            findViewById<TextView>(R.id.counter_tasbih).text = "" + localCountTasbih
        }
    }

    private fun handleNotifToPlayer() {
        playerNotificationManager!!.setPlayer(localPlayer)
    }

    /**
     * Wires the buttons of the tasbih overlay, the bottom bar and the audio sheet to their
     * handlers; the up arrow and a tap on the mini player layout both expand the sheet.
     */
    private fun handleOnClickListeners() {
        findViewById<ImageButton>(R.id.close_tasbih).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                closeTasbihView()
            }
        })

        findViewById<CircleButton>(R.id.button_tasbih).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                handleTasbihButton()
            }
        })

        findViewById<CircleButton>(R.id.mute_tasbih).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                beepSound()
            }
        })

        findViewById<CircleButton>(R.id.minus_tasbih).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                handleMinusTasbihButton()
            }
        })

        findViewById<CircleButton>(R.id.reset_tasbih).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showDialogForReset()
            }
        })

        findViewById<ImageButton>(R.id.toc_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showToc()
            }
        })

        findViewById<TextViewNormal>(R.id.book_percent).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showBookPercentDialog()
            }
        })

        findViewById<ImageButton>(R.id.close_sheet).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                closeSheet()
            }
        })

        findViewById<ImageButton>(R.id.close_sheet_mini_player).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                closeSheet()
            }
        })

        findViewById<ImageButton>(R.id.arrow_down).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                collapseSheet()
            }
        })

        findViewById<ImageButton>(R.id.close_sheet_for_block).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                closeEmptyLayoutSheet()
            }
        })
        findViewById<ImageButton>(R.id.arrow_up).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                expandeSheet()
            }
        })
        findViewById<FrameLayout>(R.id.mini_player_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                expandeSheet()
            }
        })
    }


    //handle picker view data and setOnValueChangeListener
    private fun handlePickerView() {
        // Old labels are cleared first: NumberPicker indexes displayedValues by value, so changing
        // the range while an older, shorter label array is set could go out of range.
        findViewById<CustomNumberPicker>(R.id.list_of_readers).displayedValues = null
        findViewById<Button>(R.id.submit_reader).setVisibility(View.GONE)
        findViewById<CustomNumberPicker>(R.id.list_of_readers).setMinValue(0)
        // One slot per unblocked reader, 0 through size - 1; three readers give the range 0..2.
        findViewById<CustomNumberPicker>(R.id.list_of_readers).setMaxValue(readersListString.size - 1)
        list = readersListString.toTypedArray()
        findViewById<CustomNumberPicker>(R.id.list_of_readers).displayedValues = list

        //set default value for reader with position zero
        itemSelected = findViewById<CustomNumberPicker>(R.id.list_of_readers).value
        readerName = list[itemSelected]
        // Removing the server prefix leaves the path AudioConfig receives; a reader with no m4a
        // path gives a null name.
        audioFileName = readersList.get(itemSelected).pathM4a?.replace(System.getProperty("app.server", "http://www.library-host.example") + "/app/mafatih/sounds/uploads/mafatih/files/audio/", "")

        findViewById<TextViewNormal>(R.id.reader_name_mini).setText(list[itemSelected])
        findViewById<TextViewNormal>(R.id.reader_name).setText(list[itemSelected])

        imageUrl = readersList.get(itemSelected).picPath
        loadImageInImageView()

        //Set listener
        findViewById<CustomNumberPicker>(R.id.list_of_readers).setOnValueChangedListener(object :
            NumberPicker.OnValueChangeListener {
            // Turning the picker only shows a confirm button labelled with that reader; nothing
            // else changes until it is pressed.
            override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
                //Display the newly selected value from picker

                findViewById<Button>(R.id.submit_reader).setVisibility(View.VISIBLE)
                findViewById<Button>(R.id.submit_reader).setText("\u0627\u062E\u062A\u06CC\u0627\u0631 \"" + list[newVal] + "\" ")
                // Each value change sets a new click listener, replacing the previous one, so the
                // button acts on the latest newVal.
                findViewById<Button>(R.id.submit_reader).setOnClickListener(object : View.OnClickListener {

                    //Check for all ReaderList and get it's ID and set audioFileName for it.
                    override fun onClick(view: View) {
                        var i = 0
                        val size = readersList.size
                        // Only the entry at newVal matches, so this reads the image and file of
                        // readersList[newVal].
                        while (i < size) {
                            if (i == newVal) {
                                imageUrl = readersList.get(i).picPath
                                loadImageInImageView()
                                audioFileName = readersList.get(i).pathM4a?.replace(System.getProperty("app.server", "http://www.library-host.example") + "/app/mafatih/sounds/uploads/mafatih/files/audio/", "")
                            }
                            i++
                        }
                        itemSelected = newVal

                        //If item was selected from picker and at list one reader are availble, show minimal player and set audio source
                        readerName = list[itemSelected]
                        findViewById<TextViewNormal>(R.id.reader_name_mini).setText(list[itemSelected])
                        findViewById<TextViewNormal>(R.id.reader_name).setText(list[itemSelected])


                        //Pre Stop Play when reload new audio source
                        if (PlayerPlayed.player != null) {
                            if (PlayerPlayed.audioFileName != audioFileName) {
                                PlayerPlayed.stopAudio()
                                AudioConfig.dismissAudioConfig()
                            }
                        }

                        //Set audio on changing picker value
                        handleMiniAndMainPlayer(this@EpubVerticalActivity, audioFileName!!)

                        //Hide submit button
                        findViewById<Button>(R.id.submit_reader).setVisibility(View.GONE)
                    }
                })
            }
        })
    }

    /**
     * Clears both the count and the target, back to count-up mode; emptying the box also fires the
     * text watcher, which restores the minus icon.
     */
    private fun handleResetTasbihButton() {
        localCountTasbih = 0
        findViewById<TextView>(R.id.counter_tasbih).text = "" + localCountTasbih
        sAddCountTasbih = ""
        findViewById<EditText>(R.id.add_count_tasbih).setText("")
    }

    /**
     * Without a target each press counts up with a beep. With one, each press counts down toward
     * 0, and reaching 0 adds a 400 ms vibration to the short one. A press at 0 clears the target,
     * back to count-up; a target of 3 takes three presses to reach 0.
     */
    private fun handleTasbihButton() {
        if (sAddCountTasbih.contentEquals("")) {
            localCountTasbih++
            findViewById<TextView>(R.id.counter_tasbih).text = "" + localCountTasbih
            makeBeepSound()

        } else {
            if (localCountTasbih != 0) {
                localCountTasbih--
                findViewById<TextView>(R.id.counter_tasbih).text = "" + localCountTasbih
                makeBeepSound()

                if (localCountTasbih == 0) {
                    makeVibration()
                    makeStrongVibration()
                }

            } else {
                sAddCountTasbih = ""
                findViewById<EditText>(R.id.add_count_tasbih).setText("")
            }
        }
    }

    /**
     * Typing a target sets the count to it and turns the minus button into a plus; clearing the
     * box sets the count to 0 and brings back the minus icon.
     */
    private fun handleTasbihCountText() {
        findViewById<EditText>(R.id.add_count_tasbih).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                if (text.length == 0) {
                    localCountTasbih = 0
                    findViewById<TextView>(R.id.counter_tasbih).text = localCountTasbih.toString()
                    findViewById<CircleButton>(R.id.minus_tasbih).setImageResource(R.drawable.ic_remove_menu)
                } else {
                    localCountTasbih = Integer.valueOf(text).toInt()
                    findViewById<TextView>(R.id.counter_tasbih).text = localCountTasbih.toString()
                    sAddCountTasbih = text
                    findViewById<CircleButton>(R.id.minus_tasbih).setImageResource(R.drawable.ic_plus)

                }
            }


            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


        })
    }

    /**
     * Runs first in onCreate: it subscribes the delegate, reads the book address, loads bookPref
     * and the blocked readers, and starts the presenter's audio list and book parsing, whose
     * callbacks fill the pager.
     */
    private fun initAttrs() {
        EpubVerticalDelegate.subscribeOn(this)
        bookAddress = intent.getStringExtra("book_address")
        bookPref = PrefManagerSync.getInstance(this).getBookPref(bookAddress)
        viewPager = findViewById<EpubViewPager>(R.id.epub_vertical_view_pager)
        sheetBehavior = BottomSheetBehavior.from<LinearLayout?>(findViewById(R.id.bottom_sheet))
        // The sheet starts hidden; the play-audio menu item is what opens it.
        sheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        tinydb = TinyDB(this)
        blackReaderList = tinydb!!.getListInt("PREF_BLACK_READER_LIST")
        presenter!!.getAudioListOffline(this)
        presenter!!.ParseBook(bookAddress)
    }

    /**
     * Glide crops the reader picture to a circle and shows the same placeholder while loading and
     * on error.
     */
    private fun loadImageInImageView() {
        try {
            Glide.with(this).load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(findViewById<ImageView>(R.id.reader_image))
        } catch (e: Exception) {
            Log.e("error", e.message!!)
        }
    }

    var beepPlayer: MediaPlayer? = null
    private fun makeBeepSound() {
        // Every press vibrates for 10 ms. The beep plays only when not muted, using a new
        // MediaPlayer each time, released once its beep has played.
        makeVibration()
        if (!muteSound) {
            beepPlayer = MediaPlayer.create(this@EpubVerticalActivity, R.raw.beep)
            beepPlayer!!.setOnCompletionListener { it.release() }
            beepPlayer!!.start()
        }

    }

    /**
     * A 400 ms one-shot at the default strength, used when a tasbih countdown reaches 0; before
     * API 26 the older duration-only call is used.
     */
    private fun makeStrongVibration() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(400)
        }
    }


    /**
     * A 10 ms tick for each tasbih press, with the same API split as makeStrongVibration.
     */
    private fun makeVibration() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(10)
        }
    }

    /**
     * Jumps to a page picked from the seek bar, the number dialog, the contents or an internal
     * link. The percent is reset so the page opens at its top or at navPoint rather than at an old
     * offset, and the bookmark icon is cleared.
     */
    private fun moveToPage(page: Int, navPoint: NavPoint?) {

        //reset percent for force recalculation
        bookPref!!.setLastSeenPercent(0f)

        bookPref!!.setLastSeenIndex(page)

        viewPager!!.showToc(page, navPoint)

        correctBookmarkIcon(false)

    }

    /**
     * moves the main viewPager to the item that was selected in sidelong page
     *
     * @param resultType determines where user has clicked on, in sidelong page.
     * @param toc        contains page index of fragment if toc item was clicked
     * @param percent    contains fragment scroll percent if a bookmark was selected
     */
    private fun navigateToSelectedSideItem(resultType: SidelongResultType, toc: Int, tocNavPoint: NavPoint?, bookMark: Int, percent: Float) {
        // Any other result type leaves the page unchanged.
        when (resultType) {
            SidelongResultType.Toc -> if (toc >= 0) {
                correctBookmarkIcon(false)
                moveToPage(toc, tocNavPoint)
            }
            // The bookmark extra defaults to -1, which leaves the position unchanged.
            SidelongResultType.Bookmark -> if (bookMark >= 0) {
                // The index and offset are saved at once rather than in onPause, and
                // setCurrentItem jumps without smooth scrolling.
                bookPref!!.setLastSeenIndex(bookMark)
                bookPref!!.setLastSeenPercent(percent)
                PrefManagerSync.getInstance(this).putBookPref(bookAddress, bookPref)
                viewPager!!.setCurrentItem(bookMark, false)
                correctBookmarkIcon(true)
            }
            else -> {
            }
        }
    }

    /**
     * Builds a notification on channel "player_id" with id notificationId, whose texts come from
     * mediaDescriptionAdapter; previous and next actions are turned off, zero fast-forward and
     * rewind steps remove those buttons, and the current player is then attached.
     */
    private fun notifiManager() {
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(this@EpubVerticalActivity, "player_id", R.string.app_name_main, notificationId, mediaDescriptionAdapter,
                object : PlayerNotificationManager.NotificationListener {})
        //Eliminate previous and next buttons
        playerNotificationManager!!.setUseNavigationActions(false)

        //Eliminate fast forward and rewind buttons
        playerNotificationManager!!.setFastForwardIncrementMs(0)
        playerNotificationManager!!.setRewindIncrementMs(0)
        handleNotifToPlayer()
    }

    /**
     * Opens the reader manager; onResume rereads the blocked list it edits.
     */
    private fun openReaderManagerActivity() {
        val intent = Intent(this, ReaderListManagerActivity::class.java)
        startActivity(intent)
    }

    /**
     * show current page on the counter !
     *
     * @param number page index, shown starting from 1
     */
    private fun setBookNumber(number: Int) {

        val bookPerc = findViewById<TextViewNormal>(R.id.book_percent)

        // Index 0 of a 240-page book shows as "1/240".
        val seq = String.format(
                Locale.getDefault(), "%d/%d", number + 1,
                BookHolder.getInstance().getJsBook()!!.pageNumber
        )
        bookPerc.text = seq
        //check bookmark for specific page
        val usePercent = Config.bookmarkType === Config.BookmarkType.Percent
        // In percent bookmark mode the lookup includes the current fragment's top offset;
        // otherwise the offset is -1f.
        val bookmark = Bookmark(bookAddress, BookHolder.getInstance().getJsBook()!!.bookName, number, if (usePercent) adapter?.getCurrentFragment()?.getTopOffsetPercent()!! else -1f,
                ""
        )
        // The check waits 300 ms on the main thread; the log shows whether the menu item exists
        // yet, since correctBookmarkIcon ignores a null item.
        Handler().postDelayed({
            Logger.e("itemBookmark == null: " + (itemBookmark == null))
            correctBookmarkIcon(presenter!!.alreadyBookmarked(bookmark))
        }, 300)
    }

    private fun setListenerNumberDialog(dialog: Dialog) {
        val numberEditBox = dialog.findViewById<EditText>(R.id.number_editBox)
        // In number mode the hint is the seek bar position plus one, so index 4 shows 5; pressing
        // the keyboard's Go action submits the entry.
        var counterPageNumber = findViewById<SeekBar>(R.id.chapter_seeker).progress
        if (Config.counterType == Config.CounterType.Percent) {
            val pageCount = BookHolder.getInstance().getJsBook()!!.pageNumber
            counterPageNumber /= pageCount
        } else counterPageNumber++
        numberEditBox.hint = "" + counterPageNumber
        numberEditBox.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                Logger.d(actionId)
                return if (actionId == EditorInfo.IME_ACTION_GO) {
                    getAndSetPageNumber(dialog, numberEditBox)
                    true
                } else false
            }
        })

    }

    /**
     * The seek bar runs from 0 to maxPage - 1, one step per spine item, so 30 pages give a max of
     * 29. The page moves only when the finger is lifted, not while dragging.
     */
    private fun setUpChapterSeeker(maxPage: Int, currentPage: Int) {

        //set up seek bar
        findViewById<SeekBar>(R.id.chapter_seeker).setMax(maxPage - 1)
        findViewById<SeekBar>(R.id.chapter_seeker).setProgress(currentPage)

        //set change or touch listener
        findViewById<SeekBar>(R.id.chapter_seeker).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                moveToPage(seekBar.progress, null)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }
        })

    }

    /**
     * The dialog sits at the bottom center with a transparent window background, raised by the
     * bottom bar's height so it appears above that bar.
     */
    private fun showBookPercentDialog() {
        val dialog = Dialog(this, R.style.DialogScaleFromCenter)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.getWindow()!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_change_page_number)
        setListenerNumberDialog(dialog)
        val window = dialog.getWindow()
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        wlp.x = 0
        wlp.y = findViewById<LinearLayout?>(R.id.bottom_bar).getHeight()
        dialog.show()
    }


    /**
     * Opens the audio sheet for the current audioItemFromJson: the empty sheet when every reader
     * is blocked, otherwise the expanded player with the default reader playing, an offline
     * warning and a slide callback that fades the toolbar and mini player.
     */
    private fun showBottomSheetLayout() {
        addReadersName()
        if (readersList.isEmpty()) {

            displayEmptySheet()

        } else {

            findViewById<ImageButton>(R.id.close_sheet_for_block).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.empty_list_reader_layout).setVisibility(View.GONE)
            findViewById<LinearLayout>(R.id.all_player_item).setVisibility(View.VISIBLE)
            findViewById<CustomNumberPicker>(R.id.list_of_readers).setVisibility(View.VISIBLE)

            doaName = audioItemFromJson.title
            findViewById<TextViewNormal>(R.id.doa_name).setText(doaName)
            // The sheet expands before the player is built.
            sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)

            //Pre Stop Play when reload new audio source
            if (PlayerPlayed.player != null) {
                if (PlayerPlayed.audioFileName != audioFileName) {
                    PlayerPlayed.stopAudio()
                    AudioConfig.dismissAudioConfig()
                }
            }

            // audioFileName was set by handlePickerView, which addReadersName ran above because
            // the list is not empty.
            handleMiniAndMainPlayer(this, audioFileName!!)

            //Check for connecting status
            connectionListener()
            // The offline snackbar stays until dismissed; its action closes the sheet, and the
            // network callback hides it when a network becomes available.
            if (!CheckConnectingStatus.getInstance(this).isOnline()) {
                var message = resources.getString(R.string.no_connect)
                showSnackBar(message, true)
            }


            val window = window
            // This replaces any callback set before, such as the one from displayEmptySheet.
            sheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                    //Slide variable degree
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    // slideOffset runs from 0 when collapsed to 1 when expanded, and below 0
                    // toward hidden, so alpha is 1 at collapsed and 0 at expanded. At offset 0.7
                    // alpha is 0.3, under 0.4, so the status bar takes green_50 and the other icon
                    // style.
                    val alpha = 1 - slideOffset
                    if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.tasbih_view).setAlpha(alpha)
                    }
                    findViewById<AppBarLayout>(R.id.app_bar).setAlpha(alpha)
                    findViewById<PlayerView>(R.id.mini_player).setAlpha(alpha)


                    if (alpha < 0.4) {
                        //Hide mini player and equal toolbar with status bar views
                        window.setStatusBarColor(resources.getColor(R.color.green_50))
                        changeStatusBarIcon(true)
                    } else {
                        window.setStatusBarColor(resources.getColor(R.color.custom_green))
                        changeStatusBarIcon(false)
                    }

                    // Views are hidden below 0.01 and shown again above 0.02; between the two the
                    // last state holds, so small moves near full expansion do not flip them.
                    if (alpha < 0.01) {
                        if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.VISIBLE) {
                            findViewById<FrameLayout>(R.id.tasbih_view).setVisibility(View.GONE)
                        }
                        findViewById<AppBarLayout>(R.id.app_bar).setVisibility(View.GONE)
                        findViewById<PlayerView>(R.id.mini_player).setVisibility(View.GONE)
                    } else if (alpha > 0.02) {
                        if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.GONE) {
                            findViewById<FrameLayout>(R.id.tasbih_view).setVisibility(View.VISIBLE)
                        }
                        findViewById<AppBarLayout>(R.id.app_bar).setVisibility(View.VISIBLE)
                        findViewById<PlayerView>(R.id.mini_player).setVisibility(View.VISIBLE)
                    }

                }

                // Only a visible tasbih view is moved: flush with the bottom when the sheet hides,
                // 48 dp up when it collapses.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    //Set margin for bottom sheet and it's child
                    if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.VISIBLE) {
                        when (newState) {
                            BottomSheetBehavior.STATE_HIDDEN -> setMargins(findViewById(R.id.tasbih_view), 0, 0, 0, 0)

                            BottomSheetBehavior.STATE_COLLAPSED -> setMargins(
                                    findViewById<FrameLayout?>(R.id.tasbih_view), 0, 0, 0,
                                    convertDpToPixel(48)
                            )

                        }
                    }
                }

            })
        }

    }

    private fun showDialogForReset() {
        // Resetting asks for confirmation first; only the positive button clears the count and the
        // target.
        val positiveListener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                handleResetTasbihButton()
            }
        }

        val neutralListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
        AlertDialog.Builder(this)
                .setTitle("هل انت متأكد من الانتهاء من التسبيح الحالي؟")
                .setPositiveButton("نعم", positiveListener).setNegativeButton("كلا", neutralListener).show()
    }

    //Show action no internet for when no connection exist and dismiss if it change to online status
    private fun showSnackBar(message: String, showActiveAction: Boolean) {

        // With showActiveAction the snackbar stays until dismissed and its action closes the
        // sheet; otherwise it lasts LENGTH_LONG. Both kinds are laid out right to left with the
        // app font.
        if (showActiveAction) {

            mSnackbar = Snackbar.make(findViewById(R.id.root_layout), message, Snackbar.LENGTH_INDEFINITE).setAction(resources.getString(R.string.confirm),
                    object : View.OnClickListener {
                        override fun onClick(view: View) {
                            closeSheet()
                        }
                    })
            mSnackbar!!.changeActionFont()
        } else {
            mSnackbar = Snackbar.make(findViewById(R.id.root_layout), message, Snackbar.LENGTH_LONG)
        }
        val snackbarView: View = mSnackbar!!.view
        ViewCompat.setLayoutDirection(snackbarView, ViewCompat.LAYOUT_DIRECTION_RTL)
        mSnackbar!!.changeFont()
        mSnackbar!!.show()
    }

    /**
     * The toolbar height and the orientation lock go to the dialog, and this activity receives its
     * clicks through StyleDialog.ClickListener.
     */
    private fun showStyleDialog() {
        StyleDialog.newInstance(
                findViewById<Toolbar>(R.id.epub_vertical_toolbar)
                        .height, orientationLockFlag
        )
                .setClickListener(this).show(
                        supportFragmentManager, "EpubVerticalActivityStyle")
    }

    /**
     * Same action as the menu's contents item.
     */
    private fun showToc() {
        EpubVerticalDelegate.get().getToSidelongActivity(bookAddress)
    }

    /**
     * The target visibility is applied before the animation and again when it ends; the view
     * slides to the given offset and fades to the given alpha over ANIMATION_DURATION, 500 ms.
     */
    private fun slideAndFadeAnimation(view: View, state: Int, alpha: Float, translation: Float) {
        view.visibility = state
        view.animate().translationY(translation).alpha(alpha).setDuration(ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = state
                    }
                })
    }

    /**
     * Each registered StyleListener receives every later color, font, size and line-space change;
     * removeStyleListeners undoes the registration.
     */
    fun addStyleListeners(toAdd: StyleListener) {
        styleListeners!!.add(toAdd)
    }

    override fun alreadyBookmarked() {
        Toast.makeText(this, R.string.already_bookmarked, Toast.LENGTH_SHORT).show()
    }

    override fun autoBrightness(active: Boolean) {
        presenter!!.setAutoBrightness(this, active)
    }

    /**
     * Choosing the color already set turns it off, so Black twice gives None; each listener then
     * gets the new color's name.
     */
    override fun bgBlack() {
        var color = ReaderColor.Black
        if (bookPref?.readerColor!!.equalsName(color.toString())) {
            color = ReaderColor.None
        }
        bookPref!!.setReaderColor(color)
        if (styleListeners != null) {
            for (styleListener in styleListeners!!) {
                styleListener.changeReaderColor(color.toString())
            }
        }
    }

    /**
     * Same toggle as bgBlack, for Cream.
     */
    override fun bgCream() {
        var color = ReaderColor.Cream
        if (bookPref?.readerColor!!.equalsName(color.toString())) {
            color = ReaderColor.None
        }
        bookPref!!.setReaderColor(color)
        if (styleListeners != null) {
            for (styleListener in styleListeners!!) {
                styleListener.changeReaderColor(color.toString())
            }
        }
    }

    /**
     * Same toggle as bgBlack, for Grey.
     */
    override fun bgGrey() {
        var color = ReaderColor.Grey
        if (bookPref?.readerColor!!.equalsName(color.toString())) {
            color = ReaderColor.None
        }
        bookPref!!.setReaderColor(color)
        if (styleListeners != null) {
            for (styleListener in styleListeners!!) {
                styleListener.changeReaderColor(color.toString())
            }
        }
    }

    /**
     * Clears the color whatever was set before.
     */
    override fun bgNone() {
        val color = ReaderColor.None
        bookPref!!.setReaderColor(color)
        if (styleListeners != null) {
            for (styleListener in styleListeners!!) {
                styleListener.changeReaderColor(color.toString())
            }
        }
    }

    override fun bookmarkAdded() {
        Toast.makeText(this, R.string.bookmark_added, Toast.LENGTH_SHORT).show()
        correctBookmarkIcon(true)
    }

    override fun bookmarkRemoved() {
        correctBookmarkIcon(false)
    }

    override fun brightnessLevel(value: Int) {
        presenter!!.refreshBrightness(this, value.toFloat())
    }

    /**
     * The typeface is loaded from assets on each call, and the action text is colored
     * custom_green.
     */
    fun Snackbar.changeActionFont() {
        val textView = view.findViewById<TextView>(R.id.snackbar_action)
        textView.setTextColor(getResources().getColor(R.color.custom_green))
        textView.typeface = Typeface.createFromAsset(context.assets, "uifonts/DroidKufi.ttf")
    }

    fun Snackbar.changeFont() {
        val textView = view.findViewById<TextView>(R.id.snackbar_text)
        textView.typeface = Typeface.createFromAsset(context.assets, "uifonts/DroidKufi.ttf")
    }

    /**
     * Only a different font is saved and sent; choosing the current one does nothing.
     */
    override fun changeFontFace(font: FontName) {
        if (!bookPref!!.fontName.equalsName(font.toString())) {
            bookPref!!.setFontName(font)
            if (styleListeners != null) {
                for (styleListener in styleListeners!!) {
                    styleListener.changeFontName(font.toString())
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 1.75 is 17.5, plus 0.5 gives 18.
     */
    fun convertDpToPixel(dpValue: Int): Int {
        val r: Resources = getResources()
        return (dpValue * r.getDisplayMetrics().density + 0.5f).toInt()
    }

    /**
     * When prev() returns the current size, nothing is saved or sent; after onDestroy the null
     * list makes this return early.
     */
    override fun decreaseFontSize() {
        if (this.styleListeners == null) {
            return
        }
        val fontSize = bookPref!!.fontSize.prev()
        if (!bookPref!!.fontSize.equalsName(fontSize.toString())) {
            bookPref!!.setFontSize(fontSize)
            for (styleListener in styleListeners!!) {
                styleListener.changeFontSize(fontSize.toString())
            }
        }
    }

    /**
     * Same pattern as decreaseFontSize, for line spacing.
     */
    override fun decreaseLineSpace() {
        if (this.styleListeners == null) {
            return
        }
        val lineSpace = bookPref!!.lineSpace.prev()
        if (!bookPref!!.lineSpace.equalsName(lineSpace.toString())) {
            bookPref!!.setLineSpace(lineSpace)
            for (styleListener in styleListeners!!) {
                styleListener.changeLineSpace(lineSpace.toString())
            }
        }
    }

    /**
     * Shown when every reader of the audio item is blocked: the sheet expands with a message
     * listing the readers and a button to the reader manager, and its callback keeps the sheet
     * either expanded or hidden.
     */
    fun displayEmptySheet() {
        sheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        findViewById<ImageButton>(R.id.close_sheet_for_block).setVisibility(View.VISIBLE)
        val window = window
        sheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //Slide variable degree
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val alpha = 1 - slideOffset
                if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.VISIBLE) {
                    findViewById<FrameLayout>(R.id.tasbih_view).setAlpha(alpha)
                }
                findViewById<AppBarLayout>(R.id.app_bar).setAlpha(alpha)
                if (alpha < 0.4) {
                    //Hide mini player and equal toolbar with status bar views
                    window.setStatusBarColor(resources.getColor(R.color.green_50))
                    changeStatusBarIcon(true)
                } else {
                    window.setStatusBarColor(resources.getColor(R.color.custom_green))
                    changeStatusBarIcon(false)
                }

                if (alpha < 0.01) {
                    if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.VISIBLE) {
                        findViewById<FrameLayout>(R.id.tasbih_view).setVisibility(View.GONE)
                    }
                    findViewById<AppBarLayout>(R.id.app_bar).setVisibility(View.GONE)
                } else if (alpha > 0.02) {
                    if (findViewById<FrameLayout>(R.id.tasbih_view).getVisibility() == View.GONE) {
                        findViewById<FrameLayout>(R.id.tasbih_view).setVisibility(View.VISIBLE)
                        // When the overlay is shown again as the sheet moves down, the sheet is
                        // hidden outright.
                        sheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                    }
                    findViewById<AppBarLayout>(R.id.app_bar).setVisibility(View.VISIBLE)
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed state is turned into hidden, so this sheet has no mini-player
                // position.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
            }

        })
        findViewById<LinearLayout>(R.id.empty_list_reader_layout).setVisibility(View.VISIBLE)
        var blockedReadersName = ""
        val size = this.readersListStringJustForDisplayText.size
        blockedReadersName += "تم حجب القراء: " + " \n"
        // Names are added one by one, skipping any already in the text; index 7 adds a closing
        // marker instead, and later indexes add nothing. With ten distinct names, the first seven
        // appear followed by the marker.
        for (i in 0 until size) {
            if (!blockedReadersName.contains(readersListStringJustForDisplayText.get(i)!!)) {
                if (i < max_reader_block_count) {
                    blockedReadersName += readersListStringJustForDisplayText.get(i) + "\n"
                } else if (i == max_reader_block_count) {
                    blockedReadersName += " و ... "
                }
            }
        }

        findViewById<TextViewNormal>(R.id.reader_list_blocked_strings).setText(blockedReadersName)
        findViewById<LinearLayout>(R.id.all_player_item).setVisibility(View.GONE)
        findViewById<CustomNumberPicker>(R.id.list_of_readers).setVisibility(View.GONE)
        findViewById<Button>(R.id.open_reader_setting).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                openReaderManagerActivity()
                // The sheet hides as the reader manager opens; on return, onResume rereads the
                // blocked list.
                sheetBehavior!!.setState(BottomSheetBehavior.STATE_HIDDEN)

            }
        })
    }

    /**
     * Builds the pager for the parsed spine, picks the start page and sets up the counter, seek
     * bar and book name; highlightInternalSearchResult calls it again for a new search hit.
     */
    override fun fillViewPager(spineItem: ArrayList<ManifestItem?>) {
        @Suppress("UNCHECKED_CAST")
        this.spineItem = spineItem as ArrayList<ManifestItem>


        //check for search specific to make it in right page
        if (isFromSearch) {
            // A search hit's page id becomes the start index, replacing the saved one.
            val resourseNumber = BookHolder.getInstance().getJsBook()!!.getResourceNumber(Book.resourceName2Url(searchInfo!!.getPageId()))
            bookPref!!.setLastSeenIndex(resourseNumber)
        }

        if (outsideChapter != null) { //In case we are returning from some other page
            bookPref!!.setLastSeenIndex(BookHolder.getInstance().getJsBook()!!.getResourceNumber(Book.resourceName2Url(outsideChapter)))
        } else if (lastNavPoint != -1) {
            // An incoming chapter wins over a nav point, and both win over a search hit and the
            // saved index.
            bookPref!!.setLastSeenIndex(lastNavPoint)
        }
        Logger.i("outsideChapter != null: " + outsideChapter + "\nlastNavPoint != -1: " + lastNavPoint)
        //Show the book's name
        fillBookName()

        //Pass spine to adapter
        adapter = EpubVerticalAdapter(supportFragmentManager, spineItem, RTL)

        //Listen for page changes
        addPagerScrollListener(viewPager!!)
        viewPager?.adapter = adapter
        viewPager?.offscreenPageLimit = MAX_SIDE_PAGE
        if (RTL) {
            // Pages run in reverse: with 10 pages and saved index 2 the pager opens at 7.
            var progress = spineItem.size - 1 - bookPref!!.getLastSeenIndex()
            viewPager!!.setCurrentItem(progress)
            setUpChapterSeeker(spineItem.size, progress)
            setBookPercent(progress)

        } else {
            // The saved index is used as it is, and the seek bar and counter are set to it
            // directly.
            val progress = bookPref!!.getLastSeenIndex()
            viewPager!!.setCurrentItem(progress)
            setUpChapterSeeker(spineItem.size, progress)
            setBookPercent(progress)
        }
        // The #anchor of an incoming chapter is scrolled to once the pager has laid out its page.
        if (outsideChapter != null) viewPager!!.post { viewPager?.showToc(viewPager!!.currentItem, NavPoint("1").apply { content = outsideChapter }) }
    }

    /**
     * Only logs the titles of the local list.
     */
    override fun getAlllAudioListFromLocalJson(audioList: MutableList<AudioItem>?) {
        if (audioList != null) {
            for (audioItem in audioList) {
                Log.i("aaaa", audioItem.title)
            }
        }
    }

    override fun getAllAudioListFromJson(audioLists: MutableList<AudioItem>?) {
        if (audioLists != null) {
            // Replaces the list checkForAudio searches; a null list keeps the old one, and the
            // cast requires an ArrayList.
            audioListLocal = audioLists as ArrayList<AudioItem>
        }
    }

    /**
     * Re-runs fillViewPager with the presenter's spine, so a new adapter is built and the pager
     * opens at the page of the new hit.
     */
    fun highlightInternalSearchResult(searchWord: String?, searchInfo: SearchInfoHolder?) {
        isFromSearch = true
        this.searchWord = searchWord
        this.searchInfo = searchInfo
        // The chapter or nav point the screen was opened with would override the new hit's page.
        outsideChapter = null
        lastNavPoint = -1
        //Pass spine to adapter
        fillViewPager(presenter!!.spineItem!! as ArrayList<ManifestItem?>)
    }

    override fun increaseFontSize() {
        if (this.styleListeners == null) {
            return
        }
        val fontSize = bookPref!!.fontSize.next()
        if (!bookPref!!.fontSize.equalsName(fontSize.toString())) {
            bookPref!!.setFontSize(fontSize)
            for (styleListener in styleListeners!!) {
                styleListener.changeFontSize(fontSize.toString())
            }
        }
    }

    override fun increaseLineSpace() {
        if (this.styleListeners == null) {
            return
        }
        val lineSpace = bookPref!!.lineSpace.next()
        if (!bookPref!!.lineSpace.equalsName(lineSpace.toString())) {
            bookPref!!.setLineSpace(lineSpace)
            for (styleListener in styleListeners!!) {
                styleListener.changeLineSpace(lineSpace.toString())
            }
        }
    }

    /**
     * Keeps the flag for the next StyleDialog and lets the presenter apply it.
     */
    override fun lockOrientation(orientLock: Boolean) {
        orientationLockFlag = orientLock
        presenter!!.toggleOrientation(this, orientationLockFlag)
    }

    /**
     * Bookmarks are reloaded after every returning activity. A cancelled result clears the icon;
     * only request 12 with RESULT_OK carries a side-page choice, whose missing extras default to
     * -1, -1 and 0f.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        //update and check for icon changes
        presenter!!.updateBookmarkList(bookAddress)

        if (resultCode == RESULT_CANCELED) {
            correctBookmarkIcon(false)
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            val resultType = data!!.getSerializableExtra("sidelong_result_type") as SidelongResultType
            val toc = data.getIntExtra("sidelong_toc", -1)
            val tocNavPoint = data.getParcelableExtra<NavPoint>("sidelong_toc_nav")
            val bookmark = data.getIntExtra("sidelong_bookmark", -1)
            val percent = data.getFloatExtra("sidelong_bookmark_percent", 0f)
            navigateToSelectedSideItem(resultType, toc, tocNavPoint, bookmark, percent)
        }
    }

    /**
     * Back first collapses an expanded sheet and otherwise leaves the screen; the is check is
     * false for a null behavior, and back then does nothing.
     */
    override fun onBackPressed() {
        if (sheetBehavior is BottomSheetBehavior<*>) {
            val bsb = sheetBehavior as BottomSheetBehavior<out View?>
            if (bsb.state == BottomSheetBehavior.STATE_EXPANDED) {
                bsb.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * initAttrs runs first because the later steps use the views it finds and the bookPref it
     * loads, which correctBookThemeBasedOnAppTheme changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_epub_vertical)
        val toolbar = findViewById<Toolbar>(R.id.epub_vertical_toolbar)
        toolbar.setTitle("")
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        initAttrs()
        checkSourceOpening()
        handleOnClickListeners()
        correctBookThemeBasedOnAppTheme()
        handleTasbihCountText()
    }

    /**
     * Runs again after each invalidateOptionsMenu from checkForAudio or handleAudio, refreshing
     * itemBookmark and the audio item's visibility.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_epub_vertical, menu)
        itemBookmark = menu.findItem(R.id.action_bookmark)
        itemAudio = menu.findItem(R.id.action_play_audio)
        if (sectionWithAudio) {
            itemAudio!!.isVisible = true
        } else {
            itemAudio!!.isVisible = false
        }
        return true
    }

    /**
     * Drops the parsed book held by BookHolder and the style listeners, unsubscribes the delegate,
     * disposes subscriptions and removes the network callback if one was registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        BookHolder.getInstance().setJsBook(null)
        styleListeners!!.clear()
        styleListeners = null
        adapter = null
        viewPager = null
        EpubVerticalDelegate.unSubscribe(this)
        compositeDisposable.dispose()
        networkCallback?.let {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it)
        }
    }

    /**
     * A source error shows a plain message when online. Offline, the no-connection snackbar
     * appears only if an earlier snackbar exists and is not on screen, so none is stacked; with no
     * snackbar yet, nothing is shown. Other error types get a generic message.
     */
    override fun onErrorInPlaying(error: ExoPlaybackException) {
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {
            if (CheckConnectingStatus.getInstance(this).isOnline()) {
                var message = resources.getString(R.string.error_in_source_audio)
                showSnackBar(message, false)
            } else {

                //Double for checking while a some snack bar is showing
                if (mSnackbar != null) {
                    if (!mSnackbar?.isShown()!!) {
                        var message = resources.getString(R.string.no_connect)
                        showSnackBar(message, true)
                    }
                }
            }
        } else {
            //Any other error type
            var message = resources.getString(R.string.unexpected_error_in_audio)
            showSnackBar(message, false)
        }
    }

    /**
     * Resolves a link inside the book to its spine index and a nav point carrying the full link,
     * so moveToPage can scroll to the anchor; the move is posted to the UI thread so callers on
     * other threads can use it.
     */
    fun onInternalLickClicked(url: String?) {
        val resourceNumber = BookHolder.getInstance().getJsBook()!!.getResourceNumber(Uri.parse(url))
        val navPoint = NavPoint("1")
        navPoint.setContent(url)
        runOnUiThread(object : Runnable {

            override fun run() {
                moveToPage(resourceNumber, navPoint)
            }
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                // Up goes straight to the default back handling, skipping the sheet check in
                // onBackPressed.
                super@EpubVerticalActivity.onBackPressed()
                return true
            }
            R.id.action_toc -> {
                EpubVerticalDelegate.get().getToSidelongActivity(bookAddress)
                return super.onOptionsItemSelected(item)
            }
            R.id.action_style -> {
                showStyleDialog()
                return true
            }

            R.id.action_bookmark -> {
                // The nav title is looked up by the current page's resource URL, or by the app
                // name string when the href gives no URI.
                var resourceUrl = getString(R.string.app_name)
                val uri: Uri? = Book.resourceName2Url(adapter?.getCurrentFragment()!!.manifestItem.getHref())
                if (uri != null) {
                    resourceUrl = uri.toString()
                }
                // Saves the current index and top offset together with the nav title of the page.
                presenter!!.bookmarkCurrentPage(bookAddress, BookHolder.getInstance().getJsBook()!!.bookName, viewPager!!.currentItem, adapter?.getCurrentFragment()!!.getTopOffsetPercent(),
                        BookHolder.getInstance().getJsBook()!!.getNavTitle(resourceUrl))


                return true
            }
            R.id.action_play_audio -> {
                showBottomSheetLayout()
                return true
            }


            R.id.action_tasbih -> {
                toggleTasbihView()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears the bookmark icon as soon as the page scrolls.
     */
    fun onPageScrolled() {
        correctBookmarkIcon(false)
    }

    /**
     * The offset is reset to 0 whenever a page is showing, and a NaN is replaced too, before
     * bookPref is saved under the book address.
     */
    override fun onPause() {
        super.onPause()
        if (adapter != null) {
            if (adapter?.getCurrentFragment() != null) {
                if (bookPref != null) {
                    bookPref!!.setLastSeenPercent(0f)
                }
            }
        }
        try {
            if (bookPref!!.lastSeenPercent.isNaN()) {
                bookPref!!.setLastSeenPercent(0f)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bookPref!!.setLastSeenPercent(0f)
        }
        PrefManagerSync.getInstance(this).putBookPref(bookAddress, bookPref)
    }

    /**
     * Rereads the blocked readers, which the reader manager may have changed, for the next opening
     * of the sheet.
     */
    override fun onResume() {
        super.onResume()
        blackReaderList = tinydb!!.getListInt("PREF_BLACK_READER_LIST")
    }

    fun removeStyleListeners(toRemove: StyleListener?) {
        styleListeners!!.remove(toRemove)
    }

    /**
     * Shown only in percent counter mode, with two decimals: 37.5 gives "37.50%", the decimal
     * separator following the default locale.
     */
    fun setBookPercent(percent: Float) {
        if (Config.counterType == Config.CounterType.Number) {
            return
        }
        val bookPerc = findViewById<TextViewNormal>(R.id.book_percent)
        val seq = String.format(Locale.getDefault(), "%.2f%%", percent)
        bookPerc.text = seq
        if (Config.bookmarkType == Config.BookmarkType.Percent) {
            correctBookmarkIcon(false)
        }
    }

    /**
     * Only views with margin layout params are changed; requestLayout applies the new margins.
     */
    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        if (view!!.layoutParams is ViewGroup.MarginLayoutParams) {
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    /**
     * From API 23 writing system settings needs the user's grant; without it a dialog offers the
     * settings screen for this package and the value is not written. Otherwise the value is stored
     * under the given key.
     */
    override fun writeBrightnessSetting(what: String, value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            val builder = AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth)
            builder.setTitle(R.string.brightness_request_title)
            builder.setMessage(R.string.brightness_request_msg)
            builder.setPositiveButton(R.string.yes, object : DialogInterface.OnClickListener {

                override fun onClick(dialog: DialogInterface, which: Int) {
                    val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                    intent.data = Uri.parse(String.format(Locale.US, "package:%s", applicationContext.packageName))
                    startActivity(intent)
                }
            })
            val ad = builder.create()
            ad.show()
        } else {
            Settings.System.putInt(contentResolver, what, value)
        }
    }

    override fun createPresenter(): EpubVerticalPresenter {
        return EpubVerticalPresenter()
    }

    /**
     * Number mode shows "index+1/pages"; percent mode asks the book for the chapter percent of the
     * page's spine href. Any other mode leaves the counter unchanged.
     */
    fun setBookPercent(position: Int) {
        if (Config.counterType == Config.CounterType.Number) {

            //case for number counter mode
            setBookNumber(position)
        } else if (Config.counterType == Config.CounterType.Percent) {
            val href = BookHolder.getInstance().getJsBook()!!.getSpine()[position].getHref()
            val chapterUri = Book.resourceName2Url(href)
            setBookPercent(BookHolder.getInstance().getJsBook()!!.getChapterPercent(chapterUri))
        }
    }

    /**
     * Notification texts: the title is the reader name, asserted non-null, the content text is
     * doaName, the subtext a single space, and there is no large icon.
     */
    private val mediaDescriptionAdapter: PlayerNotificationManager.MediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentTitle(player: Player): String {
            return readerName!!
        }

        // Tapping the notification opens the home activity with its parent stack;
        // FLAG_UPDATE_CURRENT updates an existing pending intent for request 0.
        override fun createCurrentContentIntent(player: Player): PendingIntent? {

            //Open the home activity from the notification
            val intent = Intent(this@EpubVerticalActivity, MafatihHomeActivity::class.java)
            val builder = TaskStackBuilder.create(this@EpubVerticalActivity)
            builder.addNextIntentWithParentStack(intent)

            return builder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        override fun getCurrentContentText(player: Player): String? {
            return doaName
        }

        override fun getCurrentSubText(player: Player): String? {
            return " "
        }

        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
            return null
        }
    }
}
