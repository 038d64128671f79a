/*
 * Time ranges for statistics, each tied to the string resource that labels it in a selector.
 */
package cn.ralverel.minespacex.components.enums;

import cn.ralverel.minespacex.R;

public enum StatisticType {
    DAILY(R.string.activity_account_statistic_time_selector_items_daily),
    WEEKLY(R.string.activity_account_statistic_time_selector_items_weekly),
    MONTHLY(R.string.activity_account_statistic_time_selector_items_monthly),
    YEARLY(R.string.activity_account_statistic_time_selector_items_yearly),
    ALL(R.string.activity_account_statistic_time_selector_items_all);

    public int nameId;
    StatisticType(int nameId) {
        this.nameId = nameId;
    }

    /**
     * Returns a new array on every call holding only the weekly, monthly and yearly ranges,
     * leaving out DAILY and ALL.
     */
    public static StatisticType[] getUsedInCheckIn() {
        return new StatisticType[]{StatisticType.WEEKLY, StatisticType.MONTHLY, StatisticType.YEARLY};
    }
}
