/*
 * Hosts the main screen: a drawer, a toolbar menu, a tabbed pager, a search card and a mini audio
 * player. On creation it starts a service, asks the presenter for the default JSON, and registers
 * a network callback that asks the presenter to check the online JSON. It then either shows the
 * pager at once or, when FileManager reports a new version, copies bundled content on a background
 * thread; the pager appears only after MafatihHandler delivers MSG_COPY_CONTENT to handleMessage.
 * Menu and drawer items open other screens, email choosers and a settings dialog that stores a day
 * offset in shared preferences, and leaf tree nodes open the book at their navigation URI.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.navigation.NavigationView
import com.zaldavel.androidofflinelibrary.Audio.PlayerPlayed
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.about.AboutActivity
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihPresenter.MafatihView
import com.zaldavel.androidofflinelibrary.ui.mafatih.Reader.ReaderListActitvity
import com.zaldavel.androidofflinelibrary.ui.mafatih.Reader.ReaderListManagerActivity
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolder
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolderNoBorder
import com.zaldavel.androidofflinelibrary.ui.mafatih.utils.MafatihDateUtil
import com.zaldavel.androidofflinelibrary.ui.mafatih.utils.MafatihDateUtilOld
import com.zaldavel.androidofflinelibrary.ui.starter.CopyUtil
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.preferences.PreferencesManager
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.TabbedExternalSearch
import com.zaldavel.androidofflinelibrary.util.KillNotificationService
import com.zaldavel.commonlibraries.constant.RequestCode
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.unnamed.b.atv.model.TreeNode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_mafatih_home.*
import java.io.IOException

/**
 * Acts as its own tab view provider, which showFirstPage passes to the tab layout, and as the
 * click listener for tree nodes.
 */
