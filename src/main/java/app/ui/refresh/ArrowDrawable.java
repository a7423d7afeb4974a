/*
 * Draws an arrow with its point at the bottom and its shaft at the top, using the paint inherited
 * from PaintDrawable. The path is rebuilt only when the size of the bounds differs from the cached
 * width and height, so repeated draws at one size reuse it.
 */
package app.ui.refresh;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.scwang.smart.drawable.PaintDrawable;

public final class ArrowDrawable extends PaintDrawable {
    /**
     * Size the path was last built for; starting at 0 means the first draw with non-empty bounds
     * builds it.
     */
    public int width = 0, height = 0;

    public final Path path = new Path();

    /**
     * 绘制箭头路径，尺寸变化时才重新计算
     *
     * @param canvas paint
     */
    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        if (this.width != width || this.height != height) {
            // The shaft width scales with the drawable width through integer division: width 225
            // gives 30, and width 100 gives 3000 / 225 = 13.
            int arrowWidth = 30 * width / 225;//箭头的宽度，根据整个控件的宽度动态计算
            path.reset();
            path.moveTo(width / 2f, height);//moveto到箭头的底部
            path.lineTo(0, height / 2f);//lineto至箭头的左侧
            // 0.70710677 is about √2/2, so arrowWidth is stepped along a 45° diagonal from the
            // left point of the head.
            path.lineTo(arrowWidth * 0.70710677f, height / 2f - arrowWidth * 0.70710677f);//lineto到 斜边的终点
            // Dividing by 0.70710677 is multiplying by about √2; this is the point where the
            // head's inner edge meets the left side of the shaft.
            path.lineTo(width / 2f - arrowWidth / 2f, height - arrowWidth / 0.70710677f - arrowWidth / 2f);
            path.lineTo(width / 2f - arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, 0);
            path.lineTo(width / 2f + arrowWidth / 2f, height - arrowWidth / 0.70710677f - arrowWidth / 2f);
            // Mirrors the left diagonal point about the horizontal centre.
            path.lineTo(width - arrowWidth * 0.70710677f, height / 2f - arrowWidth * 0.70710677f);//LINETO 到 右边的斜线起点
            path.lineTo(width, height / 2f);//lineto到右侧终点
            path.close();//封闭路径
            this.width = width;
            this.height = height;
        }
        canvas.drawPath(path, mPaint);
    }
}
