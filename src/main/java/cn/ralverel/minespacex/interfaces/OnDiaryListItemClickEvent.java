/*
 * Paired click and long-click callbacks passing position, view, Diary, a separate content string
 * and the item's generic ViewDataBinding.
 */
package cn.ralverel.minespacex.interfaces;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.database.diary.Diary;

public interface OnDiaryListItemClickEvent {
    void onClick(int position, View view, Diary diary, String diaryContent, ViewDataBinding itemBinding);

    void onLongClick(int position, View view, Diary diary, String diaryContent, ViewDataBinding itemBinding);
}
