package com.zaldavel.androidofflinelibrary.Audio.Models

/**
 * Data class for json mapping
 */
data class File(
    val Path: String,
    val doaID: Int,
    val doaName: String,
    val duration: String,
    val pathM4a: String,
    val size: String
)
