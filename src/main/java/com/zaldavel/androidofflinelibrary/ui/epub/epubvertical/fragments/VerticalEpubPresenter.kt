/*
 * Loads one epub resource as a string on the computation scheduler, using the shared BookHolder
 * book, and delivers it on the main thread. If the activity was opened from a search and this
 * chapter is its last-seen one, the text first goes through EpubSearchManager highlighting before
 * it reaches the view. Both chains are registered with addSubscription. Each delivery checks
 * isViewAttached. Errors are only logged.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments

import android.content.Context
import android.net.Uri
import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.search.EpubSearchManager
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalDelegate
import com.zaldavel.commonlibraries.constant.Config
import com.orhanobut.logger.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Presenter that loads epub resources and highlights search results in them
 */
class VerticalEpubPresenter : BasePresenter<VerticalEpubPresenter.View>() {

    /**
     * Wraps the blocking lookup in a Flowable that emits one string and then completes. The lookup
     * runs when the Flowable is subscribed, on the scheduler chosen by subscribeOn. Anything the
     * lookup throws reaches the subscriber's onError.
     */
    private fun getResourceAsString(ctx: Context, resourceUri: Uri, classes: String):
            Flowable<String> {
        return Flowable.create({ emitter: FlowableEmitter<String> ->
            val resourceString: String = BookHolder.getInstance().jsBook.getResourceString(ctx,
                    resourceUri, classes)
            emitter.onNext(resourceString)
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * chapterIndex is used only to decide whether search highlighting applies to this chapter.
     */
    fun getResourceString(ctx: Context, resourceUri: Uri, classes: String,
                          chapterIndex: Int) {
        addSubscription(getResourceAsString(ctx, resourceUri, classes)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onError(t: Throwable?) {
                        Logger.w("%s\n%s", this.toString(), t.toString())
                    }

                    override fun onNext(t: String?) {
                        // The view may have detached between the request and the delivery, so a
                        // late result is dropped.
                        if (isViewAttached) {
                            var doSearch = false
                            // Both conditions must hold. bookPref and searchWord are
                            // force-unwrapped here and in the search call, so a null value throws.
                            if (EpubVerticalDelegate.get().activity.isFromSearch &&
                                    EpubVerticalDelegate.get().activity.bookPref!!.lastSeenIndex == chapterIndex) {
                                doSearch = true
                            }
                            // Example: with isFromSearch true and lastSeenIndex 4, chapter 4 is
                            // highlighted, while chapter 3 is shown as plain text.
                            if (doSearch) {
                                searchInPage(t!!, EpubVerticalDelegate.get().activity.searchWord!!,
                                        EpubVerticalDelegate.get().activity.searchMode)
                            } else {
                                view!!.fillView(t)
                            }
                        }
                    }

                    override fun onComplete() {

                    }
                }))
    }

    /**
     * Makes a second asynchronous hop. When highlighting applies, only the highlighted text
     * reaches the view, never the raw resource.
     */
    private fun searchInPage(resource: String, searchWord: String, searchMode: Config.SearchMode) {
        Logger.d("searchInPage: %s", searchWord)
        addSubscription(EpubSearchManager(searchMode)
                .searchAndHighlight(resource, searchWord)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    override fun onError(t: Throwable?) {
                        Logger.w("%s\n%s", this.toString(), t.toString())
                    }

                    override fun onNext(t: String?) {
                        if (isViewAttached) {
                            view!!.fillView(t)
                        }
                    }

                    override fun onComplete() {

                    }
                }))
    }

    /**
     * View that displays a loaded resource
     */
    interface View : MvpView {

        /**
         * Can receive null, because both subscribers pass their nullable value on as it is.
         */
        fun fillView(resourceString: String?)
    }
}
