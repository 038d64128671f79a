/*
 * Builds and drives a check-in list in a RecyclerView. installRecyclerView creates an adapter over
 * the shared checkInRelistItemList, attaches tap, long-press and checkbox handlers, and observes
 * two LiveData sources. Each time either source changes, the list is rebuilt in place through the
 * caller's ICheckInActivityUiBuilder callback. Checking an item opens a dialog that inserts a
 * CheckInLog, and unchecking asks for confirmation before deleting that day's logs. Both use the
 * date selected in CheckInActivity._ViewModel unless outsideCheckInActivity is set, in which case
 * they use the current time.
 */
package cn.ralverel.minespacex.activities.checkin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.checkin.adapter.CheckInActivityRecyclerAdapter;
import cn.ralverel.minespacex.activities.checkineditor.CheckInEditorActivity;
import cn.ralverel.minespacex.activities.checkinview.CheckInViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.database.checkin.CheckInLogsDAO;
import cn.ralverel.minespacex.databinding.DialogCheckInActionBinding;
import cn.ralverel.minespacex.databinding.RelistCheckinItemBinding;
import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;
import cn.ralverel.minespacex.utils.CalendarM;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class CheckInActivityUiBuilder {
    public Context context;

    public Activity activity;

    public CheckInActivityUiBuilder(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;

        // The database instance is looked up with the application context rather than the activity
        // passed in.
        this.database = MineSpaceDatabase.getInstance(activity.getApplicationContext());
    }

    public CheckInActivityRecyclerAdapter recyclerAdapter;
    public MineSpaceDatabase database;

    public Context getContext() {
        return context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * Returns two flags. The first is true whenever requestContext is non-null and otherwise
     * mirrors isActivityAvailable; the second is always isActivityAvailable. For example, a null
     * request with a destroyed activity yields {false, false}.
     */
    public boolean[] isContextAvailable(Context requestContext) {
        if(requestContext == null) {
            return new boolean[]{isActivityAvailable(), isActivityAvailable()};
        } else {
            return new boolean[]{true, isActivityAvailable()};
        }
    }

    /**
     * 检查宿主activity是否可用
     */
    public boolean isActivityAvailable() {
        // False when no activity was supplied or the activity has already been destroyed.
        return this.activity != null && !this.activity.isDestroyed();
    }

    /**
     * The adapter is given this same list instance, so the observers below clear and refill it in
     * place instead of handing the adapter a new list.
     */
    public List<CheckInActivityRecyclerAdapter.CheckInRelistItem> checkInRelistItemList = new ArrayList<>();

    public void installRecyclerView(RecyclerView rv, LifecycleOwner lifecycleOwner,
                                    LiveData<List<CheckInLog>> checkInLogsLiveData, LiveData<List<CheckInEvent>> checkInEventsLiveData,
                                    ICheckInActivityUiBuilder ct, boolean isShowCheckBox, CheckInActivityRecyclerAdapter.Type t) {
        // Passes false for ignoreMendCheck, ignoreForwardCheck and outsideCheckInActivity, so mend
        // and forward checks and log dates all follow the date selected in CheckInActivity's view
        // model.
        this.installRecyclerView(rv, lifecycleOwner, checkInLogsLiveData, checkInEventsLiveData, ct, isShowCheckBox, false, false, false, t);
    }

    public void installRecyclerView(RecyclerView rv, LifecycleOwner lifecycleOwner,
                                    LiveData<List<CheckInLog>> checkInLogsLiveData, LiveData<List<CheckInEvent>> checkInEventsLiveData,
                                    ICheckInActivityUiBuilder ct, boolean isShowCheckBox, boolean ignoreMendCheck, boolean ignoreForwardCheck, boolean outsideCheckInActivity,
                                    CheckInActivityRecyclerAdapter.Type type) {
        // Every call replaces recyclerAdapter with a new adapter bound to the same
        // checkInRelistItemList.
        this.recyclerAdapter = new CheckInActivityRecyclerAdapter(this.getContext(), this.checkInRelistItemList, isShowCheckBox);
        this.recyclerAdapter.type = type;
        this.recyclerAdapter.setOnClickEvent(new CheckInActivityRecyclerAdapter.OnClickEvent() {
            @Override
            public void onClick(RelistCheckinItemBinding binding, int pos, CheckInEvent event) {
                // A plain tap opens the view screen for the tapped event's id.
                CheckInActivityUiBuilder.this.activity.startActivity(CheckInViewActivity.getIntentToThisActivity(CheckInActivityUiBuilder.this.activity, event.getId()));
            }

            @Override
            public void onLongClick(RelistCheckinItemBinding binding, int pos, CheckInEvent event) {
                // The order of this array fixes the indexes the item handler tests: 0 is edit and
                // 1 is delete.
                String[] actions = new String[] {getString(R.string.activity_check_in_item_dialog_edit), getString(R.string.activity_check_in_item_dialog_delete)};

                new MaterialAlertDialogBuilder(context)
                        .setItems(actions, (di, i) -> {
                            if(i == 0) {
                                context.startActivity(CheckInEditorActivity.getIntentToThisActivity(activity, 1, event));
                            } else if(i == 1) {
                                String title = String.format(getString(R.string.activity_check_in_item_dialog_delete_title), event.getTitle());
                                // Deletion needs two confirmations. In the second dialog the
                                // positive button is cancel and the neutral button is confirm, so
                                // only the neutral button reaches deleteCheckInEvent.
                                new MaterialAlertDialogBuilder(context)
                                        .setTitle(title)
                                        .setMessage(R.string.activity_check_in_item_dialog_delete_confirm_1)
                                        .setPositiveButton(R.string.btn_confirm, (di1, i1) -> {
                                            new MaterialAlertDialogBuilder(context)
                                                    .setTitle(title)
                                                    .setMessage(R.string.activity_check_in_item_dialog_delete_confirm_2)
                                                    .setPositiveButton(R.string.btn_cancel, (di2, i2) -> {
                                                        di2.dismiss();
                                                    })
                                                    .setNeutralButton(R.string.btn_confirm, (di2, i2) -> {
                                                        CheckInActivityUiBuilder.this.database.deleteCheckInEvent(event);
                                                    })
                                                    .create().show();
                                        })
                                        .setNegativeButton(R.string.btn_cancel, (di1, i1) -> {
                                            di1.dismiss();
                                        })
                                        .create().show();
                            }
                        }).create().show();
            }

            @Override
            public boolean onCheck(RelistCheckinItemBinding binding, int pos, CheckInEvent event, boolean b) {
                // b is the requested checked state: true starts the check-in flow and false starts
                // the cancel flow.
                if(b) {
                    Calendar now = Calendar.getInstance();
                    // A check-in counts as a mend when a date is selected and it parses to a point
                    // before the current time, unless ignoreMendCheck is set.
                    boolean isMend = !ignoreMendCheck && CheckInActivity._ViewModel.getHomeSelectedDate().getValue() != null &&
                            CalendarM.parseCalendarToDate(CheckInActivity._ViewModel.getHomeSelectedDate().getValue()).before(now);

                    boolean isForward = !ignoreForwardCheck && CheckInActivity._ViewModel.getHomeSelectedDate().getValue() != null &&
                            CalendarM.parseCalendarToDate(CheckInActivity._ViewModel.getHomeSelectedDate().getValue()).after(Calendar.getInstance());

                    // A selected date later than now blocks the action: a message is shown, no
                    // dialog or log is created, and false is returned to the adapter.
                    if(isForward) {
                        DialogX.generateFastMessageDialog(CheckInActivityUiBuilder.this.getContext(), CheckInActivityUiBuilder.this.getString(R.string.dialog_forward_check_action_message));
                        return false;
                    }

                    // The dialog view is inflated with MainActivity's instance inflater, not this
                    // builder's activity.
                    DialogCheckInActionBinding dialogCheckInActionBinding = DialogCheckInActionBinding.inflate(MainActivity.getInstance().getLayoutInflater());
                    EditText description = dialogCheckInActionBinding.description;
                    new MaterialAlertDialogBuilder(CheckInActivityUiBuilder.this.context)
                            .setTitle(String.format(CheckInActivityUiBuilder.this.getString(isMend ? R.string.dialog_mend_check_action_title : R.string.dialog_check_in_action_title), event.getTitle()))
                            .setView(dialogCheckInActionBinding.getRoot())
                            .setPositiveButton(R.string.dialog_check_in_action_btn_check_in, (di, i) -> {
                                CheckInLog log = new CheckInLog();
                                // For a mend, the user's text is followed by a formatted addition
                                // containing the current yyyy-MM-dd HH:mm:ss timestamp. Otherwise
                                // the text is stored as typed.
                                String comment = description.getText().toString() +
                                        (isMend ? String.format(getString(R.string.dialog_mend_check_action_description_addition), DateX.getDateStr("yyyy-MM-dd HH:mm:ss")) : "");
                                log.setComment(comment);
                                // Outside CheckInActivity the log time is now. Inside, it is the
                                // selected date, and requireNonNull throws if no date is selected
                                // when the button is pressed.
                                String logTimeStr = outsideCheckInActivity ?
                                        DateX.getDateStr("yyyy-MM-dd HH:mm:ss") :
                                        DateX.getDateStr(CalendarM.parseCalendarToDate(Objects.requireNonNull(CheckInActivity._ViewModel.getHomeSelectedDate().getValue())), "yyyy-MM-dd HH:mm:ss", 0);
                                log.setDateTime(logTimeStr);
                                log.setParent(event.getId());

                                // The insert runs in a transaction. The statistic is then recorded
                                // with the mend flag, and the checkbox is set to checked.
                                CheckInActivityUiBuilder.this.database.runInTransaction(() -> {
                                    CheckInActivityUiBuilder.this.database.checkInLogsDAO().insert(log);
                                });
                                MineSpaceStatistic.onCheckInChecked(CheckInActivityUiBuilder.this.getContext(), isMend);

                                binding.check.setChecked(true);
                            })
                            .setNegativeButton(R.string.dialog_check_in_action_btn_cancel, (di, i) -> {
                                // Cancelling restores the unchecked box. setCancelable(false)
                                // means the dialog can only close through one of its buttons, so
                                // the checkbox is always settled explicitly.
                                di.dismiss();
                                binding.check.setChecked(false);
                            })
                            .setCancelable(false)
                            .create().show();
                } else {
                    // Here the roles are swapped: the positive button is cancel and re-checks the
                    // box, while the negative button is confirm and performs the deletion.
                    new MaterialAlertDialogBuilder(CheckInActivityUiBuilder.this.context)
                            .setTitle(String.format(CheckInActivityUiBuilder.this.getString(R.string.dialog_check_in_cancel_action_title), event.getTitle()))
                            .setMessage(R.string.dialog_check_in_cancel_action_message)
                            .setPositiveButton(R.string.btn_cancel, (di, i) -> {
                                binding.check.setChecked(true);
                                di.dismiss();
                            })
                            .setCancelable(false)
                            .setNegativeButton(R.string.btn_confirm, (di, i) -> {
                                binding.check.setChecked(false);
                                CheckInActivityUiBuilder.this.database.runInTransaction(() -> {
                                    CheckInLogsDAO dao = CheckInActivityUiBuilder.this.database.checkInLogsDAO();

                                    // 删除该事件在对应日期的所有打卡记录
                                    dao.deleteByParent(event.getId(),
                                            outsideCheckInActivity ?
                                            (DateX.getDateStr("yyyy-MM-dd") + "%")
                                            :(DateX.getDateStr(CalendarM.parseCalendarToDate(Objects.requireNonNull(CheckInActivity._ViewModel.getHomeSelectedDate().getValue())), "yyyy-MM-dd", 0) + "%"));

                                });
                            })
                            .create().show();
                }
                // The dialogs finish later, so this return only reports the requested state (false
                // in the forward case above), not the user's final choice.
                return b;
            }
        });

        // Items are laid out in a single vertical column in normal order.
        rv.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));

        rv.setAdapter(this.recyclerAdapter);
        this.recyclerAdapter.notifyDataSetChanged();

        // The log list itself is not read; any log change only triggers a rebuild. Events come
        // from the events LiveData's current value, or from a direct DAO query when that value is
        // still null.
        checkInLogsLiveData.observe(lifecycleOwner, checkInLogs -> {
            checkInRelistItemList.clear();
            this.checkInRelistItemList.addAll(ct.onLiveDataChanged(checkInEventsLiveData.getValue() == null ? database.checkInEventDAO().getAllCheckInEvent() : checkInEventsLiveData.getValue()));
            // The adapter refresh is posted to the main-thread handler rather than called directly
            // inside the observer.
            this.handler.post(() -> {
                this.recyclerAdapter.notifyDataSetChanged();
            });

        });

        // An event change rebuilds the list from the delivered events, replacing everything the
        // log observer added.
        checkInEventsLiveData.observe(lifecycleOwner, events -> {
            this.checkInRelistItemList.clear();
            this.checkInRelistItemList.addAll(ct.onLiveDataChanged(events));
            this.handler.post(() -> {
                this.recyclerAdapter.notifyDataSetChanged();
            });
        });
    }

    /**
     * Bound to the main looper, so posted refreshes run on the UI thread. It is created when the
     * builder is constructed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Implemented by the caller to turn the current events into the items the adapter displays.
     * Its result replaces the whole list on every change.
     */
    public interface ICheckInActivityUiBuilder {
        List<CheckInActivityRecyclerAdapter.CheckInRelistItem> onLiveDataChanged(List<CheckInEvent> events);
    }
}
