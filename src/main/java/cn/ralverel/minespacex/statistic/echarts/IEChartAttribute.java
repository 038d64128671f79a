/*
 * Contract for chart parts that serialize themselves into fastjson JSON.
 */
package cn.ralverel.minespacex.statistic.echarts;

import com.alibaba.fastjson.JSON;

public interface IEChartAttribute {
    JSON generate();
}
