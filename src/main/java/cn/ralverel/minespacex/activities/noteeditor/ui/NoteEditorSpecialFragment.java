/*
 * Edits the card color and optional calendar event of the note held in the static
 * NoteEditorActivity._ViewModel. A view-lifecycle observer recolors the card-color label on each
 * note update, and on the first note that links a stored event it loads that event into
 * _Notification, fills the event fields and turns the switch on. Tapping a color in the horizontal
 * list mutates the note's background and posts it back, which fires the same observer. The time
 * picker writes start and end times into _Notification. The switch validates the title and time,
 * then asks for calendar permission before copying the text fields into _Notification and
 * recording whether the event is on.
 */
package cn.ralverel.minespacex.activities.noteeditor.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.components.calendar.CalendarNotification;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.ColorCircleListItem;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.databinding.NoteEditorFmInfoBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DialogX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class NoteEditorSpecialFragment extends Fragment implements IActivity {

    public NoteEditorFmInfoBinding binding;
    /**
     * Set once the stored event has been loaded, so later note posts, such as a color change, do
     * not reload it from the database and overwrite the user's edits.
     */
    public boolean hasInstalledNotification = false;
    // 从数据库载入已有日程后会以代码方式打开开关，此时 onCheckedChanged 跳过一次标题与时间的校验
    private boolean FORCE_ENABLE_EVENT_SWITCH = false;
    /**
     * Starts as a fresh, empty event and is replaced by the stored event when the note links one;
     * the picker, the switch and saveUIDataToNotification all write into whichever object it
     * holds.
     */
    public CalendarNotification _Notification = new CalendarNotification();
    /**
     * Static handle to the live fragment: set in onViewCreated and cleared in onDestroy.
     */
    public static NoteEditorSpecialFragment instance;

    private RecyclerView recyclerView;

    public NoteEditorSpecialFragment() {
        // Required empty public constructor
    }

    public static NoteEditorSpecialFragment getInstance() {
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = NoteEditorFmInfoBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sets the static instance before anything else runs, so getInstance() returns this
        // fragment until it is destroyed.
        instance = this;
        super.onViewCreated(view, savedInstanceState);
        // Binds whatever note the ViewModel holds right now, which may still be null.
        this.binding.setNote(NoteEditorActivity._ViewModel.getCurrentNote().getValue());
        // Scoped to the view lifecycle, so updates stop once the view is destroyed, and dispatch
        // starts only after the view reaches the started state.
        NoteEditorActivity._ViewModel.getCurrentNote().observe(getViewLifecycleOwner(), note -> {
            if (note == null) return;
            // Falls back to blue when the note has no background or no color set.
            if (note.getBackgroundX() != null && note.getBackgroundX().colors != null) {
                this.binding.tvCardColor.setTextColor(note.getBackgroundX().colors.directColor);
            } else {
                this.binding.tvCardColor.setTextColor(Colors.Blue.directColor);
            }
            if (!this.hasInstalledNotification) {
                // A calendar event id of -1 means the note has no linked event.
                if (note.getCalendarEventId() != -1L) {
                    // Expects a stored event with this id, since the result is used directly.
                    CalendarNotification ins_notification = MineSpaceDatabase.getInstance(NoteEditorActivity.getInstance().getApplicationContext()).calendarNotificationDAO().getEventById(note.getCalendarEventId());
                    ins_notification.setSetEvent(true);

                    UI_UpdateEventTimeTextView(ins_notification);
                    this.binding.calendarEventTitle.setText(ins_notification.getEventTitle());
                    this.binding.calendarEventContent.setText(ins_notification.getEventContent());
                    this.binding.calendarEventLocation.setText(ins_notification.getLocation());

                    this._Notification = ins_notification;
                    // Set before setChecked because the change listener runs inside that call; the
                    // flag makes it skip the title and time checks for this one programmatic
                    // change.
                    this.FORCE_ENABLE_EVENT_SWITCH = true;

                    this.binding.switchCalendarEvent.setChecked(true);
                    this.hasInstalledNotification = true;
                }
            }
        });

        initComponents();
        installComponents();

        // Shows the "no time" text first; if a stored event loads later, the observer replaces it.
        UI_UpdateEventTimeTextView(null);
    }

    @Override
    public void onDestroy() {
        // Clears the static handle only if it still points here, so a newer fragment that has
        // already registered itself is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void initComponents() {
        // Must run before installComponents, because initRecyclerViews uses this field.
        this.recyclerView = this.binding.colorRecycler;
    }

    private void UI_UpdateEventTimeTextView(@Nullable CalendarNotification calendarNotification) {
        // A start time of -1 means no time has been chosen, so the placeholder text fills the
        // format string instead of a date.
        if (calendarNotification == null || calendarNotification.getStartAt() == -1L) {
            this.binding.noticeTime.setText(String.format(getString(R.string.note_editor_info_cardNotice_time), getString(R.string.note_editor_info_cardNotice_time_text_empty)));
        } else {
            this.binding.noticeTime.setText(String.format(getString(R.string.note_editor_info_cardNotice_time), calendarNotification.getStartStr()));
        }
    }

    @Override
    public void installComponents() {
        initRecyclerViews();

        this.binding.calendarEventChooseTime.setOnClickListener(view -> {
            // The picker's month is treated as 1-based, while Calendar months are 0-based, so
            // month 3 becomes Calendar.MARCH (2). Seconds are zeroed.
            DialogX.showDateTimePicker(NoteEditorActivity.getInstance().getSupportFragmentManager(), NoteEditorActivity.getInstance(), (year, month, day, hour, minute) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, day, hour, minute, 0);
                this._Notification.setStartAt(calendar.getTimeInMillis());
                // The end time is always five minutes after the start, e.g. a start of 14:30 gives
                // an end of 14:35.
                calendar.add(Calendar.MINUTE, 5);
                this._Notification.setEndAt(calendar.getTimeInMillis());
                UI_UpdateEventTimeTextView(this._Notification);
            }, -1, -1, -1, -1, -1);
        });
        this.binding.switchCalendarEvent.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // When switching on, unless the one-shot flag is set, the title must be non-empty and a
            // time must be set. Otherwise the switch goes back off and a message is shown.
            if (isChecked && !this.FORCE_ENABLE_EVENT_SWITCH) {
                if (Objects.requireNonNull(this.binding.calendarEventTitle.getText()).toString().equals("")) {
                    this.binding.switchCalendarEvent.setChecked(false);
                    DialogX.generateFastMessageDialog(NoteEditorActivity.getInstance(), getString(R.string.note_editor_info_cardNotice_title_empty));
                    return;
                } else if (this.binding.calendarEventTitle.getText().toString().equals("")) {
                    this.binding.switchCalendarEvent.setChecked(false);
                    DialogX.generateFastMessageDialog(NoteEditorActivity.getInstance(), getString(R.string.note_editor_info_cardNotice_title_empty));
                    return;
                } else if (!this._Notification.hasSetTime()) {
                    this.binding.switchCalendarEvent.setChecked(false);
                    new MaterialAlertDialogBuilder(NoteEditorActivity.getInstance())
                            .setMessage(R.string.note_editor_info_cardNotice_time_empty)
                            .create().show();
                    return;
                }
            } else {
                // FORCE_ENABLE_EVENT_SWITCH只有一次有效
                this.FORCE_ENABLE_EVENT_SWITCH = false;
            }

            // Also runs when the switch is turned off or force-enabled, so every change passes the
            // permission check before setSetEvent stores the new state.
            NoteEditorActivity.getInstance().hasPermissionToChangeCalendar(new ActivityOperations.Permission.IPermissionChecker() {
                @Override
                public void passed() {
                    saveUIDataToNotification();
                    _Notification.setSetEvent(isChecked);
                }

                @Override
                public void failed(List<String> failedList) {
                    // Unchecking re-enters this listener with isChecked false, which clears the
                    // one-shot flag and asks for permission again.
                    binding.switchCalendarEvent.setChecked(false);
                }
            });
        });
    }

    /**
     * Copies the title, content and location fields into _Notification; requireNonNull throws if a
     * field's text is null.
     */
    public void saveUIDataToNotification() {
        // 从UI更新数据
        this._Notification.setEventTitle(Objects.requireNonNull(this.binding.calendarEventTitle.getText()).toString());
        this._Notification.setEventContent(Objects.requireNonNull(this.binding.calendarEventContent.getText()).toString());
        this._Notification.setLocation(Objects.requireNonNull(this.binding.calendarEventLocation.getText()).toString());
    }

    // 初始化RecyclerView
    public void initRecyclerViews() {
        // One item per Colors constant, in declaration order, so adapter position pos maps
        // directly to colors[pos].
        List<BaseRecyclerListItem> list = new ArrayList<>();
        Colors[] colors = Colors.values();
        for (Colors c : colors) {
            list.add(new ColorCircleListItem(c));
        }

        RecyclerListAdapter adapter = new RecyclerListAdapter(NoteEditorActivity.getInstance(), list);
        adapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
            @Override
            public void onClick(int pos, View itemView) {
                Note note = NoteEditorActivity._ViewModel.getCurrentNote().getValue();
                if (note != null) {
                    // Mutates the same Note object and posts it, so the observer recolors the
                    // label; postValue delivers the update on the main thread later.
                    note.getBackgroundX().colors = colors[pos];
                    NoteEditorActivity._ViewModel.getCurrentNote().postValue(note);
                }
            }

            @Override
            public void onLongClick(int pos, View itemView) {

            }
        });

        // 把Adapter添加到RecyclerView上
        this.recyclerView.setAdapter(adapter);
        // Lays the color circles out in a single horizontal row.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(NoteEditorActivity.getInstance(), LinearLayoutManager.HORIZONTAL, false));
    }

    public CalendarNotification getCalendarNotification() {
        return this._Notification;
    }
}
