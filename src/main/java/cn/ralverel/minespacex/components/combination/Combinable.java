/*
 * Contract for objects that can render themselves as a fastjson JSONObject.
 */
package cn.ralverel.minespacex.components.combination;

import com.alibaba.fastjson.JSONObject;

public interface Combinable {
    JSONObject getJsonObject();

}
