/*
 * Caller-facing result callback: T carries the main result, V an extra value, and onFailed an
 * exception.
 */
package cn.ralverel.minespacex.network.api.interfaces;

import cn.ralverel.minespacex.network.api.enums.RequestStates;

public interface APIRequestCallBack<T, V> {
    void onSuccess(RequestStates requestState, T object, V extra);
    void onFailed(RequestStates requestState, Exception error);
}
