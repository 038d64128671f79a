/*
 * Empty marker interface declaring no methods; ConfigManager implements it.
 */
package cn.ralverel.minespacex.config;

public interface IConfigManager {
}
