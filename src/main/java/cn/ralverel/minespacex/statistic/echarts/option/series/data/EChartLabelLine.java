/*
 * Holds a single show flag and writes it as a JSON object with one "show" key. EChartSeriesData
 * places the result under its "label" key.
 */
package cn.ralverel.minespacex.statistic.echarts.option.series.data;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

public class EChartLabelLine implements IEChartAttribute {
    public static final String NAME = "label";

    /**
     * There is no no-argument constructor, so this flag is always chosen explicitly at
     * construction and can change later only through setShow.
     */
    private boolean isShow;

    public EChartLabelLine(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("show", this.isShow);

        return jsonObject;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
