/*
 * Pop-up panel that lists diary books in a horizontal RecyclerView and reports taps, long presses
 * and the create button to an OnDiaryBookSelectorPopupEvents listener. The constructor builds the
 * whole window: it inflates the binding, dims the activity window and observes the shared
 * diary-book LiveData, rebuilding the item list on each change. switchViewMode swaps between the
 * list and an empty-state tip, depending on whether any book exists.
 */
package cn.ralverel.minespacex.activities.mainactivity.popup;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.components.popup.MineSpacePopupWindow;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.DiaryBookListItem;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.PopupDiarybookselectorBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DiaryBookSelectorPopupWindow extends MineSpacePopupWindow {
    private PopupDiarybookselectorBinding binding;
    private MainActivity activity;

    private RecyclerListAdapter recyclerListAdapter;
    private RecyclerView recyclerView;
    /**
     * Backs the adapter directly: the observer clears and refills this same list, and the adapter
     * sees the new items after notifyDataSetChanged.
     */
    private List<BaseRecyclerListItem> baseRecyclerListItemList = new ArrayList<>();


    public DiaryBookSelectorPopupWindow(MainActivity activity, OnDiaryBookSelectorPopupEvents onEvents) {
        this.activity = activity;
        this.binding = PopupDiarybookselectorBinding.inflate(activity.getLayoutInflater());
        this.recyclerView = binding.recycler;

        this.recyclerListAdapter = new RecyclerListAdapter(activity, baseRecyclerListItemList);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        this.recyclerListAdapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
            @Override
            public void onClick(int pos, View itemView) {
                // The tap is reported after 150 ms on the Timer's own thread, not the main thread,
                // and pos is looked up in the list only when the task runs.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The cast to DiaryBookListItem holds because the observer adds only that
                        // type; the item's dataFlag is passed on as optionalFlag.
                        onEvents.onClick(((DiaryBookListItem) baseRecyclerListItemList.get(pos)).diaryBook, baseRecyclerListItemList.get(pos).dataFlag);
                    }
                }, 150);
            }

            @Override
            public void onLongClick(int pos, View itemView) {
                // Unlike a tap, a long press is reported at once, with no delay.
                onEvents.onLongClick(((DiaryBookListItem) baseRecyclerListItemList.get(pos)).diaryBook, baseRecyclerListItemList.get(pos).dataFlag);
            }
        });
        recyclerView.setAdapter(recyclerListAdapter);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //获取窗口属性
        WindowManager.LayoutParams param = activity.getWindow().getAttributes();
        //设置透明度
        param.alpha = 0.4f;
        // Dimming happens when the popup is constructed, not when it is shown, so the activity
        // window stays at 0.4 alpha until the dismiss listener sets it back to 1.
        activity.getWindow().setAttributes(param);

        //关闭时恢复背景
        setOnDismissListener(() -> {
            WindowManager.LayoutParams param1 = activity.getWindow().getAttributes();
            //设置透明度
            param1.alpha = 1f;
            activity.getWindow().setAttributes(param1);
        });

        this.binding.createDiarybook.setOnClickListener(v -> onEvents.onCreateButtonClick());

        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus from the activity while it is shown.
        setFocusable(true);
        // Semi-transparent black background with an alpha of 0xb0 out of 0xff.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setAnimationStyle(R.style.anim_from_bottom);

        // The observer is tied to the activity's lifecycle, so it keeps refilling this list for as
        // long as the activity lives.
        MainActivity._ViewModel.getLiveDataDiaryBooks().observe(activity, new Observer<List<DiaryBook>>() {
            @Override
            public void onChanged(List<DiaryBook> diaryBooks) {
                // A null value leaves the old items in place, but notifyDataSetChanged still runs
                // below.
                if (diaryBooks != null) {
                    baseRecyclerListItemList.clear();
                    // An empty list shows the no-diary tip and leaves the item list empty.
                    if (diaryBooks.size() == 0) {
                        switchViewMode(false);
                    } else {
                        switchViewMode(true);
                        for (DiaryBook diaryBook : diaryBooks) {
                            baseRecyclerListItemList.add(new DiaryBookListItem(diaryBook));
                        }
                    }
                }
                recyclerListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 切换显示模式
     * @param hasDiaryBook 是否有日志本
     */
    public void switchViewMode(boolean hasDiaryBook) {
        this.recyclerView.setVisibility(hasDiaryBook ? View.VISIBLE : View.GONE);
        this.binding.nodiaryTips.setVisibility(hasDiaryBook ? View.GONE : View.VISIBLE);
    }

    /**
     * optionalFlag carries the clicked item's dataFlag.
     */
    public interface OnDiaryBookSelectorPopupEvents extends OnPopupEvents {
        void onClick(DiaryBook diaryBook, String optionalFlag);
        void onLongClick(DiaryBook diaryBook, String optionalFlag);
        void onCreateButtonClick();
    }
}
