/*
 * Checks a user's token and delivers the Boolean answer as the callback's main result.
 */
package cn.ralverel.minespacex.network.api.interfaces;

public interface ITokenAPI {
    void isEffective(int userId, String token, APIRequestCallBack<Boolean, Void> callBack);
}
