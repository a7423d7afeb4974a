/*
 * Holds two nullable string lists, hotWord and seekWord, with no behaviour.
 */
package com.lorvovex.app.ui.home.bean

data class SearchTagBean(
    val hotWord: List<String>?,
    val seekWord: List<String>?
)
