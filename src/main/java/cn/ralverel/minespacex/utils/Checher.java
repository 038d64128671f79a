/*
 * Reports whether no argument is null, stopping at the first null; a call with no arguments
 * returns true.
 */
package cn.ralverel.minespacex.utils;

/**
 * 检查东西
 */
public class Checher {
    /**
     * 检查一组对象中是否有Null
     * @param objects   一组对象
     * @return 是否全部不为Null
     */
    public static boolean notNull(Object... objects) {
        boolean result = true;
        for (Object object : objects) {
            if (object == null) {
                result = false;
                break;
            }
        }
        return result;
    }
}
