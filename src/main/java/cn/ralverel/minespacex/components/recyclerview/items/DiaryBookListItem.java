/*
 * Diary book row for the list adapter: holds the DiaryBook and selects the DiaryBook layout.
 */
package cn.ralverel.minespacex.components.recyclerview.items;

import cn.ralverel.minespacex.database.diary.DiaryBook;

public class DiaryBookListItem extends BaseRecyclerListItem {
    public DiaryBook diaryBook;

    public DiaryBookListItem(DiaryBook diaryBook) {
        this.diaryBook = diaryBook;
        type = Type.DiaryBook;
    }
}
