/*
 * Turns Android layout resource ids and root-view tags into the matching ViewDataBinding objects
 * for 81 data-bound layouts, and answers the reverse lookups the data binding runtime asks of a
 * mapper. A static SparseIntArray gives each R.layout id a private number from 1 to 81.
 * getDataBinder switches on that number, checks the root view's tag against the one string
 * expected for that layout, and constructs the matching BindingImpl, passing numbers above 50 on
 * to a second switch method. Two nested holder classes hold the other tables: tag string to layout
 * id for getLayoutId, and variable id to variable name for convertBrIdToString. All tables are
 * filled once in static initializers and only read after that.
 */
package cn.ralverel.minespacex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ralverel.minespacex.databinding.AccountBookRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.AccountCatRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.AccountCatSelectorRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.AccountItemRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.AccountStatisticBudgetRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountBookBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountBookViewBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountCatEditorBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountCatManagerBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountItemEditorBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticFragmentChartsBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticFragmentHomeBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAccountStatisticFragmentPredictionBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityAlbumBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityBackupAnalysisBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityBackupBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityCheckInEditorBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityDiaryEditorBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityDiaryViewBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityGuideBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityNoteEditorBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityNoteViewBindingImpl;
import cn.ralverel.minespacex.databinding.ActivitySearchBindingImpl;
import cn.ralverel.minespacex.databinding.ActivitySecureBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityStartBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityTagManagerBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityTrashBinBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityUserProfileBindingImpl;
import cn.ralverel.minespacex.databinding.ActivityUserProfileEditorBindingImpl;
import cn.ralverel.minespacex.databinding.AuthlogsRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.BackupRelistItemBindingImpl;
import cn.ralverel.minespacex.databinding.ColorCircleBindingImpl;
import cn.ralverel.minespacex.databinding.ContentDiaryViewScrollingBindingImpl;
import cn.ralverel.minespacex.databinding.ContentUserProfileBindingImpl;
import cn.ralverel.minespacex.databinding.DialogCheckInActionBindingImpl;
import cn.ralverel.minespacex.databinding.DialogCreateDiarybookBindingImpl;
import cn.ralverel.minespacex.databinding.DialogEdittextBindingImpl;
import cn.ralverel.minespacex.databinding.DialogSeekBindingImpl;
import cn.ralverel.minespacex.databinding.DialogWebdavBackupSettingsBindingImpl;
import cn.ralverel.minespacex.databinding.DiaryFeaturesBannerRelistBindingImpl;
import cn.ralverel.minespacex.databinding.DiaryRelistFeatureBindingImpl;
import cn.ralverel.minespacex.databinding.DiaryRelistTimelineBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentDiaryBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentDiaryeditorAttrsBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentDiaryeditorEditorBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentDiaryeditorPreviewBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentHomeBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentLoginForgetpwdBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentLoginLoginBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentLoginRegisterBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentMineBindingImpl;
import cn.ralverel.minespacex.databinding.FragmentNoteBindingImpl;
import cn.ralverel.minespacex.databinding.GuidePage1BindingImpl;
import cn.ralverel.minespacex.databinding.GuidePage2BindingImpl;
import cn.ralverel.minespacex.databinding.NavHeaderMainBindingImpl;
import cn.ralverel.minespacex.databinding.NoteEditorFmCalendarBindingImpl;
import cn.ralverel.minespacex.databinding.NoteEditorFmInfoBindingImpl;
import cn.ralverel.minespacex.databinding.NoteEditorFmListBindingImpl;
import cn.ralverel.minespacex.databinding.NoteEditorFmNormalBindingImpl;
import cn.ralverel.minespacex.databinding.NoteEditorFmSingleBindingImpl;
import cn.ralverel.minespacex.databinding.NoteEditorFmTodoListBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistCalendarBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistDirectoryBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistListBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistListitemBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistNormalBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistSingletextBindingImpl;
import cn.ralverel.minespacex.databinding.NoteRelistTodoListBindingImpl;
import cn.ralverel.minespacex.databinding.PopupDiarybookselectorBindingImpl;
import cn.ralverel.minespacex.databinding.RelistAlbumItemBindingImpl;
import cn.ralverel.minespacex.databinding.RelistCheckInDetailItemBindingImpl;
import cn.ralverel.minespacex.databinding.RelistCheckinItemBindingImpl;
import cn.ralverel.minespacex.databinding.RelistDiarybooksItemBindingImpl;
import cn.ralverel.minespacex.databinding.RelistExceptionsBindingImpl;
import cn.ralverel.minespacex.databinding.RelistMixedBindingImpl;
import cn.ralverel.minespacex.databinding.RelistStatisticHomeHorizonProcessBindingImpl;
import cn.ralverel.minespacex.databinding.RelistTitleBindingImpl;
import cn.ralverel.minespacex.databinding.RelistWanderingCardBindingImpl;
import cn.ralverel.minespacex.databinding.RelistWebdavBackupsBindingImpl;
import cn.ralverel.minespacex.databinding.TagRelistItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper has no instance fields; every method reads only the static tables below or its
 * arguments, so any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private numbers for the supported layouts start at 1, not 0, because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder treats 0 as "layout not handled here".
   * The numbers are used only inside this class as switch labels and are never returned to
   * callers, so they can be renumbered freely as long as each stays positive and unique and the
   * lookup table and switch cases are changed to match.
   */
  private static final int LAYOUT_ACCOUNTBOOKRELISTITEM = 1;

  private static final int LAYOUT_ACCOUNTCATRELISTITEM = 2;

  private static final int LAYOUT_ACCOUNTCATSELECTORRELISTITEM = 3;

  /**
   * Numbers 1 to 5 belong to the account_*_relist_item layouts; each later group of numbers is a
   * run of layouts sharing a name prefix.
   */
  private static final int LAYOUT_ACCOUNTITEMRELISTITEM = 4;

  private static final int LAYOUT_ACCOUNTSTATISTICBUDGETRELISTITEM = 5;

  /**
   * Numbers 6 through 30 are all activity_ layouts, from activity_account_book up to
   * activity_user_profile_editor.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTBOOK = 6;

  private static final int LAYOUT_ACTIVITYACCOUNTBOOKVIEW = 7;

  private static final int LAYOUT_ACTIVITYACCOUNTCATEDITOR = 8;

  private static final int LAYOUT_ACTIVITYACCOUNTCATMANAGER = 9;

  private static final int LAYOUT_ACTIVITYACCOUNTITEMEDITOR = 10;

  private static final int LAYOUT_ACTIVITYACCOUNTSTATISTIC = 11;

  private static final int LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTCHARTS = 12;

  private static final int LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTHOME = 13;

  private static final int LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTPREDICTION = 14;

  private static final int LAYOUT_ACTIVITYALBUM = 15;

  private static final int LAYOUT_ACTIVITYBACKUP = 16;

  private static final int LAYOUT_ACTIVITYBACKUPANALYSIS = 17;

  private static final int LAYOUT_ACTIVITYCHECKINEDITOR = 18;

  private static final int LAYOUT_ACTIVITYDIARYEDITOR = 19;

  private static final int LAYOUT_ACTIVITYDIARYVIEW = 20;

  private static final int LAYOUT_ACTIVITYGUIDE = 21;

  private static final int LAYOUT_ACTIVITYNOTEEDITOR = 22;

  private static final int LAYOUT_ACTIVITYNOTEVIEW = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSECURE = 25;

  private static final int LAYOUT_ACTIVITYSTART = 26;

  private static final int LAYOUT_ACTIVITYTAGMANAGER = 27;

  private static final int LAYOUT_ACTIVITYTRASHBIN = 28;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 29;

  private static final int LAYOUT_ACTIVITYUSERPROFILEEDITOR = 30;

  /**
   * 31 and 32 are the first two list-item layouts outside the account group; 33 to 35 cover
   * color_circle and the two content_ layouts.
   */
  private static final int LAYOUT_AUTHLOGSRELISTITEM = 31;

  private static final int LAYOUT_BACKUPRELISTITEM = 32;

  private static final int LAYOUT_COLORCIRCLE = 33;

  private static final int LAYOUT_CONTENTDIARYVIEWSCROLLING = 34;

  private static final int LAYOUT_CONTENTUSERPROFILE = 35;

  /**
   * Numbers 36 to 40 are the dialog_ layouts, ending with dialog_webdav_backup_settings at 40.
   */
  private static final int LAYOUT_DIALOGCHECKINACTION = 36;

  private static final int LAYOUT_DIALOGCREATEDIARYBOOK = 37;

  private static final int LAYOUT_DIALOGEDITTEXT = 38;

  private static final int LAYOUT_DIALOGSEEK = 39;

  private static final int LAYOUT_DIALOGWEBDAVBACKUPSETTINGS = 40;

  private static final int LAYOUT_DIARYFEATURESBANNERRELIST = 41;

  private static final int LAYOUT_DIARYRELISTFEATURE = 42;

  private static final int LAYOUT_DIARYRELISTTIMELINE = 43;

  /**
   * Numbers 44 to 53 are the fragment_ layouts; they straddle the split between the two switch
   * methods, which falls between 50 and 51.
   */
  private static final int LAYOUT_FRAGMENTDIARY = 44;

  private static final int LAYOUT_FRAGMENTDIARYEDITORATTRS = 45;

  private static final int LAYOUT_FRAGMENTDIARYEDITOREDITOR = 46;

  private static final int LAYOUT_FRAGMENTDIARYEDITORPREVIEW = 47;

  private static final int LAYOUT_FRAGMENTHOME = 48;

  private static final int LAYOUT_FRAGMENTLOGINFORGETPWD = 49;

  /**
   * 50 is the highest number handled directly inside getDataBinder's switch; any number above it
   * is resolved by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTLOGINLOGIN = 50;

  /**
   * 51 is the first number that the first switch does not match, so fragment_login_register
   * bindings are always built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTLOGINREGISTER = 51;

  private static final int LAYOUT_FRAGMENTMINE = 52;

  private static final int LAYOUT_FRAGMENTNOTE = 53;

  private static final int LAYOUT_GUIDEPAGE1 = 54;

  private static final int LAYOUT_GUIDEPAGE2 = 55;

  private static final int LAYOUT_NAVHEADERMAIN = 56;

  /**
   * Numbers 57 to 62 are the note_editor_fm_ layouts and 63 to 69 the note_relist_ layouts, all
   * handled by the second switch.
   */
  private static final int LAYOUT_NOTEEDITORFMCALENDAR = 57;

  private static final int LAYOUT_NOTEEDITORFMINFO = 58;

  private static final int LAYOUT_NOTEEDITORFMLIST = 59;

  private static final int LAYOUT_NOTEEDITORFMNORMAL = 60;

  private static final int LAYOUT_NOTEEDITORFMSINGLE = 61;

  private static final int LAYOUT_NOTEEDITORFMTODOLIST = 62;

  private static final int LAYOUT_NOTERELISTCALENDAR = 63;

  private static final int LAYOUT_NOTERELISTDIRECTORY = 64;

  private static final int LAYOUT_NOTERELISTLIST = 65;

  private static final int LAYOUT_NOTERELISTLISTITEM = 66;

  private static final int LAYOUT_NOTERELISTNORMAL = 67;

  private static final int LAYOUT_NOTERELISTSINGLETEXT = 68;

  private static final int LAYOUT_NOTERELISTTODOLIST = 69;

  private static final int LAYOUT_POPUPDIARYBOOKSELECTOR = 70;

  /**
   * Numbers 71 to 80 are the relist_ layouts, from relist_album_item to relist_webdav_backups.
   */
  private static final int LAYOUT_RELISTALBUMITEM = 71;

  private static final int LAYOUT_RELISTCHECKINDETAILITEM = 72;

  private static final int LAYOUT_RELISTCHECKINITEM = 73;

  private static final int LAYOUT_RELISTDIARYBOOKSITEM = 74;

  private static final int LAYOUT_RELISTEXCEPTIONS = 75;

  private static final int LAYOUT_RELISTMIXED = 76;

  private static final int LAYOUT_RELISTSTATISTICHOMEHORIZONPROCESS = 77;

  private static final int LAYOUT_RELISTTITLE = 78;

  private static final int LAYOUT_RELISTWANDERINGCARD = 79;

  private static final int LAYOUT_RELISTWEBDAVBACKUPS = 80;

  /**
   * Highest number in use; the capacity 81 given to both lookup tables matches this count. Adding
   * a layout needs a new number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the
   * two switches, and an entry in InnerLayoutIdLookup, or the two lookup directions stop agreeing.
   */
  private static final int LAYOUT_TAGRELISTITEM = 81;

  /**
   * Keyed by R.layout resource id and valued by the private numbers above. The constructor
   * argument 81 is only an initial capacity; the array still grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
    // Each put pairs a layout resource with its private number. If a layout is missing here,
    // getDataBinder returns null for it even when a switch case exists, because the lookup yields
    // 0 and the greater-than-zero test fails.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_book_relist_item, LAYOUT_ACCOUNTBOOKRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cat_relist_item, LAYOUT_ACCOUNTCATRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cat_selector_relist_item, LAYOUT_ACCOUNTCATSELECTORRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_item_relist_item, LAYOUT_ACCOUNTITEMRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_statistic_budget_relist_item, LAYOUT_ACCOUNTSTATISTICBUDGETRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_book, LAYOUT_ACTIVITYACCOUNTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_book_view, LAYOUT_ACTIVITYACCOUNTBOOKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cat_editor, LAYOUT_ACTIVITYACCOUNTCATEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_cat_manager, LAYOUT_ACTIVITYACCOUNTCATMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_item_editor, LAYOUT_ACTIVITYACCOUNTITEMEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statistic, LAYOUT_ACTIVITYACCOUNTSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statistic_fragment_charts, LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statistic_fragment_home, LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_statistic_fragment_prediction, LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup, LAYOUT_ACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_analysis, LAYOUT_ACTIVITYBACKUPANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_in_editor, LAYOUT_ACTIVITYCHECKINEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary_editor, LAYOUT_ACTIVITYDIARYEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_diary_view, LAYOUT_ACTIVITYDIARYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_editor, LAYOUT_ACTIVITYNOTEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_view, LAYOUT_ACTIVITYNOTEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure, LAYOUT_ACTIVITYSECURE);
    // R.layout.activity_start is entered as 26; a call to getDataBinder with that layout id and
    // the tag "layout/activity_start_0" therefore builds an ActivityStartBindingImpl in the first
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tag_manager, LAYOUT_ACTIVITYTAGMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_bin, LAYOUT_ACTIVITYTRASHBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile_editor, LAYOUT_ACTIVITYUSERPROFILEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authlogs_relist_item, LAYOUT_AUTHLOGSRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_relist_item, LAYOUT_BACKUPRELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_circle, LAYOUT_COLORCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_diary_view_scrolling, LAYOUT_CONTENTDIARYVIEWSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_user_profile, LAYOUT_CONTENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_in_action, LAYOUT_DIALOGCHECKINACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_diarybook, LAYOUT_DIALOGCREATEDIARYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edittext, LAYOUT_DIALOGEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seek, LAYOUT_DIALOGSEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webdav_backup_settings, LAYOUT_DIALOGWEBDAVBACKUPSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_features_banner_relist, LAYOUT_DIARYFEATURESBANNERRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_relist_feature, LAYOUT_DIARYRELISTFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diary_relist_timeline, LAYOUT_DIARYRELISTTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diary, LAYOUT_FRAGMENTDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diaryeditor_attrs, LAYOUT_FRAGMENTDIARYEDITORATTRS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diaryeditor_editor, LAYOUT_FRAGMENTDIARYEDITOREDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diaryeditor_preview, LAYOUT_FRAGMENTDIARYEDITORPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_forgetpwd, LAYOUT_FRAGMENTLOGINFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_login, LAYOUT_FRAGMENTLOGINLOGIN);
    // fragment_login_register is entered as 51, one past the last number the first switch handles,
    // which routes it to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_register, LAYOUT_FRAGMENTLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_note, LAYOUT_FRAGMENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_page1, LAYOUT_GUIDEPAGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_page2, LAYOUT_GUIDEPAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_main, LAYOUT_NAVHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fm_calendar, LAYOUT_NOTEEDITORFMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fm_info, LAYOUT_NOTEEDITORFMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fm_list, LAYOUT_NOTEEDITORFMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fm_normal, LAYOUT_NOTEEDITORFMNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fm_single, LAYOUT_NOTEEDITORFMSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_editor_fm_todo_list, LAYOUT_NOTEEDITORFMTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_calendar, LAYOUT_NOTERELISTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_directory, LAYOUT_NOTERELISTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_list, LAYOUT_NOTERELISTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_listitem, LAYOUT_NOTERELISTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_normal, LAYOUT_NOTERELISTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_singletext, LAYOUT_NOTERELISTSINGLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_relist_todo_list, LAYOUT_NOTERELISTTODOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_diarybookselector, LAYOUT_POPUPDIARYBOOKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_album_item, LAYOUT_RELISTALBUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_check_in_detail_item, LAYOUT_RELISTCHECKINDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_checkin_item, LAYOUT_RELISTCHECKINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_diarybooks_item, LAYOUT_RELISTDIARYBOOKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_exceptions, LAYOUT_RELISTEXCEPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_mixed, LAYOUT_RELISTMIXED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_statistic_home_horizon_process, LAYOUT_RELISTSTATISTICHOMEHORIZONPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_title, LAYOUT_RELISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_wandering_card, LAYOUT_RELISTWANDERINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relist_webdav_backups, LAYOUT_RELISTWEBDAVBACKUPS);
    // The last put gives tag_relist_item 81, the highest number, handled by the final case of the
    // second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_relist_item, LAYOUT_TAGRELISTITEM);
  }

  /**
   * Builds the binding for one root view inflated from layoutId. It returns null when layoutId is
   * not in INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the view has no tag, and throws
   * IllegalArgumentException when the tag differs from the exact string for that layout. Example:
   * R.layout.relist_title looks up to 78; the first switch has no case 78, so control passes to
   * internalGetViewDataBinding1, where a tag of "layout/relist_title_0" yields a new
   * RelistTitleBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here, because SparseIntArray.get returns 0 for an absent key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views from layouts this
      // mapper does not know never reach the tag checks and simply get null.
      final Object tag = view.getTag();
      // For a handled layout a missing tag is an error rather than a null result, since the
      // per-layout checks below can only decide on a tag that exists.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases 1 to 50 live in this switch; a positive number with no case here is not an error but
      // is handed to the second method after the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTBOOKRELISTITEM: {
          // The tag must equal the literal string exactly; a tag that is not a String, or a String
          // differing in any character, fails the equals test and leads to the throw below instead
          // of a binding.
          if("layout/account_book_relist_item_0".equals(tag)) {
            return new AccountBookRelistItemBindingImpl(component, view);
          }
          // Throwing here keeps a view from being bound with the binding class of another layout;
          // the message carries the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for account_book_relist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTCATRELISTITEM: {
          if("layout/account_cat_relist_item_0".equals(tag)) {
            return new AccountCatRelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_cat_relist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTCATSELECTORRELISTITEM: {
          if("layout/account_cat_selector_relist_item_0".equals(tag)) {
            return new AccountCatSelectorRelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_cat_selector_relist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTITEMRELISTITEM: {
          if("layout/account_item_relist_item_0".equals(tag)) {
            return new AccountItemRelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_item_relist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSTATISTICBUDGETRELISTITEM: {
          if("layout/account_statistic_budget_relist_item_0".equals(tag)) {
            return new AccountStatisticBudgetRelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_statistic_budget_relist_item is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_account_book looks up to 6, and only the tag
        // "layout/activity_account_book_0" builds an ActivityAccountBookBindingImpl; the same view
        // passed with layout id R.layout.activity_account_book_view would reach case 7 and fail
        // its tag check.
        case  LAYOUT_ACTIVITYACCOUNTBOOK: {
          if("layout/activity_account_book_0".equals(tag)) {
            return new ActivityAccountBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTBOOKVIEW: {
          if("layout/activity_account_book_view_0".equals(tag)) {
            return new ActivityAccountBookViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_book_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCATEDITOR: {
          if("layout/activity_account_cat_editor_0".equals(tag)) {
            return new ActivityAccountCatEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cat_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCATMANAGER: {
          if("layout/activity_account_cat_manager_0".equals(tag)) {
            return new ActivityAccountCatManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_cat_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTITEMEDITOR: {
          if("layout/activity_account_item_editor_0".equals(tag)) {
            return new ActivityAccountItemEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_item_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSTATISTIC: {
          if("layout/activity_account_statistic_0".equals(tag)) {
            return new ActivityAccountStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_statistic is invalid. Received: " + tag);
        }
        // Number 12; the tag string and the binding class both come from the layout name
        // activity_account_statistic_fragment_charts, and both must change together if the layout
        // is renamed.
        case  LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTCHARTS: {
          if("layout/activity_account_statistic_fragment_charts_0".equals(tag)) {
            return new ActivityAccountStatisticFragmentChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_statistic_fragment_charts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTHOME: {
          if("layout/activity_account_statistic_fragment_home_0".equals(tag)) {
            return new ActivityAccountStatisticFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_statistic_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSTATISTICFRAGMENTPREDICTION: {
          if("layout/activity_account_statistic_fragment_prediction_0".equals(tag)) {
            return new ActivityAccountStatisticFragmentPredictionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_statistic_fragment_prediction is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUP: {
          if("layout/activity_backup_0".equals(tag)) {
            return new ActivityBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUPANALYSIS: {
          if("layout/activity_backup_analysis_0".equals(tag)) {
            return new ActivityBackupAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKINEDITOR: {
          if("layout/activity_check_in_editor_0".equals(tag)) {
            return new ActivityCheckInEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_in_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIARYEDITOR: {
          if("layout/activity_diary_editor_0".equals(tag)) {
            return new ActivityDiaryEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diary_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIARYVIEW: {
          if("layout/activity_diary_view_0".equals(tag)) {
            return new ActivityDiaryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_diary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEEDITOR: {
          if("layout/activity_note_editor_0".equals(tag)) {
            return new ActivityNoteEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEVIEW: {
          if("layout/activity_note_view_0".equals(tag)) {
            return new ActivityNoteViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURE: {
          if("layout/activity_secure_0".equals(tag)) {
            return new ActivitySecureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAGMANAGER: {
          if("layout/activity_tag_manager_0".equals(tag)) {
            return new ActivityTagManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tag_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRASHBIN: {
          if("layout/activity_trash_bin_0".equals(tag)) {
            return new ActivityTrashBinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trash_bin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILE: {
          if("layout/activity_user_profile_0".equals(tag)) {
            return new ActivityUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERPROFILEEDITOR: {
          if("layout/activity_user_profile_editor_0".equals(tag)) {
            return new ActivityUserProfileEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_profile_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTHLOGSRELISTITEM: {
          if("layout/authlogs_relist_item_0".equals(tag)) {
            return new AuthlogsRelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for authlogs_relist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKUPRELISTITEM: {
          if("layout/backup_relist_item_0".equals(tag)) {
            return new BackupRelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for backup_relist_item is invalid. Received: " + tag);
        }
        // Number 33, the only layout whose name has no screen or list prefix; it follows the same
        // tag-or-throw rule as every other case.
        case  LAYOUT_COLORCIRCLE: {
          if("layout/color_circle_0".equals(tag)) {
            return new ColorCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for color_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTDIARYVIEWSCROLLING: {
          if("layout/content_diary_view_scrolling_0".equals(tag)) {
            return new ContentDiaryViewScrollingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_diary_view_scrolling is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTUSERPROFILE: {
          if("layout/content_user_profile_0".equals(tag)) {
            return new ContentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKINACTION: {
          if("layout/dialog_check_in_action_0".equals(tag)) {
            return new DialogCheckInActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_in_action is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEDIARYBOOK: {
          if("layout/dialog_create_diarybook_0".equals(tag)) {
            return new DialogCreateDiarybookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_diarybook is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITTEXT: {
          if("layout/dialog_edittext_0".equals(tag)) {
            return new DialogEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEEK: {
          if("layout/dialog_seek_0".equals(tag)) {
            return new DialogSeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seek is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBDAVBACKUPSETTINGS: {
          if("layout/dialog_webdav_backup_settings_0".equals(tag)) {
            return new DialogWebdavBackupSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_webdav_backup_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYFEATURESBANNERRELIST: {
          if("layout/diary_features_banner_relist_0".equals(tag)) {
            return new DiaryFeaturesBannerRelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_features_banner_relist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYRELISTFEATURE: {
          if("layout/diary_relist_feature_0".equals(tag)) {
            return new DiaryRelistFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_relist_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_DIARYRELISTTIMELINE: {
          if("layout/diary_relist_timeline_0".equals(tag)) {
            return new DiaryRelistTimelineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diary_relist_timeline is invalid. Received: " + tag);
        }
        // Number 44 begins the fragment_ group; fragment_diary and the three fragment_diaryeditor_
        // layouts (45 to 47) each have their own tag and binding class.
        case  LAYOUT_FRAGMENTDIARY: {
          if("layout/fragment_diary_0".equals(tag)) {
            return new FragmentDiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARYEDITORATTRS: {
          if("layout/fragment_diaryeditor_attrs_0".equals(tag)) {
            return new FragmentDiaryeditorAttrsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diaryeditor_attrs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARYEDITOREDITOR: {
          if("layout/fragment_diaryeditor_editor_0".equals(tag)) {
            return new FragmentDiaryeditorEditorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diaryeditor_editor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIARYEDITORPREVIEW: {
          if("layout/fragment_diaryeditor_preview_0".equals(tag)) {
            return new FragmentDiaryeditorPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diaryeditor_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINFORGETPWD: {
          if("layout/fragment_login_forgetpwd_0".equals(tag)) {
            return new FragmentLoginForgetpwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_forgetpwd is invalid. Received: " + tag);
        }
        // Case 50 is the last one in this switch; numbers from 51 on fall through to the call
        // below.
        case  LAYOUT_FRAGMENTLOGINLOGIN: {
          if("layout/fragment_login_login_0".equals(tag)) {
            return new FragmentLoginLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_login is invalid. Received: " + tag);
        }
      }
      // Reached only when no case above returned or threw, which with the current tables means a
      // number from 51 to 81. The tag, already known to be non-null, is passed along so the second
      // switch does not read it again.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // Layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP end here with null and no exception.
    return null;
  }

  /**
   * Second half of the dispatch, covering numbers 51 (fragment_login_register) to 81
   * (tag_relist_item). Each case applies the same rule as the first switch: construct the binding
   * when the tag matches exactly, otherwise throw IllegalArgumentException. It relies on
   * getDataBinder having already rejected unknown layouts and null tags, and is called only from
   * there.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Example: R.layout.fragment_login_register looks up to 51, misses every case in
      // getDataBinder, and lands here; a tag of "layout/fragment_login_register_0" gives a
      // FragmentLoginRegisterBindingImpl.
      case  LAYOUT_FRAGMENTLOGINREGISTER: {
        if("layout/fragment_login_register_0".equals(tag)) {
          return new FragmentLoginRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTE: {
        if("layout/fragment_note_0".equals(tag)) {
          return new FragmentNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_note is invalid. Received: " + tag);
      }
      // Numbers 54 and 55 are the two guide_page layouts; their tags differ only by the page
      // digit, so each must be matched against its own string.
      case  LAYOUT_GUIDEPAGE1: {
        if("layout/guide_page1_0".equals(tag)) {
          return new GuidePage1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_page1 is invalid. Received: " + tag);
      }
      case  LAYOUT_GUIDEPAGE2: {
        if("layout/guide_page2_0".equals(tag)) {
          return new GuidePage2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guide_page2 is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHEADERMAIN: {
        if("layout/nav_header_main_0".equals(tag)) {
          return new NavHeaderMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
      }
      // Numbers 57 to 62 are the note_editor_fm_ layouts; a view from one of them passed with the
      // layout id of a sibling fails the tag comparison and throws.
      case  LAYOUT_NOTEEDITORFMCALENDAR: {
        if("layout/note_editor_fm_calendar_0".equals(tag)) {
          return new NoteEditorFmCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_editor_fm_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEEDITORFMINFO: {
        if("layout/note_editor_fm_info_0".equals(tag)) {
          return new NoteEditorFmInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_editor_fm_info is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEEDITORFMLIST: {
        if("layout/note_editor_fm_list_0".equals(tag)) {
          return new NoteEditorFmListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_editor_fm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEEDITORFMNORMAL: {
        if("layout/note_editor_fm_normal_0".equals(tag)) {
          return new NoteEditorFmNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_editor_fm_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEEDITORFMSINGLE: {
        if("layout/note_editor_fm_single_0".equals(tag)) {
          return new NoteEditorFmSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_editor_fm_single is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTEEDITORFMTODOLIST: {
        if("layout/note_editor_fm_todo_list_0".equals(tag)) {
          return new NoteEditorFmTodoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_editor_fm_todo_list is invalid. Received: " + tag);
      }
      // Numbers 63 to 69 are the note_relist_ layouts; note_relist_list (65) and
      // note_relist_listitem (66) have tags that share a prefix but are compared in full, so
      // neither matches the other.
      case  LAYOUT_NOTERELISTCALENDAR: {
        if("layout/note_relist_calendar_0".equals(tag)) {
          return new NoteRelistCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTERELISTDIRECTORY: {
        if("layout/note_relist_directory_0".equals(tag)) {
          return new NoteRelistDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTERELISTLIST: {
        if("layout/note_relist_list_0".equals(tag)) {
          return new NoteRelistListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTERELISTLISTITEM: {
        if("layout/note_relist_listitem_0".equals(tag)) {
          return new NoteRelistListitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_listitem is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTERELISTNORMAL: {
        if("layout/note_relist_normal_0".equals(tag)) {
          return new NoteRelistNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTERELISTSINGLETEXT: {
        if("layout/note_relist_singletext_0".equals(tag)) {
          return new NoteRelistSingletextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_singletext is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTERELISTTODOLIST: {
        if("layout/note_relist_todo_list_0".equals(tag)) {
          return new NoteRelistTodoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for note_relist_todo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPDIARYBOOKSELECTOR: {
        if("layout/popup_diarybookselector_0".equals(tag)) {
          return new PopupDiarybookselectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_diarybookselector is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTALBUMITEM: {
        if("layout/relist_album_item_0".equals(tag)) {
          return new RelistAlbumItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_album_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTCHECKINDETAILITEM: {
        if("layout/relist_check_in_detail_item_0".equals(tag)) {
          return new RelistCheckInDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_check_in_detail_item is invalid. Received: " + tag);
      }
      // Number 73; relist_checkin_item and relist_check_in_detail_item (72) are separate layouts
      // with separate tags and binding classes.
      case  LAYOUT_RELISTCHECKINITEM: {
        if("layout/relist_checkin_item_0".equals(tag)) {
          return new RelistCheckinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_checkin_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTDIARYBOOKSITEM: {
        if("layout/relist_diarybooks_item_0".equals(tag)) {
          return new RelistDiarybooksItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_diarybooks_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTEXCEPTIONS: {
        if("layout/relist_exceptions_0".equals(tag)) {
          return new RelistExceptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_exceptions is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTMIXED: {
        if("layout/relist_mixed_0".equals(tag)) {
          return new RelistMixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_mixed is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTSTATISTICHOMEHORIZONPROCESS: {
        if("layout/relist_statistic_home_horizon_process_0".equals(tag)) {
          return new RelistStatisticHomeHorizonProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_statistic_home_horizon_process is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTTITLE: {
        if("layout/relist_title_0".equals(tag)) {
          return new RelistTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_title is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTWANDERINGCARD: {
        if("layout/relist_wandering_card_0".equals(tag)) {
          return new RelistWanderingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_wandering_card is invalid. Received: " + tag);
      }
      case  LAYOUT_RELISTWEBDAVBACKUPS: {
        if("layout/relist_webdav_backups_0".equals(tag)) {
          return new RelistWebdavBackupsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for relist_webdav_backups is invalid. Received: " + tag);
      }
      // Case 81, the highest number in the table, closes the second switch.
      case  LAYOUT_TAGRELISTITEM: {
        if("layout/tag_relist_item_0".equals(tag)) {
          return new TagRelistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_relist_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in either switch. Every number from 1 to 81 has a
    // case, 50 in the first switch and 31 here, so a layout found in INTERNAL_LAYOUT_ID_LOOKUP
    // does not end here.
    return null;
  }

  /**
   * Entry point for a binding spread over several root views. It returns null for a null or empty
   * array and for an unknown layout. For a known layout it checks only that the first view carries
   * a tag, throwing RuntimeException when it does not, and then returns null as well, as no
   * binding is constructed in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handling the null and empty cases first keeps views[0] below from throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root-view tag to the R.layout id it belongs to, or 0 for a
   * null or unknown tag. Example: "layout/fragment_note_0" gives R.layout.fragment_note, while
   * "layout/fragment_note_1" is not a key in InnerLayoutIdLookup and gives 0. Calling this
   * triggers the first use of InnerLayoutIdLookup, which fills its table.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before the map is asked about a null key; no null key is stored, so the answer would
    // be 0 either way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when a value was found; a missing key becomes 0, the same value
    // that means "no layout" in the tables above.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name, for example 11 to "item" and 24 to "viewModel". For
   * ids outside 0 to 25, SparseArray.get returns null and that null is passed back to the caller
   * as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on: a single mapper from the androidx data binding
   * base adapters library, created anew on each call, so callers get a fresh list and a fresh
   * mapper every time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. As a nested static class it is initialized on first
   * use of sKeys, which happens through convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 26 entries with ids 0 to 25; each id maps to one distinct name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      // Id 0 maps to "_all"; ids 1 to 25 follow the alphabetical order of the variable names, from
      // "activity" to "viewModelMain".
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "book");
      sKeys.put(3, "cat");
      sKeys.put(4, "catParent");
      sKeys.put(5, "context");
      sKeys.put(6, "data");
      sKeys.put(7, "diary");
      sKeys.put(8, "diaryBook");
      sKeys.put(9, "event");
      sKeys.put(10, "isEnabledLogs");
      sKeys.put(11, "item");
      sKeys.put(12, "log");
      sKeys.put(13, "loggedUser");
      sKeys.put(14, "meta");
      sKeys.put(15, "note");
      sKeys.put(16, "obj");
      sKeys.put(17, "object");
      sKeys.put(18, "options");
      sKeys.put(19, "resultCount");
      sKeys.put(20, "tag");
      sKeys.put(21, "tagDAO");
      sKeys.put(22, "user");
      // Ids 23 to 25 are the last three names; a new variable added in the middle of the alphabet
      // would shift later ids, so this table and the ids used by the binding classes must move
      // together.
      sKeys.put(23, "var");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "viewModelMain");
    }
  }

  /**
   * Holder for the tag-to-layout table, read only by getLayoutId and initialized on its first use,
   * the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switches compare against, so for each layout
     * getLayoutId(tag) and getDataBinder agree on which layout a tag means. The argument 81 is an
     * initial capacity that matches the 81 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key has the form layout/<layout name>_0 and its value is the matching R.layout id;
      // changing a string here without changing the switch case, or the reverse, breaks the
      // agreement between the two lookup directions.
      sKeys.put("layout/account_book_relist_item_0", R.layout.account_book_relist_item);
      sKeys.put("layout/account_cat_relist_item_0", R.layout.account_cat_relist_item);
      sKeys.put("layout/account_cat_selector_relist_item_0", R.layout.account_cat_selector_relist_item);
      sKeys.put("layout/account_item_relist_item_0", R.layout.account_item_relist_item);
      sKeys.put("layout/account_statistic_budget_relist_item_0", R.layout.account_statistic_budget_relist_item);
      sKeys.put("layout/activity_account_book_0", R.layout.activity_account_book);
      sKeys.put("layout/activity_account_book_view_0", R.layout.activity_account_book_view);
      sKeys.put("layout/activity_account_cat_editor_0", R.layout.activity_account_cat_editor);
      sKeys.put("layout/activity_account_cat_manager_0", R.layout.activity_account_cat_manager);
      sKeys.put("layout/activity_account_item_editor_0", R.layout.activity_account_item_editor);
      sKeys.put("layout/activity_account_statistic_0", R.layout.activity_account_statistic);
      sKeys.put("layout/activity_account_statistic_fragment_charts_0", R.layout.activity_account_statistic_fragment_charts);
      sKeys.put("layout/activity_account_statistic_fragment_home_0", R.layout.activity_account_statistic_fragment_home);
      sKeys.put("layout/activity_account_statistic_fragment_prediction_0", R.layout.activity_account_statistic_fragment_prediction);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_backup_0", R.layout.activity_backup);
      sKeys.put("layout/activity_backup_analysis_0", R.layout.activity_backup_analysis);
      sKeys.put("layout/activity_check_in_editor_0", R.layout.activity_check_in_editor);
      sKeys.put("layout/activity_diary_editor_0", R.layout.activity_diary_editor);
      sKeys.put("layout/activity_diary_view_0", R.layout.activity_diary_view);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_note_editor_0", R.layout.activity_note_editor);
      sKeys.put("layout/activity_note_view_0", R.layout.activity_note_view);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_secure_0", R.layout.activity_secure);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_tag_manager_0", R.layout.activity_tag_manager);
      sKeys.put("layout/activity_trash_bin_0", R.layout.activity_trash_bin);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/activity_user_profile_editor_0", R.layout.activity_user_profile_editor);
      sKeys.put("layout/authlogs_relist_item_0", R.layout.authlogs_relist_item);
      sKeys.put("layout/backup_relist_item_0", R.layout.backup_relist_item);
      sKeys.put("layout/color_circle_0", R.layout.color_circle);
      sKeys.put("layout/content_diary_view_scrolling_0", R.layout.content_diary_view_scrolling);
      sKeys.put("layout/content_user_profile_0", R.layout.content_user_profile);
      sKeys.put("layout/dialog_check_in_action_0", R.layout.dialog_check_in_action);
      sKeys.put("layout/dialog_create_diarybook_0", R.layout.dialog_create_diarybook);
      sKeys.put("layout/dialog_edittext_0", R.layout.dialog_edittext);
      sKeys.put("layout/dialog_seek_0", R.layout.dialog_seek);
      sKeys.put("layout/dialog_webdav_backup_settings_0", R.layout.dialog_webdav_backup_settings);
      sKeys.put("layout/diary_features_banner_relist_0", R.layout.diary_features_banner_relist);
      sKeys.put("layout/diary_relist_feature_0", R.layout.diary_relist_feature);
      sKeys.put("layout/diary_relist_timeline_0", R.layout.diary_relist_timeline);
      sKeys.put("layout/fragment_diary_0", R.layout.fragment_diary);
      sKeys.put("layout/fragment_diaryeditor_attrs_0", R.layout.fragment_diaryeditor_attrs);
      sKeys.put("layout/fragment_diaryeditor_editor_0", R.layout.fragment_diaryeditor_editor);
      sKeys.put("layout/fragment_diaryeditor_preview_0", R.layout.fragment_diaryeditor_preview);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_login_forgetpwd_0", R.layout.fragment_login_forgetpwd);
      sKeys.put("layout/fragment_login_login_0", R.layout.fragment_login_login);
      // The entry for fragment_login_register has no special handling; which switch builds a
      // binding plays no part in this reverse table.
      sKeys.put("layout/fragment_login_register_0", R.layout.fragment_login_register);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_note_0", R.layout.fragment_note);
      sKeys.put("layout/guide_page1_0", R.layout.guide_page1);
      sKeys.put("layout/guide_page2_0", R.layout.guide_page2);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/note_editor_fm_calendar_0", R.layout.note_editor_fm_calendar);
      sKeys.put("layout/note_editor_fm_info_0", R.layout.note_editor_fm_info);
      sKeys.put("layout/note_editor_fm_list_0", R.layout.note_editor_fm_list);
      sKeys.put("layout/note_editor_fm_normal_0", R.layout.note_editor_fm_normal);
      sKeys.put("layout/note_editor_fm_single_0", R.layout.note_editor_fm_single);
      sKeys.put("layout/note_editor_fm_todo_list_0", R.layout.note_editor_fm_todo_list);
      sKeys.put("layout/note_relist_calendar_0", R.layout.note_relist_calendar);
      sKeys.put("layout/note_relist_directory_0", R.layout.note_relist_directory);
      sKeys.put("layout/note_relist_list_0", R.layout.note_relist_list);
      sKeys.put("layout/note_relist_listitem_0", R.layout.note_relist_listitem);
      sKeys.put("layout/note_relist_normal_0", R.layout.note_relist_normal);
      sKeys.put("layout/note_relist_singletext_0", R.layout.note_relist_singletext);
      sKeys.put("layout/note_relist_todo_list_0", R.layout.note_relist_todo_list);
      sKeys.put("layout/popup_diarybookselector_0", R.layout.popup_diarybookselector);
      sKeys.put("layout/relist_album_item_0", R.layout.relist_album_item);
      sKeys.put("layout/relist_check_in_detail_item_0", R.layout.relist_check_in_detail_item);
      sKeys.put("layout/relist_checkin_item_0", R.layout.relist_checkin_item);
      sKeys.put("layout/relist_diarybooks_item_0", R.layout.relist_diarybooks_item);
      sKeys.put("layout/relist_exceptions_0", R.layout.relist_exceptions);
      sKeys.put("layout/relist_mixed_0", R.layout.relist_mixed);
      sKeys.put("layout/relist_statistic_home_horizon_process_0", R.layout.relist_statistic_home_horizon_process);
      sKeys.put("layout/relist_title_0", R.layout.relist_title);
      sKeys.put("layout/relist_wandering_card_0", R.layout.relist_wandering_card);
      sKeys.put("layout/relist_webdav_backups_0", R.layout.relist_webdav_backups);
      // The last entry, tag_relist_item, completes the 81 keys, one for each number in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/tag_relist_item_0", R.layout.tag_relist_item);
    }
  }
}
