/*
 * Wraps each user-related call to the forum service and a second site as one asynchronous request
 * through MineSpaceAPI.sendRequest, passing the method, URL, optional headers, the caller's
 * callBack, a response handler and an optional body. Each handler turns the server's Response into
 * a call on the caller's APIRequestCallBack. It is usually onSuccess with state OK even when the
 * server reports an error code, so callers must inspect the result object, the Boolean or the raw
 * response. The class holds no mutable state; only its URL templates and sign result codes are
 * shared. Login yields the token and userId that getCustomUserMeta, sign and updateUserInfo then
 * take.
 */
package cn.ralverel.minespacex.network.api;

import android.os.Build;

import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMetaX;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.enums.RequestTypes;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.network.api.interfaces.IUserAPI;
import cn.ralverel.minespacex.network.api.interfaces.RequestCallBack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("all")
public class UserAPI extends BaseAPI implements IUserAPI {
    /**
     * String.format fills this template with the user id, so an int id 42 becomes the final path
     * segment 42.
     */
    public final static String GET_URL = "https://bbs.site.example/api/users/%s";
    public final static String LOGIN_URL = "https://bbs.site.example/api/tokens";
    public final static String RESET_PWD_URL = "https://bbs.site.example/api/user/password";
    public final static String SEND_REG_EMAIL_URL = "https://bbs.site.example/api/user/register/email";
    public final static String SEND_RESET_PWD_EMAIL_URL = "https://bbs.site.example/api/user/password/email";
    public final static String REGISTER_URL = "https://bbs.site.example/api/users";
    public final static String UPDATE_USERMETA_URL = "https://bbs.site.example/api/user";

    /**
     * Both templates take the user id and then the token, in that order, as query parameters.
     */
    public final static String CUSTOM_USERMETA_URL = "https://site.example/minespace/UserMeta.php?userId=%s&token=%s";
    public final static String CUSTOM_USER_SIGN_URL = "https://site.example/minespace/UserSign.php?userId=%s&token=%s";

    /**
     * If the user signed by API successful, the response code will be 40000
     */
    public static final int CODE_SIGN_SUCCEED = 40000;
    /**
     * Any code other than CODE_SIGN_SUCCEED, including these two, makes sign report false.
     */
    public static final int CODE_SIGN_ALREADY_SIGNED = 40001;
    public static final int CODE_SIGN_UNKNOWN_ERROR = 40002;

    /**
     * Get userinfo from public user api
     * @param userId target user id
     * @param callBack callback,T is MineSpaceUserMeta, V is No way (null)
     */
    @Override
    public void get(int userId, APIRequestCallBack<MineSpaceUserMeta, Void> callBack) {
        String url = String.format(GET_URL, userId);
        MineSpaceAPI.sendRequest(RequestTypes.GET, url, null, callBack, response -> {
            MineSpaceUserMeta userMeta = new MineSpaceUserMeta();

            // Both objects are read from the data part of the response and are keyed by the same
            // size names.
            JSONObject avatar = response.getData().getJSONObject("avatar");
            JSONObject cover = response.getData().getJSONObject("cover");

            // Each AvatarSize constant adds one entry, under its name(), to both the avatar and
            // the cover maps, so a new constant means a new key read from both objects.
            for(MineSpaceUserMeta.AvatarSize size : MineSpaceUserMeta.AvatarSize.values()) {
                userMeta.getAvatar().put(size.name(), avatar.getString(size.name()));
                userMeta.getCover().put(size.name(), cover.getString(size.name()));
            }

            userMeta.setBio(response.getData().getString("bio"));
            userMeta.setHeadLine(response.getData().getString("headline"));
            userMeta.setUserName(response.getData().getString("username"));
            userMeta.setCompany(response.getData().getString("company"));
            userMeta.setBlog(response.getData().getString("blog"));
            userMeta.setLocation(response.getData().getString("location"));
            userMeta.setCreateTime(response.getData().getString("create_time"));

            // The extra slot is always null for this call.
            callBack.onSuccess(RequestStates.OK, userMeta, null);
        }, null);
    }