class MafatihHomeActivity : BaseActivity<MafatihView, MafatihPresenter>(), MafatihView,
    NavigationView.OnNavigationItemSelectedListener, SmartTabLayout.TabProvider,
    TreeNode.TreeNodeClickListener {

    /**
     * Created only when a copy starts, so it stays null on runs that skip the copy; handleMessage
     * or onDestroy dismisses it.
     */
    private var waitingDialog: ProgressDialog? = null
    private var fileManager: FileManager? = null
    /**
     * Built in onCreate before any copy can start; the copy thread posts its completion through it
     * so that the final step runs on the main thread.
     */
    private var mHandler: MafatihHandler? = null
    /**
     * Used by handleMessage to record the current app version once the copy has finished.
     */
    private var preferencesManager: PreferencesManager? = null
    /**
     * Stays null below API 24, where no callback is registered, so onDestroy unregisters something
     * only when this is set.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    companion object {
        // The first-run copy and the handler of the newest activity waiting for it, both read
        // and written on the main thread only.
        private var copyThread: Thread? = null
        private var copyHandler: MafatihHandler? = null
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mafatih_home)
        startService(Intent(this, KillNotificationService::class.java))
        getDefaultJson()
        connectionListener()

        card_view_search.setOnClickListener {
            startActivity(Intent(this, TabbedExternalSearch::class.java))
        }

        mafatih_toolbar.title = ""
        setSupportActionBar(mafatih_toolbar)
        val toggle = ActionBarDrawerToggle(
            this, home_drawer, mafatih_toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        home_drawer.addDrawerListener(toggle)
        toggle.syncState()

        main_navigation.setNavigationItemSelectedListener(this)

        // These three must exist before the version check below, because copyAppContentToUserDoc
        // and handleMessage dereference them with !!.
        mHandler = MafatihHandler(this)
        preferencesManager = PreferencesManager(this)
        fileManager = FileManager(this)

        // On a new version the pages wait for the copy to finish; otherwise they are shown
        // immediately.
        if (fileManager!!.isNewVersion(this))
            copyAppContentToUserDoc()
        else
            showFirstPage()

    }

    private fun connectionListener() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback exists only from API 24 (N), so older devices get no
        // availability callback and no online JSON check from here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Runs each time a default network becomes available, so the presenter may be
                    // asked to check the online JSON several times during one activity's life.
                    presenter!!.checkOnlineJson(this@MafatihHomeActivity)
                }

                override fun onLost(network: Network?) {
                    Log.e("MafatihAudio", "there is no connection to get audio json")
                }
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    override fun onDestroy() {
        // Neither the callback registered in connectionListener nor the copy dialog may outlive
        // this activity.
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        waitingDialog?.dismiss()
        super.onDestroy()
    }

    private fun copyAppContentToUserDoc() {
        this.waitingDialog = ProgressDialog(this)
        this.waitingDialog!!.setTitle(R.string.be_patient)
        this.waitingDialog!!.setMessage(this.resources.getString(R.string.copy_new_content))
        this.waitingDialog!!.show()

        // The copy runs off the main thread, and its end is handed, on the main thread, to the
        // newest activity's handleMessage through copyHandler. The dialog stays up until
        // handleMessage dismisses it. An activity recreated while a copy runs starts no second
        // one: it takes over copyHandler and waits for that copy.
        copyHandler = mHandler
        if (copyThread != null) return
        copyThread = Thread(Runnable {
            CopyUtil.copyBooksToDoc(this, this.fileManager)
            // copyThread is cleared on the main thread before completion is signalled, so a later
            // new-version start can launch a fresh copy; copyHandler is read at that moment, not
            // when the thread started.
            mHandler!!.post {
                copyThread = null
                val msg = copyHandler!!.obtainMessage(RequestCode.MSG_COPY_CONTENT)
                // handleMessage is called directly rather than sent through the queue, because the
                // post already runs on the main thread.
                copyHandler!!.handleMessage(msg)
            }
        })
        copyThread!!.start()
    }

    private fun getDefaultJson(){
        presenter.defaultJSon(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mafatih_home, menu)
        return true
    }

    /**
     * Favourite and audio items launch their screens, and the item is still passed to super, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_favourite -> {
                startFavourite()
            }
            R.id.nav_audio -> {
                openReaderActivity()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every drawer item closes the drawer and returns true, including ids that match no branch.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_index -> {
                startChapters()
            }

            R.id.nav_reader_manager -> {
                openReaderManagerActivity()
            }

            R.id.nav_setting -> {
                openSetting()
            }

            R.id.nav_contact -> {
                sendEmail()
            }

            R.id.nav_bug -> {
                sendBugReport()
            }

            R.id.nav_about -> {
                showAboutApp()
            }

        }

        home_drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Each pager position is mapped to a MafatihFragmentType, and titles are assigned in reverse:
     * Tab7 gets the tab1 title, down to Tab0 getting the tab8 title, while Tab8 gets the tab0
     * title.
     */
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {

        val view = layoutInflater.inflate(R.layout.starter_tab_layout, container, false)
        val title = view.findViewById<TextView>(R.id.tab_name)
        val icon = view.findViewById<ImageView>(R.id.tab_image)
        val currentType = MafatihFragmentType.getType(position)
        when (currentType) {
            MafatihFragmentType.Tab7 -> title.setText(R.string.mafatih_tab1_title)
            MafatihFragmentType.Tab6 -> title.setText(R.string.mafatih_tab2_title)
            MafatihFragmentType.Tab5 -> title.setText(R.string.mafatih_tab3_title)
            MafatihFragmentType.Tab4 -> title.setText(R.string.mafatih_tab4_title)
            MafatihFragmentType.Tab3 -> title.setText(R.string.mafatih_tab5_title)
            MafatihFragmentType.Tab2 -> title.setText(R.string.mafatih_tab6_title)
            MafatihFragmentType.Tab1 -> title.setText(R.string.mafatih_tab7_title)
            MafatihFragmentType.Tab0 -> title.setText(R.string.mafatih_tab8_title)
            MafatihFragmentType.Tab8 -> title.setText(R.string.mafatih_tab0_title)
        }

        return view
    }

    override fun onBackPressed() {
        if (home_drawer.isDrawerOpen(GravityCompat.START)) {
            home_drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun createPresenter(): MafatihPresenter {
        return MafatihPresenter()
    }

    /**
     * Only leaf nodes whose nodeNavUri is non-empty open a page; branch nodes and values of any
     * other type are ignored. node is dereferenced with !!, so a call carrying one of the two item
     * types must also pass a node.
     */
    override fun onClick(node: TreeNode?, value: Any?) {
        if (value is TreeViewHolder.TreeViewItem) {
            if (node!!.isLeaf && value.nodeNavUri != "")
                openNodePage(value)
        } else if (value is TreeViewHolderNoBorder.TreeViewItem) {
            if (node!!.isLeaf && value.nodeNavUri != "")
                openNodePage(value)
        }
    }

    /**
     * Driven only by the copy thread's completion post; the activity uses no other message codes.
     */
    fun handleMessage(msg: Message) {
        when (msg.what) {
            // MSG_COPY_CONTENT is the completion signal of the copy thread. The app version is
            // saved only after the copy has finished, and the pages are shown only then.
            RequestCode.MSG_COPY_CONTENT -> {
                preferencesManager!!.saveAppVersion(fileManager!!.getAppCurrentVersion(this))
                this.waitingDialog!!.dismiss()
                showFirstPage()
            }
        }

    }

    private fun showFirstPage() {
        // A new adapter is built on each call, so calling this again from the settings OK button
        // rebuilds every page.
        val pageAdapter = MafatihPageAdapter(supportFragmentManager)
        viewpager.adapter = pageAdapter
        // A limit equal to the number of types keeps every page alive once it has been created.
        viewpager.offscreenPageLimit = MafatihFragmentType.values().size
        tabs.setCustomTabView(this)
        tabs.setViewPager(viewpager)
        // The pager opens at Tab8's position, which is the tab carrying the tab0 title.
        viewpager.currentItem = MafatihFragmentType.Tab8.value
    }

    private fun startChapters() {
        // The book is parsed and stored in the shared BookHolder instance before the chapter
        // screen starts; if parsing throws IOException, the trace is printed and no screen opens.
        try {
            val path = fileManager!!.getBookAddress("mafatih.epub")
            val jsBook = JSBook(path)
            BookHolder.getInstance().setJsBook(jsBook)
            startActivity(Intent(this, MafatihChapterActivity::class.java))
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    private fun startFavourite() {
        // Same sequence as startChapters, but it starts the bookmark screen.
        try {
            val path = fileManager!!.getBookAddress("mafatih.epub")
            val jsBook = JSBook(path)
            BookHolder.getInstance().setJsBook(jsBook)
            startActivity(Intent(this, MafatihBookmarkActivity::class.java))
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    private fun sendBugReport() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("err@app-support.example"))
        emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            "mafatih carsh & bug - " + FileManager(this).getAppCurrentVersion(this)
        )
        emailIntent.putExtra(Intent.EXTRA_TEXT, "bug or crash description")
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    private fun sendEmail() {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("info@app-support.example"))
        // The subject is the app name, and the body carries a fixed signature line.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, this.resources.getString(R.string.app_name_main))
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            "\n--\nمرسلة من تطبيق مفاتيح الجنان للاندرويد.\nHttp://www.app-support.example"
        )
        startActivity(
            Intent.createChooser(
                emailIntent,
                this.resources.getString(R.string.contact)
            )
        )
    }

    private fun openSetting() {
        // The dialog has no title and a transparent window background, so only the dialog_setting
        // layout is visible; its views are filled in later by setupSettingDialog.
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_setting)

        setupSettingDialog(dialog)

        dialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun setupSettingDialog(dialog: Dialog) {

        val mafatihDateUtil = MafatihDateUtilOld(this)
        // Today's date is computed on the computation scheduler and delivered on the main thread,
        // so the views are filled in after the dialog is already showing; the subscription goes to
        // addDisposable.
        addDisposable(
            mafatihDateUtil.todayOffline
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<IntArray> {
                    override fun accept(date: IntArray) {
                        val sharedPreferences =
                            getSharedPreferences("offline_pref", Context.MODE_PRIVATE)

                        val todayText = dialog.findViewById<TextView>(R.id.today_text)

                        // date[1] is used as a 1-based index into ALL_AR_MOUNTH, and the text
                        // reads date[2], then the month name, then date[0].
                        todayText.text =
                            date[2].toString() + " " + MafatihDateUtil.ALL_AR_MOUNTH[date[1] - 1] + " " + date[0]

                        val dayPicker = dialog.findViewById<NumberPicker>(R.id.dayNumberPicker)
                        // Index i shows the label 5 - i, from "5" at index 0 to "-5" at index 10,
                        // and the stored offset is the parsed label; for example, index 7 stores
                        // -2.
                        dayPicker.minValue = 0
                        dayPicker.maxValue = 10
                        val mDisplayedValues =
                            arrayOf("5", "4", "3", "2", "1", "0", "-1", "-2", "-3", "-4", "-5")
                        dayPicker.displayedValues = mDisplayedValues
                        // getPickerDate turns the stored offset back into an index, and the offset
                        // defaults to 0, which is index 5.
                        dayPicker.value = getPickerDate(sharedPreferences.getInt("user_added_day", 0))
                        // With wrapping off, scrolling stops at +5 and -5 instead of cycling.
                        dayPicker.wrapSelectorWheel = false

                        // Each change stores the offset at once and then recomputes the preview
                        // with addUserDayToDateOffline2, so the write comes before the recompute.
                        dayPicker.setOnValueChangedListener { _, _, _ ->
                            sharedPreferences.edit().putInt(
                                "user_added_day",
                                Integer.parseInt(mDisplayedValues[dayPicker.value])
                            ).apply()

                            val newDate = mafatihDateUtil.addUserDayToDateOffline2()

                            todayText.text =
                                newDate[2].toString() + " " + MafatihDateUtil.ALL_AR_MOUNTH[newDate[1] - 1] + " " + newDate[0]
                        }



                        val okButton = dialog.findViewById<Button>(R.id.ok_setting)
                        // OK stores the offset again and rebuilds the pages with showFirstPage, so
                        // they reflect the new offset.
                        okButton.setOnClickListener {
                            sharedPreferences.edit().putInt(
                                "user_added_day",
                                Integer.parseInt(mDisplayedValues[dayPicker.value])
                            ).apply()
                            showFirstPage()
                            dialog.dismiss()
                        }

                        val cancelButton = dialog.findViewById<Button>(R.id.cancel_setting)
                        // Cancel only closes the dialog; any offset picked was already stored by
                        // the change listener, and the pages are not rebuilt.
                        cancelButton.setOnClickListener { dialog.dismiss() }
                    }
                })
        )
    }

    /**
     * Inverts the picker labels: the index is 5 minus the offset for offsets from -5 to 5, so -2
     * gives 7 and 5 gives 0. Any other stored value falls back to 5, the "0" label.
     */
    private fun getPickerDate(userAddedDay: Int): Int {
        return when (userAddedDay) {
            -5 -> {
                10
            }
            -4 -> {
                9
            }
            -3 -> {
                8
            }
            -2 -> {
                7
            }
            -1 -> {
                6
            }
            0 -> {
                5
            }
            1 -> {
                4
            }
            2 -> {
                3
            }
            3 -> {
                2
            }
            4 -> {
                1
            }
            5 -> {
                0
            }
            else -> {
                5
            }
        }
    }

    private fun openReaderActivity() {
        startActivity(Intent(this, ReaderListActitvity::class.java))
    }

    private fun openNodePage(value: TreeViewHolder.TreeViewItem) {
        // Opens the first path returned for mafatih.epub at the node's navigation URI.
        BookHelper.openBook(
            this, fileManager!!.getBooksAddress("mafatih.epub")[0],
            value.nodeNavUri
        )
    }

    /**
     * Overload for the borderless tree item, with the same behaviour plus an error-level log of
     * the item.
     */
    private fun openNodePage(value: TreeViewHolderNoBorder.TreeViewItem) {
        Log.e("openNodePage", value.toString())

        BookHelper.openBook(
            this, fileManager!!.getBooksAddress("mafatih.epub")[0],
            value.nodeNavUri
        )
    }

    private fun openReaderManagerActivity() {
        startActivity(Intent(this, ReaderListManagerActivity::class.java))
    }

    override fun onResume() {
        super.onResume()

        // The mini player shows only when a shared player exists and is playing; otherwise it is
        // hidden and nothing else is set up.
        if (PlayerPlayed.player == null || !PlayerPlayed.player!!.isPlaying) {
            mini_player_home.visibility = View.GONE
            return
        } else {
            mini_player_home.visibility = View.VISIBLE
            // The view is attached to the shared PlayerPlayed player, and its labels and image
            // come from the same holder.
            mini_player_home.player = PlayerPlayed.player
            doa_name_mini.text = PlayerPlayed.doaName
            reader_name_mini.text = PlayerPlayed.readerName

            loadImageInImageView()
            mini_player_home.showController()
            close_sheet_mini_player_home.setOnClickListener {
                // Closing pauses playback through playWhenReady and hides the view, but it does
                // not release the player.
                PlayerPlayed.player!!.playWhenReady = false
                mini_player_home.visibility = View.GONE
            }
        }
    }

    private fun loadImageInImageView() {
        try {
            // The reader image is circle-cropped, with noimage shown while loading and on failure;
            // exceptions thrown while building the request are only logged.
            Glide.with(this).load(PlayerPlayed.readerImage)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.noimage)
                .error(R.drawable.noimage)
                .into(reader_image_home)
        } catch (e: Exception) {
            Log.e("error", e.message)
        }
    }

    private fun showAboutApp() {
        startActivity(Intent(this, AboutActivity::class.java))
    }

}
