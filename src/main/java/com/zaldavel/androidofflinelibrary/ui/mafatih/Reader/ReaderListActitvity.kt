/*
 * Lists audio reciters loaded by the presenter and, when one is tapped, opens a bottom sheet that
 * plays one of that reciter's supplications. onResume asks the presenter for the offline list, and
 * the presenter calls back getAllReaderListFromJson, which builds the adapter. A tap copies the
 * reciter's files into two parallel lists, fills the number picker, expands the sheet and starts
 * playback through AudioConfig. AudioConfig's player is shared by the mini view, the main view and
 * a media notification. PlayerPlayed holds what is currently playing and is stopped whenever a
 * different file is chosen.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader

import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.zaldavel.androidofflinelibrary.Audio.AudioConfig
import com.zaldavel.androidofflinelibrary.Audio.Models.File
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import com.zaldavel.androidofflinelibrary.Audio.PlayerPlayed
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.ReaderListAdapter
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihHomeActivity
import com.zaldavel.androidofflinelibrary.util.CheckConnectingStatus
import kotlinx.android.synthetic.main.activity_reader_list.*

@Suppress("UNREACHABLE_CODE")
class ReaderListActitvity : BaseActivity<ReaderListView, ReaderListPresenter>(), ReaderListView, ReaderListAdapter.ClickListener, SearchView.OnQueryTextListener, AudioConfig.ErrorStatus {


    // Presenter callback. The cast throws ClassCastException unless the presenter passes an
    // ArrayList. Each call replaces the list and builds a new adapter, so every reload in onResume
    // rebinds the recycler.
    override fun getAllReaderListFromJson(audioReaderLists: MutableList<Reader>) {

        audioReaderListLocal = audioReaderLists as ArrayList<Reader>
        handleRecyclerView()
    }

    // Only set in handleRecyclerView, which is why onQueryTextChange checks isInitialized first.
    private lateinit var adapter: ReaderListAdapter

    private var audioReaderListLocal = ArrayList<Reader>()
    // doadList and doadListString are parallel: picker index i names the file at doadList[i].
    private var doadList = ArrayList<File>()
    private var doadListString = ArrayList<String>()
    // The file path with the server prefix removed. It is compared with PlayerPlayed.audioFileName
    // to decide whether the running track must stop.
    private var audioFileName: String? = null
    private var playerNotificationManager: PlayerNotificationManager? = null

    private var audioConfig: AudioConfig? = null
    private lateinit var sheetBehavior: BottomSheetBehavior<out View>
    private var localPlayer: ExoPlayer? = null
    // A fixed id, so each new notification manager reuses the same notification slot rather than
    // adding another.
    private val notificationId: Int = 1234

    // These three values are copied into PlayerPlayed and read by the notification's description
    // adapter.
    var imageUrl: String? = ""
    var readerName: String? = null
    var doaName: String? = null

    lateinit var list: Array<String>

    // Index into list and doadList for the supplication shown as chosen.
    private var itemSelected: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader_list)

        list_reader_toolbar.title = ""
        setSupportActionBar(list_reader_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        sheetBehavior = BottomSheetBehavior.from(bottom_sheet_reader)
        // The sheet stays hidden until a reciter is tapped.
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        handleOnClickListeners()
    }

    override fun createPresenter(): ReaderListPresenter = ReaderListPresenter()

    override fun onResume() {
        super.onResume()
        // The list is read again every time the activity returns to the foreground.
        presenter.getOfflineReaderListJson(this)
    }

    // Builds the picker data for the reciter at position. The !! on files and on each file throws
    // if the reader model holds nulls. doadList is replaced, but doadListString is only appended
    // to, so onItemClick clears it first.
    private fun addDoaesName(position: Int) {
        doadList = ArrayList()

        val reader: Reader = audioReaderListLocal[position]
        val files = reader.files!!

        for (file in files) {

            doadList.add(file!!)
            doadListString.add(file.doaName)
        }

    }

    private fun handleRecyclerView() {

        reader_list_recycler.layoutManager = LinearLayoutManager(this)
        adapter = ReaderListAdapter(audioReaderListLocal, this, this)
        reader_list_recycler.adapter = adapter

    }

    override fun onItemClick(position: Int, v: View?) {

        // Clearing both lists keeps names from the previously tapped reciter out of the picker.
        if (!(doadList.isEmpty())) {
            doadList.clear()
            doadListString.clear()
        }
        addDoaesName(position)
        // A reciter without files has nothing to pick or play.
        if (doadList.isEmpty()) return
        // The picker must run first: it sets audioFileName, which showBottomSheetLayout
        // dereferences with !!.
        handlePickerView(position)
        showBottomSheetLayout(position)
    }

    override fun onItemLongClick(position: Int, v: View?) {

    }

    private fun handlePickerView(position: Int) {
        submit_reader.visibility = View.GONE
        // Displayed values are cleared before the range changes, so the old names are not checked
        // against the new range. For example, a reciter with 5 files followed by one with 3 moves
        // maxValue from 4 to 2, and only then are the 3 names assigned.
        list_of_readers.displayedValues = null
        list_of_readers.minValue = 0
        list_of_readers.maxValue = doadListString.size - 1
        list = doadListString.toTypedArray()
        list_of_readers.displayedValues = list
        // The picker keeps its previous value, clamped to the new range, so the initial choice may
        // be a later entry rather than the first.
        itemSelected = list_of_readers.value

        doaName = list[itemSelected]
        // Strips the server prefix, read from the app.server system property with a default. A
        // path of prefix plus "x.m4a" becomes "x.m4a". A path without that prefix is left
        // unchanged and is used whole as the key.
        audioFileName = doadList[itemSelected].pathM4a.replace(System.getProperty("app.server", "http://www.audio-host.example") + "/app/mafatih/sounds/uploads/mafatih/files/audio/", "")

        doa_name_mini.text = list[itemSelected]
        reader_name_mini.text = audioReaderListLocal[position].name
        doa_name.text = list[itemSelected]
        imageUrl = audioReaderListLocal[position].picPath

        loadImageInImageView()

        // Scrolling only reveals the submit button. Each change replaces its click listener, so a
        // tap applies the latest newVal. Playback changes only on submit.
        list_of_readers.setOnValueChangedListener { picker, oldVal, newVal ->
            submit_reader.visibility = View.VISIBLE
            submit_reader.text = "اختیار \"${list[newVal]}\" "
            submit_reader.setOnClickListener {

                // Only the entry whose index equals newVal matches, so this sets audioFileName
                // from doadList[newVal].
                for (counter in 0 until doadList.size) {
                    if (counter == newVal) {
                        audioFileName = doadList[counter].pathM4a.replace(System.getProperty("app.server", "http://www.audio-host.example") + "/app/mafatih/sounds/uploads/mafatih/files/audio/", "")
                    }
                }

                itemSelected = newVal
                doaName = list[itemSelected]

                doa_name_mini.text = list[itemSelected]
                doa_name.text = list[itemSelected]

                // The running track stops only when a different file was picked. Picking the same
                // file keeps it playing, and the player is simply attached again.
                if (PlayerPlayed.player != null) {
                    if (PlayerPlayed.audioFileName != audioFileName) {
                        PlayerPlayed.stopAudio()
                        AudioConfig.dismissAudioConfig()
                    }
                }

                handleMiniAndMainPlayer(this, audioFileName!!)
                submit_reader.visibility = View.GONE
            }
        }
    }

    private fun showBottomSheetLayout(position: Int) {

        val reader: Reader = audioReaderListLocal[position]
        readerName = reader.name
        reader_name.text = readerName

        // The sheet opens expanded on every tap, even if it was collapsed before.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Same rule as on submit: a different file stops the shared player before a new
        // AudioConfig is requested.
        if (PlayerPlayed.player != null) {
            if (PlayerPlayed.audioFileName != audioFileName) {
                PlayerPlayed.stopAudio()
                AudioConfig.dismissAudioConfig()
            }
        }
        handleMiniAndMainPlayer(this, audioFileName!!)

        // Registers the network callback once. Later taps reuse it.
        connectionListener()

        if (!CheckConnectingStatus.getInstance(this).isOnline) {
            val message = resources.getString(R.string.no_connect)
            // true gives an indefinite snackbar whose action closes the sheet.
            showSnackBar(message, true)
        }

        // Each tap installs a new callback, replacing the previous one.
        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                val window = this@ReaderListActitvity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                // slideOffset runs from 0 (collapsed) to 1 (expanded), so the app bar and mini
                // player fade out as the sheet opens. At offset 0.7 the alpha is 0.3, which is
                // below 0.4, so the green_50 colour and changeStatusBarIcon(true) apply.
                app_bar_reader.alpha = 1.0f - slideOffset
                mini_player.alpha = 1.0f - slideOffset

                if ((1.0f - slideOffset) < 0.4f) {
                    window.statusBarColor = resources.getColor(R.color.green_50)
                    changeStatusBarIcon(true)
                }
                else {
                    window.statusBarColor = resources.getColor(R.color.custom_green)
                    changeStatusBarIcon(false)
                }

                // The gap between 0.01 and 0.02 leaves visibility unchanged, which avoids flicker
                // near full expansion. Offset 0.995 gives 0.005, which hides the views. Offset
                // 0.985 gives 0.015, which changes nothing.
                if ((1.0f - slideOffset) < 0.01) {
                    app_bar_reader.visibility = View.GONE
                    mini_player.visibility = View.GONE
                }
                else if ((1.0f - slideOffset) > 0.02f) {
                    app_bar_reader.visibility = View.VISIBLE
                    mini_player.visibility = View.VISIBLE
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

            }
        })
    }

    private fun closeSheet() {
        // audioConfig must already be set by handleMiniAndMainPlayer. This method is also reached
        // from the snackbar action.
        audioConfig!!.stopPlayer()
        AudioConfig.dismissAudioConfig()
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun collapseSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandeSheet() {
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleOnClickListeners() {
        close_sheet.setOnClickListener {
            closeSheet()
        }

        close_sheet_mini_player.setOnClickListener {
            closeSheet()
        }

        arrow_down.setOnClickListener {
            collapseSheet()
        }

        arrow_up.setOnClickListener {
            expandeSheet()
        }

        mini_player_layout_reader.setOnClickListener {
            expandeSheet()
        }
    }

    // Gets a config for the file from AudioConfig.instance, with this activity receiving its
    // errors. It then builds a new notification manager and binds the same player to both views.
    // readerName and doaName must be set before this call, because the notification title uses
    // readerName!!.
    private fun handleMiniAndMainPlayer(context: Context, audioFileName: String) {

        audioConfig = AudioConfig.instance(context, audioFileName, this)
        localPlayer = audioConfig!!.player
        notifiManager()

        mini_player.player = localPlayer
        main_player.player = localPlayer

        PlayerPlayed.readerName = readerName
        PlayerPlayed.doaName = doaName
        PlayerPlayed.readerImage = imageUrl

        loadImageInImageView()

        main_player.showController()
        mini_player.showController()
    }

    // Two separate try blocks, so a failure loading into one image view does not skip the other.
    // The placeholder and error drawables cover a missing or unloadable URL.
    private fun loadImageInImageView() {
        try {
            Glide.with(this)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(reader_image_reader)
        } catch (e: Exception) {
            Log.e("error", e.message)
        }

        try {
            Glide.with(this)
                    .load(imageUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.noimage)
                    .error(R.drawable.noimage)
                    .into(reader_image_mini)
        } catch (e: Exception) {
            Log.e("error", e.message)
        }
    }

    private fun handleNotifToPlayer() {
        playerNotificationManager!!.setPlayer(localPlayer)
    }

    // Supplies the notification text from the activity's current fields, so a later tap changes
    // what the notification shows.
    private val mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
        override fun getCurrentContentText(player: Player): String? {
            return doaName
        }

        // Tapping the notification opens MafatihHomeActivity with its parent stack.
        // FLAG_UPDATE_CURRENT reuses the pending intent with request code 0.
        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            val intent = Intent(this@ReaderListActitvity, MafatihHomeActivity::class.java)
            return TaskStackBuilder.create(this@ReaderListActitvity).run {
                addNextIntentWithParentStack(intent)
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        // No large icon is provided, and the callback is never used.
        override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? = null
        override fun getCurrentContentTitle(player: Player): String = readerName!!
        override fun getCurrentSubText(player: Player): String? = " "
    }

    private fun notifiManager() {

        // Creates the "player_id" channel, named by app_name_main, and posts under notificationId.
        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(
                this,
                "player_id",
                R.string.app_name_main,
                notificationId,
                mediaDescriptionAdapter,
                object : PlayerNotificationManager.NotificationListener {
                    override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
                    }

                    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    }

                }
        )
        // Navigation actions are turned off, and increments of 0 remove the fast-forward and
        // rewind actions, leaving play and pause.
        playerNotificationManager!!.setUseNavigationActions(false)
        playerNotificationManager!!.setFastForwardIncrementMs(0)
        playerNotificationManager!!.setRewindIncrementMs(0)
        handleNotifToPlayer()
    }

    // Source errors are split by connectivity. When offline, the no-connection snackbar is shown
    // only if one already exists and is hidden; with no earlier snackbar, nothing is shown.
    override fun onErrorInPlaying(error: ExoPlaybackException) {
        if (error.type == ExoPlaybackException.TYPE_SOURCE) {

            if (CheckConnectingStatus.getInstance(this).isOnline) {
                val message = resources.getString(R.string.error_in_source_audio)
                showSnackBar(message, false)
            }
            else {
                if (mSnackbar != null) {
                    if (!mSnackbar!!.isShown) {
                        val message = resources.getString(R.string.no_connect)
                        showSnackBar(message, true)
                    }
                }
            }
        }
        else {
            val message = resources.getString(R.string.unexpected_error_in_audio)
            showSnackBar(message, false)
        }

    }

    // Keeps the last snackbar so that the network callback and onErrorInPlaying can inspect it or
    // dismiss it.
    var mSnackbar: Snackbar? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private fun connectionListener() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // registerDefaultNetworkCallback needs API 24 (N). Older devices get no reconnect
        // handling. One callback serves every tap; onDestroy unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && networkCallback == null) {
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onLost(network: Network?) {
                }

                // When a network returns, any visible snackbar is dismissed, including the
                // indefinite no-connection one.
                override fun onAvailable(network: Network) {
                    if (mSnackbar != null) {
                        if (mSnackbar!!.isShown) {
                            mSnackbar!!.dismiss()
                        }
                    }
                }
            }
            connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so the callback does not outlive the activity.
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        super.onDestroy()
    }

    // connection true gives an indefinite snackbar with a confirm action that closes the sheet.
    // False gives a plain long one.
    private fun showSnackBar(message: String, connection: Boolean) {

        if (connection) {

            mSnackbar = Snackbar.make(root_layout, message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(resources.getString(R.string.confirm)) {
                        closeSheet()
                    }
            mSnackbar!!.changeActionFont()
        }
        else {
            mSnackbar = Snackbar.make(root_layout, message, Snackbar.LENGTH_LONG)
        }

        // Lays the snackbar out right to left before the fonts are applied.
        ViewCompat.setLayoutDirection(mSnackbar!!.view, ViewCompat.LAYOUT_DIRECTION_RTL)
        mSnackbar!!.changeFont()
        mSnackbar!!.show()

    }

    // A member extension, so it can use the activity's resources. The typeface is loaded from
    // assets on every call.
    fun Snackbar.changeFont() {
        val tv = this.view.findViewById<TextView>(R.id.snackbar_text)
        tv.typeface = Typeface.createFromAsset(this.context.assets, "uifonts/DroidKufi.ttf")
    }

    fun Snackbar.changeActionFont() {

        val actionBTN = this.view.findViewById<TextView>(R.id.snackbar_action)
        actionBTN.setTextColor(resources.getColor(R.color.custom_green))
        actionBTN.typeface = Typeface.createFromAsset(this.context.assets, "uifonts/DroidKufi.ttf")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.list_reader_menu, menu)
        val item: MenuItem = menu.findItem(R.id.action_search)
        // The query listener is this activity, and typing filters the adapter through
        // onQueryTextChange.
        val searchView: SearchView = MenuItemCompat.getActionView(item) as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search)
        searchView.isIconified = true

        val searchSrcTextView: EditText = searchView.findViewById(R.id.search_src_text)
        searchSrcTextView.setHintTextColor(resources.getColor(R.color.white))
        searchSrcTextView.setTextColor(resources.getColor(R.color.white))

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like back.
                super.onBackPressed()
                return true
            }

            R.id.action_setting -> {
                // No return here, so control falls through to super.onOptionsItemSelected.
                openReaderManagerActivity()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun openReaderManagerActivity() {
        val intent = Intent(this, ReaderListManagerActivity::class.java)
        startActivity(intent)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves the submit to SearchView's default handling. Filtering happens as
        // the text changes.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // With no stored list there is no adapter and nothing to filter.
        if (::adapter.isInitialized) adapter.filter.filter(newText)
        return true
    }

    // Presenter callback. With an empty list, a button leads to ReaderListManagerActivity.
    override fun onEmptyList(empty: Boolean) {
        if (empty) {
            empty_list_reader_layout.visibility = View.VISIBLE
            open_reader_setting.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openReaderManagerActivity()
                }
            })
        }
        else {
            empty_list_reader_layout.visibility = View.GONE
        }
    }

    fun setMargins(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        // view!! throws on null. Margins change only when the layout params support them, and
        // otherwise nothing happens.
        if (view!!.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = view.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }

    fun convertDpToPixel(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5.0, which is 5 px.
        return (dp * density + 0.5f).toInt()
    }
}
