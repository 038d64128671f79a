/*
 * Wraps an Activity and its Context to request storage permissions, open the system image picker
 * and turn the picked image's Uri into a file path. openSelectImageWindow either asks for
 * permissions or starts the picker. The caller then feeds the result Intent to
 * handleImageOnKitKat, which resolves a path through getImagePath and reports it via
 * OnImageHandled. The nested Permission class checks any list of permissions and reports the
 * missing ones.
 */
package cn.ralverel.minespacex.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class ActivityOperations {
    /**
     * Both fields are set once by the constructor and used by every instance method; _Activity
     * receives the permission requests and activity results.
     */
    public Activity _Activity;
    public Context _Context;

    /**
     * Request code used by verifyStoragePermissions; openSelectImageWindow uses 2 for its own read
     * request and for the picker.
     */
    private final int REQUEST_EXTERNAL_STORAGE = 1;

    private final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public ActivityOperations(Context context, Activity activity) {
        this._Context = context;
        this._Activity = activity;
    }

    /**
     * Open the window to select image
     */
    public void openSelectImageWindow() {
        // Without read permission this requests it, then requests the read and write pair, and
        // does not open the picker; the caller must call again once access is granted.
        int hasReadPermission = ContextCompat.checkSelfPermission(_Context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(_Activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 2);
            verifyStoragePermissions(_Activity);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The chosen image comes back in the activity's onActivityResult with request code 2.
            _Activity.startActivityForResult(intent, 2);
        }
    }

    /**
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Only write permission is checked, but read and write are both requested when it is
        // missing.
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //检查是否有写入权限
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //没有写入权限，进行申请操作
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * 通过Uri和selection来获取真实的图片路径
     * @param selection
     */
    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // Reads the DATA column of the first row only; a null cursor or an empty result returns
        // null, and the cursor is closed in either case.
        Cursor cursor = _Context.getContentResolver().query(uri, null, selection, null, null);
        if(cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * @param data
     * @param onImageHandled
     */
    public void handleImageOnKitKat(Intent data, OnImageHandled onImageHandled) {
        String imagePath = null;
        // data must carry a Uri; a document Uri from another provider, or an unknown scheme,
        // leaves imagePath null.
        Uri uri = data.getData();
        //如果是document类型的Uri，则通过document id来处理
        if (DocumentsContract.isDocumentUri(_Context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Media documents have ids like "image:42"; the part after the colon is the MediaStore
            // row id, so the selection becomes "_id=42".
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                //解析出数字格式的id
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // The downloads document id is parsed as a long, so a non-numeric id leaves
                // imagePath null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    imagePath = null;
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri则使用普通方式处理（大多数应用）
            imagePath = getImagePath(uri,null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //如果是File类型的uri，则直接获取就可以了
            imagePath = uri.getPath();
        }

        // The callback always runs, with null when no path was found.
        onImageHandled.onReturn(imagePath);
    }

    public interface OnImageHandled {
        void onReturn(String path);
    }

    public static class Permission {
        public static final int REQUEST_CODE = 1000;

        /**
         * Checks every permission, then calls passed once if all are held or failed once with the
         * missing ones; with no permissions given it passes. failed runs before any request is
         * made, and a request is sent under REQUEST_CODE only when requireAutomatic is set.
         */
        public static void verifyStoragePermissions(Activity activity, IPermissionChecker permissionChecker, boolean requireAutomatic, String... permissions) {
            boolean granted = true;

            List<String> failedPermissions = new ArrayList<>();

            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    failedPermissions.add(permission);
                }
            }

            if (granted) {
                permissionChecker.passed();
            } else {
                permissionChecker.failed(failedPermissions);
                if (requireAutomatic) {
                    //申请未授予的权限
                    ActivityCompat.requestPermissions(activity, failedPermissions.toArray(new String[0]), REQUEST_CODE);
                }
            }
        }

        public interface IPermissionChecker {
            void passed();
            void failed(List<String> failedPermissions);
        }
    }
}
