/*
 * Emits an empty JSON object. EChartSeriesData writes it under the areaStyle key only when one is
 * set, so its presence alone is the setting.
 */
package cn.ralverel.minespacex.statistic.echarts.option.series.data;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

public class EChartAreaStyle implements IEChartAttribute {
    public static final String NAME = "areaStyle";

    @Override
    public JSONObject generate() {
        return new JSONObject();
    }
}
