/*
 * Wraps a single title string and writes it under the "text" key of a JSON object.
 */
package cn.ralverel.minespacex.statistic.echarts.option.title;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

public class EChartTitle implements IEChartAttribute {
    public static final String NAME = "title";
    /**
     * Defaults to an empty string, so the no-argument constructor still yields a "text" key with
     * an empty value. Passing null to the other constructor or to setTitle stores null instead.
     */
    private String title = "";

    public EChartTitle() {
    }

    public EChartTitle(String title) {
        this.title = title;
    }

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("text", this.title);
        return jsonObject;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
