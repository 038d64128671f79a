/*
 * Single-method handler that receives a parsed Response, so a lambda can serve as one.
 */
package cn.ralverel.minespacex.network.api.interfaces;

import cn.ralverel.minespacex.network.api.MineSpaceAPI;

public interface RequestCallBack {
    void onSuccess(MineSpaceAPI.Response response);
}
