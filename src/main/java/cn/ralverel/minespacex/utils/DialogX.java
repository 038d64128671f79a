/*
 * Builds and shows Material alert dialogs and date and time pickers through static helpers, with
 * no state kept between calls. Most helpers inflate a view binding and fill it from the arguments.
 * They then add up to three buttons from a String array whose entries 0, 1 and 2 become the
 * positive, negative and neutral button, and a null entry leaves that button out. Button handlers
 * read the widget state at click time, such as seek progress, edit text or calendar selections,
 * and pass it to a listener interface the caller supplies. The date-time helper opens the time
 * picker from the date picker's positive click.
 */
package cn.ralverel.minespacex.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.Icons;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.ColorCircleListItem;
import cn.ralverel.minespacex.databinding.DialogColorSelectorBinding;
import cn.ralverel.minespacex.databinding.DialogEdittextBinding;
import cn.ralverel.minespacex.databinding.DialogIconSelectorBinding;
import cn.ralverel.minespacex.databinding.DialogMultiCalendarSelectorBinding;
import cn.ralverel.minespacex.databinding.DialogSeekBinding;
import cn.ralverel.minespacex.utils.dialog.iconselector.IconSelectorAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only static helpers and nested callback types, so it is used without creating an instance;
 * the annotation silences every compiler warning for the whole class.
 */
@SuppressWarnings("all")
public class DialogX {
    /**
     * 生成类似聊天街面的图文 Dialog
     * @param context 上下文
     * @param imgBackground 显示在图片下方的背景（可以使Drawable.setTint(Color)变色）
     * @param imgRes 图片
     * @param title Title
     * @param content 内容
     * @return Builder
     */
    public static AlertDialog.Builder buildIllustrationDialog(Context context, Drawable imgBackground, Drawable imgRes, String title, String content) {
        // Inflated with a null parent because the dialog becomes the parent through setView on the
        // next line.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_illustration, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setView(view);
        // The views are filled after the builder already holds this view; setView keeps the same
        // view object, so every change below shows in the dialog.
        LinearLayout dialog_illustration_imgbackground = view.findViewById(R.id.dialog_illustration_imgbackground);
        ImageView dialog_illustration_img = view.findViewById(R.id.dialog_illustration_img);
        TextView dialog_illustration_title = view.findViewById(R.id.dialog_illustration_title);
        TextView dialog_illustration_content = view.findViewById(R.id.dialog_illustration_content);
        // A null background keeps whatever the layout defines.
        if (imgBackground != null) {
            dialog_illustration_imgbackground.setBackground(imgBackground);
        }
        // Image, title and content are set without null checks; a null drawable leaves the image
        // view empty.
        dialog_illustration_img.setImageDrawable(imgRes);
        dialog_illustration_title.setText(title);
        dialog_illustration_content.setText(content);

        // Only the builder is returned, so the caller adds any buttons and calls create and show.
        return builder;
    }

    /**
     * Settings for showCalendarMultiSelector, filled in by the caller before the call; each field
     * is read once, while the dialog is built.
     */
    public static class MultiCalendarSelectorDialogOptions {
        /**
         * Passed to the calendar's setMaxMultiSelectSize as the cap on how many days can be
         * selected at once.
         */
        public int maxSelected;
        public CalendarView.OnCalendarInterceptListener onCalendarInterceptListener;
        /**
         * Called by every button the dialog shows, with no null check, so it must be set whenever
         * any button text is non-null.
         */
        public OnEventCallback onEventCallback;
        /**
         * Starts as an empty list, so no day is preselected unless the caller adds some; setting
         * it to null also skips preselection.
         */
        public List<Calendar> selectedDates = new ArrayList<>();
        /**
         * The three scroll fields are used only when this is true; otherwise they are ignored.
         */
        public boolean isScrollTo;
        public int scrollToYear;
        public int scrollToMonth;
        public int scrollToDay;

        /**
         * Each method receives the calendar's multi-selection as read at the moment the button is
         * pressed, not the initial selectedDates.
         */
        public interface OnEventCallback {
            void onPositive(DialogInterface dialogInterface, List<Calendar> selectedCalendars);
            void onNeutral(DialogInterface dialogInterface, List<Calendar> selectedCalendars);
            void onNegative(DialogInterface dialogInterface, List<Calendar> selectedCalendars);
        }
    }

