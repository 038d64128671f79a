/*
 * Checks a remote JSON endpoint for a newer build and, if one exists, shows a blocking dialog that
 * sends the user to the download link. requestUpdateInfo fetches UPDATE_URL, fills a
 * MineSpaceUpdate from the JSON and hands it to an OnCheckUpdateCallBack. The two-argument
 * checkUpdate tests the result with isLatest and passes a newer build to the three-argument
 * checkUpdate, which builds the dialog on the given Handler's thread. The static VERSION_*
 * constants describe the running build, while the instance fields describe the server's build.
 */
package cn.ralverel.minespacex.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.NetworkRequest;

import com.alibaba.fastjson.JSONObject;

public class MineSpaceUpdate {

    /**
     * Build number of this app; isLatest compares it against the server's versionId.
     */
    public static final int VERSION_ID = 32;
    public static final String VERSION_NAME = "1.3.9 Beta";
    public static final VersionType VERSION_TYPE = VersionType.BETA;
    public static final String UPDATE_URL = "https://api.app-maker.example/minespace/update/";

    /**
     * Filled from the server's JSON by requestUpdateInfo; these fields describe the offered build,
     * not the running one.
     */
    public int versionId;
    public String versionName;
    public VersionType versionType;
    public String releasedTime;
    public String descriptionZh;
    public String descriptionEn;
    public String downloadUrl;
    public boolean forceUpdate;

    public static void checkUpdate(OnCheckUpdateCallBack onCheckUpdateCallBack) {
        requestUpdateInfo(onCheckUpdateCallBack);
    }

    /**
     * Appends the lowercase enum name to the version name, e.g. "1.4.0" with BETA gives "1.4.0
     * beta"; a null type, as getTypeById returns for an unknown id, leaves just the name.
     */
    public String getVersionFullName() {
        return versionType == null ? versionName : versionName + " " + versionType.toString().toLowerCase();
    }

    /**
     * A server versionId equal to or below VERSION_ID counts as latest, e.g. 32 is latest and 33
     * is not.
     */
    public boolean isLatest() {
        return VERSION_ID >= versionId;
    }

    /**
     * Shows the dialog only for a newer build; network and parse failures are dropped without
     * notice.
     */
    public static void checkUpdate(Context context, Handler handler) {
        requestUpdateInfo(new OnCheckUpdateCallBack() {
            @Override
            public void finish(MineSpaceUpdate mineSpaceUpdate) {
                if (!mineSpaceUpdate.isLatest()) {
                    checkUpdate(handler, context, mineSpaceUpdate);
                }
            }

            @Override
            public void failed(NetworkRequest.NetworkResponseCode networkResponseCode, Exception e) {
            }
        });
    }

    public interface OnCheckUpdateCallBack {
        void finish(MineSpaceUpdate mineSpaceUpdate);
        void failed(NetworkRequest.NetworkResponseCode networkResponseCode, Exception e);
    }

