/*
 * Checked exception whose only constructor passes a message to Exception.
 */
package cn.ralverel.minespacex.exceptions.system;

public class SystemServiceNotFoundException extends Exception {
    public SystemServiceNotFoundException(String errorMsg) {
        super(errorMsg);
    }
}
