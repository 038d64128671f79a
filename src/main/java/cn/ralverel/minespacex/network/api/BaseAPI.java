package cn.ralverel.minespacex.network.api;

/**
 * 网络请求API基类
 */
public class BaseAPI {

}
