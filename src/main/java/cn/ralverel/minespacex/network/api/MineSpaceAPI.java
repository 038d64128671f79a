/*
 * Wraps the forum and custom HTTP APIs. sendRequest chooses a MineSpaceNetwork method from the
 * request type and wraps the callbacks with buildNetworkCallBack, which parses each body into a
 * Response holding the code, the data and the whole JSON as parent, and reports failures as
 * RequestStates. The nested UserAPI performs login and user-info lookups with its own listeners,
 * mapping the JSON into MineSpaceUser and MineSpaceUserMeta. An instance holds an Activity, the
 * current user and a UserAPI that the constructor creates through install.
 */
package cn.ralverel.minespacex.network.api;

import android.app.Activity;
import android.os.Build;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.network.MineSpaceNetwork;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.enums.RequestTypes;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.network.api.interfaces.RequestCallBack;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * MineSpace
 *
 */
public class MineSpaceAPI {

    /**
     * API_DOMAIN has the same value as API_FORUM_DOMAIN. URLs in this package are built by
     * appending a relative path to these bases, so each base must keep its trailing slash.
     */
    public static final String API_DOMAIN = "https://bbs.minespace.example/api/";
    /**
     * MineSpace自定义API
     */
    public static final String API_CUSTOM_DOMAIN = "https://minespace.example/minespace/";
    /**
     * Forum API
     */
    public static final String API_FORUM_DOMAIN = "https://bbs.minespace.example/api/";

    private Activity activity;

    private MineSpaceUser mineSpaceUser;

    private UserAPI userAPI;

    /**
     * Replacing the user does not rebuild userAPI, and UserAPI keeps no reference to the user.
     */
    public void setMineSpaceUser(MineSpaceUser mineSpaceUser) {
        this.mineSpaceUser = mineSpaceUser;
    }

    public MineSpaceAPI(Activity activity, MineSpaceUser mineSpaceUser) {
        this.activity = activity;
        this.mineSpaceUser = mineSpaceUser;
        // Calling install here means getUserAPI never returns null on a constructed instance.
        install();
    }

    public Activity getActivity() {
        return activity;
    }

    public MineSpaceUser getMineSpaceUser() {
        return mineSpaceUser;
    }

    public void install() {
        // Each call swaps in a fresh UserAPI; it has no instance state, so nothing is lost.
        this.userAPI = new UserAPI();
    }

    public static Map<String, String> getTokenIncludedHeader(String token) {
        // A new map is built on every call, so callers may add further headers without affecting
        // other requests.
        Map<String, String> addHeaders = new HashMap<>();
        addHeaders.put("token", token);
        return addHeaders;
    }

    public UserAPI getUserAPI() {
        return userAPI;
    }



    /**
     * MineSpace统一回调
     */
    public static class Response {
        /**
         * code is a primitive int, so in builder a missing "code" key unboxes null and throws a
         * NullPointerException, which every shown caller catches as a parse failure.
         */
        private int code;
        private JSONObject data;
        private JSONObject parent;

        public JSONObject getErrors() {
            // Reads "errors" from the top-level JSON rather than from data; fastjson returns null
            // when the key is absent.
            return this.getParent().getJSONObject("errors");
        }

        public JSONObject getMessage() {
            return this.getParent().getJSONObject("message");
        }

        /**
         * 90000, 90001 and 90003 count as not effective; 0 and any other code count as effective.
         */
        public boolean isTokenEffective() {
            // Example: a forum reply with code 200001 reaches the final branch and reports true.
            if (this.getCode() == TokenAPI.CODE_PARAM_MUST_BE_NUMBER || this.getCode() == TokenAPI.CODE_TOKEN_OR_USER_NOT_FOUND) {
                return false;
            } else if (this.getCode() == TokenAPI.CODE_TOKEN_IS_EFFECTIVE) {
                return true;
            } else if (this.getCode() == TokenAPI.CODE_TOKEN_IS_OUT_OF_DATE) {
                return false;
            } else {
                return true;
            }
        }

