/*
 * Signature pad that records finger strokes in one Path and repaints the whole path on every draw.
 * clear() empties the path and resets signatureDrawn, so callers can tell a blank pad from a
 * signed one.
 */
package com.pelvora.milagro.Signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: finger strokes are drawn as black lines. signatureDrawn turns true with the first
 * stroke and back to false on clear().
 */
public class SignatureView extends View {

    public boolean signatureDrawn = false;

    /**
     * Holds every stroke since the last clear(); each ACTION_DOWN starts a new subpath with
     * moveTo, so strokes are not joined.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
    }

    public void clear() {
        path.reset();
        signatureDrawn = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // Returning true for ACTION_DOWN is what makes the view receive the following MOVE and
            // UP events.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Points the system batched since the last event keep the line smooth.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                // A plain tap (DOWN then UP at one point) adds a zero-length segment, which the
                // round cap draws as a dot, and still counts as signed.
                signatureDrawn = true;
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
