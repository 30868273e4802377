/*
 * Streams one audio file over HTTP with ExoPlayer. The constructor builds the player and prepares
 * a progressive source from the base URL plus the file name. It then stores the player and name in
 * PlayerPlayed's shared state and forwards playback errors to the given ErrorStatus. The companion
 * keeps a single instance: instance() returns it unchanged and ignores new arguments until
 * dismissAudioConfig clears the reference.
 */
package com.zaldavel.androidofflinelibrary.Audio

import android.content.Context
import android.net.Uri

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

class AudioConfig(context: Context, audioFileName: String, errorStatus: ErrorStatus) {
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private var playWhenReady: Boolean = false
    var player: SimpleExoPlayer? = null
    var errorStatus: ErrorStatus? = null

    init {
        this.errorStatus = errorStatus
        // player is still null at this point, so a new player is always built. It starts with
        // playWhenReady false at window 0, offset 0, so audio does not play on its own.
        if (player == null) {
            player = SimpleExoPlayer.Builder(context).setTrackSelector(DefaultTrackSelector()).build()
            player!!.playWhenReady = playWhenReady
            player!!.seekTo(currentWindow, playbackPosition)
        }

        val mediaSource = buildMediaSource(audioFileName)
        // Resets the position to the start but keeps the player's existing state.
        player!!.prepare(mediaSource, true, false)
        PlayerPlayed.player = player
        PlayerPlayed.audioFileName = audioFileName

        player!!.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                errorStatus.onErrorInPlaying(error)
            }
        })

    }

    interface ErrorStatus {
        fun onErrorInPlaying(error: ExoPlaybackException)
    }

    private fun buildMediaSource(audioFileName: String): MediaSource {
        val uri = Uri.parse(MAINLINK + audioFileName)
        return ProgressiveMediaSource.Factory(
                DefaultHttpDataSourceFactory("exoplayer-codelab"))
                .createMediaSource(uri)
    }

    /**
     * Pauses, stops and rewinds to 0 without releasing, so the player stays allocated.
     */
    fun stopPlayer() {
        player?.let {
            it.playWhenReady = false
            it.stop()
            it.seekTo(0)
        }
    }

    fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    /**
     * Only updates the field that init reads, so a player that is already built is not affected.
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
    }

    companion object {
        /**
         * The base URL comes from the app.server system property when it is set. The file name is
         * appended exactly as given.
         */
        private var MAINLINK = System.getProperty("app.server", "http://www.media.example") + "/app/mafatih/sounds/uploads/mafatih/files/audio/"
        var mMafatihAudio: AudioConfig? = null

        fun instance(context: Context, audioFileName: String, errorStatus: ErrorStatus): AudioConfig {
            if (mMafatihAudio == null) {
                mMafatihAudio = AudioConfig(context, audioFileName, errorStatus)
            }
            return mMafatihAudio!!
        }

        fun dismissAudioConfig() {
            mMafatihAudio = null
        }
    }

}
