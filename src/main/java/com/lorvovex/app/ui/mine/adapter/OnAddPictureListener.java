package com.lorvovex.app.ui.mine.adapter;

/**
 * What the add tile of the upload grid calls: open the picker.
 */
public interface OnAddPictureListener {
    /**
     * Opens the picker; what happens to the chosen pictures is up to the implementer.
     */
    void openPicture();
}
