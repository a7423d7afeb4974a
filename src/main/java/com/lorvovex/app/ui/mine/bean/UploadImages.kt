/*
 * Pairs an uploaded image's name with its cdnUrl, both non-null strings.
 */
package com.lorvovex.app.ui.mine.bean

data class UploadImages(
    val cdnUrl: String,
    val name: String
)
