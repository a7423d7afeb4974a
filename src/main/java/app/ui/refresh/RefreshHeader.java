/*
 * Base header view for a pull-to-refresh layout. It moves with the content
 * (SpinnerStyle.Translate) and shows a progress image once a refresh starts. When detached it
 * stops that animation. The first measure fixes default padding and records the tallest child's
 * height, and the header forwards a primary background color and an accent text color. arrowView,
 * progressView and titleView are used without null checks in these methods.
 */
package app.ui.refresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.lorvovex.app.util.DensityUtil;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public abstract class RefreshHeader extends SimpleComponent {
    public int paddingTop = 20;
    public int paddingBottom = 20;
    public int duration = 500;
    public ImageView arrowView;
    public ImageView progressView;
    public TextView titleView;
    /**
     * 0 until the first measure pass finds the tallest child; while it is 0, the padding defaults
     * are applied again on every measure.
     */
    public int headerHeight = 0;

    public ArrowDrawable arrowDrawable;
    public ProgressDrawable progressDrawable;

    /**
     * Guards setPrimaryColors against re-entering while it asks the kernel to draw the background.
     */
    public boolean settingColors;
    public int primaryColor;
    /**
     * Set by applyTextColor and read by setPrimaryColors to decide whether colors[1] is applied.
     */
    public boolean colorSet;
    /**
     * Stored by onInitialized; setPrimaryColors only forwards a background color to it once it is
     * non-null.
     */
    public RefreshKernel kernel;

    public RefreshHeader(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public final void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {
        // The spinner starts only while progressView is not yet visible, so calls from both
        // onReleased and onStartAnimator do not restart it.
        if (progressView.getVisibility() != VISIBLE) {
            progressView.setVisibility(VISIBLE);
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // Rotating 36000 degrees over 100000 ms is 100 turns at one turn per second.
                progressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public final void onReleased(RefreshLayout layout, int height, int extendHeight) {
        onStartAnimator(layout, height, extendHeight);
    }

    @Override
    public final void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // Keeps the kernel for later color changes and has it paint the current primaryColor
        // behind this header.
        this.kernel = kernel;
        kernel.requestDrawBackgroundFor(this, primaryColor);
    }

    /**
     * Tints the title, then each drawable that exists, invalidating its ImageView so the new color
     * is drawn.
     */
    public final void applyTextColor(@ColorInt int accentColor) {
        colorSet = true;
        titleView.setTextColor(accentColor);
        if (arrowDrawable != null) {
            arrowDrawable.setColor(accentColor);
            arrowView.invalidateDrawable(arrowDrawable);
        }
        if (progressDrawable != null) {
            progressDrawable.setColor(accentColor);
            progressView.invalidateDrawable(progressDrawable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels view animations such as the long rotation and stops a running Animatable, so
        // nothing keeps animating after detach.
        arrowView.animate().cancel();
        progressView.animate().cancel();
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = ((Animatable) drawable);
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On a first measure, any nonzero padding is kept and a zero top or bottom is replaced
        // with 20dp; clipping to padding is turned off for the children.
        if (headerHeight == 0) {
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            if (paddingTop == 0 || paddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                paddingTop = paddingTop == 0 ? DensityUtil.dp2px(20) : paddingTop;
                paddingBottom = paddingBottom == 0 ? DensityUtil.dp2px(20) : paddingBottom;
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            setClipToPadding(false);
        }
        // An exact height below headerHeight makes the padding negative: height 100 with
        // headerHeight 140 gives -20 top and bottom, centring the 140px content. While
        // headerHeight is still 0, an exact height always takes the zero-padding branch.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (height < headerHeight) {
                int padding = (height - headerHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Any non-exact mode restores the padding stored on the first measure.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // headerHeight becomes the tallest child's measured height and is not recomputed later
        // unless it stayed 0.
        if (headerHeight == 0) {
            for (int i = 0, len = getChildCount(); i < len; i++) {
                int height = getChildAt(i).getMeasuredHeight();
                if (headerHeight < height) {
                    headerHeight = height;
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Empty colors do nothing. colors[0] is skipped when the background is a bitmap or a call
        // is already running. Otherwise it is stored and sent to the kernel once the kernel
        // exists.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable) && !settingColors) {
                int primary = colors[0];
                settingColors = true;
                RefreshKernel kernel = this.kernel;
                primaryColor = primary;
                if (kernel != null) {
                    kernel.requestDrawBackgroundFor(this, primary);
                }
                settingColors = false;
            }
            // colors[1] is applied only while colorSet is false, and colorSet is reset to false
            // right after. A later call can therefore apply colors[1] again, while a direct
            // applyTextColor call leaves it true and blocks this branch.
            if (!colorSet) {
                if (colors.length > 1) {
                    applyTextColor(colors[1]);
                }
                colorSet = false;
            }
        }
    }
}
