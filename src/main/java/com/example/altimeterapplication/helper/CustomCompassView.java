/*
 * Draws the drawable stretched to the view's full size and rotated by angle degrees about the
 * view's centre, bypassing the superclass drawing, so a new angle shows only on the next draw.
 */
package com.example.altimeterapplication.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CustomCompassView extends AppCompatImageView
{
    // Rotation of the drawable in degrees
    public float angle;

    public CustomCompassView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        Drawable drawable = this.getDrawable();
        drawable.setBounds(0, 0, this.getWidth(), this.getHeight());
        canvas.save();
        canvas.rotate(this.angle, (float)(this.getWidth() / 2), (float)(this.getHeight() / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}
