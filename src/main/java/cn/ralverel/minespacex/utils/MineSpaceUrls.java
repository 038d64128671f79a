/*
 * Holds the fixed web addresses the app links to, such as docs, the forum, the website and legal
 * pages, and opens any of them in an outside app. openInBrowser sends an ACTION_VIEW intent
 * through the given Context and then records the address with the app's statistics helper.
 */
package cn.ralverel.minespacex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;

public class MineSpaceUrls {
    public static final String URL_DIARY_EDITOR_HELP = "https://doc.author.example/minespace/site/md-help/";
    public static final String URL_DOC_DOMAIN = "https://doc.author.example";

    public static final String URL_UPDATE_LOGS = "https://doc.author.example/minespace/site/update-logs/";

    public static final String URL_OPEN_SOURCE_LICENSE = "https://doc.author.example/minespace/site/open-source-licenses/";

    public static final String URL_USER_TERMS = "https://doc.author.example/minespace/site/user-terms/";

    public static final String URL_BBS_DOMAIN = "https://bbs.author.example/";

    public static final String URL_BBS_QUESTIONS = "https://bbs.author.example/questions";

    /**
     * A format string: pass the user id to String.format to fill the %s.
     */
    public static final String URL_BBS_USER_PROFILE = URL_BBS_DOMAIN + "users/%s";

    public static final String URL_WEBSITE = "https://author.example/minespacex";

    public static final String URL_AUTHOR = "https://author.example/";

    public static final String URL_DISCORD = "https://discord.gg/exampleinvite";

    public static final String URL_USER_PRIVACY = "https://doc.author.example/minespace/site/privacy/";

    public static final String URL_PERMISSIONS = "https://doc.author.example/minespace/site/permissions/";

    public static final String URL_DONATE_AFADIAN = "https://afdian.net/@exampleuser";

    public static void openInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The statistic is recorded only after startActivity returns; if no app can handle the
        // URL, the exception thrown here skips it.
        context.startActivity(intent);

        //Statistics
        MineSpaceStatistic.onBrowserOpened(context, url);
    }
}
