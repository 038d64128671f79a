/*
 * Holds the shared state of the account statistic screens as LiveData: the chosen account book,
 * the statistic type, an income flag, a top-category flag and a start/end calendar pair. Each
 * getter recreates its field with the same default as its declaration when the field is null, so
 * callers always receive a non-null LiveData, though the account book's value itself starts as
 * null.
 */
package cn.ralverel.minespacex.activities.accountstatistic.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.enums.StatisticType;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;
import cn.ralverel.minespacex.database.accountbook.AccountBook;

import java.util.Calendar;

public class AccountStatisticViewModel extends MineSpaceViewModel {
    private MutableLiveData<AccountBook> accountBookLive = new MutableLiveData<>();
    private MutableLiveData<StatisticType> statisticTypeLive = new MutableLiveData<>(StatisticType.MONTHLY);
    private MutableLiveData<Boolean> isIncome = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> isTopCat = new MutableLiveData<>(true);

    // start end
    private MutableLiveData<Calendar[]> startEnd = new MutableLiveData<>(new Calendar[]{null, null});

    public MutableLiveData<Calendar[]> getStartEnd() {
        if (startEnd == null) {
            startEnd = new MutableLiveData<>(new Calendar[]{null, null});
        }
        return startEnd;
    }

    public MutableLiveData<Boolean> getIsIncome() {
        if (isIncome == null) {
            isIncome = new MutableLiveData<>(false);
        }
        return isIncome;
    }

    public MutableLiveData<Boolean> getIsTopCat() {
        if (isTopCat == null) {
            isTopCat = new MutableLiveData<>(true);
        }
        return isTopCat;
    }

    public MutableLiveData<StatisticType> getStatisticTypeLive() {
        if (statisticTypeLive == null) {
            statisticTypeLive = new MutableLiveData<>(StatisticType.MONTHLY);
        }
        return statisticTypeLive;
    }

    public MutableLiveData<AccountBook> getAccountBookLive() {
        if (accountBookLive == null) {
            accountBookLive = new MutableLiveData<>(null);
        }
        return accountBookLive;
    }
}