    /**
     * Posting to the handler lets this be called from the network callback while the dialog is
     * built on the handler's thread.
     */
    public static void checkUpdate(Handler handler, Context context, MineSpaceUpdate mineSpaceUpdate) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String message = mineSpaceUpdate.getReleasedTime() + "\n" +
                        VERSION_NAME + " -> " + mineSpaceUpdate.getVersionFullName() +
                        "\n\n";
                // When forceUpdate is set, the force-update notice sits between the version line
                // and the two descriptions, Chinese first, then English.
                AlertDialog.Builder dialog = DialogX.buildIllustrationDialog(context, null, context.getDrawable(R.drawable.illustrations_analyse), context.getString(R.string.check_up_date_new_version_title), (mineSpaceUpdate.isForceUpdate() ? message + context.getString(R.string.check_up_date_new_version_force_update) + "\n\n" : message) + mineSpaceUpdate.getDescriptionZh() + "\n\n" + mineSpaceUpdate.getDescriptionEn());
                dialog.setPositiveButton(context.getString(R.string.check_up_date_new_version_confirm), (dialogInterface, i) -> {
                    // Records the move from this build to the offered one before leaving the app
                    // for the download page.
                    MineSpaceStatistic.onUpdate(context, VERSION_ID, mineSpaceUpdate.getVersionId());
                    Uri uri = Uri.parse(mineSpaceUpdate.downloadUrl);
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    // A forced update ends the process right after handing the download link to
                    // another activity.
                    if (mineSpaceUpdate.forceUpdate) {
                        // 退出app
                        System.exit(0);
                    }
                });
                // A forced update gets no ignore button, and with setCancelable(false) below, the
                // dialog can then only be left through the download button.
                if (!mineSpaceUpdate.forceUpdate) {
                    dialog.setNegativeButton(context.getString(R.string.check_up_date_new_version_ignore), (dialogInterface, i) -> dialogInterface.dismiss());
                }
                dialog.setCancelable(false);
                dialog.create().show();
            }
        });
    }

    /**
     * Parses like the announcement request: a body without both braces calls neither callback.
     */
    public static void requestUpdateInfo(OnCheckUpdateCallBack onCheckUpdateCallBack) {
        NetworkRequest.getRequest(UPDATE_URL, new NetworkRequest.OnNetworkRequestCallBack() {
            @Override
            public void onSuccess(NetworkRequest.NetworkResponseCode networkResponseCode, String data) {
                if (data.contains("{") && data.contains("}")) {
                    MineSpaceUpdate update = new MineSpaceUpdate();

                    try {
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        update.setVersionId(jsonObject.getInteger("versionId"));
                        update.setVersionName(jsonObject.getString("versionName"));
                        update.setDescriptionZh(jsonObject.getString("descriptionZh"));
                        update.setDescriptionEn(jsonObject.getString("descriptionEn"));
                        // An unknown versionType id becomes null through getTypeById rather than
                        // failing.
                        update.setVersionType(VersionType.getTypeById(jsonObject.getInteger("versionType")));
                        update.setForceUpdate(jsonObject.getBoolean("forceUpdate"));
                        update.setDownloadUrl(jsonObject.getString("downloadUrl"));
                        update.setReleasedTime(jsonObject.getString("releasedTime"));

                        // finish runs inside the try, so an exception thrown by the caller's
                        // finish is also reported as PARSE_FAILED.
                        onCheckUpdateCallBack.finish(update);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception here, including a missing numeric or boolean field that
                        // unboxes from null, is reported as PARSE_FAILED instead of the network
                        // code.
                        onCheckUpdateCallBack.failed(NetworkRequest.NetworkResponseCode.PARSE_FAILED, e);
                    }
                }
            }

            @Override
            public void onFailed(NetworkRequest.NetworkResponseCode networkResponseCode, Exception e) {
                onCheckUpdateCallBack.failed(networkResponseCode, e);
            }
        });
    }

    // Getter And Setter
    public int getVersionId() {
        return versionId;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionZh() {
        return descriptionZh;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public VersionType getVersionType() {
        return versionType;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setDescriptionZh(String descriptionZh) {
        this.descriptionZh = descriptionZh;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getReleasedTime() {
        return releasedTime;
    }

    public void setReleasedTime(String releasedTime) {
        this.releasedTime = releasedTime;
    }

    public void setVersionType(VersionType versionType) {
        this.versionType = versionType;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public enum VersionType {
        /**
         * Ids do not follow declaration order: RELEASE is 0, ALPHA 1, BETA 2, and the server sends
         * these ids.
         */
        RELEASE(0), BETA(2), ALPHA(1);

        public int id;

        VersionType(int i) {
            this.id = i;
        }

        /**
         * Linear search over values(); returns null when no constant has the id.
         */
        public static VersionType getTypeById(int i) {
            for (VersionType type : VersionType.values()) {
                if (type.id == i) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Ranks RELEASE above BETA above ALPHA: compare(BETA, ALPHA) is 1, compare(ALPHA, BETA) is
         * -1, compare(RELEASE, BETA) is 1, and equal types give 0.
         */
        public static int compare(VersionType sourceV, VersionType targetV) {
            if (sourceV.equals(targetV)) return 0;
            else if (sourceV.equals(RELEASE)) return 1;
            else if (sourceV.equals(BETA) && targetV.equals(ALPHA)) return 1;
            else return -1;
        }
    }
}
