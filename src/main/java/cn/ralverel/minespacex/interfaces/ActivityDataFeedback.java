/*
 * Single-method interface handing implementers an untyped Object that they must cast.
 */
package cn.ralverel.minespacex.interfaces;

/*
    接收Activity返回值
 */

public interface ActivityDataFeedback {
    void onActivityFinished(Object object);
}
