/*
 * Supplies the tag screen with a paged tag stream, live lists of all diaries and all tags, and a
 * statistic list shared by the activity's observers. installViewModel must run before the live
 * lists are read, since it creates them from the database prepared by the superclass. The
 * statistic list is created empty on first access, and looking up an entry by tag ID also records
 * each entry's index.
 */
package cn.ralverel.minespacex.activities.tagmanager;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.Tag;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public class TagManagerViewModel extends MineSpaceViewModel {
    public TagManagerViewModel() {
        super();
    }

    /**
     * The first load fetches 100 tags, later pages hold 10, the next page is fetched 10 items from
     * the end, and no placeholders are used.
     */
    private static final PagingConfig pagingConfig = new PagingConfig(10 ,10, false, 100);

    /**
     * Each call builds a new Pager and returns null when there is no database or tag DAO. The
     * factory creates a fresh source for each reload, and cachedIn keeps loaded pages for the life
     * of the view model.
     */
    public LiveData<PagingData<Tag>> getTagListPaging() {
        if(this._Database != null) {
            if(this._Database.tagDAO() != null) {
                CoroutineScope cr = ViewModelKt.getViewModelScope(this);

                return PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<Integer, Tag>(pagingConfig, () ->
                        _Database.tagDAO().getAllTagToPaging()
                )), cr);
            }
        }
        return null;
    }

    private LiveData<List<Diary>> allDiaries;
    private LiveData<List<Tag>> allTags;
    private MutableLiveData<List<TagManagerActivity.TagStatistic>> tagStatisticMutableLiveData;

    @Override
    public void installViewModel(Application application, AfterInstallViewModel afterInstallViewModel) {
        super.installViewModel(application, afterInstallViewModel);

        // allDiaries and allTags stay null until this runs, and the activity observes them only
        // after installing. Trashed diaries count too: deleting a tag removes it from them as well.
        allDiaries = _Database.diaryDAO().getDiaryToLive();
        allTags = _Database.tagDAO().getAllTagToLive();
    }

    public LiveData<List<Diary>> getAllDiaries() {
        return allDiaries;
    }

    public LiveData<List<Tag>> getAllTags() {
        return allTags;
    }

    public MutableLiveData<List<TagManagerActivity.TagStatistic>> getTagStatisticMutableLiveData() {
        if(tagStatisticMutableLiveData == null) {
            // Starting with an empty list keeps getValue non-null from the first call.
            tagStatisticMutableLiveData = new MutableLiveData<>(new ArrayList<>());
        }
        return tagStatisticMutableLiveData;
    }

    /**
     * Linear scan that sets tmp_position on every entry it passes and returns the first ID match,
     * or null. For example, with entries for tags 4 and 7, a lookup of 7 sets their positions to 0
     * and 1 and returns the second entry.
     */
    public TagManagerActivity.TagStatistic getTagStatisticFromViewModel(int tagID) {
        List<TagManagerActivity.TagStatistic> tagStatistics = getTagStatisticMutableLiveData().getValue();
        int len = tagStatistics.size();
        for(int i = 0; i < len; i++) {
            TagManagerActivity.TagStatistic t = tagStatistics.get(i);
            t.tmp_position = i;
            if(t.tag.getId() == tagID) {
                return t;
            }
        }
        return null;
    }
}
