/*
 * Draws one faint dot per page and a solid dot at position plus offset; unlike the library, which
 * reads its own piv_ attributes, it fixes a 4dp radius, 16dp pitch and the theme accent colour.
 */
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the PageIndicatorView library, which no registry serves: one dot per page in the
 * theme's accent colour, faint for the other pages and solid for the selected one, which follows
 * the pager's scroll progress.
 */
public class PageIndicatorView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float radius;
    public final float spacing;
    public final int color;
    public int count;
    public float progress;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 16 * density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        color = a.getColor(0, Color.GRAY);
        a.recycle();
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setSelection(int position) {
        setProgress(position, 0);
    }

    public void setProgress(int position, float offset) {
        this.progress = position + offset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * spacing), widthMeasureSpec),
                resolveSize((int) spacing, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * spacing + spacing) / 2;
        float y = getHeight() / 2f;
        paint.setColor(color);
        paint.setAlpha(80);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * spacing, y, radius, paint);
        }
        paint.setAlpha(255);
        canvas.drawCircle(start + progress * spacing, y, radius, paint);
    }
}
