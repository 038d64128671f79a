/*
 * Represents one data point of a series: a numeric value with an optional name and item style,
 * written by generate as a JSON object. The JSONField annotations give the fields the same key
 * names that generate writes by hand.
 */
package cn.ralverel.minespacex.statistic.echarts.option.series.data;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;
import cn.ralverel.minespacex.statistic.echarts.option.EChartItemStyle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class EChartSeriesDataItem implements IEChartAttribute {
    @JSONField(name = "itemStyle")
    private EChartItemStyle eChartItemStyle;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "value")
    private double value;

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();

        // Name and style are left out when null. Value is always written and is 0.0 when it was
        // never set.
        if (this.name != null) {
            jsonObject.put("name", this.name);
        }

        if (this.eChartItemStyle != null) {
            jsonObject.put("itemStyle", this.eChartItemStyle.generate());
        }

        jsonObject.put("value", this.value);
        return jsonObject;
    }

    public EChartItemStyle geteChartItemStyle() {
        return eChartItemStyle;
    }

    public EChartSeriesDataItem seteChartItemStyle(EChartItemStyle eChartItemStyle) {
        this.eChartItemStyle = eChartItemStyle;
        return this;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public EChartSeriesDataItem setName(String name) {
        this.name = name;
        return this;
    }

    public EChartSeriesDataItem setValue(double value) {
        this.value = value;
        return this;
    }


}
