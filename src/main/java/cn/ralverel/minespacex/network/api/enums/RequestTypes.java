/*
 * HTTP methods that UserAPI passes to MineSpaceAPI.sendRequest.
 */
package cn.ralverel.minespacex.network.api.enums;

public enum RequestTypes {
    POST,GET,PATCH,PUT
}
