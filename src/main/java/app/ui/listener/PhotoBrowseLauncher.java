/*
 * Starts PhotoBrowseActivity with enter type 0, the image urls copied into a new list, and the
 * index to start at.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.mine.activity.PhotoBrowseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens tapped images full screen.
 */
public final class PhotoBrowseLauncher {

    private PhotoBrowseLauncher() {
    }

    /**
     * PhotoBrowseActivity in image mode, at the tapped image.
     */
    public static void showImages(Activity activity, List images, int position, View view) {
        // Images must hold only strings, since the raw list is copied unchecked into a string
        // list.
        activity.startActivity(new Intent(activity, PhotoBrowseActivity.class).putExtra("enter_type", 0)
                .putStringArrayListExtra("urls", new ArrayList<String>(images)).putExtra("index", position));
    }
}
