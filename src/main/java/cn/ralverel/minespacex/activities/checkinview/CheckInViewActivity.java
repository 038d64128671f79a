/*
 * Shows one check-in event: its schedule summary, a calendar that marks each day with a log, and a
 * paged list of the event's logs that a long-press can edit or delete. onCreate reads the event id
 * from the intent and loads the event through refresh, which posts it to CheckInLogsViewModel and
 * fills the description rows. The event observer then sets the toolbar title and attaches the
 * paging stream to the adapter once. Each time the adapter's pages update, all logs are re-read on
 * a pool thread and the calendar marks are set back on the main thread. Edits, deletions and
 * returning to the screen all go through refresh, which also invalidates the list.
 */
package cn.ralverel.minespacex.activities.checkinview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity;
import cn.ralverel.minespacex.activities.checkineditor.viewmodel.CheckInEditorViewModel;
import cn.ralverel.minespacex.activities.checkinview.adapter.CheckInViewRecyclerListAdapter;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.components.calendar.progress.ProgressCalendar;
import cn.ralverel.minespacex.components.enums.Languages;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.database.checkin.Repeat;
import cn.ralverel.minespacex.databinding.ActivityCheckInViewBinding;
import cn.ralverel.minespacex.databinding.RelistCheckInDetailItemBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.Paging;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.StringX;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class CheckInViewActivity extends BaseActivity implements IActivity, Paging {
    /**
     * Holds the most recently created instance until it is destroyed. getInstance() is used as the Context throughout,
     * including before super.onCreate.
     */
    public static CheckInViewActivity instance;

    public static CheckInViewActivity getInstance() {
        return instance;
    }

    /**
     * The id travels under the "id" extra, which onCreate reads with -1 as its default.
     */
    public static Intent getIntentToThisActivity(Activity activity, int checkInEventId) {
        Intent intent = new Intent(activity, CheckInViewActivity.class);
        intent.putExtra("id", checkInEventId);
        return intent;
    }

    private ActivityCheckInViewBinding binding;

    private Toolbar toolbar;

    private CheckInViewRecyclerListAdapter adapter;

    private CheckInLogsViewModel viewModel;

    /**
     * Bound to the main looper, so background work can post its results back to the views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executorService = ThreadX.getThreadPool();

    private MineSpaceDatabase _db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first, because getInstance() is passed as the Context in the steps below.
        instance = this;

        viewModel = new ViewModelProvider(this).get(CheckInLogsViewModel.class);
        viewModel.installViewModel(getApplication(), () ->{});

        ExternalRegister.autoApplyTheme(this);

        _db = MineSpaceDatabase.getInstance(getApplicationContext());

        binding = ActivityCheckInViewBinding.inflate(getLayoutInflater());

        // The binding is inflated and the toolbar padded before super.onCreate. setContentView
        // only follows after it.
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);

        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        setSupportActionBar(toolbar = binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // A missing extra gives -1, which closes the screen. The components are still installed on
        // this pass.
        int checkInEventId = getIntent().getIntExtra("id", -1);
        if (checkInEventId != -1) {
            _db.runInTransaction(() -> {
                // Runs before installComponents, so the adapter is still null here and refreshList
                // skips it. The posted event reaches the observer once it is registered and the
                // activity is active.
                refresh(checkInEventId);
            });
        } else {
            finish();
        }

        initComponents();
        installComponents();

        binding.calendarView.scrollToCurrent(true);

        TalkingDataSDK.onPageBegin(CheckInViewActivity.getInstance(), "CheckInView");
    }

    /**
     * Guards bindPagingSourceObserver so its body runs at most once per activity. The flag is set
     * even when no paging stream was available.
     */
    private boolean hasInvokedPagingSource = false;

    /**
     * Called from the event observer, so the event has normally been posted by the time
     * getLogsPaging is checked. The list observer is tied to this activity's lifecycle.
     */
    private void bindPagingSourceObserver() {
        if (!this.hasInvokedPagingSource) {
            if (this.viewModel.getLogsPaging() != null) {
                this.viewModel.getLogsPaging().observe(getInstance(), data -> {
                    if (this.adapter != null) {
                        this.adapter.submitData(getLifecycle(), data);
                    }
                });
            }
            hasInvokedPagingSource = true;
        }
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void installComponents() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), LinearLayoutManager.VERTICAL, false));
        adapter = new CheckInViewRecyclerListAdapter(getInstance(), new CheckInViewRecyclerListAdapter.Comparator());
        adapter.setOnClickEvent(new CheckInViewRecyclerListAdapter.OnClickEvent() {
            @Override
            public void onLongClick(RelistCheckInDetailItemBinding itemBinding, int position, CheckInLog value) {
                // The position in this array is the which value read in the click handler below: 0
                // edits the comment and 1 removes the check-in.
                String[] items = new String[] {
                        getString(R.string.activity_check_in_view_dialog_action_edit),
                        getString(R.string.activity_check_in_view_dialog_action_cancel_check)
                };
                new MaterialAlertDialogBuilder(getInstance())
                        .setItems(items, (dialogInterface, which) -> {
                            if (which == 0) {
                                // The input dialog opens pre-filled with the log's current
                                // comment.
                                DialogX.showInputDialog(getLayoutInflater(), getInstance(), "", getString(R.string.activity_check_in_view_dialog_action_description_hint), value.getComment(),
                                        new String[]{getString(R.string.btn_confirm), getString(R.string.btn_cancel), null}, false, new DialogX.IInputDialog() {
                                            @Override
                                            public void onPositive(DialogInterface dialog, String inputText) {
                                                value.setComment(inputText);
                                                // The reload follows the commit, so the list reads the
                                                // new comment. refresh re-posts the event and
                                                // invalidates the list.
                                                _db.runInTransaction(() -> {
                                                    _db.checkInLogsDAO().update(value);
                                                });
                                                refresh(viewModel.getCheckInEvent().getValue().getId());
                                            }

                                            @Override
                                            public void onNegative(DialogInterface dialog, String inputText) {
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public void onNeutral(DialogInterface dialog, String inputText) {

                                            }
                                        }
                                );
                            } else if (which == 1) {
                                // The confirming action sits on the neutral button. The positive
                                // button, labelled cancel, only dismisses the dialog.
                                new MaterialAlertDialogBuilder(getInstance())
                                        .setMessage(R.string.activity_check_in_view_dialog_action_cancel_check_message)
                                        .setPositiveButton(R.string.btn_cancel, ((dialogInterface1, i) -> dialogInterface1.dismiss()))
                                        .setNeutralButton(R.string.btn_confirm, (dialogInterface1, i) -> {
                                            _db.runInTransaction(() -> {
                                                // Deletes the long-pressed log itself. The refresh
                                                // that follows reloads the event and invalidates the
                                                // list, so the row disappears.
                                                _db.checkInLogsDAO().delete(value);
                                            });
                                            refresh(viewModel.getCheckInEvent().getValue().getId());
                                        })
                                        .create()
                                        .show();
                            }
                        })
                        .create()
                        .show();
            }

            @Override
            public void onClick(RelistCheckInDetailItemBinding itemBinding, int position, CheckInLog value) {

            }
        });
        binding.recyclerView.setAdapter(adapter);
        
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean b) {
                // The subtitle always follows the calendar's current selection, including the jump
                // to today made at the end of onCreate.
                uiUpdateToolbarSubTitle(calendar);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // Fires on every post from refresh, so the toolbar title tracks the stored title. Only the
        // first call attaches the paging stream.
        this.viewModel.getCheckInEvent().observe(CheckInViewActivity.getInstance(), checkInEvent -> {
            uiUpdateToolbar(this.viewModel.getCheckInEvent().getValue());
            
            bindPagingSourceObserver();
        });

        // Mark every checked-in day of this event on the calendar
        this.adapter.addOnPagesUpdatedListener(() -> {
            // The full log list for the event is read on a pool thread, not the paged slice, so
            // the marks cover every day and not only the loaded pages.
            executorService.execute(() -> {
                Map<String, Calendar> calendarMap = new HashMap<>();
                for (CheckInLog checkInLog : this._db.checkInLogsDAO().getByParent(this.viewModel.getCheckInEvent().getValue().getId())) {
                    int[] dateP = DateX.divideDateString(checkInLog.getDate(), "yyyy-MM-dd");
                    // The month from divideDateString is raised by one before it is handed to the
                    // calendar library. Each mark uses the same colour and the scheme text "100".
                    Calendar calendar = ProgressCalendar.getSchemeCalendar(dateP[0], dateP[1] + 1, dateP[2], 0xff40db25, "100");
                    // Keyed by the calendar's string form, so two logs on the same day give a
                    // single mark.
                    calendarMap.put(calendar.toString(), calendar);
                }
                handler.post(() -> {
                    // Swapping in the whole map on the main thread replaces the old marks, so days
                    // whose log was deleted lose their mark.
                    binding.calendarView.setSchemeDate(calendarMap);
                });
            });
            // The listener is a Kotlin function type, so the Java lambda must return a value, and
            // null stands for Unit.
            return null;
        });


    }

    @Override
    public void refreshList() {
        // Invalidates the current paging source so the pager reloads from the database. It does
        // nothing before installComponents has created the adapter.
        if (this.adapter != null) {
            this.adapter.refresh();
        }
    }

    /**
     * Reads the event synchronously by id. The views are filled from that local copy at once,
     * while the LiveData post reaches observers later on the main thread.
     */
    private void refresh(int id) {
        CheckInEvent tempEvent = this._db.checkInEventDAO().getEventById(id);

        this.viewModel.getCheckInEvent().postValue(tempEvent);

        binding.description0.setText(tempEvent.getStart() + " - " +
                tempEvent.uiGetEndTime(getInstance()));
        // For a daily repeat the repeat label is left out, so only the leading space and the
        // repeat-times text are shown.
        binding.description1.setText(((tempEvent.getRepeat() == Repeat.EveryDay) ? "" : tempEvent.uiGetRepeat(getInstance())) + " " + tempEvent.uiGetRepeatTimesX(getInstance()));

        // The custom-days row is shown only for fixed weekly or monthly schedules. For any other
        // non-random repeat kind it stays visible, but description2 keeps its earlier text.
        if (tempEvent.isRandomRepeat() || tempEvent.getRepeat().equals(Repeat.EveryDay)) {
            binding.descriptionL2.setVisibility(View.GONE);
        } else {
            binding.descriptionL2.setVisibility(View.VISIBLE);
            // Custom repeats are stored as numeric strings: weekday numbers 1 to 7 for weekly,
            // which index weekDaysZ at n - 1, or day numbers for monthly.
            int customRepeatSize = tempEvent.getCustomRepeats().size();
            // Weekdays 1..7; the selected ones are removed to find the skipped days
            List<Integer> t = new ArrayList<>();
            for(int i = 1; i <= 7; i++) {
                t.add(i);
            }
            // Short selections list their days. Five or six selected days are described by the
            // days left out, and any other count goes to the general list below.
            if (tempEvent.getRepeat().equals(Repeat.EveryWeek)) {
                if (customRepeatSize == 1) {
                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_weekly_1),
                                    DateX.weekDaysZ(getInstance())[Integer.parseInt(tempEvent.getCustomRepeats().get(0)) - 1]
                            )
                    );
                } else if (customRepeatSize == 2) {
                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_weekly_2),
                                    DateX.weekDaysZ(getInstance())[Integer.parseInt(tempEvent.getCustomRepeats().get(0)) - 1],
                                    DateX.weekDaysZ(getInstance())[Integer.parseInt(tempEvent.getCustomRepeats().get(1)) - 1]
                            )
                    );

                } else if (customRepeatSize == 5) {
                    for (String n : tempEvent.getCustomRepeats()) {
                        // Integer.valueOf makes this remove(Object), which removes by value and
                        // not by index. For example, selecting 1 to 5 leaves t as [6, 7], which
                        // become the two days shown.
                        t.remove(Integer.valueOf(n));
                    }
                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_weekly_re2),
                                    DateX.weekDaysZ(getInstance())[t.get(0) - 1],
                                    DateX.weekDaysZ(getInstance())[t.get(1) - 1]
                            )
                    );
                } else if (customRepeatSize == 6) {
                    for (String n : tempEvent.getCustomRepeats()) {
                        t.remove(Integer.valueOf(n));
                    }
                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_weekly_re1),
                                    DateX.weekDaysZ(getInstance())[t.get(0) - 1]
                            )
                    );
                } else {
                    // Joins every day but the last with commas and passes the last one separately.
                    // For example, ["1","3","5"] gives before = day 1 + "," + day 3 and last = day
                    // 5. With no custom days, both parts stay empty.
                    StringBuilder before = new StringBuilder();
                    String last = "";
                    for (int i = 0; i < customRepeatSize; i++) {
                        int s = Integer.parseInt(tempEvent.getCustomRepeats().get(i));
                        if (i == customRepeatSize - 1) {
                            last = DateX.weekDaysZ(getInstance())[s - 1];
                        } else {
                            // No comma is added after the second-to-last item, because the format
                            // string supplies the link to the last day.
                            before.append(DateX.weekDaysZ(getInstance())[s - 1]).append(i == customRepeatSize - 2 ? "" : ",");
                        }
                    }

                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_weekly_2),
                                    before,
                                    last
                            )
                    );
                }

            } else if (tempEvent.getRepeat().equals(Repeat.EveryMonth)) {
                // Compared by identity with the Locale constants, so only those exact instances
                // count as Chinese. This flag is used only in the multi-day branch.
                boolean isChinese = selectedLocale == Locale.SIMPLIFIED_CHINESE ||
                        selectedLocale == Locale.TRADITIONAL_CHINESE ||
                        selectedLocale == Locale.CHINESE ||
                        selectedLocale == Locale.CHINA;

                if (customRepeatSize == 1) {
                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_monthly_1),
                                    DateX.numDay2OrdinalText(Integer.parseInt(tempEvent.getCustomRepeats().get(0)), MainActivity.langId == Languages.CHINESE_SIMPLIFIED.id)
                            )
                    );
                } else {
                    // Same joining as the weekly list: for ["1","15","28"], before holds the first
                    // two ordinals separated by a comma, and last holds the third.
                    StringBuilder before = new StringBuilder();
                    String last = "";
                    for (int i = 0; i < customRepeatSize; i++) {
                        String day = tempEvent.getCustomRepeats().get(i);
                        if (i == customRepeatSize - 1) {
                            last = DateX.numDay2OrdinalText(Integer.parseInt(day), isChinese);
                        } else {
                            before.append(DateX.numDay2OrdinalText(Integer.parseInt(day), isChinese)).append(i == customRepeatSize - 2 ? "" : ",");
                        }
                    }

                    binding.description2.setText(
                            String.format(
                                    getString(R.string.activity_check_in_view_details_custom_monthly_2),
                                    before,
                                    last
                            )
                    );
                }

            }
        }

        setTitle(tempEvent.getTitle());

        // Runs last, so the list reloads after the event and header have been updated.
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_check_in_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, because the method returns true whatever the id.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_check_in_view_action_edit:
                // Passes the event object currently held in the view model. When the editor
                // closes, onResume reloads the event from the database.
                startActivity(CheckInEditorActivity.getIntentToThisActivity(getInstance(), CheckInEditorViewModel.MODE_EDIT, this.viewModel.getCheckInEvent().getValue()));
                break;
            case R.id.menu_check_in_view_action_today:
                binding.calendarView.scrollToCurrent(true);
                break;
        }
        return true;
    }

    public void uiUpdateToolbar(CheckInEvent event) {
        toolbar.setTitle(event.getTitle());
    }

    public void uiUpdateToolbarSubTitle(Calendar calendar) {
        // Month and day pass through dateIntAutoFillInZero before the date format is applied. The
        // year and weekday name are then appended, each after a space.
        toolbar.setSubtitle(
                String.format(getString(R.string.format_string_date_md),
                        StringX.dateIntAutoFillInZero(calendar.getMonth()),
                        StringX.dateIntAutoFillInZero(calendar.getDay())) +
                        " " +
                        calendar.getYear() +
                        " " +
                        DateX.weekDays(getInstance())[calendar.getWeek()]
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only once an event value is present, which picks up changes saved in the editor
        // when the user returns.
        if (this.viewModel.getCheckInEvent().getValue() != null) {
            refresh(this.viewModel.getCheckInEvent().getValue().getId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        TalkingDataSDK.onPageEnd(getInstance(), "CheckInView");

        // Clears the static field only if it still refers to this activity, so a newer instance
        // created before this one is destroyed is kept.
        if (instance == this) {
            instance = null;
        }
    }
}
