package com.zaldavel.androidofflinelibrary.Audio.Models

/**
 *Data class for json mapping
 */
data class AudioItem(
    val files: List<AudioFile>,
    val id: Int,
    val title: String
)