        /**
         * Returns a new Response or throws; it does not return null. Example: a body with code 0
         * and a data object holding a token gives code 0, that object as data, and the whole body
         * as parent. A missing "data" key leaves data null.
         */
        public static Response builder(String response) {
            Response RESPONSE = new Response();

            // 解析Response
            JSONObject parentRESPONSE = JSONObject.parseObject(response);

            // 赋值Parent
            RESPONSE.setParent(parentRESPONSE);

            // 赋值状态代码
            RESPONSE.setCode(parentRESPONSE.getInteger("code"));

            // 赋值data
            RESPONSE.setData(parentRESPONSE.getJSONObject("data"));

            return RESPONSE;
        }

        public void setParent(JSONObject parent) {
            this.parent = parent;
        }

        public JSONObject getParent() {
            return parent;
        }

        public int getCode() {
            return code;
        }

        public JSONObject getData() {
            return data;
        }

        public void setData(JSONObject data) {
            this.data = data;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Only FieldValidationFailed.code is compared in the shown code. UserNotLogin carries 0 in
     * place of a string resource id.
     */
    public enum ServerResponseCode {
        FieldValidationFailed(200001, R.string.api_response_code_200001),
        UserNotLogin(201001, 0);

        public int nameResId;
        public int code;

        ServerResponseCode(int code, int nameResId) {
            this.nameResId = nameResId;
            this.code = code;
        }
    }

    /**
     * The returned callback routes a network failure to onFailed with the given state and no
     * exception, a null or empty body to RESOLVING_FAILED, and a parse exception to PARSE_FAILED
     * along with that exception. Only a parsed Response reaches the resolver.
     * requestCallBack.onSuccess is never called here, so reporting success is up to the resolver,
     * and either callback may be null.
     */
    public static MineSpaceNetwork.INetworkCallBack buildNetworkCallBack(APIRequestCallBack requestCallBack, RequestCallBack resolveMethodRequestCallBack) {
        return new MineSpaceNetwork.INetworkCallBack() {
            @Override
            public void onFailure(RequestStates networkCallBackState) {
                if (requestCallBack != null) {
                    requestCallBack.onFailed(networkCallBackState, null);
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response != null && !"".equals(response)) {
                    Response RESPONSE;

                    try {
                        RESPONSE = Response.builder(response);
                    } catch (Exception e) {
                        if (requestCallBack != null) {
                            // 解析失败
                            requestCallBack.onFailed(RequestStates.PARSE_FAILED, e);
                        }

                        // 错误
                        e.printStackTrace();

                        // Returning here ensures the resolver never receives a partly built
                        // Response.
                        return;
                    }

                    if (RESPONSE == null) {
                        // 没有响应结果
                        if (requestCallBack != null) {
                            requestCallBack.onFailed(RequestStates.NULL_RESPONSE, null);
                        }
                        return;
                    }

                    // The resolver gets every parsed Response whatever its code, so each resolver
                    // has to interpret error codes itself.
                    if (resolveMethodRequestCallBack != null) {
                        resolveMethodRequestCallBack.onSuccess(RESPONSE);
                    }
                } else {
                    // 解析失败 返回为空
                    if (requestCallBack != null) {
                        requestCallBack.onFailed(RequestStates.RESOLVING_FAILED, null);
                    }

                }
            }
        };
    }

    /**
     * 自动解析返回的包装为Response的Json数据
     * @param requestTypes 请求类型
     * @param requestURL 请求URL
     * @param addHeaders 附加包头
     * @param requestCallBack 回调（RESPONSE为null时返回）
     * @param resolveMethodRequestCallBack 解析方法回调
     * @param extension 扩展（post需添加formbody）
     */
    public static void sendRequest(RequestTypes requestTypes, String requestURL, Map<String, String> addHeaders, APIRequestCallBack<?, ?> requestCallBack, RequestCallBack resolveMethodRequestCallBack, RequestBody extension) {
        // A null requestTypes throws here. A type matching none of the four branches sends nothing
        // and calls no callback. GET ignores extension. Note that POST passes the body before the
        // headers, while PATCH and PUT pass the headers first.
        if (requestTypes.equals(RequestTypes.GET)) {
            MineSpaceNetwork.getRequest(requestURL, addHeaders, buildNetworkCallBack(requestCallBack, resolveMethodRequestCallBack));
        } else if (requestTypes.equals(RequestTypes.POST)) {
            MineSpaceNetwork.postRequest(requestURL, extension, addHeaders, buildNetworkCallBack(requestCallBack, resolveMethodRequestCallBack));
        } else if (requestTypes.equals(RequestTypes.PATCH)) {
            MineSpaceNetwork.patchRequest(requestURL, addHeaders, extension, buildNetworkCallBack(requestCallBack, resolveMethodRequestCallBack));
        } else if (requestTypes.equals(RequestTypes.PUT)) {
            MineSpaceNetwork.putRequest(requestURL, addHeaders, extension, buildNetworkCallBack(requestCallBack, resolveMethodRequestCallBack));
        }
    }

    /**
     * The static nested class holds only URL constants, so any instance behaves the same as
     * another.
     */
    public static class UserAPI {
        public static final String API_LOGIN = API_FORUM_DOMAIN + "tokens";
        /**
         * %s accepts the int id directly; for example, userId 42 appends "users/42" to the forum
         * base.
         */
        public static final String API_GET_USER_INFO = API_FORUM_DOMAIN + "users/%s";

        public interface IGetUserInformation {
            void onSuccess(MineSpaceUserMeta mineSpaceUserMeta);

            void onFailure(RequestStates networkCallBackState);
        }

        /**
         * The request is sent without extra headers. The listener is not null-checked, so it must
         * be non-null. Because the onSuccess call sits inside the try block, an exception thrown
         * by the listener also triggers onFailure with PARSE_FAILED.
         */
        public void getUserInformation(int userId, IGetUserInformation iGetUserInformation) {
            MineSpaceNetwork.getRequest(String.format(API_GET_USER_INFO, userId), new MineSpaceNetwork.INetworkCallBack() {
                @Override
                public void onFailure(RequestStates networkCallBackState) {
                    iGetUserInformation.onFailure(networkCallBackState);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        Response RESPONSE = Response.builder(response);

                        if (RESPONSE != null) {
                            MineSpaceUserMeta mineSpaceUserMeta = new MineSpaceUserMeta();

                            // A reply without avatar or cover objects leaves these null, and the
                            // loop below then throws, which is reported as PARSE_FAILED.
                            JSONObject avatarObject = RESPONSE.getData().getJSONObject("avatar");
                            JSONObject coverObject = RESPONSE.getData().getJSONObject("cover");

                            // Each AvatarSize constant's name() is used verbatim as the JSON key
                            // for both maps, so the constant names must match the server's keys. A
                            // missing key stores null. getAvatar and getCover must return mutable,
                            // non-null maps.
                            for (MineSpaceUserMeta.AvatarSize avatarSize : MineSpaceUserMeta.AvatarSize.values()) {
                                mineSpaceUserMeta.getAvatar().put(avatarSize.name(), avatarObject.getString(avatarSize.name()));
                                mineSpaceUserMeta.getCover().put(avatarSize.name(), coverObject.getString(avatarSize.name()));
                            }

                            // Absent bio, headline or username fields become null rather than
                            // failing.
                            mineSpaceUserMeta.setBio(RESPONSE.getData().getString("bio"));
                            mineSpaceUserMeta.setHeadLine(RESPONSE.getData().getString("headline"));
                            mineSpaceUserMeta.setUserName(RESPONSE.getData().getString("username"));

                            iGetUserInformation.onSuccess(mineSpaceUserMeta);
                        } else {
                            iGetUserInformation.onFailure(RequestStates.PARSE_FAILED);
                        }
                    } catch (Exception e) {
                        iGetUserInformation.onFailure(RequestStates.PARSE_FAILED);
                        e.printStackTrace();
                    }
                }
            });
        }

        public enum LoginState {
            FAILED,
            RESPONSE_FAILED,
            PARSE_FAILED,
            AUTH_FAILED;
        }

        public interface ILoginEvent {
            /**
             * 登录失败
             * @param mineSpaceUser 含有验证码或null
             * @param loginState state
             */
            void onFailure(MineSpaceUser mineSpaceUser, LoginState loginState);

            void onSuccess(MineSpaceUser mineSpaceUser);
        }

        /**
         * Sends name, password and the device model as form fields, with no extra headers. The
         * listener is not null-checked, so it must be non-null.
         */
        public void login(String username, String password, String captcha_token, String captcha_code, ILoginEvent iLoginEvent) {
            FormBody.Builder loginFormBuilder = new FormBody.Builder()
                    .add("name", username)
                    .add("password", password)
                    .add("device", Build.MODEL);

            // Captcha fields are added only when they are non-null and non-empty, so a first
            // attempt can pass null for both.
            if (!(captcha_token == null) && !"".equals(captcha_token)) {
                loginFormBuilder.add("captcha_token", captcha_token);
            }

            if (!(captcha_code == null) && !"".equals(captcha_code)) {
                loginFormBuilder.add("captcha_code", captcha_code);
            }

            MineSpaceNetwork.postRequest(MineSpaceAPI.UserAPI.API_LOGIN, loginFormBuilder.build(), null, new MineSpaceNetwork.INetworkCallBack() {
                @Override
                public void onFailure(RequestStates networkCallBackState) {
                    // The network state is discarded; every transport failure is reported as
                    // FAILED with no user.
                    iLoginEvent.onFailure(null, LoginState.FAILED);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        Response RESPONSE = Response.builder(response);
                        if (RESPONSE != null) {
                            MineSpaceUser mineSpaceUser = new MineSpaceUser();

                            // 检测状态码

                            if (RESPONSE.code == ServerResponseCode.FieldValidationFailed.code) {
                                // 存入验证码需要重新验证

                                String captcha_token = RESPONSE.getParent().getString("captcha_token");
                                // The captcha token and image are read from the top-level JSON,
                                // not from data, and the image string is stored without decoding.
                                String captcha_image_base64 = RESPONSE.getParent().getString("captcha_image");

                                mineSpaceUser.setCaptchaToken(captcha_token);
                                mineSpaceUser.setCaptchaImage(captcha_image_base64);

                                // The caller receives a user holding only the captcha data, so it
                                // can send the token and the entered code into a retried login.
                                iLoginEvent.onFailure(mineSpaceUser, LoginState.AUTH_FAILED);
                            } else {
                                // 正常登录 赋值

                                mineSpaceUser.setUsername(username);
                                // Any code other than 200001 is treated as success. Example: code
                                // 0 with data holding user_id 7 and token abc yields user 7 with
                                // token abc, plus the username and password that were submitted.
                                // Missing data throws and is reported as PARSE_FAILED.
                                mineSpaceUser.setPassword(password);

                                mineSpaceUser.setUserId(RESPONSE.getData().getInteger("user_id"));
                                mineSpaceUser.setToken(RESPONSE.getData().getString("token"));

                                iLoginEvent.onSuccess(mineSpaceUser);
                            }

                        } else {
                            iLoginEvent.onFailure(null, LoginState.PARSE_FAILED);
                        }
                    } catch (Exception e) {
                        iLoginEvent.onFailure(null, LoginState.PARSE_FAILED);
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
