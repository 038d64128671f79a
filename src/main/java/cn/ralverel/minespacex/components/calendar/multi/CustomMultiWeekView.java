/*
 * Draws the day cells of a multi-select week row for the haibin CalendarView library. Selected
 * days are drawn with the selected paint, days with events get a ring, and runs of adjacent
 * selected days are joined into one band. onPreviewHook sets the shared radius and the ring style
 * before drawing. The drawing callbacks receive each cell's left edge x and centre their shapes in
 * the cell.
 */
package cn.ralverel.minespacex.components.calendar.multi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MultiWeekView;

/**
 * 自定义多选周视图，有事件的日期绘制空心圆标记
 */

public class CustomMultiWeekView extends MultiWeekView {

    /**
     * This radius is shared by the selection shapes and the event ring, so both have the same
     * size.
     */
    private int mRadius;

    public CustomMultiWeekView(Context context) {
        super(context);
    }

    /**
     * 此方法在绘制之前被调用，在这里做一些初始化工作，
     */
    @Override
    protected void onPreviewHook() {
        // The division runs first. A 50 by 60 cell gives 50 / 5 = 10, then 10 * 2 = 20, about 40
        // percent of the shorter side.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The stroke style here makes every event mark an outline rather than a filled disc.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * 绘制多选的日期选中，
     * 根据前后日期是否选中，用矩形连接标记选中范围
     *
     * @param isSelectedPre  是否选中前一天
     * @param isSelectedNext 是否选中后一天
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelectedPre, boolean isSelectedNext) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // With both neighbours selected, the band spans the full cell width with no circle. With
        // only the previous day selected, a left-half bar ends in a circle. With only the next day
        // selected, a right-half bar starts from one. With neither selected, only the circle is
        // drawn.
        if (isSelectedPre) {
            if (isSelectedNext) {
                canvas.drawRect(x, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - mRadius, cx, cy + mRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            }
        } else {

            if (isSelectedNext) {
                canvas.drawRect(cx, cy - mRadius, x + mItemWidth, cy + mRadius, mSelectedPaint);
            }

            canvas.drawCircle(cx,cy, mRadius, mSelectedPaint);

        }
        return false;
    }

    /**
     * 绘制标记的事件日子
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The ring uses the same centre and radius as the selection circle, so on a selected event
        // day the two overlap.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSchemePaint);
    }


    /**
     * 绘制日历文本 把选中状态/普通状态/事件标记等逻辑自行实现，方便自定义
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // After the selected case, today always takes the current-day paint. Other days use the
        // scheme or current-month paint only when they are in the current month, in range and not
        // intercepted, and the other-month paint otherwise.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) { // 选中的日子
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) { // 有事件的天
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
