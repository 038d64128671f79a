/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package cn.ralverel.minespacex.interfaces;

public interface AC {
}
