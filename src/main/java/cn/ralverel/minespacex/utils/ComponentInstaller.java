/*
 * Declares an empty public class with no fields or methods.
 */
package cn.ralverel.minespacex.utils;

public class ComponentInstaller {
}
