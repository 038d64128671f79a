package cn.ralverel.minespacex.utils.biometriauth;

import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.checkin.CheckInActivity;
import cn.ralverel.minespacex.activities.diaryeditor.DiaryEditorActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.auth.AuthLog;

/**
 * Writes an authentication to the auth log while logging is on: one row for the screen that asks
 * when it starts, then one row for each outcome, before the outcome goes on to the screen.
 */
public class AuthLogger implements MineSpaceAuth.IBaseAuthEvents, MineSpaceAuth.IExtraAuthEvents {
    private final MineSpaceAuth auth;
    private final MineSpaceAuth.IBaseAuthEvents events;

    private AuthLogger(MineSpaceAuth auth) {
        this.auth = auth;
        this.events = auth.iAuthEvents;
    }

    public static MineSpaceAuth join(MineSpaceAuth auth) {
        AuthLogger logger = new AuthLogger(auth);
        auth.setiAuthEvents(logger);
        auth.setiExtraAuthEvents(logger);
        return auth;
    }

    private void write(MineSpaceAuth.Type type, boolean isSucceed) {
        MineSpaceDatabase database = MineSpaceDatabase.getInstance(auth.activity.getApplicationContext());
        // Room opens the database on first use, and insertAuthLog writes only to an open one: at
        // a cold start the lock comes before any query.
        database.getOpenHelper().getWritableDatabase();
        database.insertAuthLog(new AuthLog(type, isSucceed), auth.getSecuritySettings().isLogsEnabled());
    }

    @Override
    public void startAuth(MineSpaceAuth.Type loginType) {
        // The launcher shortcuts open these screens with the lock; the app's start logs START.
        if (auth.activity instanceof CheckInActivity) {
            loginType = MineSpaceAuth.Type.CHECK_IN_VIEW;
        } else if (auth.activity instanceof AccountBookViewActivity) {
            loginType = MineSpaceAuth.Type.ACCOUNT_BOOK_VIEW;
        } else if (auth.activity instanceof DiaryEditorActivity) {
            loginType = MineSpaceAuth.Type.DIARY_EDITOR;
        }
        write(loginType, true);
    }

    @Override
    public void authPassed(MineSpaceAuth.Type loginType) {
        write(loginType, true);
        if (events != null) events.authPassed(loginType);
    }

    @Override
    public void authFailed(MineSpaceAuth.Type loginType, String input) {
        write(loginType, false);
        if (events != null) events.authFailed(loginType, input);
    }

    @Override
    public void userCanceled() {
        write(MineSpaceAuth.Type.USER_CANCELED, false);
        if (events != null) events.userCanceled();
    }

    @Override
    public void onShowFingerPrintAuthDialog() {
    }

    @Override
    public void onShowFingerPrintCanceledDialog() {
    }

    @Override
    public void onShowTextPasswordDialog() {
    }
}
