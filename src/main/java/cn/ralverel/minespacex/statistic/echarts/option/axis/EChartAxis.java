/*
 * One axis direction of a chart option: it holds a list of axis item parts and a direction.
 * generate returns each item's output in a JSON array, and getName maps the direction to the key
 * EChartOption stores that array under.
 */
package cn.ralverel.minespacex.statistic.echarts.option.axis;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EChartAxis implements IEChartAttribute {
    public static final String NAME_X = "xAxis";
    public static final String NAME_Y = "yAxis";
    private List<EChartAxisItem> eChartAxisItemList;
    private Axis axis;

    public EChartAxis(Axis axis) {
        this.eChartAxisItemList = new ArrayList<>();
        this.axis = axis;
    }

    @Override
    public JSONArray generate() {
        // A null or empty item list yields an empty array rather than null.
        JSONArray jsonArray = new JSONArray();
        if (eChartAxisItemList != null) {
            for (EChartAxisItem item : eChartAxisItemList) {
                jsonArray.add(item.generate());
            }
        }
        return jsonArray;
    }

    public String getName() {
        // Maps x to xAxis and y to yAxis, the keys the option object uses.
        if (axis.equals(Axis.x)) {
            return NAME_X;
        } else if (axis.equals(Axis.y)) {
            return NAME_Y;
        }
        return null;
    }

    public Axis getAxis() {
        return axis;
    }

    public List<EChartAxisItem> geteChartAxisItemList() {
        return eChartAxisItemList;
    }

    public EChartAxis setAxis(Axis axis) {
        this.axis = axis;
        return this;
    }

    public EChartAxis seteChartAxisItemList(List<EChartAxisItem> eChartAxisItemList) {
        this.eChartAxisItemList = eChartAxisItemList;
        return this;
    }

    public enum Axis {
        x, y
    }
}
