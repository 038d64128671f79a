// Stands in for the CalendarView library's MultiWeekView: one row of seven days that the calendar
// view fills and draws through the hooks below (Sunday first).
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiWeekView extends View {
    /**
     * Width of one day's cell and height of the row, in pixels.
     */
    protected int mItemWidth, mItemHeight;
    /**
     * Baseline that centres the day number vertically.
     */
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView calendarView;
    private List<Calendar> days = new ArrayList<>();

    public MultiWeekView(Context context) {
        super(context);
        // Attributes in ascending id order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(new int[]{
                android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        int primary = a.getColor(0, Color.BLACK), secondary = a.getColor(1, Color.GRAY), accent = a.getColor(2, 0xFF2196F3);
        a.recycle();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSelectTextPaint, mSchemeTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(primary);
        mSchemeTextPaint.setColor(primary);
        mOtherMonthTextPaint.setColor(secondary & 0x00FFFFFF | 0x60000000);
        mCurDayTextPaint.setColor(accent);
        mSelectTextPaint.setColor(Color.WHITE);
        mSelectedPaint.setColor(accent);
        mSchemePaint.setColor(accent);
    }

    void setWeek(List<Calendar> days) {
        this.days = days;
        invalidate();
    }

    /**
     * Called before each drawing of the row.
     */
    protected void onPreviewHook() {
    }

    /**
     * Draws the selection of a selected day; isSelectedPre/Next tell whether the days before and
     * after are selected too. Returning true draws the day's scheme over it as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext);

    /**
     * Draws the scheme mark of a day that has one (see Calendar.getScheme/getSchemeColor).
     */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    /**
     * Draws the day's number; called for every day, after its selection and scheme.
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    protected boolean isInRange(Calendar calendar) {
        return calendarView.isInRange(calendar);
    }

    /**
     * Whether the calendar view's intercept listener refuses the day.
     */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return calendarView.isIntercepted(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics())));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
        mItemHeight = h;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = h / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        onPreviewHook();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = calendarView.applyScheme(day);
            boolean isSelected = calendarView.isSelected(day);
            boolean drawScheme = hasScheme;
            if (isSelected) {
                drawScheme &= onDrawSelected(canvas, day, x, hasScheme,
                        calendarView.isSelected(day.offset(-1)), calendarView.isSelected(day.offset(1)));
            }
            if (drawScheme) {
                onDrawScheme(canvas, day, x, isSelected);
            }
            onDrawText(canvas, day, x, hasScheme, isSelected);
        }
    }

    /**
     * A tap on a cell clicks that day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0 && !days.isEmpty()) {
            calendarView.onDayClick(days.get(Math.min(6, (int) (event.getX() / mItemWidth))));
            performClick();
        }
        return true;
    }
}
