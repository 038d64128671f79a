/*
 * Shows the diary list as a paged RecyclerView, together with a year-month filter spinner, a
 * reverse-order switch, a drafts button and swipe-to-refresh. All state lives in the shared
 * MainActivity._ViewModel: onViewCreated attaches LiveData observers, and any change to the date
 * range or the order calls refreshList, which rebuilds the adapter and re-subscribes to the paging
 * LiveData. Whenever the diary LiveData changes, a background task recomputes word, image and
 * journal counts and then rebuilds the spinner's year-month entries on the main thread. A static
 * factory supplies the click callbacks: a tap opens a diary with shared-element transitions, and a
 * long press offers edit and delete.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewActivity;
import cn.ralverel.minespacex.activities.draftmanager.DraftManagerActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.config.settings.DiaryPreferences;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.DiaryRelistFeatureBinding;
import cn.ralverel.minespacex.databinding.DiaryRelistTimelineBinding;
import cn.ralverel.minespacex.databinding.FragmentDiaryBinding;
import cn.ralverel.minespacex.databinding.RelistAlbumItemBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.interfaces.OnDiaryListItemClickEvent;
import cn.ralverel.minespacex.interfaces.Paging;
import cn.ralverel.minespacex.statistic.diary.DiaryStatistic;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ThreadX;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class DiaryFragment extends Fragment implements IActivity, Paging {
    public FragmentDiaryBinding binding;
    /**
     * Null until initRecyclerView runs, and replaced by a new instance on every refresh.
     */
    @Nullable
    private DiaryRelistAdapter diaryRelistAdapter;
    private RecyclerView recyclerView;
    private ArrayAdapter<String> dateSelectorArrayAdapter;
    /**
     * Spinner entries: index 0 holds the "all" label, followed by year-month values from newest to
     * oldest.
     */
    private String[] arr;

    private ExecutorService executorService = ThreadX.getThreadPool();
    /**
     * Main-looper handler that moves spinner rebuilding and paging-observer setup onto the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Static, so every callback the factory creates shares the same one-second debounce.
     */
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔

    /**
     * Set in onViewCreated, so it stays null until the first view has been created.
     */
    public static DiaryFragment instance;

    /**
     * 获取DiaryFragment实例
     * @return DiaryFragment实例
     * 千万不要在DiaryFragment执行onCreate之前去get
     */
    public static DiaryFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDiaryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assigned before the isAdded check, so getInstance returns this fragment even when the
        // rest of the setup is skipped.
        instance = this;
        if (!isAdded()) return;

        // Binds the shared view model so that layout expressions can read its LiveData.
        binding.setViewModel(MainActivity._ViewModel);

        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        // The lifecycle owner is the host activity, so bound LiveData updates follow the activity
        // rather than the fragment's view.
        binding.setLifecycleOwner(getActivity());

        recyclerView = binding.recycler;
    }

    /**
     * 设置其他控件
     */
    @Override
    public void installComponents() {
        // The order matters: initRecyclerView must create diaryRelistAdapter before uiUpdate reads
        // its item count.
        initViewModelListeners();
        initRecyclerView();
        setupSwipeRefreshLayout();

        binding.switchReverse.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // postValue delivers the flag later on the main thread, and the isDiaryListReversed
            // observer then rebuilds the list.
            MainActivity._ViewModel.getIsDiaryListReversed().postValue(isChecked);
        });

        uiUpdate();

        binding.drafts.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.getInstance(), DraftManagerActivity.class));
        });
    }

    /**
     * 设置LiveData监听器
     */
    public void initViewModelListeners() {
        // Mirrors the book list as a list of names, in the same order, for the book selector
        // spinner.
        MainActivity._ViewModel.getLiveDataDiaryBooks()
                .observe(getViewLifecycleOwner(), diaryBooks -> {
                    if (!isAdded() || binding == null) return;
                    List<String> data = new ArrayList<>();
                    for (DiaryBook diaryBook : diaryBooks) {
                        data.add(diaryBook.getName());
                    }
                    MainActivity._ViewModel.getSpinnerDiaryBookSelectorItems().postValue(data);
                });

        MainActivity._ViewModel.getDraftsLiveData()
                .observe(getViewLifecycleOwner(), drafts -> {
                    if (!isAdded() || binding == null) return;
                    // The drafts button is shown only when at least one draft exists, and its text
                    // fills the draft count into the string resource.
                    if (MainActivity._ViewModel.getDraftsLiveData() != null) {
                        List<Diary> drafts1 = MainActivity._ViewModel.getDraftsLiveData().getValue();
                        if (drafts1 != null) {
                            binding.drafts.setVisibility(drafts1.size() > 0 ? View.VISIBLE : View.GONE);
                            binding.drafts.setText(String.format(
                                    getString(R.string.diaryfrgment_drafts_exists),
                                    MainActivity._ViewModel.getDraftsLiveData().getValue().size()));
                        }
                    }
                });

        // 日期选择器选择改变时
        MainActivity._ViewModel.getSelectedDateRange()
                .observe(getViewLifecycleOwner(), s -> {
                    // Any change to the date filter rebuilds the adapter through refreshList.
                    refreshList();
                });

        // 日记列表排列模式改变时
        MainActivity._ViewModel.getIsDiaryListReversed()
                .observe(getViewLifecycleOwner(), isReversed -> {
                    // Flipping the order also goes through refreshList, which rebuilds the whole
                    // adapter.
                    refreshList();
                });

        MainActivity._ViewModel.getLiveDataDiaryList().observe(getViewLifecycleOwner(), this::receivedDiaryListChanged);

        // This observer is bound to the view lifecycle. The isAdded check skips work while the
        // fragment is detached.
        MainActivity._ViewModel.getDiaryLiveData().observe(getViewLifecycleOwner(), list -> {
            if (!isAdded()) return;
            // Totals are computed off the main thread and published with postValue, which LiveData
            // accepts from any thread.
            MainActivity.getExecutorService().execute(() -> {
                // Counts distinct getCreatedTime strings, so two diaries with the same
                // created-time string add only one.
                Set<String> timeSet = new HashSet<>();
                int wordCount = 0;
                int wordCountToday = 0;
                int feature = 0;
                for (Diary diary : list) {
                    timeSet.add(diary.getCreatedTime());
                    // feature sums the image count of every diary.
                    feature += diary.getImgs().size();
                    wordCount += diary.getWordCount();
                    // A diary counts toward today's words only when its created year, month and
                    // day of month all match those of a fresh Calendar for the current time.
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(diary.getCreatedTimeDate());
                    Calendar c2 = Calendar.getInstance();
                    if ((c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR))
                            && (c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH))
                            && (c2.get(Calendar.DATE) == c1.get(Calendar.DATE))) {
                        wordCountToday += diary.getWordCount();
                    }
                }
                MainActivity._ViewModel.getWORD_COUNT().postValue(wordCount);
                MainActivity._ViewModel.getWORD_COUNT_TODAY().postValue(wordCountToday);
                MainActivity._ViewModel.getALL_JOURNAL_DAYS_COUNT().postValue(timeSet.size());
                MainActivity._ViewModel.getALL_JOURNAL_COUNT().postValue(list.size());
                MainActivity._ViewModel.getALL_JOURNAL_FEATURE_COUNT().postValue(feature);
                // The statistics cover whatever range the start and end LiveData hold at this
                // moment.
                MainActivity._ViewModel.getStatisticData().postValue(DiaryStatistic.builder(list,
                        MainActivity._ViewModel.getStatisticDataStart().getValue(),
                        MainActivity._ViewModel.getStatisticDataEnd().getValue()));
                // Also refreshes the date spinner; receivedDiaryListChanged posts back to the main
                // thread on its own.
                receivedDiaryListChanged(list);
            });
        });
    }

    /**
     * 获取OnDiaryListItemClickEvent回调
     *
     * @param activity MainActivity
     * @return OnDiaryListItemClickEvent
     */
    public static OnDiaryListItemClickEvent getOnDiaryListItemClickEvent(Activity activity) {
        // Each call returns a new callback bound to the given activity.
        return new OnDiaryListItemClickEvent() {
            @Override
            public void onClick(int pos, View view, Diary diary, @Nullable String randomFeature, ViewDataBinding binding) {
                // 防止重复点击开启多个Activity
                if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
                    //快速点击不执行操作
                    return;
                }
                // Example: a tap at t opens the diary, a tap at t+400 ms is dropped, and a tap at
                // t+1000 ms is accepted because the check is strictly less than 1000.
                lastClickTime = System.currentTimeMillis();
                Intent intent = DiaryViewActivity.getIntentToThis(activity, diary, MainActivity._ViewModel.getSelectedDiaryBook().getValue(), randomFeature);
                ActivityOptionsCompat options = null;
                // Feature cards share the image, card, title and tags views with the viewer; the
                // feature view is also passed under a second name, defaultFeature, but only when
                // randomFeature is non-null.
                if (binding instanceof DiaryRelistFeatureBinding) {
                    Pair<View, String> card = new Pair<>(((DiaryRelistFeatureBinding) binding).bottomCard, "card");
                    Pair<View, String> image = new Pair<>(((DiaryRelistFeatureBinding) binding).feature, "image");
                    Pair<View, String> defaultFeature = new Pair<>(((DiaryRelistFeatureBinding) binding).feature, "defaultFeature");
                    Pair<View, String> title = new Pair<>(((DiaryRelistFeatureBinding) binding).title, "title");
                    Pair<View, String> tags = new Pair<>(((DiaryRelistFeatureBinding) binding).tags, "tags");
                    if (randomFeature == null) {
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, image, card, title, tags);
                    } else {
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, image, card, title, tags, defaultFeature);
                    }
                } else if (binding instanceof RelistAlbumItemBinding) {
                    // Album and timeline items open with the scene-transition animation but share
                    // no views.
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
                } else if (binding instanceof DiaryRelistTimelineBinding) {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity);
                }
                // Any other binding type leaves options null, so an unknown-error dialog is shown
                // instead of opening the diary.
                if (options == null) {
                    new MaterialAlertDialogBuilder(activity)
                            .setMessage(R.string.error_unknown)
                            .create().show();
                } else {
                    activity.startActivity(intent, options.toBundle());
                }
            }

            @Override
            public void onLongClick(int pos, View view, Diary diary, @Nullable String randomFeature, ViewDataBinding binding) {
                String[] menus = {
                        activity.getString(R.string.btn_edit),
                        activity.getString(R.string.btn_delete)
                };
                new MaterialAlertDialogBuilder(activity)
                        .setItems(menus, ((dialog, which) -> {
                            // which is the item's index in menus: 0 is edit and 1 is delete.
                            if (which == 0) {
                                // A diary with a password is never opened in the editor; a message
                                // dialog is shown instead.
                                if (diary.hasPassword()) {
                                    DialogX.generateFastMessageDialog(activity, activity.getString(R.string.diaryfrgment_dialogitem_editdiary_hasPassword));
                                } else {
                                    activity.startActivity(DiaryEditorActivity.getIntentToThis(activity, 0,
                                            diary,
                                            MainActivity._ViewModel.getSelectedDiaryBook().getValue(),
                                            DiaryEditorActivity.Origin.Others, false));
                                }
                            } else if (which == 1) {
                                new MaterialAlertDialogBuilder(activity)
                                        .setMessage(activity.getString(R.string.dialog_delete_diary))
                                        .setNeutralButton(activity.getString(R.string.btn_confirm), (dialog1, which1) -> {
                                            MainActivity.getInstance().getDataBase().trashDiary(diary, true);
                                        })
                                        .setPositiveButton(activity.getString(R.string.btn_cancel), (dialog1, which1) -> {
                                            dialog1.dismiss();
                                        })
                                        .create().show();

                            }
                        }))
                        .create().show();
            }
        };
    }

    /**
     * 刷新页面相关控件状态(在recyclerview的列表有变化时)
     */
    public void uiUpdate() {
        if (!isAdded()) return;
        if (MainActivity.getInstance() != null && binding != null) {
            MainActivity.getInstance().runOnUiThread(() -> {
                // With no book selected, the empty tip always shows; otherwise it shows only when
                // the adapter has no items.
                if (MainActivity._ViewModel.getSelectedDiaryBook().getValue() != null) {
                    // Reads diaryRelistAdapter, so initRecyclerView must have run first.
                    boolean flag = diaryRelistAdapter.getItemCount() != 0;
                    binding.recycler.setVisibility(flag ? View.VISIBLE : View.GONE);
                    binding.emptyTip.setVisibility(flag ? View.GONE : View.VISIBLE);
                } else {
                    binding.recycler.setVisibility(View.GONE);
                    binding.emptyTip.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        if (!isAdded()) return;
        // Each call builds a fresh adapter and drops the old one along with its loaded pages;
        // refreshList depends on this rebuild.
        this.diaryRelistAdapter = new DiaryRelistAdapter(MainActivity.getInstance(), MainActivity.getInstance().getDataBase(), new DiaryRelistAdapter.DiaryComparator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        diaryRelistAdapter.setOnListItemClickEvent(getOnDiaryListItemClickEvent(MainActivity.getInstance()));
        recyclerView.setAdapter(diaryRelistAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(10);

        // Re-subscribes the paging observer so that it feeds the new adapter.
        initRecyclerPagingObserver();

        // Every page update re-evaluates the empty tip; the listener returns null because its
        // callback type expects a return value.
        diaryRelistAdapter.addOnPagesUpdatedListener(() -> {
            uiUpdate();
            return null;
        });

        if (MainActivity.getInstance() != null) {
            diaryRelistAdapter.setDiaryPreferences(DiaryPreferences.getSettings(MainActivity.getInstance()));
        }
    }

    /**
     * 执行接收PagingAdapter的逻辑
     */
    public void initRecyclerPagingObserver() {
        // Posted to the main handler, so the observers attach on the next pass of the loop rather
        // than inside the current call.
        handler.post(() -> {
            // Removing the old observers first keeps repeated refreshes from stacking duplicate
            // subscriptions.
            MainActivity._ViewModel.getTMP_DIARYLIST_OBSERVE().removeObservers(getViewLifecycleOwner());
            MainActivity._ViewModel.getTMP_DIARYLIST_OBSERVE().observe(getViewLifecycleOwner(), b -> {
                // TMP_DIARYLIST_OBSERVE works as a ready flag: nothing subscribes while it is
                // false or while the paging LiveData is still null.
                if (!b || MainActivity._ViewModel.getDiaryListPaging() == null) return;
                MainActivity._ViewModel.getDiaryListPaging().removeObservers(getViewLifecycleOwner());
                MainActivity._ViewModel.getDiaryListPaging().observe(getViewLifecycleOwner(), data -> {
                    MainActivity.getExecutorService().execute(() -> {
                        // Uses the Lifecycle overload of submitData, which does not suspend, and
                        // calls it from the executor thread.
                        diaryRelistAdapter.submitData(getLifecycle(), data);
                    });
                });
            });
        });
    }

    /**
     * 执行设置SwipeRefreshLayout的逻辑
     */
    public void setupSwipeRefreshLayout() {
        // On a swipe the list is rebuilt and the spinner is stopped at once, without waiting for
        // the new pages to load.
        ActivityX.setupSwipeRefreshLayout(MainActivity.getInstance(), binding.swipe, () -> {
            if (!isAdded()) return;
            refreshList();
            binding.swipe.setRefreshing(false);
        });
    }

    /**
     * 根据Date刷新列表
     */
    @Override
    public void refreshList() {
        initRecyclerView();
    }

    /**
     * 当收到日记列表发生变化事件时调用
     *
     * @param l 新的日记列表
     */
    public void receivedDiaryListChanged(List<Diary> l) {
        // Collects the distinct year-month keys on the main thread, then rebuilds the spinner from
        // them.
        handler.post(() -> {
            Set<String> dateSelect = new HashSet<>();
            // 获取所有年月
            for (Diary diary : l) {
                dateSelect.add(diary.getCreatedTimeInYM());
            }
            updateDateSelector(dateSelect);
        });
    }

    /**
     * 更新日期Spinner内容
     *
     * @param c 新的内容
     */
    public void updateDateSelector(Collection<String> c) {
        handler.post(() -> {
            if (!isAdded()) return;
            // The one extra slot holds the "all" entry at index 0.
            arr = new String[c.size() + 1];
            arr[0] = getString(R.string.diaryfrgment_filter_all);
            int j = 1;
            // j starts at c.size(), the last index, because the sorted months are written from
            // back to front.
            j = c.size() - j + 1;
            List<String> arrLists = new ArrayList<>(c);
            // Sorts ascending by parsed year-month. Example with months A<B<C: j runs 3, 2, 1, so
            // arr becomes [all, C, B, A], newest first.
            Collections.sort(arrLists, (o1, o2) -> DateX.parseToDate(o1, "yyyy-MM").compareTo(DateX.parseToDate(o2, "yyyy-MM")));
            for (String s : arrLists) {
                if (j < 1) {
                    break;
                } else {
                    arr[j] = s;
                }
                j--;
            }
            dateSelectorArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_normal_item, arr);
            dateSelectorArrayAdapter.setDropDownViewResource(R.layout.dropdown_normal_item);
            binding.spinnerDatefilter.setAdapter(dateSelectorArrayAdapter);
            // Restores the current filter: a value not found in arr gives -1, which Math.max turns
            // into index 0, the "all" entry.
            int selected = Arrays.asList(arr).indexOf(MainActivity._ViewModel.getSelectedDateRange().getValue());
            // false skips the selection animation, and the listener is attached only after the
            // selection is set.
            binding.spinnerDatefilter.setSelection(Math.max(selected, 0), false);
            binding.spinnerDatefilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String selectItem = dateSelectorArrayAdapter.getItem(position);
                    // Choosing the "all" label stores null in place of the label, and the
                    // date-range observer then refreshes the list.
                    MainActivity._ViewModel.getSelectedDateRange()
                            .postValue(selectItem.equalsIgnoreCase(
                                    getString(R.string.diaryfrgment_filter_all))
                                    ? null : selectItem);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            dateSelectorArrayAdapter.notifyDataSetChanged();
        });
    }
}
