/*
 * Produces the tooltip part of a chart option from a trigger mode and an optional axis pointer,
 * which can be built by addCrossToolTip or set directly. generate reads both fields at call time,
 * so configuration must be complete before it runs.
 */
package cn.ralverel.minespacex.statistic.echarts.option.tooltip;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

/**
 * The tooltip option. It writes the Tigger name under the key "trigger" and adds the axis pointer
 * only when one is set.
 */
public class EChartToolTip implements IEChartAttribute {
    public static final String NAME = "tooltip";
    private EChartAxisPointer axisPointer;
    /**
     * Defaults to item. Because it is written through the enum name, the JSON value is exactly
     * "axis" or "item".
     */
    private Tigger tigger = Tigger.item;

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("trigger", this.tigger.toString());

        if (this.axisPointer != null) {
            jsonObject.put("axisPointer", axisPointer.generate());
        }

        return jsonObject;
    }

    /**
     * Replaces any existing axis pointer with a new cross pointer whose label has the given
     * background color, and leaves the trigger as it was. The steps must run in this order because
     * each later line reads the pointer created first, and then the label created before it.
     */
    public void addCrossToolTip(String labelBackgroundColor) {
        this.setAxisPointer(new EChartAxisPointer());
        this.getAxisPointer().setPointerType(EChartAxisPointer.PointerType.cross);
        this.getAxisPointer().seteChartLabel(new EChartLabel());
        this.getAxisPointer().geteChartLabel().setBackgroundColor(labelBackgroundColor);
    }

    public EChartAxisPointer getAxisPointer() {
        return axisPointer;
    }

    public Tigger getTigger() {
        return tigger;
    }

    public void setAxisPointer(EChartAxisPointer axisPointer) {
        this.axisPointer = axisPointer;
    }

    public void setTigger(Tigger tigger) {
        this.tigger = tigger;
    }

    public enum Tigger {
        axis, item
    }
}
