package com.lorvovex.app.ui.mine.adapter;

/**
 * Declares no members.
 */
public interface AdapterMarker {
}
