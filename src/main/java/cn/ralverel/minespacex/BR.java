/*
 * Assigns each bindable variable name a fixed integer id, numbered in sequence from 0 for _all up
 * to 25 for viewModelMain, so binding code can refer to a variable by number rather than by its
 * string name. Adding or removing a name shifts every id after it.
 */
package cn.ralverel.minespacex;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int book = 2;

  public static final int cat = 3;

  public static final int catParent = 4;

  public static final int context = 5;

  public static final int data = 6;

  public static final int diary = 7;

  public static final int diaryBook = 8;

  public static final int event = 9;

  public static final int isEnabledLogs = 10;

  public static final int item = 11;

  public static final int log = 12;

  public static final int loggedUser = 13;

  public static final int meta = 14;

  public static final int note = 15;

  public static final int obj = 16;

  public static final int object = 17;

  public static final int options = 18;

  public static final int resultCount = 19;

  public static final int tag = 20;

  public static final int tagDAO = 21;

  public static final int user = 22;

  public static final int var = 23;

  public static final int viewModel = 24;

  public static final int viewModelMain = 25;
}
