/*
 * Supplies the paged diaries of one diary book to the album screen. getPaging returns null until a
 * book is set. Otherwise each call builds a new Pager whose source is the diary DAO's album query
 * for that book, and caches its LiveData in the view model's scope so loaded pages survive
 * configuration changes.
 */
package cn.ralverel.minespacex.activities.album;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.paging.MineSpaceConfig;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

import kotlinx.coroutines.CoroutineScope;

public class AlbumViewModel extends MineSpaceViewModel {
    
    private MutableLiveData<DiaryBook> diaryBook = new MutableLiveData<>();

    public LiveData<PagingData<Diary>> getPaging() {
        if (diaryBook.getValue() == null) return null;
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        // The factory reads diaryBook each time it creates a paging source, so a source created
        // after invalidation uses the book held at that moment.
        Pager<Integer, Diary> pager = new Pager<Integer, Diary>(MineSpaceConfig.pagingConfig, () -> _Database.diaryDAO().getDiaryForAlbumPaging(diaryBook.getValue().getId(), false));
        LiveData<PagingData<Diary>> liveData = PagingLiveData.getLiveData(pager);
        return PagingLiveData.cachedIn(liveData, coroutineScope);
    }

    public MutableLiveData<DiaryBook> getDiaryBook() {
        if (diaryBook == null) {
            diaryBook = new MutableLiveData<>();
        }
        return diaryBook;
    }
}
