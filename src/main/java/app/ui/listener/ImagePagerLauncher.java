package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvovex.app.ui.home.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the full-screen image pager at the given image.
 */
public final class ImagePagerLauncher {

    private ImagePagerLauncher() {
    }

    /**
     * shared is the view a shared-element transition would start from; no caller passes one.
     */
    public static void openImagePager(Activity activity, List<String> images, int index, View shared) {
        // The list is copied because the extra needs an ArrayList. index is the starting position
        // in that list.
        activity.startActivity(new Intent(activity, ImagePagerActivity.class)
                .putStringArrayListExtra("img_list", new ArrayList<>(images))
                .putExtra("index", index));
    }
}
