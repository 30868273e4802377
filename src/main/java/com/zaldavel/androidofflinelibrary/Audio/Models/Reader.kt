package com.zaldavel.androidofflinelibrary.Audio.Models

/**
 * Data class for json mapping
 */
data class Reader(
    val files: List<File>?,
    val id: Int,
    val name: String,
    val picPath: String
)
