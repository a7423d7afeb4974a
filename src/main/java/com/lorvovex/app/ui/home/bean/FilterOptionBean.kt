/*
 * Code and name pair with a mutable checked flag for selection state.
 */
package com.lorvovex.app.ui.home.bean

data class FilterOptionBean(
    val code: String,
    val name: String,
    var checked: Boolean
) {
    /**
     * Lets callers omit the flag, so every option built this way starts unchecked.
     */
    constructor(code: String, name: String) : this(code, name, false)
}
