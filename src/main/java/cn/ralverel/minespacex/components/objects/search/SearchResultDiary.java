/*
 * A search hit holding one matched Diary, plus the inherited searchedTypes and startIndex fields.
 */
package cn.ralverel.minespacex.components.objects.search;

import cn.ralverel.minespacex.database.diary.Diary;

public class SearchResultDiary extends SearchResult {
    public SearchResultDiary(Diary diary) {
        this.diary = diary;
    }

    private Diary diary;

    public void setDiary(Diary diary) {
        this.diary = diary;
    }

    public Diary getDiary() {
        return diary;
    }
}
