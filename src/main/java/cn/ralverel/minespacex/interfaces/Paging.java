/*
 * Declares a single no-argument refreshList method for implementers to define.
 */
package cn.ralverel.minespacex.interfaces;

/**
 * 分页
 */

public interface Paging {
    void refreshList();
}
