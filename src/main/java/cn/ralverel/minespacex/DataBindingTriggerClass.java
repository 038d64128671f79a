/*
 * An empty public class that declares no fields, methods or behaviour.
 */
package cn.ralverel.minespacex;

public class DataBindingTriggerClass {
}
