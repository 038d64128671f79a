/*
 * Checks a token against the custom auth endpoint. isEffective fills the uid and token into a GET
 * URL and sends it through MineSpaceAPI.sendRequest with no headers or body. The resolver maps
 * 90002 to true and 90000, 90001 and 90003 to false. Any other code calls no callback at all,
 * while transport and parse failures reach onFailed through buildNetworkCallBack.
 */
package cn.ralverel.minespacex.network.api;

import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.enums.RequestTypes;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.network.api.interfaces.ITokenAPI;

/**
 * Token有效性验证
 */
public class TokenAPI extends BaseAPI implements ITokenAPI {
    /**
     * 通过GET请求验证Token，返回的状态代码：
     * 90000  参数必须为数字
     * 90001  Token或用户不存在
     * 90002  Token有效
     * 90003  Token已过期
     */
    public static final String AUTH_URL = MineSpaceAPI.API_CUSTOM_DOMAIN + "Auth.php?userId=%s&token=%s";

    /**
     * MineSpaceAPI.Response.isTokenEffective compares against these same constants.
     */
    public static final int CODE_PARAM_MUST_BE_NUMBER = 90000;
    public static final int CODE_TOKEN_OR_USER_NOT_FOUND = 90001;
    public static final int CODE_TOKEN_IS_EFFECTIVE = 90002;
    public static final int CODE_TOKEN_IS_OUT_OF_DATE = 90003;

    @Override
    public void isEffective(int uid, String token, APIRequestCallBack<Boolean, Void> requestCallBack) {
        // The token is inserted verbatim, so it must contain no characters that need URL encoding;
        // for example, uid 12 fills the userId parameter as 12.
        MineSpaceAPI.sendRequest(RequestTypes.GET, String.format(AUTH_URL, uid, token), null, requestCallBack, response -> {
            if (response.getCode() == CODE_PARAM_MUST_BE_NUMBER) {
                // The Void slot always receives null, so callers read only the Boolean.
                requestCallBack.onSuccess(RequestStates.OK, false, null);
            } else if (response.getCode() == CODE_TOKEN_OR_USER_NOT_FOUND) {
                requestCallBack.onSuccess(RequestStates.OK, false, null);
            } else if (response.getCode() == CODE_TOKEN_IS_EFFECTIVE) {
                requestCallBack.onSuccess(RequestStates.OK, true, null);
            } else if (response.getCode() == CODE_TOKEN_IS_OUT_OF_DATE) {
                requestCallBack.onSuccess(RequestStates.OK, false, null);
            }
        }, null);
    }
}