    /**
     * Get token and user_id by username and password by official api
     * @param username username
     * @param password password
     * @param callBack callback, T is MineSpaceUser: when logged, it has username, password, token and userId;
     *                 when a captcha is required, it has captchaToken and captchaImage. V is the raw response
     */
    @Override
    public void login(String username, String password, String device, String captchaToken, String captchaCode, APIRequestCallBack<MineSpaceUser, MineSpaceAPI.Response> callBack) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("name", username)
                .add("password", password)
                .add("device", device != null ? device : Build.MODEL);

        // Captcha fields are sent only when non-null and non-empty, so a first attempt without a
        // captcha omits them; both email-sending methods repeat the same rule.
        if(captchaToken != null && !"".equals(captchaToken)) builder.add("captcha_token", captchaToken);
        if(captchaCode != null && !"".equals(captchaCode)) builder.add("captcha_code", captchaCode);

        MineSpaceAPI.sendRequest(RequestTypes.POST, LOGIN_URL, null, callBack, response -> {
            MineSpaceUser user = new MineSpaceUser();

            // A field-validation failure code is treated as a captcha challenge: the captcha token
            // and image are read from the parent object rather than from data, and the user stays
            // logged out.
            if(response.getCode() == MineSpaceAPI.ServerResponseCode.FieldValidationFailed.code) {
                user.setCaptchaToken(response.getParent().getString("captcha_token"));
                user.setCaptchaImage(response.getParent().getString("captcha_image"));

                user.setLogged(false);

            }else if(response.getCode() == 0) {
                // Code 0 means success: the given credentials are stored on the user together with
                // the id and token taken from data.
                user.setUsername(username);
                user.setPassword(password);

                user.setUserId(response.getData().getInteger("user_id"));
                user.setToken(response.getData().getString("token"));

                user.setLogged(true);
            }else {
                // Any other code sets only logged=false and fills no captcha fields.
                user.setLogged(false);
            }


            // onSuccess with OK runs for every code, so isLogged and the raw response passed as
            // extra are what tell the cases apart.
            callBack.onSuccess(RequestStates.OK, user, response);
        }, builder.build());
    }

    @Override
    public void getCustomUserMeta(int userId, String token, APIRequestCallBack<MineSpaceUserMetaX, Void> callBack) {
        MineSpaceAPI.sendRequest(RequestTypes.GET, String.format(CUSTOM_USERMETA_URL, userId, token), null, callBack, response -> {
            // The token check comes first: an ineffective token ends in onFailed with
            // TOKEN_IS_INEFFECTIVE and a null error, and nothing is parsed.
            if(response.isTokenEffective()) {
                try {
                    // The data object is reserialised to a JSON string for
                    // MineSpaceUserMetaX.builder; any exception becomes onFailed with PARSE_FAILED
                    // and that exception.
                    MineSpaceUserMetaX userMetaX = MineSpaceUserMetaX.builder(response.getData().toJSONString());

                    callBack.onSuccess(RequestStates.OK, userMetaX, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onFailed(RequestStates.PARSE_FAILED, e);
                }
            }else {
                callBack.onFailed(RequestStates.TOKEN_IS_INEFFECTIVE, null);
            }

        }, null);
    }

    @Override
    public void sign(int userId, String token, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack) {
        // An anonymous RequestCallBack does the same job here as the lambdas used in the other
        // methods.
        MineSpaceAPI.sendRequest(RequestTypes.GET, String.format(CUSTOM_USER_SIGN_URL, userId, token), null, callBack, new RequestCallBack() {
            @Override
            public void onSuccess(MineSpaceAPI.Response response) {
                // Only CODE_SIGN_SUCCEED gives true; for example, 40001 for an already signed user
                // gives false, still with state OK and the response attached.
                if(response.getCode() == CODE_SIGN_SUCCEED) {
                    callBack.onSuccess(RequestStates.OK, response, true);
                }else {
                    callBack.onSuccess(RequestStates.OK, response, false);
                }
            }
        }, null);
    }

    /**
     * 更新用户数据
     * 使用Headers
     * @param userId 用户id
     * @param token 密钥
     * @param userMeta 新的用户数据
     * @param callBack CallBack
     */
    @Override
    public void updateUserInfo(int userId, String token, MineSpaceUserMeta userMeta, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack) {
        // The token travels in a header from MineSpaceAPI.getTokenIncludedHeader rather than in
        // the URL, and the body sent with PATCH is the JSON form of userMeta.toAPIRequestObject().
        MediaType type = MediaType.parse("application/json; charset=utf-8");

        MineSpaceAPI.sendRequest(RequestTypes.PATCH, UPDATE_USERMETA_URL, MineSpaceAPI.getTokenIncludedHeader(token), callBack, response -> {
            // Code 0 gives true and any other code gives false, both through onSuccess with OK;
            // register and resetPassword follow the same rule.
            if(response.getCode() == 0) {
                callBack.onSuccess(RequestStates.OK, response, true);
            }else {
                callBack.onSuccess(RequestStates.OK, response, false);
            }
        }, RequestBody.create(type, JSON.toJSONString(userMeta.toAPIRequestObject())));
    }

    @Override
    public void sendRegisterEmail(String email, String captchaToken, String captchaCode, APIRequestCallBack<MineSpaceAPI.Response, Void> callBack) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("email", email);

        if(captchaToken != null && !"".equals(captchaToken)) builder.add("captcha_token", captchaToken);
        if(captchaCode != null && !"".equals(captchaCode)) builder.add("captcha_code", captchaCode);

        // The response is forwarded without checking it, so the caller reads its code to learn
        // whether the email was sent.
        MineSpaceAPI.sendRequest(RequestTypes.POST, SEND_REG_EMAIL_URL, null, callBack, response -> {
            callBack.onSuccess(RequestStates.OK, response, null);
        }, builder.build());
    }

    @Override
    public void register(String username, String password, String email, String emailCode, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack) {
        // All four fields are always sent as a form body, with no captcha fields.
        RequestBody body = new FormBody.Builder()
                .add("email", email)
                .add("email_code", emailCode)
                .add("username", username)
                .add("password", password).build();

        MineSpaceAPI.sendRequest(RequestTypes.POST, REGISTER_URL, null, callBack, response -> {
            if(response.getCode() == 0) {
                callBack.onSuccess(RequestStates.OK, response, true);
            }else {
                callBack.onSuccess(RequestStates.OK, response, false);
            }
        }, body);
    }

    @Override
    public void sendResetPasswordEmail(String email, String captchaToken, String captchaCode, APIRequestCallBack<MineSpaceAPI.Response, Void> callBack) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("email", email);

        if(captchaToken != null && !"".equals(captchaToken)) builder.add("captcha_token", captchaToken);
        if(captchaCode != null && !"".equals(captchaCode)) builder.add("captcha_code", captchaCode);

        MineSpaceAPI.sendRequest(RequestTypes.POST, SEND_RESET_PWD_EMAIL_URL, null, callBack, response -> {
            callBack.onSuccess(RequestStates.OK, response, null);
        }, builder.build());
    }

    @Override
    public void resetPassword(String email, String emailCode, String newPassword, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack) {
        // Unlike the form-encoded calls, the new password goes as a JSON body sent with PUT, and
        // no token header is attached.
        MediaType type = MediaType.parse("application/json; charset=utf-8");

        JSONObject requestBody = new JSONObject();
        requestBody.put("email", email);
        requestBody.put("email_code", emailCode);
        requestBody.put("password", newPassword);

        RequestBody body = RequestBody.create(type, JSON.toJSONString(requestBody));

        MineSpaceAPI.sendRequest(RequestTypes.PUT, RESET_PWD_URL, null, callBack, response -> {
            if(response.getCode() == 0) {
                callBack.onSuccess(RequestStates.OK, response, true);
            }else {
                callBack.onSuccess(RequestStates.OK, response, false);
            }
        }, body);
    }
}
