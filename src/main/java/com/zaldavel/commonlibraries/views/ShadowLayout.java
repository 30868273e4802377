/*
 * Relative layout that paints a blurred rounded-rectangle shadow under each visible child. init
 * renders one shadow into a bitmap ahead of time. onDraw, which runs before the children draw,
 * stretches that bitmap to each child's size, shifts it down and right by the depth, and follows
 * the child's transform. setShadowDepth sets both that offset and the shadow's opacity and
 * requests a redraw.
 */
package com.zaldavel.commonlibraries.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ShadowLayout extends RelativeLayout {
    Paint shadowPaint;
    Bitmap shadowBitmap;
    static final RectF shadowBounds = new RectF(0, 0, 200, 200);
    /**
     * Six pixels of padding on each side leave room for the blur radius of 6 around the 200-pixel
     * shape.
     */
    static final Rect bitmapBounds = new Rect(0, 0, 200 + 12, 200 + 12);
    /**
     * Shared by all instances; only right and bottom are set per child, so left and top stay 0 and
     * the rect starts at the translated origin.
     */
    static RectF drawRect = new RectF(0, 0, 0, 0);
    float shadowDepth;

    public ShadowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setShadowDepth(float depth) {
        if (depth != shadowDepth) {
            shadowDepth = depth;
            // Opacity falls as depth rises: depth 0 gives 250, 0.5 gives 175 and 1 gives 100. On a
            // new view setShadowDepth(0) is skipped, so the paint keeps full alpha.
            int shadowAlpha = (int) (100 + 150 * (1 - depth));
            shadowPaint.setAlpha(shadowAlpha);
            invalidate();
        }
    }

    private void init() {
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.BLACK);
        shadowPaint.setStyle(Paint.Style.FILL);
        // A ViewGroup skips onDraw by default; clearing this flag makes the shadow drawing run.
        setWillNotDraw(false);

        shadowBitmap = Bitmap.createBitmap(bitmapBounds.width(), bitmapBounds.height(),
                                           Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadowBitmap);
        shadowPaint.setMaskFilter(new BlurMaskFilter(6, BlurMaskFilter.Blur.NORMAL));
        // Shifts drawing by the blur radius so the 200x200 rounded rect, with corner radius 200/40
        // = 5, sits centered in the 212x212 bitmap.
        canvas.translate(6, 6);
        canvas.drawRoundRect(shadowBounds, shadowBounds.width() / 40, shadowBounds.height() / 40,
                             shadowPaint);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLayout(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.VISIBLE || child.getAlpha() == 0) {
                continue;
            }
            // Depth maps linearly to an offset: 0.5 gives 40 pixels right and down.
            int shadowDepthPixels = (int) (shadowDepth * 80.0F);
            canvas.save();
            canvas.translate(child.getLeft() + shadowDepthPixels, child.getTop() + shadowDepthPixels);
            // Applies the child's own scale, rotation and translation so the shadow follows the
            // child's animations.
            canvas.concat(child.getMatrix());
            drawRect.right = child.getWidth();
            drawRect.bottom = child.getHeight();
            // Scales the whole 212x212 bitmap, padding included, onto the child's width and
            // height, drawn with the depth-based alpha.
            canvas.drawBitmap(shadowBitmap, bitmapBounds, drawRect, shadowPaint);
            canvas.restore();
        }
    }
}
