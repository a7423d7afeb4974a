/*
 * Glide resource base that holds one non-null drawable and hands out copies of it, leaving size,
 * class and recycling to subclasses.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override 
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Drawables with a constant state get a fresh instance on each call, so callers can change
        // bounds or alpha without affecting each other; without one, the shared drawable itself is
        // returned.
        return constantState == null ? drawable : constantState.newDrawable();
    }
}
