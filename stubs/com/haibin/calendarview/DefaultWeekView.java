// Part of the CalendarView library stand-in: the row drawn when the layout names no week_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * A filled circle marks the selected day; a scheme shows as its text, in its colour, under the
 * day's number.
 */
class DefaultWeekView extends MultiWeekView {
    DefaultWeekView(Context context) {
        super(context);
        mSchemePaint.setTextAlign(Paint.Align.CENTER);
        mSchemePaint.setTextSize(mCurMonthTextPaint.getTextSize() * 0.7f);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.45f, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        mSchemePaint.setColor(isSelected ? Color.WHITE : calendar.getSchemeColor());
        canvas.drawText(calendar.getScheme(), x + mItemWidth / 2f, mItemHeight * 0.82f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? mSelectTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : calendar.isCurrentMonth() && isInRange(calendar) && !onCalendarIntercept(calendar) ? mCurMonthTextPaint
                : mOtherMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f,
                hasScheme ? mTextBaseLine - mItemHeight * 0.12f : mTextBaseLine, paint);
    }
}
