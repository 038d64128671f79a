/*
 * Edits one check-in event. A caller builds the Intent with a mode and the event serialized to
 * JSON. onCreate parses the event back into the view model's current-event LiveData, and each
 * editing widget (title, description, start and end dates, repeat rule, colour, icon) reads that
 * object, changes it in place and posts it again. On save, mode 0 inserts the event and mode 1
 * updates it inside a database transaction, then the activity closes. The event must be set before
 * initComponents and installComponents run, because installComponents reads it at once to seed the
 * date pickers.
 */
package cn.ralverel.minespacex.activities.checkineditor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.Icons;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.databinding.ActivityCheckInEditorBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.haibin.calendarview.CalendarView;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class CheckInEditorActivity extends BaseActivity implements IActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this activity, so an
     * older activity's teardown cannot null out a newer one.
     */
    public static CheckInEditorActivity instance;
    /**
     * Shared database handle, reassigned on each onCreate and used by saveCheckInEvent.
     */
    private static MineSpaceDatabase _DataBase;
    public static CheckInEditorActivity getInstance() {
        return instance;
    }

    public CheckInEditorViewModel _ViewModel;
    
    /**
     * Mode 0 means create and mode 1 means edit, as saveCheckInEvent treats them. The event
     * travels as a fastjson string under "eventObj", which onCreate parses back.
     */
    public static Intent getIntentToThisActivity(Activity where, int mode, CheckInEvent currentEvent) {
        Intent intent = new Intent(where, CheckInEditorActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("eventObj", JSON.toJSONString(currentEvent));
        return intent;
    }

    public ActivityCheckInEditorBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ExternalRegister.autoApplyTheme(this);
        _DataBase = MineSpaceDatabase.getInstance(getApplicationContext());
        // Must be assigned before the calls below, because many of them go through getInstance().
        instance = this;

        super.onCreate(savedInstanceState);

        binding = ActivityCheckInEditorBinding.inflate(getLayoutInflater());

        // 自动设置Toolbar的Padding Top
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        WindowX.installToolbar(this, WindowX.getNormalOptions());

        _ViewModel = (new ViewModelProvider(this)).get(CheckInEditorViewModel.class);
        _ViewModel.installViewModel(getApplication(), () -> {
            // 设置this (即CheckInEditorActivity) 动态绑定
            binding.setActivity(this);

            // 设置ViewModel 用于动态绑定UI
            binding.setViewModel(_ViewModel);

            // 设置Binding(LiveData) 在整个生命周期发生变化
            binding.setLifecycleOwner(getInstance());
        });

        // 获取传递的参数
        Intent intent = getIntent();
        // Parsing builds a new object from the JSON text, so edits here reach storage only through
        // saveCheckInEvent.
        CheckInEvent currentEvent = JSON.parseObject(intent.getStringExtra("eventObj"), CheckInEvent.class);

        // If the extra is absent, the mode falls back to 0, which is create.
        _ViewModel.mode = intent.getIntExtra("mode", 0);
        // 设置当前编辑的Event
        _ViewModel.getCurrentEvent().setValue(currentEvent);

        // 设置ToolBar的title
        setTitle(_ViewModel.mode == 0 ? getString(R.string.activity_check_in_editor_title) : currentEvent.getTitle());

        // 初始化EditText
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The held event is changed in place and the same object is posted back so its
                // observers are notified again. postValue delivers the change on the main thread
                // later, not immediately.
                CheckInEvent eventObj = _ViewModel.getCurrentEvent().getValue();
                // Throws if no current event is held, so the editor depends on the event set in
                // onCreate.
                Objects.requireNonNull(eventObj);
                eventObj.setTitle(editable.toString());
                _ViewModel.getCurrentEvent().postValue(eventObj);
            }
        });

        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The description is handled the same way as the title: the same object is changed
                // and re-posted on every keystroke.
                CheckInEvent eventObj = _ViewModel.getCurrentEvent().getValue();
                Objects.requireNonNull(eventObj);
                eventObj.setDescription(editable.toString());
                _ViewModel.getCurrentEvent().postValue(eventObj);
            }
        });

        // Both calls rely on the event set above. installComponents reads its start and end dates
        // immediately to seed the date pickers.
        initComponents();
        installComponents();
        // Page tracking is paired with onPageEnd in onDestroy.
        TalkingDataSDK.onPageBegin(getInstance(), "CheckInEditor");
    }

    @Override
    public void initComponents() {
        // 监听当前编辑的Event
        _ViewModel.getCurrentEvent().observe(this, currentEventObj -> {
            // Because every edit re-posts the whole event, the icon reloads after any change,
            // including a title keystroke, not only after an icon pick.
            Glide.with(getInstance()).load(currentEventObj.getIconToObject().drawable).into(binding.icon);
        });
    }

    @Override
    public void installComponents() {
        // 初始化BUTTON
        CheckInEvent currentEvent = _ViewModel.getCurrentEvent().getValue();
        // The start is stored as a yyyy-MM-dd string. Its year, 0-based month and day seed the
        // start picker.
        Calendar calendar = Calendar.getInstance();

        // Fails fast if the event has no start or the start does not parse with that pattern.
        Date sDate = Objects.requireNonNull(DateX.parseToDate(Objects.requireNonNull(currentEvent).getStart(), "yyyy-MM-dd"));
        calendar.setTime(sDate);
        int start_year = calendar.get(Calendar.YEAR);
        int start_month = calendar.get(Calendar.MONTH);
        int start_day = calendar.get(Calendar.DAY_OF_MONTH);

        // A null or empty end means there is no end date, and the end picker then opens at today.
        if(currentEvent.getEnd() != null && !"".equals(currentEvent.getEnd())) {
            Date eDate = Objects.requireNonNull(DateX.parseToDate(Objects.requireNonNull(currentEvent).getEnd(), "yyyy-MM-dd"));
            calendar.setTime(eDate);
        }else {
            calendar = Calendar.getInstance();
        }

        // These start and end values are captured once, when the listeners are installed. Both
        // pickers therefore reopen at the dates loaded on entry, not at dates chosen later in this
        // session.
        int end_year = calendar.get(Calendar.YEAR);
        int end_month = calendar.get(Calendar.MONTH);
        int end_day = calendar.get(Calendar.DAY_OF_MONTH);

        binding.lStart.setOnClickListener(view -> {
            DialogX.showDatePicker(getSupportFragmentManager(), getInstance(), (year, month, day) -> {
                CheckInEvent currentEvent2 = _ViewModel.getCurrentEvent().getValue();
                Objects.requireNonNull(currentEvent2);
                // The picker is seeded with 0-based java.util.Calendar months, so the +1 restores
                // the 1-based month before building the string. For example, month index 2 becomes
                // 3.
                currentEvent2.setStart(DateX.combineDateString(year, month + 1, day));
                _ViewModel.getCurrentEvent().postValue(currentEvent2);
            }, start_year, start_month, start_day);
        });

        binding.lEnd.setOnClickListener(view -> {
            new MaterialAlertDialogBuilder(getInstance()).setItems(new String[] {
                    getString(R.string.activity_check_in_editor_dialog_end_time_unlimited),
                    getString(R.string.activity_check_in_editor_dialog_end_time_custom)
            }, (dialogInterface, i) -> {
                CheckInEvent currentEvent2 = _ViewModel.getCurrentEvent().getValue();
                if(currentEvent2 == null) return;
                // Item 0 ("unlimited") stores an empty end. Item 1 opens a date picker whose
                // result is checked against the start.
                if(i == 0) {
                    currentEvent2.setEnd("");
                    _ViewModel.getCurrentEvent().postValue(currentEvent2);
                }else if (i == 1) {
                    DialogX.showDatePicker(getSupportFragmentManager(), getInstance(), (year, month, day) -> {
                        CheckInEvent currentEvent1 = _ViewModel.getCurrentEvent().getValue();
                        if(currentEvent1 == null) return;
                        CheckInEvent nEvent = _ViewModel.getCurrentEvent().getValue();
                        Date p = DateX.parseToDate(DateX.combineDateString(year, month + 1, day), "yyyy-MM-dd");
                        Date startDate = nEvent.getStartToDate();
                        Objects.requireNonNull(p);
                        // An end strictly before the start shows a message and keeps the previous
                        // end. An end equal to the start is accepted, because before() is false
                        // for equal times.
                        if(p.before(startDate)) {
                            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_check_in_editor_dialog_end_time_illegal));
                        }else {
                            nEvent.setEnd(DateX.combineDateString(year, month + 1, day));
                            _ViewModel.getCurrentEvent().postValue(nEvent);
                        }
                    }, end_year, end_month, end_day);
                }
            }).create().show();
        });

        binding.lRepeat.setOnClickListener(view -> {
            String[] repeatTypes = new String[] {
                    getString(R.string.repeat_everyday),
                    getString(R.string.repeat_weekly),
                    getString(R.string.repeat_monthly)
            };
            String[] times = new String[] {
                    getString(R.string.repeat_regularly),
                    getString(R.string.repeat_irregularly)
            };

            String[] buttons = new String[]{getString(R.string.btn_confirm), getString(R.string.btn_cancel), null};
            new MaterialAlertDialogBuilder(getInstance()).setItems(repeatTypes, (dialog, i) -> {
                CheckInEvent event = _ViewModel.getCurrentEvent().getValue();

                if(event == null) return;

                // The everyday choice has no sub-dialog and leaves customRepeats as it is.
                if(i == 0) { // 每天
                    // 每天只有规律性打卡
                    event.setRepeat(Repeat.EveryDay);
                    _ViewModel.getCurrentEvent().postValue(event);
                }else if(i == 1) { // 每周
                    // The repeat type is written to the held object at once, but it is posted only
                    // when a sub-dialog confirms. Backing out leaves the object changed without
                    // notifying observers.
                    event.setRepeat(Repeat.EveryWeek);
                    new MaterialAlertDialogBuilder(getInstance()).setItems(times, (dialog1, i1) -> {
                        if(i1 == 0) {
                            // 规律性
                            DialogX.showSeekDialog(getLayoutInflater(), getInstance(), getString(R.string.activity_check_in_editor_dialog_repeat_regular_title), 7, 1, event.getCustomRepeats().size(), buttons, new DialogX.ISeekBarDialog() {
                                @Override
                                public void onPositive(DialogInterface dialog, int value) {
                                    // return times
                                    event.getCustomRepeats().clear();
                                    // Regular mode stores a count rather than days: customRepeats
                                    // becomes that many empty strings. For example, choosing 3
                                    // gives ["", "", ""].
                                    for(int i=0;i<value;i++) {
                                        event.getCustomRepeats().add("");
                                    }
                                    _ViewModel.getCurrentEvent().postValue(event);
                                }

                                @Override
                                public void onNegative(DialogInterface dialog, int value) {

                                }

                                @Override
                                public void onNeutral(DialogInterface dialog, int value) {

                                }
                            });
                        }else if(i1 == 1) {
                            // 不规律性
                            // return arrays
                            String[] weeknames = new String[]{
                                    getString(R.string.weekname_monday),
                                    getString(R.string.weekname_tuesday),
                                    getString(R.string.weekname_wednesday),
                                    getString(R.string.weekname_thursday),
                                    getString(R.string.weekname_friday),
                                    getString(R.string.weekname_saturday),
                                    getString(R.string.weekname_sunday),
                            };
                            // One flag per weekday, with Monday at index 0 through Sunday at index
                            // 6, matching the order of weeknames.
                            boolean[] selected = new boolean[] {false, false, false, false, false, false, false};

                            if(event.getCustomRepeats() != null && event.getRepeat().equals(Repeat.EveryWeek)) {
                                for(String repeatEvent : event.getCustomRepeats()) {
                                    // Only the values "1" to "7" are mapped back to indexes 0 to
                                    // 6. Empty strings left by regular mode fail the regex and are
                                    // ignored.
                                    if(repeatEvent.matches("[1-7]")) {
                                        // 变回数组的下标
                                        selected[Integer.parseInt(repeatEvent) - 1] = true;
                                    }
                                }
                            }

                            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(getInstance());
                            // This listener keeps selected in step with each tick, and the confirm
                            // handler reads selected.
                            builder.setMultiChoiceItems(weeknames, selected, (dialog2, index, isChecked) -> selected[index] = isChecked);
                            builder.setPositiveButton(R.string.btn_confirm, (dialog2, which) -> {
                                // Clear origin list
                                event.setCustomRepeats(new ArrayList<>());
                                // Add repeats
                                for(int index = 0; index < selected.length; index++) {
                                    // Irregular weekly mode stores the chosen weekdays. For
                                    // example, ticking Monday and Friday (indexes 0 and 4) stores
                                    // ["1", "5"].
                                    if(selected[index]) {
                                        // Add index + 1 since the arrays index at 0
                                        event.getCustomRepeats().add(String.valueOf(index + 1));
                                    }
                                }
                                _ViewModel.getCurrentEvent().postValue(event);
                            });
                            // Cancel dismisses the dialog without touching customRepeats. The
                            // repeat type set above still stays on the object.
                            builder.setNegativeButton(R.string.btn_cancel, (dialog2, which) -> dialog2.dismiss());
                            builder.create();
                            builder.show();
                        }
                    }).create().show();
                }else if(i == 2) {
                    // 每月
                    event.setRepeat(Repeat.EveryMonth);
                    new MaterialAlertDialogBuilder(getInstance()).setItems(times, (dialog1, i1) -> {
                        if(i1 == 0) {
                            // 规律性
                            DialogX.showSeekDialog(getLayoutInflater(), getInstance(), getString(R.string.activity_check_in_editor_dialog_repeat_regular_title), 31, 1, event.getCustomRepeats().size(), buttons, new DialogX.ISeekBarDialog() {
                                @Override
                                public void onPositive(DialogInterface dialog, int value) {
                                    // return times
                                    event.getCustomRepeats().clear();
                                    // This is the same count encoding as the weekly case, but
                                    // offered with 31 as the upper figure instead of 7.
                                    for(int i=0;i<value;i++) {
                                        event.getCustomRepeats().add("");
                                    }
                                    _ViewModel.getCurrentEvent().postValue(event);
                                }

                                @Override
                                public void onNegative(DialogInterface dialog, int value) {

                                }

                                @Override
                                public void onNeutral(DialogInterface dialog, int value) {

                                }
                            });
                        }else if(i1 == 1) {
                            // 不规律性
                            // return arrays

                            java.util.Calendar calendar1 = java.util.Calendar.getInstance();
                            // Irregular monthly selection uses month 7 of the current year as a
                            // template. Only the day number of each picked date is kept, so the
                            // year and month act solely as a frame for the picker.
                            DialogX.MultiCalendarSelectorDialogOptions options = new DialogX.MultiCalendarSelectorDialogOptions();
                            options.maxSelected = 31;
                            options.isScrollTo = true;
                            options.scrollToYear = calendar1.get(java.util.Calendar.YEAR);
                            options.scrollToMonth = 7;
                            options.scrollToDay = 1;
                            options.selectedDates = new ArrayList<>();
                            // Set custom selected
                            if(event.getCustomRepeats() != null && event.getRepeat().equals(Repeat.EveryMonth)) {
                                for(String string : event.getCustomRepeats()) {
                                    if(string.matches("[0-9]+")) {
                                        com.haibin.calendarview.Calendar calendar2 = new com.haibin.calendarview.Calendar();
                                        calendar2.setYear(calendar1.get(java.util.Calendar.YEAR));
                                        calendar2.setMonth(7);
                                        calendar2.setDay(Integer.parseInt(string));
                                        options.selectedDates.add(calendar2);
                                    }
                                }
                            }
                            // Returning true blocks a date, so any date outside month 7 of the
                            // current year cannot be selected.
                            options.onCalendarInterceptListener = new CalendarView.OnCalendarInterceptListener() {
                                @Override
                                public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                                    // Only days of month 7 in the current year can be picked
                                    return calendar.getYear() != calendar1.get(java.util.Calendar.YEAR)
                                            || calendar.getMonth() != 7;
                                }

                                @Override
                                public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

                                }
                            };
                            options.onEventCallback = new DialogX.MultiCalendarSelectorDialogOptions.OnEventCallback() {
                                @Override
                                public void onPositive(DialogInterface dialog, List<com.haibin.calendarview.Calendar> selectedDates) {
                                    // Clear origin list
                                    event.getCustomRepeats().clear();
                                    // Add days
                                    for(com.haibin.calendarview.Calendar date : selectedDates) {
                                        // Only the day is stored. For example, picking the 1st and
                                        // the 15th gives ["1", "15"].
                                        event.getCustomRepeats().add(String.valueOf(date.getDay()));
                                    }
                                    _ViewModel.getCurrentEvent().postValue(event);
                                }

                                @Override
                                public void onNegative(DialogInterface dialog, List<com.haibin.calendarview.Calendar> selectedDates) {

                                }

                                @Override
                                public void onNeutral(DialogInterface dialog, List<com.haibin.calendarview.Calendar> selectedDates) {

                                }
                            };
                            // The options carry both the pre-selection and the callbacks, so the
                            // event is updated through onEventCallback rather than by this call.
                            showCalendarMultiSelector(event, options);
                        }
                    }).create().show();
                }
            }).create().show();
        });

        binding.lIconColor.setOnClickListener(view -> {
            // A one-element array lets the anonymous callbacks record the choice. It starts at
            // Blue, so confirming without picking a colour sets Blue regardless of the event's
            // current colour.
            final Colors[] selected = {Colors.Blue};
            DialogX.showColorSelector(getLayoutInflater(), getInstance(), new String[]{getString(R.string.btn_confirm), getString(R.string.btn_cancel), null}, new DialogX.IColorSelector() {
                @Override
                public void onSelected(Colors color) {
                    selected[0] = color;
                }

                @Override
                public void onPositive(DialogInterface dialog) {
                    CheckInEvent event = _ViewModel.getCurrentEvent().getValue();
                    if(event != null) {
                        event.setIconColor(selected[0]);
                        _ViewModel.getCurrentEvent().postValue(event);
                    }
                }

                @Override
                public void onNegative(DialogInterface dialog) {

                }

                @Override
                public void onNeutral(DialogInterface dialog) {

                }
            });
        });

        binding.icon.setOnClickListener(v -> {
            // The icon is applied as soon as it is selected, not on confirm, so the icon observer
            // refreshes immediately. The button callbacks here are empty.
            DialogX.showIconSelector(getLayoutInflater(), getInstance(), new String[] {
                    getString(R.string.btn_confirm), getString(R.string.btn_cancel), null
            }, Objects.requireNonNull(_ViewModel.getCurrentEvent().getValue()).getIconToObject(), new DialogX.IIconSelector() {
                @Override
                public void onSelected(Icons icon) {
                    CheckInEvent nEvent = _ViewModel.getCurrentEvent().getValue();
                    if(nEvent != null) {
                        nEvent.setIcon(icon.id);
                        _ViewModel.getCurrentEvent().postValue(nEvent);
                    }
                }

                @Override
                public void onPositive(DialogInterface dialogInterface) {

                }

                @Override
                public void onNegative(DialogInterface dialogInterface) {

                }

                @Override
                public void onNeutral(DialogInterface dialogInterface) {

                }
            });
        });
    }

    private void showCalendarMultiSelector(CheckInEvent event, DialogX.MultiCalendarSelectorDialogOptions options) {
        DialogX.showCalendarMultiSelector(getLayoutInflater(), getInstance(), new String[]{getString(R.string.btn_confirm), getString(R.string.btn_cancel), null}, options);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_checkin_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // The home button closes the editor without saving.
        if(id == android.R.id.home) {
            finish();
        }else if(id == R.id.menu_checkin_editor_action_save) {
            saveCheckInEvent();
        }

        // Returns true for every item, including ones not matched above.
        return true;
    }

    public void saveCheckInEvent() {
        // The title is read from the text field rather than from the event. An empty title moves
        // focus to the field and aborts, so nothing is written and the activity stays open.
        String title = binding.etTitle.getText().toString();

        if("".equals(title)) {
            binding.etTitle.requestFocus();
            return;
        }

        // runInTransaction runs synchronously, so finish() below happens only after the write. A
        // mode other than 0 or 1 writes nothing but still closes the activity.
        _DataBase.runInTransaction(() -> {
            if(_ViewModel.mode == 0) {
                _DataBase.insertCheckIn(_ViewModel.getCurrentEvent().getValue());
            }else if (_ViewModel.mode == 1) {
                _DataBase.checkInEventDAO().update(_ViewModel.getCurrentEvent().getValue());
            }
        });

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the page tracking that onCreate started.
        TalkingDataSDK.onPageEnd(getInstance(), "CheckInEditor");
        if (instance == this) {
            instance = null;
        }
    }
}
