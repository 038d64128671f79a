package cn.ralverel.minespacex.statistic.echarts.option.legend;

import cn.ralverel.minespacex.statistic.echarts.ECharts;
import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the legend object of an ECharts option, emitted under NAME. Every setter returns this so
 * calls can be chained.
 */
public class EChartLegend implements IEChartAttribute {
    public static final String NAME = "legend";
    private ECharts.Align align = ECharts.Align.top;
    private ECharts.Align marginBy = ECharts.Align.top;
    private int margin = 5;
    private List<String> items = new ArrayList<>();

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        // The enum constant's name becomes the key, so Align.top with margin 5 gives {"top":5}. A
        // later setMargin replaces both the key and the value.
        jsonObject.put(this.marginBy.toString(), this.margin);
        // The align constant's name is always written as the value of "left", whatever that
        // constant is.
        jsonObject.put("left", this.align.toString());
        // The list goes through a JSON string round trip, so "data" holds a fresh JSONArray copied
        // when generate runs. Later edits to the list do not change an object already generated.
        jsonObject.put("data", JSONArray.parseArray(JSON.toJSONString(this.items)));
        return jsonObject;
    }

    /**
     * Set the margin of the legend on chart
     * @param marginBy the top, bottom or left, right of graph
     * @param margin the margin
     * @return the instance of this {@link EChartLegend}
     */
    public EChartLegend setMargin(ECharts.Align marginBy, int margin) {
        this.marginBy = marginBy;
        this.margin = margin;
        return this;
    }

    /**
     * Set the align of the legend on chart
     * @param align the align
     * @return the instance of this {@link EChartLegend}
     */
    public EChartLegend setAlign(ECharts.Align align) {
        this.align = align;
        return this;
    }

    /**
     * Set the items of the legend
     * @param items the list of items
     * @return the instance of this {@link EChartLegend}
     */
    public EChartLegend setItems(List<String> items) {
        // The list is kept as given, not copied. Changes the caller makes afterwards show up in
        // the next generate.
        this.items = items;
        return this;
    }

    public ECharts.Align getAlign() {
        return align;
    }

    public ECharts.Align getMarginBy() {
        return marginBy;
    }

    public int getMargin() {
        return margin;
    }

    public List<String> getItems() {
        return items;
    }
}
