/*
 * Holds the state that DiaryViewActivity shares across its callbacks: the displayed diary and its
 * book, plus three boolean flags that together gate the postponed enter transition. Each LiveData
 * is created lazily on first access, with the diary and book starting null and the flags starting
 * false. So the getters do not return null, and callers can unbox the flags directly.
 */
package cn.ralverel.minespacex.activities.diaryview;

import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;

public class DiaryViewModel extends MineSpaceViewModel {
    private MutableLiveData<Diary> displayDiary;
    private MutableLiveData<Boolean> isBannerLoaded;
    private MutableLiveData<Boolean> isContentLoaded;
    private MutableLiveData<Boolean> isStartAnimation;
    private MutableLiveData<DiaryBook> diaryBook;

    public MutableLiveData<Diary> getDisplayDiary() {
        if (displayDiary == null) {
            displayDiary = new MutableLiveData<>(null);
        }
        return displayDiary;
    }

    public MutableLiveData<DiaryBook> getDiaryBook() {
        if (diaryBook == null) {
            diaryBook = new MutableLiveData<>(null);
        }
        return diaryBook;
    }

    /**
     * True once a diary value has been set.
     */
    public boolean hasDiary() {
        return getDisplayDiary() != null && getDisplayDiary().getValue() != null;
    }

    public MutableLiveData<Boolean> getIsBannerLoaded() {
        if (isBannerLoaded == null) {
            isBannerLoaded = new MutableLiveData<>(false);
        }
        return isBannerLoaded;
    }

    public MutableLiveData<Boolean> getIsContentLoaded() {
        if (isContentLoaded == null) {
            isContentLoaded = new MutableLiveData<>(false);
        }
        return isContentLoaded;
    }

    public MutableLiveData<Boolean> getIsStartAnimation() {
        if (isStartAnimation == null) {
            isStartAnimation = new MutableLiveData<>(false);
        }
        return isStartAnimation;
    }
}
