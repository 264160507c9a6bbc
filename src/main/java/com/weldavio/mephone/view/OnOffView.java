package com.weldavio.mephone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.weldavio.mephone.R;

/**
 * A switch drawn by the view: a rounded track in onColor or offColor and a white round thumb at
 * the right (on) or left (off) end. A click toggles it and reports the new state.
 */
public class OnOffView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();

    /**
     * Height of the track; its corner radius is half of this, so the ends are fully round.
     */
    private final int backWith;
    private final int iconSize;
    /**
     * Width of the track, which is also the width the view measures before padding.
     */
    private final int openW;
    /**
     * Gap between the thumb and the end of the track.
     */
    private final int paddingSize;
    private final int onColor;
    private final int offColor;

    private boolean isChecked;
    private CheckBoxCall checkBoxCall;

    public OnOffView(Context context) {
        this(context, null);
    }

    public OnOffView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnOffView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OnOffView);
        backWith = ta.getDimensionPixelSize(R.styleable.OnOffView_backWith, dp(24));
        // True means the switch starts on, and the track draws in onColor.
        isChecked = ta.getBoolean(R.styleable.OnOffView_defOff, false);
        iconSize = ta.getDimensionPixelSize(R.styleable.OnOffView_iconSize, dp(20));
        offColor = ta.getColor(R.styleable.OnOffView_offColor, Color.LTGRAY);
        onColor = ta.getColor(R.styleable.OnOffView_onColor, Color.GREEN);
        openW = ta.getDimensionPixelSize(R.styleable.OnOffView_openW, dp(44));
        paddingSize = ta.getDimensionPixelSize(R.styleable.OnOffView_paddingSize, dp(2));
        ta.recycle();
        setClickable(true);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = openW + getPaddingLeft() + getPaddingRight();
        // The taller of track and thumb, so a thumb bigger than the track is not clipped; the
        // defaults of 24 and 20 dp give 24 dp plus padding.
        int height = Math.max(backWith, iconSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Track and thumb share this centre line inside the taller of the two.
        float centerY = top + Math.max(backWith, iconSize) / 2f;

        trackRect.set(left, centerY - backWith / 2f, left + openW, centerY + backWith / 2f);
        paint.setColor(isChecked ? onColor : offColor);
        canvas.drawRoundRect(trackRect, backWith / 2f, backWith / 2f, paint);

        float radius = iconSize / 2f;
        // With the defaults (44 dp track, 2 dp gap, 10 dp radius), the thumb centre sits 12 dp
        // from the left when off and 32 dp when on.
        float centerX = isChecked ? left + openW - paddingSize - radius : left + paddingSize + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    /**
     * Sets the state (true is on) without calling the callback.
     */
    public void setDefOff(boolean isChecked) {
        this.isChecked = isChecked;
        invalidate();
    }

    public void setCheckBoxCall(CheckBoxCall checkBoxCall) {
        this.checkBoxCall = checkBoxCall;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled switch takes no touches, so it can neither be clicked nor toggled.
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (!isEnabled()) {
            return false;
        }
        // The state flips before the callback, so onCheck receives the new value. The callback
        // runs before any OnClickListener that super.performClick calls.
        isChecked = !isChecked;
        invalidate();
        if (checkBoxCall != null) {
            checkBoxCall.onCheck(isChecked);
        }
        return super.performClick();
    }

    public interface CheckBoxCall {
        void onCheck(boolean isChecked);
    }
}
