package com.zaldavel.androidofflinelibrary.Audio.Models

/**
 * Data class for json mapping
 */
data class AudioFile(
    val Path: String,
    val ReaderID: Int,
    val ReaderName: String,
    val duration: String,
    val pathM4a: String,
    val picPath: String,
    val size: String
)
