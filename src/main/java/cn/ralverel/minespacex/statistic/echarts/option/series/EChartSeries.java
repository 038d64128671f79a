/*
 * Serializes a list of series entries into a JSON array by calling generate on each entry in list
 * order, so the list order is the output order. An empty list gives an empty array.
 */
package cn.ralverel.minespacex.statistic.echarts.option.series;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;
import cn.ralverel.minespacex.statistic.echarts.option.series.data.EChartSeriesData;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EChartSeries implements IEChartAttribute {
    public static final String NAME = "series";
    private List<EChartSeriesData> eChartSeriesDataList = new ArrayList<>();

    @Override
    public JSONArray generate() {
        JSONArray jsonArray = new JSONArray();

        for (EChartSeriesData current : this.eChartSeriesDataList) {
            jsonArray.add(current.generate());
        }

        return jsonArray;
    }

    /**
     * Stores the given list by reference, so later changes to it show up in the next generate
     * call. A null list makes generate throw when it loops.
     */
    public void seteChartSeriesDataList(List<EChartSeriesData> eChartSeriesDataList) {
        this.eChartSeriesDataList = eChartSeriesDataList;
    }

    public List<EChartSeriesData> geteChartSeriesDataList() {
        return eChartSeriesDataList;
    }
}
