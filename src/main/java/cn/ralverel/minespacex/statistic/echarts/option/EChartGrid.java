/*
 * Grid part of a chart option: it stores margins keyed by position plus a containLabel flag, and
 * generate writes each margin as a percentage string under the position's enum name.
 */
package cn.ralverel.minespacex.statistic.echarts.option;

import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class EChartGrid implements IEChartAttribute {
    public static final String NAME = "grid";
    private Map<ECharts.Align, Integer> map;
    private boolean containLabel;

    public EChartGrid() {
        this.map = new HashMap<>();
    }

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        if (map != null) {
            for (Map.Entry<ECharts.Align, Integer> s : map.entrySet()) {
                // Each key is the enum constant name, e.g. Align.left with 5 yields "left": "5%";
                // if setMap was given null the loop is skipped and only containLabel is written.
                jsonObject.put(s.getKey().toString(), s.getValue() + "%");
            }
        }
        jsonObject.put("containLabel", containLabel);
        return jsonObject;
    }

    public Map<ECharts.Align, Integer> getMap() {
        return map;
    }

    public EChartGrid setContainLabel(boolean containLabel) {
        this.containLabel = containLabel;
        return this;
    }

    public EChartGrid setMap(Map<ECharts.Align, Integer> map) {
        this.map = map;
        return this;
    }

    public boolean isContainLabel() {
        return containLabel;
    }
}
