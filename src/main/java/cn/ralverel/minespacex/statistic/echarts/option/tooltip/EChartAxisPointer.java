/*
 * Writes the axis pointer as a JSON object holding its type and, when a label is set, the label's
 * own generate output under "label". Setters return this for chaining.
 */
package cn.ralverel.minespacex.statistic.echarts.option.tooltip;

import cn.ralverel.minespacex.statistic.echarts.IEChartAttribute;

import com.alibaba.fastjson.JSONObject;

public class EChartAxisPointer implements IEChartAttribute {
    public static final String NAME = "axisPointer";
    private EChartLabel eChartLabel;
    private PointerType pointerType = PointerType.cross;

    @Override
    public JSONObject generate() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", this.pointerType.toString());

        if (this.eChartLabel != null) {
            jsonObject.put("label", this.eChartLabel.generate());
        }

        return jsonObject;
    }

    public EChartLabel geteChartLabel() {
        return eChartLabel;
    }

    public PointerType getPointerType() {
        return pointerType;
    }

    public EChartAxisPointer seteChartLabel(EChartLabel eChartLabel) {
        this.eChartLabel = eChartLabel;
        return this;
    }

    public EChartAxisPointer setPointerType(PointerType pointerType) {
        this.pointerType = pointerType;
        return this;
    }

    /**
     * cross is the only constant and also the default, so the type written is cross. Setting null
     * makes generate throw on toString.
     */
    public enum PointerType {
        cross
    }
}
