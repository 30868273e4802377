/*
 * Loads an EPUB book off the main thread, keeps a cached list of that book's bookmarks, and drives
 * the vertical reader view with the results. ParseBook starts parsing through getBook, puts the
 * parsed book in the shared BookHolder, hands its spine to the view's pager, and then fills the
 * bookmark cache. bookmarkCurrentPage toggles a bookmark by checking that cache, then deletes or
 * saves through DataRepositoryImpl and refreshes the cache. The remaining methods read offline
 * audio JSON and set window and system brightness through the view.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.google.gson.Gson
import com.zaldavel.androidofflinelibrary.Audio.Models.AudioItem
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder
import com.zaldavel.commonlibraries.constant.Config
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.Bookmark
import com.zaldavel.domain.preferences.PrefManagerSync
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook
import com.orhanobut.logger.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class EpubVerticalPresenter : BasePresenter<EpubVerticalView>() {
    /**
     * Spine of the last parsed book; it is assigned only when a view was attached as the parse
     * finished.
     */
    var spineItem: ArrayList<ManifestItem>? = null

    private var bookPath: String? = null

    /**
     * Bookmarks of the current book, null until updateBookmarkList first runs; alreadyBookmarked
     * treats null as "nothing bookmarked".
     */
    private var bookmarks: List<Bookmark>? = null


    /**
     * The book is stored in BookHolder even when no view is attached, so other screens can still
     * reach it.
     */
    fun ParseBook(bookAddress: String?) {
        this.bookPath = bookAddress
        addSubscription(
            getBook(bookAddress)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<JSBook> { book: JSBook? ->
                    BookHolder.getInstance().jsBook = book
                    if (isViewAttached) {
                        spineItem = book!!.spine
                        view!!.fillViewPager(spineItem)
                    }
                }, Consumer<Throwable> { e: Throwable -> e.printStackTrace() })
        )
        // This runs right after subscribing, not after parsing ends, and blocks the calling thread
        // until the repository returns the list.
        updateBookmarkList(bookAddress)
    }


    private fun getBook(bookAddress: String?): Flowable<JSBook> {
        return Flowable.create(
            FlowableOnSubscribe<JSBook> { subscriber: FlowableEmitter<JSBook> ->
                var book: JSBook? = null
                try {
                    // The JSBook constructor does the reading and parsing, so it runs on the
                    // computation scheduler set up in ParseBook.
                    book = JSBook(
                        bookAddress,
                        "../css/ZaldavelStyle22.css",
                        null,
                        null
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A book that cannot be read or parsed ends the stream with the error.
                    subscriber.onError(e)
                    return@FlowableOnSubscribe
                }
                // The stream emits at most one book and then completes.
                subscriber.onNext(book!!)
                subscriber.onComplete()
            },
            BackpressureStrategy.BUFFER
        )

    }

    /**
     * Matches on path, name, nav index and scroll percent; the candidate's path is compared as its
     * hashCode string against the stored path.
     */
    fun alreadyBookmarked(bookmark: Bookmark): Boolean {
        if (bookmarks == null) {
            return false
        }
        for (mBookmark: Bookmark in bookmarks!!) {
            if (mBookmark.bookPath == bookmark.bookPath.hashCode().toString()
                && mBookmark.bookName == bookmark.bookName
                && mBookmark.navIndex == bookmark.navIndex
                && mBookmark.scrollPercent == bookmark.scrollPercent

            ) {
                Logger.d("alreadyBookmarked: true")
                return true
            }
        }
        Logger.d("alreadyBookmarked: false")
        return false
    }


    @SuppressLint("CheckResult")
    fun bookmarkCurrentPage(
        fileName: String?,
        bookName: String?,
        navIndex: Int,
        scrollPercent: Float,
        firstWord: String?
    ) {
        // In Page mode the scroll position is stored as -1, so two bookmarks on the same nav index
        // match however far the page was scrolled.
        val scrollPercentFiled: Float = if (Config.bookmarkType === Config.BookmarkType.Page) {
            -1f
        } else {
            scrollPercent
        }
        val bookmark: Bookmark =
            Bookmark(
                fileName,
                bookName,
                navIndex,
                scrollPercentFiled,
                firstWord
            )
        // Acts as a toggle: a matching bookmark is deleted, otherwise a new one is saved.
        if (alreadyBookmarked(bookmark)) {
            DataRepositoryImpl.getInstance()
                .deleteBookmark(bookmark)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> {
                    if (isViewAttached) {
                        view!!.bookmarkRemoved()
                        updateBookmarkList(fileName)
                    }
                }, Consumer<Throwable> { e: Throwable -> e.printStackTrace() })
        } else {
            // After saving, the book's bookmarks are fetched again, so the cache holds the list as
            // it is after the save.
            DataRepositoryImpl.getInstance()
                .saveBookmark(bookmark)
                .flatMap { ignored: Any? ->
                    DataRepositoryImpl.getInstance().getBookmarks(fileName)
                }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<Bookmark>> { mBookmarks: List<Bookmark>? ->
                    this.bookmarks = mBookmarks
                    if (isViewAttached) {
                        view!!.bookmarkAdded()
                        updateBookmarkList(fileName)
                    }
                }, Consumer<Throwable> { e: Throwable -> e.printStackTrace() })
        }
    }


    /**
     * The stored JSON must be an array of AudioItem objects; a null string is only logged and the
     * view is not called.
     */
    fun getAudioListOffline(context: Context) {
        val prefManagerSync: PrefManagerSync = PrefManagerSync.getInstance(context)
        val jsonString: String? = prefManagerSync.getLocalJson()
        if (jsonString != null) {
            val mAudioList: Array<AudioItem> = Gson().fromJson(
                jsonString,
                Array<AudioItem>::class.java
            )
            view!!.getAllAudioListFromJson(mAudioList.toMutableList())
        } else {
            Log.e("MafatihJson", "Error in get local json")
        }
    }


    fun toggleOrientation(activity: Activity?, isLocked: Boolean) {
    }


    fun refreshBrightness(activity: Activity, brightness: Float) {
        val currentWindow: Window = activity.getWindow()
        val params: WindowManager.LayoutParams = currentWindow.getAttributes()
        // Brightness comes on a 0 to 255 scale and the window wants 0 to 1, so 128 becomes about
        // 0.50; any negative value gives -1, which lets the window follow the system brightness.
        params.screenBrightness = if (brightness < 0) -1f else brightness / 255

        currentWindow.setAttributes(params)
        // Only a real level is written to the system setting; the -1 case changes just the window.
        if (brightness >= 0) {
            view!!.writeBrightnessSetting("screen_brightness", brightness.toInt())
        }
    }

    fun setAutoBrightness(activity: Activity, value: Boolean) {
        if (value) {
            view!!.writeBrightnessSetting("screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
            // Clearing the window override lets the automatic mode just written take effect.
            refreshBrightness(activity, -1f)
        } else {
            view!!.writeBrightnessSetting("screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        }
    }


    fun updateBookmarkList(bookAddress: String?) {
        // blockingFirst waits for the first list emitted by the repository and replaces the whole
        // cache with it.
        this.bookmarks = DataRepositoryImpl.getInstance().getBookmarks(bookAddress).blockingFirst()
    }


}
