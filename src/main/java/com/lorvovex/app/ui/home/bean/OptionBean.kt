/*
 * Resource id, title and keyword with a mutable selection flag defaulting to false.
 */
package com.lorvovex.app.ui.home.bean

data class OptionBean(val resId: Int, val title: String, val keyword: String, var selectState: Boolean = false)
