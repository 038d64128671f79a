/*
 * Item style part that emits a fill color when one is set and a group of border keys when a border
 * color is present.
 */
package cn.ralverel.minespacex.statistic.echarts.option;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class EChartItemStyle implements IEChartAttribute {
    public static final String NAME = "itemStyle";
    private String color;
    private String borderColor;
    private int borderRadius = 0;
    private int borderWidth = 0;

    @Override
    public JSON generate() {
        JSONObject jsonObject = new JSONObject();
        if (color != null) {
            jsonObject.put("color", color);
        }
        // The three border keys are written only together: a border color plus a non-negative
        // radius and width, e.g. setBorder(4, 1, c) writes all three, while setBorder(-1, 1, c)
        // writes none. The zero defaults pass this check.
        if (borderColor != null && (borderRadius >= 0 && borderWidth >= 0)) {
            jsonObject.put("borderRadius", borderRadius);
            jsonObject.put("borderColor", borderColor);
            jsonObject.put("borderWidth", borderWidth);
        }
        return jsonObject;
    }

    public EChartItemStyle setBorder(int radius, int width, String color) {
        this.borderWidth = width;
        this.borderRadius = radius;
        this.borderColor = color;
        return this;
    }

    public String getColor() {
        return color;
    }

    public EChartItemStyle setColor(String color) {
        this.color = color;
        return this;
    }
}
