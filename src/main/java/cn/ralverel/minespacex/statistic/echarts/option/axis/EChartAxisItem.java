/*
 * Single entry inside an axis array: a type, a boundaryGap flag and an optional list of labels,
 * serialized into one JSON object.
 */
package cn.ralverel.minespacex.statistic.echarts.option.axis;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class EChartAxisItem implements IEChartAttribute {
    private AxisType axisType;
    private boolean boundaryGap;
    private List<String> axisItems;

    public EChartAxisItem(AxisType axisType) {
        this.axisType = axisType;
    }

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        // The enum constant name becomes the type value, e.g. AxisType.category writes "category".
        jsonObject.put("type", axisType.toString());
        // Always written, false unless set, unlike data which is left out when no labels were
        // given.
        jsonObject.put("boundaryGap", boundaryGap);
        if (axisItems != null) {
            jsonObject.put("data", axisItems);
        }
        return jsonObject;
    }

    public List<String> getAxisItems() {
        return axisItems;
    }

    public EChartAxisItem setAxisItems(List<String> axisItems) {
        this.axisItems = axisItems;
        return this;
    }

    public EChartAxisItem setAxisType(AxisType axisType) {
        this.axisType = axisType;
        return this;
    }

    public EChartAxisItem setBoundaryGap(boolean boundaryGap) {
        this.boundaryGap = boundaryGap;
        return this;
    }

    public AxisType getAxisType() {
        return axisType;
    }

    public boolean isBoundaryGap() {
        return boundaryGap;
    }

    public enum AxisType {
        category, value
    }
}
