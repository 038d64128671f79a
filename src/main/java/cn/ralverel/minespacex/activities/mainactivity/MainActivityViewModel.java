/*
 * Holds the main screen's state as LiveData: the selected diary book, list order, date filter and
 * note directory drive the paged diary and note lists, while counters, statistics ranges and the
 * logged-in user are holders exposed through getters that create them when null. InstallViewModel
 * must run first, because it binds the database and the DAO-backed LiveData that the paging and
 * dialog methods use. User refresh chains two UserAPI calls, saves the user through MainActivity's
 * config manager after each one, and then posts the final user to a logged-user LiveData.
 */
package cn.ralverel.minespacex.activities.mainactivity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.noteeditor.NoteEditorActivity;
import cn.ralverel.minespacex.components.calendar.CalendarNotification;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMetaX;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.checkin.CheckInEvent;
import cn.ralverel.minespacex.database.checkin.CheckInLog;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.statistic.diary.DiaryStatistic;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DialogX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class MainActivityViewModel extends MineSpaceViewModel {
    /**
     * Callback for the two-step user refresh: finished receives both metadata objects after the
     * second request succeeds, and failed receives the state and exception of whichever request
     * failed first.
     */
    public interface IUpdateUserMeta {
        void finished(RequestStates requestState, MineSpaceUserMeta userMeta, MineSpaceUserMetaX userMetaX);
        void failed(RequestStates requestStates, Exception exception);
    }

    private MutableLiveData<DiaryBook> selectedDiaryBook;
    private MutableLiveData<Boolean> isDiaryListReversed;
    private MutableLiveData<Note> currentNoteDirectory;
    private MutableLiveData<String> selectedDateRange;
    /**
     * Starts as false when first requested; only its getter touches it here.
     */
    private MutableLiveData<Boolean> TMP_DIARYLIST_OBSERVE;
    private MutableLiveData<List<String>> spinnerDiaryBookSelectorItems;
    private MutableLiveData<List<String>> spinnerDatePickerItems;
    /**
     * Filled once in InstallViewModel from a direct DAO read, so it keeps that snapshot until
     * setLiveDataDiaryList or a setValue replaces it.
     */
    private MutableLiveData<List<Diary>> liveDataDiaryList;
    private LiveData<List<DiaryBook>> liveDataDiaryBooks;
    public LiveData<List<Note>> directoryList;
    public LiveData<List<Diary>> diaryLiveData;
    private LiveData<List<CheckInLog>> checkInLogsLiveData;
    private LiveData<List<CheckInEvent>> checkInEventsLiveData;

    private LiveData<List<Diary>> draftsLiveData;

    private MutableLiveData<Integer> WORD_COUNT;
    private MutableLiveData<Integer> WORD_COUNT_TODAY;

    private MutableLiveData<Integer> ALL_JOURNAL_DAYS_COUNT;
    private MutableLiveData<Integer> ALL_JOURNAL_COUNT;
    private MutableLiveData<Integer> ALL_JOURNAL_FEATURE_COUNT;
    private MutableLiveData<Integer> STATISTIC_CHECK_IN_COUNT;
    /**
     * These three start as an empty DiaryStatistic and two null range bounds.
     */
    private MutableLiveData<DiaryStatistic> statisticData;
    private MutableLiveData<Calendar> statisticDataStart;
    private MutableLiveData<Calendar> statisticDataEnd;

    /**
     * Set from updateUserMeta (through MainActivity._ViewModel) and updateLoggedUser with
     * postValue, so it can be updated from a background thread.
     */
    private MutableLiveData<MineSpaceUser> loggedUser;

    /**
     * Null until InstallViewModel runs; every database-backed method below dereferences it.
     */
    private MineSpaceDatabase _Database;
    private Application _Application;

    /**
     * Counters start at 0 and statisticData at an empty DiaryStatistic, so observers get a value
     * on their first read.
     */
    public MainActivityViewModel() {
        WORD_COUNT = new MutableLiveData<>(0);
        WORD_COUNT_TODAY = new MutableLiveData<>(0);

        ALL_JOURNAL_DAYS_COUNT = new MutableLiveData<>(0);
        ALL_JOURNAL_COUNT = new MutableLiveData<>(0);
        ALL_JOURNAL_FEATURE_COUNT = new MutableLiveData<>(0);
        STATISTIC_CHECK_IN_COUNT = new MutableLiveData<>(0);
        statisticData = new MutableLiveData<>(new DiaryStatistic());
        statisticDataStart = new MutableLiveData<>(null);
        statisticDataEnd = new MutableLiveData<>(null);

        loggedUser = new MutableLiveData<>(null);
    }

    public LiveData<List<Note>> getDirectoryList() {
        return directoryList;
    }

    public void setDirectoryList(LiveData<List<Note>> directoryList) {
        this.directoryList = directoryList;
    }

    public MutableLiveData<Boolean> getTMP_DIARYLIST_OBSERVE() {
        if (TMP_DIARYLIST_OBSERVE == null) {
            TMP_DIARYLIST_OBSERVE = new MutableLiveData<>(false);
        }
        return TMP_DIARYLIST_OBSERVE;
    }

    /**
     * UI wrapper that runs the two-step refresh and stops the swipe indicator. On failure, the
     * indicator reset and the error dialog are posted to handler, and the message is the string
     * resource followed by the RequestStates name. If user is null or not effective, no request
     * starts and only the final post below runs.
     */
    public void updateUserMeta(MineSpaceUser user, Handler handler, final SwipeRefreshLayout swipeRefreshLayout, final Context context) {
        updateUserMeta(user, new IUpdateUserMeta() {
            @Override
            public void finished(RequestStates requestState, MineSpaceUserMeta userMeta, MineSpaceUserMetaX userMetaX) {
                // The success path clears the indicator directly instead of posting it through
                // handler.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void failed(RequestStates requestState, Exception exception) {
                handler.post(() -> {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    DialogX.generateFastMessageDialog(context, context.getString(R.string.activity_login_get_user_info_failed) + requestState.toString());
                });
            }
        });

        // Posted as soon as the request is started, so the indicator clears without waiting for
        // either callback.
        if (swipeRefreshLayout != null) {
            handler.post(() -> swipeRefreshLayout.setRefreshing(false));
        }
    }

    /**
     * Returns true only when a request was started, that is when user is non-null and
     * isEffective(); when it returns false, neither callback fires. The flow is get(userId), then
     * setUserMeta and save, then getCustomUserMeta(userId, token), then setUserMetaX, save again,
     * post the user and call finished.
     */
    public boolean updateUserMeta(MineSpaceUser user, final IUpdateUserMeta iUpdateUserMeta) {
        if (user != null && user.isEffective()) {
            final UserAPI userAPI = new UserAPI();
            userAPI.get(user.getUserId(), new APIRequestCallBack<MineSpaceUserMeta, Void>() {
                @Override
                public void onSuccess(RequestStates requestState, MineSpaceUserMeta data, Void aVoid) {
                    user.setUserMeta(data);

                    // Saved before the second request, so the basic metadata stays stored even if
                    // getCustomUserMeta fails.
                    MainActivity.configManager.getUserConfig().updateCurrentUser(user);

                    userAPI.getCustomUserMeta(user.getUserId(), user.getToken(), new APIRequestCallBack<MineSpaceUserMetaX, Void>() {
                        @Override
                        public void onSuccess(RequestStates requestState, MineSpaceUserMetaX userMetaX, Void aVoid) {
                            user.setUserMetaX(userMetaX);

                            MainActivity.configManager.getUserConfig().updateCurrentUser(user);

                            // Posts through the static MainActivity._ViewModel rather than this
                            // instance's loggedUser; postValue can be called from any thread.
                            MainActivity._ViewModel.getLoggedUser().postValue(user);

                            // Passes RequestStates.OK rather than the state handed to this
                            // callback.
                            iUpdateUserMeta.finished(RequestStates.OK, data, userMetaX);
                        }

                        @Override
                        public void onFailed(RequestStates requestState, Exception exception) {
                            iUpdateUserMeta.failed(requestState, exception);
                        }
                    });
                }

                @Override
                public void onFailed(RequestStates requestState, Exception exception) {
                    iUpdateUserMeta.failed(requestState, exception);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared by both pagers: pages of 10, prefetching 10 items ahead, with placeholders on. The
     * fourth argument, 100, is the initial load size in PagingConfig's Java constructor order.
     */
    private static final PagingConfig pagingConfig =
            new PagingConfig(/* pageSize = */ 10,
                    /* prefetchDistance = */ 10,
                    /* enablePlaceholders = */ true,
                    100);

    /**
     * Returns null until a diary book whose id is not -1 is selected and the order flag has a
     * value, so callers must check for null. Otherwise it builds a Pager whose LiveData is cached
     * in viewModelScope, which shares the loaded pages with later observers and ends when the
     * ViewModel is cleared.
     */
    public LiveData<PagingData<Diary>> getDiaryListPaging() {
        if (getSelectedDiaryBook().getValue() == null || getSelectedDiaryBook().getValue().getId() == -1 || getIsDiaryListReversed().getValue() == null) {
            return null;
        } else {
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
            // The factory runs for each new PagingSource, for example after invalidation, so it
            // re-reads the book, order and date range at that moment instead of using values
            // captured here.
            return PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(pagingConfig, () -> this._Database.runInTransaction(() -> {
                // Falls back to -1 if the selection was cleared after the guard above passed.
                final int id = getSelectedDiaryBook().getValue() == null ? -1 : getSelectedDiaryBook().getValue().getId();
                // There are four cases. A value of true calls getDiaryByBookIdToPaging and false
                // calls getDiaryByBookIdToPagingR, each with a date pattern when a range is set.
                // The range gets a trailing %, the SQL LIKE wildcard, so "abc" becomes "abc%" and
                // matches values that start with abc.
                return getIsDiaryListReversed().getValue() ?
                        (this.getSelectedDateRange().getValue() != null ? this._Database.diaryDAO().getDiaryByBookIdToPaging(id, false, this.getSelectedDateRange().getValue() + "%")
                                : this._Database.diaryDAO().getDiaryByBookIdToPaging(id, false))
                        :
                        (this.getSelectedDateRange().getValue() != null ? this._Database.diaryDAO().getDiaryByBookIdToPagingR(id, false, this.getSelectedDateRange().getValue() + "%")
                                : this._Database.diaryDAO().getDiaryByBookIdToPagingR(id, false));
            }))), coroutineScope);
        }
    }

    /**
     * Returns null unless the current note directory is set and isDirectory() is true; otherwise
     * it returns a Pager over that directory's notes, cached in viewModelScope.
     */
    public LiveData<PagingData<Note>> getNoteListPaging() {
        if (getCurrentNoteDirectory().getValue() == null || !getCurrentNoteDirectory().getValue().isDirectory()) {
            return null;
        } else {
            CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
            // As with the diary pager, the factory re-reads the directory id each time a source is
            // built, using -1 if the directory has become null.
            return PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(pagingConfig, () -> this._Database.runInTransaction(() -> {
                return this._Database.noteDAO().getNoteByDirectoryToPaging(false,
                        getCurrentNoteDirectory().getValue() == null ? -1 : getCurrentNoteDirectory().getValue().getId());
            }))), coroutineScope);
        }
    }

    /**
     * Must run before the paging methods, the notification dialog and the DAO-backed getters;
     * until then _Database and those LiveData fields are null. Calling it again replaces every
     * LiveData instance, and observers attached to the old instances are not moved to the new
     * ones.
     */
    public void InstallViewModel(Application application) {
        this._Database = MineSpaceDatabase.getInstance(application);
        this.liveDataDiaryBooks = this._Database.diaryBookDAO().getAllDiaryBook();
        this.directoryList = this._Database.noteDAO().getDirectories();
        // getDiary() returns a list read at this moment, not a LiveData, so this holder does not
        // follow later database changes.
        this.liveDataDiaryList = new MutableLiveData<>(this._Database.diaryDAO().getDiary());
        this.diaryLiveData = this._Database.diaryDAO().getDiaryToLiveR();
        this.checkInEventsLiveData = this._Database.checkInEventDAO().getAllCheckInEventToLiveData();
        this.checkInLogsLiveData = this._Database.checkInLogsDAO().getAllLogsToLiveData();

        this.draftsLiveData = this._Database.diaryDAO().getAllDiaryForDraftToLive();
    }

    public LiveData<List<Diary>> getDiaryLiveData() {
        return diaryLiveData;
    }

    /**
     * Builds a five-line message (title, content, location, out-of-date flag and start time) from
     * the calendar notification linked to the note, and expects the lookup to find one. The
     * neutral button either clears an out-of-date notice or deletes an active one; both lead to
     * the same confirmation and removal code, and only the text differs. The lookup runs on the
     * calling thread, and MainActivity.getInstance() is the dialog context.
     */
    public void noteFragment_OpenNotificationInfoViewDialog(Note note) {
        CalendarNotification calendarNotification = this._Database.calendarNotificationDAO().getEventById(note.getCalendarEventId());
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("");
        stringBuffer.append(MainActivity.getInstance().getString(R.string.note_editor_info_cardNotice_title)).append(" ").append(calendarNotification.getEventTitle()).append("\n");
        stringBuffer.append(MainActivity.getInstance().getString(R.string.note_editor_info_cardNotice_content)).append(" ").append(calendarNotification.getEventContent()).append("\n");
        stringBuffer.append(MainActivity.getInstance().getString(R.string.note_editor_info_cardNotice_location)).append(" ").append(calendarNotification.getLocation()).append("\n");
        stringBuffer.append(MainActivity.getInstance().getString(R.string.note_editor_info_cardNotice_isOutOfDate)).append(" ").append(calendarNotification.isOutOfDate()).append("\n");
        // The time resource is a format string, filled in with getStartStr().
        stringBuffer.append(String.format(MainActivity.getInstance().getString(R.string.note_editor_info_cardNotice_time), calendarNotification.getStartStr())).append("\n");

        new MaterialAlertDialogBuilder(MainActivity.getInstance())
                .setTitle(R.string.note_editor_info_cardNotice)
                .setMessage(stringBuffer)
                .setPositiveButton(R.string.btn_ok, ((dialog1, which) -> dialog1.dismiss()))
                .setNeutralButton(calendarNotification.isOutOfDate() ? R.string.note_editor_info_cardNotice_clearOutOfDateNoticeEvent : R.string.note_editor_notice_view_delete, ((dialog, which) -> {
                    new MaterialAlertDialogBuilder(MainActivity.getInstance())
                            .setMessage(calendarNotification.isOutOfDate() ? R.string.note_editor_info_cardNotice_clearOutOfDateNoticeEvent_confirm : R.string.note_editor_notice_view_delete_confirm)
                            .setPositiveButton(R.string.btn_cancel, ((dialog2, which2) -> dialog2.dismiss()))
                            .setNegativeButton(R.string.btn_confirm, ((dialog12, which1) -> {
                                // Removal runs only after the calendar permission check passes.
                                NoteEditorActivity.hasPermissionToChangeCalendar(MainActivity.getInstance(), new ActivityOperations.Permission.IPermissionChecker() {
                                    @Override
                                    public void passed() {
                                        // Removes the note's event with the third argument set to
                                        // false, then a message dialog reports that the notice was
                                        // canceled.
                                        MainActivityViewModel.this._Database.removeNoteEvent(note, calendarNotification, false);
                                        new MaterialAlertDialogBuilder(MainActivity.getInstance())
                                                .setMessage(R.string.note_editor_info_cardNotice_set_canceled)
                                                .create()
                                                .show();
                                    }

                                    @Override
                                    public void failed(List<String> notGranted) {

                                    }
                                });


                            }))
                            .create()
                            .show();
                })).create().show();
    }

    public LiveData<List<DiaryBook>> getLiveDataDiaryBooks() {
        return liveDataDiaryBooks;
    }

    public MutableLiveData<List<Diary>> getLiveDataDiaryList() {
        return liveDataDiaryList;
    }

    public void setLiveDataDiaryList(MutableLiveData<List<Diary>> liveDataDiaryList) {
        this.liveDataDiaryList = liveDataDiaryList;
    }

    /**
     * Starts as an empty list, unlike the date picker items, which start with no value.
     */
    public MutableLiveData<List<String>> getSpinnerDiaryBookSelectorItems() {
        if (spinnerDiaryBookSelectorItems == null) {
            spinnerDiaryBookSelectorItems = new MutableLiveData<>(new ArrayList<>());
        }
        return spinnerDiaryBookSelectorItems;
    }

    public MutableLiveData<List<String>> getSpinnerDatePickerItems() {
        if (spinnerDatePickerItems == null) {
            spinnerDatePickerItems = new MutableLiveData<>();
        }
        return spinnerDatePickerItems;
    }

    /**
     * Has no initial value, so getDiaryListPaging returns null until a book is set.
     */
    public MutableLiveData<DiaryBook> getSelectedDiaryBook() {
        if (selectedDiaryBook == null) {
            selectedDiaryBook = new MutableLiveData<>();
        }
        return selectedDiaryBook;
    }

    /**
     * Starts as false; the diary pager reads it to choose the query.
     */
    public MutableLiveData<Boolean> getIsDiaryListReversed() {
        if (isDiaryListReversed == null) {
            isDiaryListReversed = new MutableLiveData<>(false);
        }
        return isDiaryListReversed;
    }

    /**
     * Starts as a Note with id -1; getNoteListPaging uses it only if isDirectory() is true for it.
     */
    public MutableLiveData<Note> getCurrentNoteDirectory() {
        if (currentNoteDirectory == null) {
            currentNoteDirectory = new MutableLiveData<>(new Note(-1));
        }
        return currentNoteDirectory;
    }

    /**
     * Has no initial value; while it is null, the diary pager applies no date filter.
     */
    public MutableLiveData<String> getSelectedDateRange() {
        if (selectedDateRange == null) {
            selectedDateRange = new MutableLiveData<>();
        }
        return selectedDateRange;
    }

    /**
     * Each of these getters creates its holder with 0 if the field is null; the constructor has
     * already set them, so the existing instance is normally returned.
     */
    public MutableLiveData<Integer> getWORD_COUNT() {
        if (WORD_COUNT == null) {
            WORD_COUNT = new MutableLiveData<>(0);
        }
        return WORD_COUNT;
    }

    public MutableLiveData<Integer> getWORD_COUNT_TODAY() {
        if (WORD_COUNT_TODAY == null) {
            WORD_COUNT_TODAY = new MutableLiveData<>(0);
        }
        return WORD_COUNT_TODAY;
    }

    public MutableLiveData<Integer> getALL_JOURNAL_DAYS_COUNT() {
        if (ALL_JOURNAL_DAYS_COUNT == null) {
            ALL_JOURNAL_DAYS_COUNT = new MutableLiveData<>(0);
        }
        return ALL_JOURNAL_DAYS_COUNT;
    }

    public MutableLiveData<Integer> getALL_JOURNAL_COUNT() {
        if (ALL_JOURNAL_COUNT == null) {
            ALL_JOURNAL_COUNT = new MutableLiveData<>(0);
        }
        return ALL_JOURNAL_COUNT;
    }

    public MutableLiveData<Integer> getALL_JOURNAL_FEATURE_COUNT() {
        if (ALL_JOURNAL_FEATURE_COUNT == null) {
            ALL_JOURNAL_FEATURE_COUNT = new MutableLiveData<>(0);
        }
        return ALL_JOURNAL_FEATURE_COUNT;
    }

    public MutableLiveData<Integer> getSTATISTIC_CHECK_IN_COUNT() {
        if (STATISTIC_CHECK_IN_COUNT == null) {
            STATISTIC_CHECK_IN_COUNT = new MutableLiveData<>(0);
        }
        return STATISTIC_CHECK_IN_COUNT;
    }

    /**
     * Recreated with an empty DiaryStatistic if null, so the first read gets an object rather than
     * no value.
     */
    public MutableLiveData<DiaryStatistic> getStatisticData() {
        if (statisticData == null) {
            statisticData = new MutableLiveData<>(new DiaryStatistic());
        }
        return statisticData;
    }

    /**
     * Both range bounds start as null when created here or in the constructor.
     */
    public MutableLiveData<Calendar> getStatisticDataStart() {
        if (statisticDataStart == null) {
            statisticDataStart = new MutableLiveData<>(null);
        }
        return statisticDataStart;
    }

    public MutableLiveData<Calendar> getStatisticDataEnd() {
        if (statisticDataEnd == null) {
            statisticDataEnd = new MutableLiveData<>(null);
        }
        return statisticDataEnd;
    }

    public LiveData<List<CheckInLog>> getCheckInLogsLiveData() {
        return checkInLogsLiveData;
    }

    public LiveData<List<CheckInEvent>> getCheckInEventsLiveData() {
        return checkInEventsLiveData;
    }

    /**
     * Holds null until a user is posted.
     */
    public MutableLiveData<MineSpaceUser> getLoggedUser() {
        if (loggedUser == null) {
            loggedUser = new MutableLiveData<>(null);
        }
        return loggedUser;
    }

    /**
     * Reads the current user from the config manager and posts it; the call is skipped when
     * MainActivity.configManager is null.
     */
    public void updateLoggedUser() {
        if (MainActivity.configManager != null) {
            getLoggedUser().postValue(MainActivity.configManager.getUserConfig().getCurrentUser());
        }
    }

    public LiveData<List<Diary>> getDraftsLiveData() {
        return draftsLiveData;
    }
}
