/*
 * Uploads an image file as the avatar or cover, given a type string, and reports through a
 * callback whose extra is a Boolean.
 */
package cn.ralverel.minespacex.network.api.interfaces;

import cn.ralverel.minespacex.network.api.MineSpaceAPI;

import java.io.File;

public interface IImageAPI {
    void uploadAvatar(String type, File img, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack);
    void uploadCover(String type, File img, APIRequestCallBack<MineSpaceAPI.Response, Boolean> callBack);
}
