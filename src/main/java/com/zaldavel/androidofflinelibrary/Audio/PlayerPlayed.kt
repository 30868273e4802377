/*
 * Process-wide holder for the current track's details and for the player that AudioConfig last
 * published. stopAudio pauses, stops and rewinds that player when one is set.
 */
package com.zaldavel.androidofflinelibrary.Audio

import com.google.android.exoplayer2.SimpleExoPlayer

class PlayerPlayed {
    companion object {
        var readerName: String? = null
        var readerImage: String? = null
        var doaName: String? = null
        var audioFileName: String? = null
        var player: SimpleExoPlayer? = null

        fun stopAudio() {
            player?.let {
                it.playWhenReady = false
                it.stop()
                it.seekTo(0)
            }
        }
    }
}
