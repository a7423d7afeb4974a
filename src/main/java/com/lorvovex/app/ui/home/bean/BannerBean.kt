/*
 * Pairs an image string with a url string, neither one nullable.
 */
package com.lorvovex.app.ui.home.bean

data class BannerBean(
    val image: String,
    val url: String
)
