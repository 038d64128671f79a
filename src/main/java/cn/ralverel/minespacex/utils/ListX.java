/*
 * Two small list checks: one for whether a list is null or empty, and one for whether every
 * Boolean in a list is true.
 */
package cn.ralverel.minespacex.utils;

import java.util.List;

public class ListX {
    /**
     * 判断list是否有效
     * @param list 需要判断的list
     * @param notEmpty 非空
     * @return 是否为空或元素数量是否大于0
     */
    public static boolean isListEffective(List<?> list, boolean notEmpty) {
        // With notEmpty false, only null is rejected: an empty list returns true. With notEmpty
        // true, it also needs at least one element.
        return list != null && (!notEmpty || list.size() > 0);
    }

    public static boolean checkIsBooleanListAllTrue(List<Boolean> list) {
        // An empty list returns true. A null element causes a NullPointerException when it is
        // unboxed into flag.
        for(boolean flag : list) {
            if(!flag)
                return false;
        }
        return true;
    }
}
