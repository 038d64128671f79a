/*
 * Holds the background color of a tooltip label and writes it under the "backgroundColor" key.
 */
package cn.ralverel.minespacex.statistic.echarts.option.tooltip;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

public class EChartLabel implements IEChartAttribute {
    public static final String NAME = "label";
    /**
     * Defaults to white. The string is written exactly as given, with no check of its format.
     */
    private String backgroundColor = "#ffffff";

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("backgroundColor", this.backgroundColor);

        return jsonObject;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public EChartLabel setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }
}
