/*
 * Holds two mutable static debug switches; the first starts off, the second on.
 */
package cn.ralverel.minespacex.develop.debug;

public class MineSpaceDebug {
    public static boolean ACTIVITY_FORCE_JUMP_TO_GUIDANCE_WHEN_STARTED = false;
    public static boolean FORCE_DEACTIVATE_EMERGENCY_HANDLER_ACTIVITY = true;
}
