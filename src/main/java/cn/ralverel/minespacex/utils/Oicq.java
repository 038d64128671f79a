package cn.ralverel.minespacex.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the official QQ group in the QQ app.
 */
public class Oicq {
    /**
     * The key QQ issues for the group's join link.
     */
    public static final String QQ_GROUP_KEY = "GROUP_KEY";

    /**
     * False when no installed app handles the join link.
     */
    public static boolean joinQqGroup(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQ_GROUP_KEY));
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
