/*
 * Groups diaries by mood and by weather. Only diaries created strictly inside a range are
 * included, and only when both bounds are given. builder() makes a fresh instance, fills both maps
 * in one pass and records how many milliseconds the pass took.
 */
package cn.ralverel.minespacex.statistic.diary;

import cn.ralverel.minespacex.components.enums.Mood;
import cn.ralverel.minespacex.components.enums.Weather;
import cn.ralverel.minespacex.database.diary.Diary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 统计日记使用
 *      1.按心情分组
 *      2.按天气分组
 *      3.可按时间范围筛选
 */
public class DiaryStatistic {
    /**
     * Each list holds the diaries with that mood, in input order; moods no diary has get no key.
     */
    private Map<Mood, List<Diary>> moodIntegerMap = new HashMap<>();
    private Map<Weather, List<Diary>> weatherIntegerMap = new HashMap<>();

    private long processedTime;

    /**
     * Both bounds are exclusive, so a diary created exactly at startCalendar or endCalendar is
     * skipped. If either bound is null, every diary is kept. A diary with both a mood and a
     * weather goes into both maps; a null mood or weather leaves it out of that map only.
     */
    public static DiaryStatistic builder(List<Diary> analysedDiaryList, Calendar startCalendar, Calendar endCalendar) {
        long processStart = System.currentTimeMillis();
        DiaryStatistic statistic = new DiaryStatistic();
        for (Diary diary : analysedDiaryList) {
            if (startCalendar != null && endCalendar != null) {
                if (!startCalendar.before(diary.getCreatedTimeToCalendar())) continue;
                if (!endCalendar.after(diary.getCreatedTimeToCalendar())) continue;
            }
            if (diary.getMood() != null) {
                List<Diary> integer = statistic.getMoodIntegerMap().get(diary.getMood());
                // The first diary with a given mood creates its list; later ones append to it.
                if (integer == null) integer = new ArrayList<>();
                integer.add(diary);
                statistic.getMoodIntegerMap().put(diary.getMood(), integer);
            }
            if (diary.getWeather() != null) {
                List<Diary> integer = statistic.getWeatherIntegerMap().get(diary.getWeather());
                if (integer == null) integer = new ArrayList<>();
                integer.add(diary);
                statistic.getWeatherIntegerMap().put(diary.getWeather(), integer);
            }
        }

        statistic.setProcessedTime(System.currentTimeMillis() - processStart);
        return statistic;
    }

    public void setProcessedTime(long processedTime) {
        this.processedTime = processedTime;
    }

    public long getProcessedTime() {
        return processedTime;
    }

    public Map<Mood, List<Diary>> getMoodIntegerMap() {
        return moodIntegerMap;
    }

    public Map<Weather, List<Diary>> getWeatherIntegerMap() {
        return weatherIntegerMap;
    }

    public void setMoodIntegerMap(Map<Mood, List<Diary>> moodIntegerMap) {
        this.moodIntegerMap = moodIntegerMap;
    }

    public void setWeatherIntegerMap(Map<Weather, List<Diary>> weatherIntegerMap) {
        this.weatherIntegerMap = weatherIntegerMap;
    }
}
