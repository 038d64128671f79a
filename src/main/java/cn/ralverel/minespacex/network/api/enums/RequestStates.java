/*
 * Outcome labels passed with every APIRequestCallBack call, OK included.
 */
package cn.ralverel.minespacex.network.api.enums;

public enum  RequestStates {
    REQUEST_FAILED,
    RESPONSE_FAILED,
    PARSE_FAILED,
    NULL_RESPONSE,
    RESOLVING_FAILED,
    OK,
    TOKEN_IS_INEFFECTIVE
}
