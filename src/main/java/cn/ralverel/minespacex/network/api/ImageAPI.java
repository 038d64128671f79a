/*
 * Uploads an image file as multipart form data to the forum avatar or cover endpoint, sending the
 * token as a header through MineSpaceAPI.sendRequest. The parsed Response comes back through
 * onSuccess with a Boolean that is true only when the server code is 0. Network, empty-body and
 * parse failures reach onFailed through buildNetworkCallBack.
 */
package cn.ralverel.minespacex.network.api;

import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.enums.RequestTypes;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.network.api.interfaces.IImageAPI;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageAPI extends BaseAPI implements IImageAPI {
    public static final String UPLOAD_AVATAR_URL = MineSpaceAPI.API_FORUM_DOMAIN + "user/avatar";
    public static final String UPLOAD_COVER_URL = MineSpaceAPI.API_FORUM_DOMAIN + "user/cover";

    @Override
    public void uploadAvatar(String token, File image, APIRequestCallBack<MineSpaceAPI.Response, Boolean> requestCallBack) {
        // The part is always labelled image/png, whatever format the file actually has.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), image);
        RequestBody req = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("avatar", image.getName(), fileBody)
                .build();

        MineSpaceAPI.sendRequest(RequestTypes.POST, UPLOAD_AVATAR_URL, MineSpaceAPI.getTokenIncludedHeader(token), requestCallBack, (MineSpaceAPI.Response response) -> {
            // onSuccess is called for every parsed reply; a nonzero code only sets the Boolean to
            // false, so callers must check it.
            requestCallBack.onSuccess(RequestStates.OK, response, response.getCode() == 0);
        }, req);
    }

    @Override
    public void uploadCover(String token, File image, APIRequestCallBack<MineSpaceAPI.Response, Boolean> requestCallBack) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), image);
        // Same multipart layout as the avatar upload, but the field is named "cover".
        RequestBody req = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("cover", image.getName(), fileBody)
                .build();

        MineSpaceAPI.sendRequest(RequestTypes.POST, UPLOAD_COVER_URL, MineSpaceAPI.getTokenIncludedHeader(token), requestCallBack, (MineSpaceAPI.Response response) -> {
            requestCallBack.onSuccess(RequestStates.OK, response, response.getCode() == 0);
        }, req);
    }
}
