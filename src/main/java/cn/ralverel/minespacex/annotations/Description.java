/*
 * Declares an annotation that holds one required message string and uses the default class-file
 * retention.
 */
package cn.ralverel.minespacex.annotations;

public @interface Description {
    String message();
}
