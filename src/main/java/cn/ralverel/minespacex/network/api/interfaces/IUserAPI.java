/*
 * Contract for the user calls that UserAPI implements: profile lookup, login with optional
 * captcha, extended profile, signing, profile update, registration and password reset. Every
 * method is asynchronous and returns void, reporting through an APIRequestCallBack whose type pair
 * fixes the result: a MineSpaceUser for login, a profile object for lookups, and otherwise the raw
 * Response with a Boolean flag or no extra.
 */
package cn.ralverel.minespacex.network.api.interfaces;

import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMetaX;
import cn.ralverel.minespacex.network.api.MineSpaceAPI;

@SuppressWarnings("all")
public interface IUserAPI {
    void get(int userId, APIRequestCallBack<MineSpaceUserMeta, Void> callBack);
    /**
     * device, captchaToken and captchaCode may be null; UserAPI then uses the device model and
     * leaves out the captcha fields.
     */
    void login(String username, String password, String device, String captchaToken, String captchaCode, APIRequestCallBack<MineSpaceUser, MineSpaceAPI.Response> callBack);
    void getCustomUserMeta(int userId, String token, APIRequestCallBack<MineSpaceUserMetaX, Void> callBack);
    void sign(int userId, String token, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack);
    void updateUserInfo(int userId, String token, MineSpaceUserMeta userMeta, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack);
    void sendRegisterEmail(String email, String captchaToken, String captchaCode, APIRequestCallBack<MineSpaceAPI.Response, Void> callBack);
    void register(String username, String password, String email, String emailCode, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack);
    void sendResetPasswordEmail(String email, String captchaToken, String captchaCode, APIRequestCallBack<MineSpaceAPI.Response, Void> callBack);
    void resetPassword(String email, String emailCode, String newPassword, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack);
}