    /**
     * onSelected fires on every tap in the color list, separately from any button; the other three
     * methods receive only the dialog.
     */
    public interface IColorSelector {
        void onSelected(Colors colors);
        void onPositive(DialogInterface dialog);
        void onNeutral(DialogInterface dialog);
        void onNegative(DialogInterface dialog);
    }

    /**
     * Shows icons in a four-column grid with a preview; btns needs at least three entries and
     * listener must be non-null, because both are read without checks.
     */
    public static void showIconSelector(LayoutInflater inflater, Context context, String[] btns, Icons selectedIcon, IIconSelector listener) {
        DialogIconSelectorBinding dialogIconSelectorBinding = DialogIconSelectorBinding.inflate(inflater);
        IconSelectorAdapter iconSelectorAdapter = new IconSelectorAdapter(context);
        dialogIconSelectorBinding.recyclerView.setAdapter(iconSelectorAdapter);
        dialogIconSelectorBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Each tap updates the preview through Glide and reports the icon at once, so the listener
        // sees every choice even if the dialog is later cancelled.
        iconSelectorAdapter.setOnClickEvent((clickedIcon, position) -> {
            Glide.with(context).load(clickedIcon.drawable).into(dialogIconSelectorBinding.icon);
            listener.onSelected(clickedIcon);
        });
        // Without a preselected icon, the preview keeps the layout's default until the first tap.
        if(selectedIcon != null) {
            Glide.with(context).load(selectedIcon.drawable).into(dialogIconSelectorBinding.icon);
        }
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context)
                .setView(dialogIconSelectorBinding.getRoot());
        if (btns[0] != null) {
            builder.setPositiveButton(btns[0], (dialog, which) -> {
                listener.onPositive(dialog);
            });
        }
        if (btns[1] != null) {
            builder.setNegativeButton(btns[1], (dialog, which) -> {
                listener.onNegative(dialog);
            });
        }
        if (btns[2] != null) {
            builder.setNeutralButton(btns[2], (dialog, which) -> {
                listener.onNeutral(dialog);
            });
        }
        // Created and shown right away; the caller reaches the dialog only through the listener
        // callbacks.
        builder.create().show();
    }

    /**
     * 选择颜色Dialog
     * @param inflater LayoutInflater
     * @param context 上下文
     * @param btns 包含按钮文本的数组，第一个是PositiveButton，第二个是NegativeButton，第三个是NeutralButton，如果为null就不显示此按钮
     * @param listener 实现的接口
     */
    public static void showColorSelector(LayoutInflater inflater, Context context, String[] btns, IColorSelector listener) {
        DialogColorSelectorBinding dialogColorSelectorBinding = DialogColorSelectorBinding.inflate(inflater);
        List<BaseRecyclerListItem> colorslist = new ArrayList<>();
        // The adapter items below come from a second Colors.values() call, which yields the same
        // order, so adapter position pos always points at colors[pos].
        final Colors[] colors = Colors.values();
        for (Colors colors1 : Colors.values()) {
            colorslist.add(new ColorCircleListItem(colors1));
        }
        RecyclerListAdapter recyclerListAdapter = new RecyclerListAdapter(context, colorslist);
        recyclerListAdapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
            @Override
            public void onClick(int pos, View v) {
                // Tapping the third circle, for example, gives pos 2, so colors[2] is reported and
                // its directColor tints the preview text.
                listener.onSelected(colors[pos]);
                dialogColorSelectorBinding.tvCardColor.setTextColor(colors[pos].directColor);
            }

            // Long presses are ignored.
            @Override
            public void onLongClick(int pos, View v) {

            }
        });
        dialogColorSelectorBinding.colorRecycler.setAdapter(recyclerListAdapter);
        // The colors scroll in a single horizontal row.
        dialogColorSelectorBinding.colorRecycler.setLayoutManager(new LinearLayoutManager(NoteEditorActivity.getInstance(), LinearLayoutManager.HORIZONTAL, false));
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context)
                .setView(dialogColorSelectorBinding.getRoot());
        if (btns[0] != null) {
            builder.setPositiveButton(btns[0], (dialog, which) -> {
                listener.onPositive(dialog);
            });
        }
        if (btns[1] != null) {
            builder.setNegativeButton(btns[1], (dialog, which) -> {
                listener.onNegative(dialog);
            });
        }
        if (btns[2] != null) {
            builder.setNeutralButton(btns[2], (dialog, which) -> {
                listener.onNeutral(dialog);
            });
        }
        builder.create().show();
    }




    /**
     * 显示Calendar多选Dialog
     * @param inflater LayoutInflater
     * @param context 上下文
     * @param btns 包含按钮文本的数组，第一个是PositiveButton，第二个是NegativeButton，第三个是NeutralButton，如果为null就不显示此按钮
     * @param options 选项
     */
    public static void showCalendarMultiSelector(LayoutInflater inflater, Context context, String[] btns, MultiCalendarSelectorDialogOptions options) {
        DialogMultiCalendarSelectorBinding dialogMultiCalendarSelectorBinding = DialogMultiCalendarSelectorBinding.inflate(inflater);
        // The selection cap, the listener that can veto days, the optional starting date and the
        // preselected days are all applied before the dialog exists.
        dialogMultiCalendarSelectorBinding.calendarView.setMaxMultiSelectSize(options.maxSelected);
        dialogMultiCalendarSelectorBinding.calendarView.setOnCalendarInterceptListener(options.onCalendarInterceptListener);
        if (options.isScrollTo) {
            // Jumps to the requested date without smooth scrolling, before the view is shown.
            dialogMultiCalendarSelectorBinding.calendarView.scrollToCalendar(options.scrollToYear, options.scrollToMonth, options.scrollToDay, false);
        }
        if(options.selectedDates != null) {
            // Preselected days are passed as an array; with the default empty list, no day is
            // marked.
            dialogMultiCalendarSelectorBinding.calendarView.putMultiSelect(options.selectedDates.toArray(new Calendar[]{}));
        }

        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context).setView(dialogMultiCalendarSelectorBinding.getRoot());
        if (btns[0] != null) {
            // getMultiSelectCalendars is called inside each handler, so the callback gets the days
            // selected when the button is pressed.
            builder.setPositiveButton(btns[0], (dialog, which) -> options.onEventCallback.onPositive(dialog, dialogMultiCalendarSelectorBinding.calendarView.getMultiSelectCalendars()));
        }
        if (btns[1] != null) {
            builder.setNegativeButton(btns[1], (dialog, which) -> options.onEventCallback.onNegative(dialog, dialogMultiCalendarSelectorBinding.calendarView.getMultiSelectCalendars()));
        }
        if (btns[2] != null) {
            builder.setNeutralButton(btns[2], (dialog, which) -> options.onEventCallback.onNeutral(dialog, dialogMultiCalendarSelectorBinding.calendarView.getMultiSelectCalendars()));
        }
        builder.create().show();
    }


    /**
     * Each method receives the seek bar's progress at the moment of the click.
     */
    public interface ISeekBarDialog {
        void onPositive(DialogInterface dialog, int seekBarValue);
        void onNeutral(DialogInterface dialog, int seekBarValue);
        void onNegative(DialogInterface dialog, int seekBarValue);
    }

    /**
     * 显示Seek Dialog
     * @param inflater LayoutInflater
     * @param context 上下文
     * @param title 标题
     * @param max SeeKbar最大值
     * @param min SeeKbar最小值
     * @param defValue SeeKbar默认值
     * @param buttons 按钮
     * @param listener 实现的接口
     */
    public static void showSeekDialog(LayoutInflater inflater, Context context, String title, int max, int min, int defValue, String[] buttons, ISeekBarDialog listener) {
        DialogSeekBinding dialogSeekBinding = DialogSeekBinding.inflate(inflater);
        // The range is set before the progress because setProgress clamps to the current range;
        // with max 100, min 10 and defValue 5, the bar starts at 10. setMin needs API level 26 or
        // higher.
        dialogSeekBinding.seekbar.setMax(max);
        dialogSeekBinding.seekbar.setMin(min);
        dialogSeekBinding.seekbar.setProgress(defValue);
        // Attached after setProgress, so the label text is written only on later changes, not for
        // the starting value.
        dialogSeekBinding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows every progress change as plain digits, whether it comes from the user or
                // from code.
                dialogSeekBinding.v.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context)
                .setView(dialogSeekBinding.getRoot())
                .setTitle(title);
        if (buttons[0] != null) {
            builder.setPositiveButton(buttons[0], ((dialog, which) -> {
                // Progress is read at click time, so the callback gets the value where the user
                // left the bar.
                listener.onPositive(dialog, dialogSeekBinding.seekbar.getProgress());
            }));
        }
        if (buttons[1] != null) {
            builder.setNegativeButton(buttons[1], ((dialog, which) -> {
                listener.onNegative(dialog, dialogSeekBinding.seekbar.getProgress());
            }));
        }
        if (buttons[2] != null) {
            builder.setNeutralButton(buttons[2], ((dialog, which) -> {
                listener.onNeutral(dialog, dialogSeekBinding.seekbar.getProgress());
            }));
        }

        builder.create().show();
    }


    /**
     * Each method receives the field's text as it is when the button is pressed.
     */
    public interface IInputDialog {
        void onPositive(DialogInterface dialog, String input);
        void onNeutral(DialogInterface dialog, String input);
        void onNegative(DialogInterface dialog, String input);
    }

    /**
     * 显示输入Dialog
     * @param inflater LayoutInflater
     * @param context 上下文
     * @param title 标题
     * @param hintText Hint
     * @param defValue 默认值
     * @param buttons 按钮
     * @param cancelable 是否可取消
     * @param iInputDialog 实现接口
     */
    public static void showInputDialog(LayoutInflater inflater, Context context, String title, String hintText, String defValue, String[] buttons, boolean cancelable,  IInputDialog iInputDialog) {
        DialogEdittextBinding dialogEdittextBinding = DialogEdittextBinding.inflate(inflater);
        dialogEdittextBinding.et.setHint(hintText);
        // The hint shows only while the text is empty, so a non-empty defValue hides it.
        dialogEdittextBinding.et.setText(defValue);
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context)
                .setView(dialogEdittextBinding.getRoot())
                .setTitle(title);
        if (buttons[0] != null) {
            builder.setPositiveButton(buttons[0], ((dialog, which) -> {
                // The text is read when the button is pressed, so edits made after the dialog
                // opened are included.
                iInputDialog.onPositive(dialog, dialogEdittextBinding.et.getText().toString());
            }));
        }
        if (buttons[1] != null) {
            builder.setNegativeButton(buttons[1], ((dialog, which) -> {
                iInputDialog.onNegative(dialog, dialogEdittextBinding.et.getText().toString());
            }));
        }
        if (buttons[2] != null) {
            builder.setNeutralButton(buttons[2], ((dialog, which) -> {
                iInputDialog.onNeutral(dialog, dialogEdittextBinding.et.getText().toString());
            }));
        }

        // With false, a back press or a tap outside does not dismiss the dialog; only its buttons
        // do.
        builder.setCancelable(cancelable);
        builder.create().show();
    }


    public static void generateFastMessageDialog(Context context, String msg) {
        // Message-only dialog with no buttons and the builder's default cancelable setting, so a
        // back press or an outside tap closes it.
        new MaterialAlertDialogBuilder(context).setMessage(msg).create().show();
    }

    /**
     * 自动生成一个带按钮的Dialog Builder
     * @param context Activity
     * @param title 标题（当前未使用）
     * @param msg 消息内容
     * @param btnTextArray 按钮文本，即OnClickListener[]中对应按钮的文本，需和OnClickListener对应，例：string["点我试试", null, "确定"]，listener就应该是 [v->{}, null, v->{}]
     * @param listener OnClickListener数组
     * @param cancelable AlertDialog创建后是否能用户取消
     * @return 生成的Builder
     */
    public static AlertDialog.Builder generateFastMessageDialog(Context context, String title, String msg, String[] btnTextArray, DialogInterface.OnClickListener[] listener, boolean cancelable) {
        // Only msg is put on the dialog; the buttons come from autoAddButton, which uses the same
        // index mapping as the other helpers.
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(context)
                .setMessage(msg);
        autoAddButton(builder, btnTextArray, listener);
        builder.setCancelable(cancelable);
        builder.create();
        // The caller still has to show the dialog from this builder.
        return builder;
    }



    /**
     * Adds a button only when both its text and its listener are non-null, and both arrays need at
     * least three entries. For example, texts {"A", null, "C"} with listeners {l0, null, l2} give
     * a positive and a neutral button.
     */
    public static AlertDialog.Builder autoAddButton(AlertDialog.Builder alertDialog, String[] btnTextArray, DialogInterface.OnClickListener[] listener) {
        if (btnTextArray[0] != null && listener[0] != null) {
            alertDialog.setPositiveButton(btnTextArray[0], listener[0]);
        }
        if (btnTextArray[1] != null && listener[1] != null) {
            alertDialog.setNegativeButton(btnTextArray[1], listener[1]);
        }
        if (btnTextArray[2] != null && listener[2] != null) {
            alertDialog.setNeutralButton(btnTextArray[2], listener[2]);
        }
        // Returns the same builder so that calls can be chained.
        return alertDialog;
    }

    /**
     * Receives a month from 1 to 12, because showDateTimePicker adds one to the picker's
     * zero-based month, and an hour from 0 to 23.
     */
    public interface DateTimePickerListener {
        void onSeleted(int year, int month, int day, int hour, int minute);
    }

    /**
     * The month follows java.util.Calendar and is zero-based, with 0 for January.
     */
    public interface DatePickerListener {
        void onSeleted(int year, int month, int day);
    }
    /**
     * hour ranges from 0 to 23, as reported by MaterialTimePicker.getHour.
     */
    public interface TimePickerListener {
        void onSeleted(int hour, int minute);
    }

    /**
     * Passing -1 for any date or time part uses the current value for that part; the time picker
     * opens only after the date picker's positive button.
     */
    public static void showDateTimePicker(FragmentManager fragmentManager, Context context, DateTimePickerListener onSelectedListener, int year, int month, int day, int hour, int minute) {
        // One-element arrays hold the chosen day where the later time handler, which may capture
        // only effectively final variables, can read it.
        final int[] tempYear = new int[1];
        final int[] tempMonth = new int[1];
        final int[] tempDay = new int[1];

        showDatePicker(fragmentManager, context, (year1, month1, day1) -> {
            tempYear[0] = year1;
            tempMonth[0] = month1;
            tempDay[0] = day1;

            // Opened from inside the date callback, so if the date picker is dismissed, the time
            // picker never appears and the listener is not called.
            showTimePicker(fragmentManager, context, (hour1, minute1) -> {
                if (onSelectedListener!=null) {
                    // Adds one to the zero-based month, so a date picked in March arrives as 3.
                    onSelectedListener.onSeleted(tempYear[0], tempMonth[0] + 1, tempDay[0], hour1, minute1);
                }
            }, hour, minute);
        }, year, month, day);
    }

    /**
     * Months are zero-based here, both in the month argument and in the value passed to the
     * listener.
     */
    public static void showDatePicker(FragmentManager fragmentManager, Context context, DatePickerListener onSelectedListener, int year, int month, int day){
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Each -1 is replaced with today's field in the device time zone. For example, year -1,
        // month 5 and day -1 open June of this year on today's day number; because Calendar is
        // lenient, a day past the month's end rolls into the next month.
        c.set(year == -1 ? c.get(java.util.Calendar.YEAR) : year,
                month == -1 ? c.get(java.util.Calendar.MONTH) : month,
                day == -1 ? c.get(java.util.Calendar.DATE) : day);
        // The picker's selection is the day's midnight in UTC.
        java.util.Calendar utc = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        // Clearing zeroes the hour, minute, second and millisecond so that the set below yields
        // exactly midnight.
        utc.clear();
        // Copies the local year, month and day into the UTC calendar, so the picker highlights the
        // same calendar day the user sees locally.
        utc.set(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DATE));
        MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
                .setSelection(utc.getTimeInMillis())
                .build();
        // Runs only for the positive button; dismissing the picker calls nothing.
        picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
            // The selection is the chosen day's midnight in UTC, so the day is read in UTC.
            java.util.Calendar c1 = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
            c1.setTimeInMillis(selection);

            // Reports the zero-based month straight from Calendar.MONTH.
            onSelectedListener.onSeleted(c1.get(java.util.Calendar.YEAR),
                    c1.get(java.util.Calendar.MONTH),
                    c1.get(java.util.Calendar.DATE));
        });

        // Shown as a fragment under the tag "1", the same tag the time picker uses.
        picker.show(fragmentManager, "1");
    }

    public static void showTimePicker(FragmentManager fragmentManager, Context context, TimePickerListener onSelectedListener, int hour, int minute) {
        // A -1 for hour or minute uses the current local time.
        java.util.Calendar c = java.util.Calendar.getInstance();
        hour = hour == -1 ? c.get(java.util.Calendar.HOUR_OF_DAY) : hour;
        minute = minute == -1 ? c.get(java.util.Calendar.MINUTE) : minute;

        final MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setHour(hour)
                .setMinute(minute)
                .build();

        // Reads the picker's hour and minute on confirm; with a null listener the click does
        // nothing.
        picker.addOnPositiveButtonClickListener((view) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSeleted(picker.getHour(), picker.getMinute());
            }
        });

        picker.show(fragmentManager, "1");
    }

    /**
     * 显示一个简单的Dialog
     * @param ctx Context
     * @param title Dialog标题
     * @param content Dialog内容
     * @param positiveText 确定键文本
     * @param negativeText 取消键文本
     * @param positiveClickEvent 确定键点击事件
     * @param negativeClickEvent 取消键点击事件
     */
    public static void showButtonDialog(Context ctx, String title, String content, String positiveText, String negativeText, DialogInterface.OnClickListener positiveClickEvent, DialogInterface.OnClickListener negativeClickEvent) {
        // Two-button dialog with the launcher icon; a button is added only when its click listener
        // is non-null, and the dialog stays cancelable by default.
        AlertDialog.Builder alertDialog = new MaterialAlertDialogBuilder(ctx)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(title)
                .setMessage(content);
        if (positiveClickEvent != null) {
            alertDialog.setPositiveButton(positiveText, positiveClickEvent);
        }
        if (negativeClickEvent != null) {
            alertDialog.setNegativeButton(negativeText, negativeClickEvent);
        }
        alertDialog.create().show();
    }

    /**
     * 显示一个简单的Dialog
     * @param ctx Context
     * @param title Dialog标题
     * @param content Dialog内容
     * @param positiveText 确定键文本
     * @param negativeText 取消键文本
     * @param positiveClickEvent 确定键点击事件
     * @param negativeClickEvent 取消键点击事件
     */
    public static void showButtonDialogCantBeCanceled(Context ctx, String title, String content, String positiveText, String negativeText, String naturalText, DialogInterface.OnClickListener positiveClickEvent, DialogInterface.OnClickListener negativeClickEvent, DialogInterface.OnClickListener naturalClickEvent) {
        // Same as the three-button overload below but with cancelable set to false, so only the
        // buttons close the dialog.
        showButtonDialog(ctx, title, content, positiveText, negativeText, naturalText, positiveClickEvent, negativeClickEvent, naturalClickEvent, false);
    }

    /**
     * 显示一个简单的Dialog
     * @param ctx Context
     * @param title Dialog标题
     * @param content Dialog内容
     * @param positiveText 确定键文本
     * @param negativeText 取消键文本
     * @param positiveClickEvent 确定键点击事件
     * @param negativeClickEvent 取消键点击事件
     */
    public static void showButtonDialog(Context ctx, String title, String content, String positiveText, String negativeText, String naturalText, DialogInterface.OnClickListener positiveClickEvent, DialogInterface.OnClickListener negativeClickEvent, DialogInterface.OnClickListener naturalClickEvent) {
        // Delegates with cancelable set to true.
        showButtonDialog(ctx, title, content, positiveText, negativeText, naturalText, positiveClickEvent, negativeClickEvent, naturalClickEvent, true);
    }

    /**
     * 显示一个简单的Dialog
     * @param ctx Context
     * @param title Dialog标题
     * @param content Dialog内容
     * @param positiveText 确定键文本
     * @param negativeText 取消键文本
     * @param positiveClickEvent 确定键点击事件
     * @param negativeClickEvent 取消键点击事件
     */
    public static void showButtonDialog(Context ctx, String title, String content, String positiveText, String negativeText, String naturalText, DialogInterface.OnClickListener positiveClickEvent, DialogInterface.OnClickListener negativeClickEvent, DialogInterface.OnClickListener naturalClickEvent, boolean cancelable) {
        AlertDialog.Builder alertDialog = new MaterialAlertDialogBuilder(ctx)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(title)
                .setMessage(content);
        // Each of the three buttons appears only when its listener is non-null; text alone does
        // not add it.
        if (positiveClickEvent != null) {
            alertDialog.setPositiveButton(positiveText, positiveClickEvent);
        }
        if (negativeClickEvent != null) {
            alertDialog.setNegativeButton(negativeText, negativeClickEvent);
        }
        if (naturalClickEvent != null) {
            alertDialog.setNeutralButton(naturalText, naturalClickEvent);
        }
        // With false, a back press or an outside tap does not dismiss the dialog.
        alertDialog.setCancelable(cancelable);
        alertDialog.create().show();
    }

    /**
     * onSelected fires on every icon tap, separately from the buttons, which receive only the
     * dialog.
     */
    public interface IIconSelector {
        void onSelected(Icons icon);
        void onPositive(DialogInterface dialog);
        void onNeutral(DialogInterface dialog);
        void onNegative(DialogInterface dialog);
    }
}
