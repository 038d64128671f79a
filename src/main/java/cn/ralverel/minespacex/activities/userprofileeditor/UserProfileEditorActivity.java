/*
 * Edits the profile of a user passed as JSON in the "user" extra. onCreate finishes if that user
 * is absent or has no token; otherwise it binds the user to the layout and loads the current
 * avatar and cover. Tapping the avatar or cover records which image is being chosen in
 * IMAGE_SELECTOR_MODE and opens the image picker. onActivityResult resolves the picked file's
 * path, uploads it to the avatar or cover endpoint according to that mode, and shows the new image
 * from the URLs returned. Save sends the bound user's meta to updateUserInfo and closes the screen
 * on success. Network callbacks reach the UI through a main-looper handler.
 */
package cn.ralverel.minespacex.activities.userprofileeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.databinding.ActivityUserProfileEditorBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.network.api.ImageAPI;
import cn.ralverel.minespacex.network.api.MineSpaceAPI;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

import java.io.File;

public class UserProfileEditorActivity extends BaseActivity implements IActivity {
    /**
     * These values only tag IMAGE_SELECTOR_MODE; they are not passed as request codes.
     */
    private static final int IMAGE_SELECTOR_AVATAR = 0;
    private static final int IMAGE_SELECTOR_COVER = 1;
    public ActivityUserProfileEditorBinding binding;
    public static UserProfileEditorActivity instance;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Parsed from the intent in onCreate; its id and token authenticate every save and upload.
     */
    private MineSpaceUser currentUser;

    private ActivityOperations activityOperations;

    public static UserProfileEditorActivity getInstance() {return instance;}

    /**
     * Written by the avatar or cover click listener just before the picker opens, and read back in
     * onActivityResult. The default is avatar.
     */
    private int IMAGE_SELECTOR_MODE = IMAGE_SELECTOR_AVATAR;

    /**
     * Builds an intent to this activity but does not start it
     * @param activity the activity the intent is created from
     * @param mineSpaceUser the user activity will load
     * @return an intent to this activity
     */
    public static Intent getIntentToThis(Activity activity, MineSpaceUser mineSpaceUser) {
        Intent i = new Intent(activity, UserProfileEditorActivity.class);
        // The key here is "user", not the "loggedUser" key the profile screen uses.
        i.putExtra("user", JSON.toJSONString(mineSpaceUser));
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // Created before super.onCreate and used later by the click listeners and
        // onActivityResult.
        activityOperations = new ActivityOperations(this, this);
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityUserProfileEditorBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        Toolbar toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        currentUser = JSON.parseObject(getIntent().getStringExtra("user"), MineSpaceUser.class);
        // Unlike the profile screen, this check does not look at the user id.
        if (currentUser == null || (!currentUser.hasToken())) {
            finish();
            return;
        }

        binding.setUser(currentUser);

        if (currentUser.getUserMeta().getAvatar() != null) {
            // The avatar is shown at large size and the cover at original size; an empty or
            // missing URL falls back to the bundled drawables.
            Object url = currentUser.getUserMeta().getAvatar().get(MineSpaceUserMeta.AvatarSize.large.toString());
            Glide.with(getInstance()).load(url == null || "".equals(url) ? R.drawable.akalin : url).into(binding.avatar);
        }
        if (currentUser.getUserMeta().getCover() != null) {
            Object url = currentUser.getUserMeta().getCover().get(MineSpaceUserMeta.AvatarSize.original.toString());
            Glide.with(getInstance()).load(url == null || "".equals(url) ? R.drawable.md2 : url).into(binding.cover);
        }

        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void installComponents() {
        binding.avatar.setOnClickListener(v -> {
            IMAGE_SELECTOR_MODE = IMAGE_SELECTOR_AVATAR;
            activityOperations.openSelectImageWindow();
        });

        binding.cover.setOnClickListener(v -> {
            IMAGE_SELECTOR_MODE = IMAGE_SELECTOR_COVER;
            activityOperations.openSelectImageWindow();
        });

        // Sends the meta of the user bound to the layout, with the id and token from the intent's
        // user.
        binding.save.setOnClickListener(v -> new UserAPI().updateUserInfo(currentUser.getUserId(), currentUser.getToken(), binding.getUser().getUserMeta(),
                new APIRequestCallBack<MineSpaceAPI.Response, Boolean>() {
                    @Override
                    public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Boolean succeeded) {
                        // The Boolean flag decides success; on true the screen closes, and the
                        // profile screen's onResume then reloads.
                        if (succeeded) {
                            finish();
                        } else {
                            // The server's response code is appended to the failure message.
                            handler.post(() -> DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_save_failed) + response.getCode()));
                        }
                    }

                    @Override
                    public void onFailed(RequestStates requestStates, Exception ex) {
                        handler.post(() -> {
                            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_save_failed) + requestStates.toString());
                        });
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and requestCode is not inspected; the mode field alone
        // decides between avatar and cover.
        if (resultCode == Activity.RESULT_OK) {
            // Turns the returned data into a file path and passes it to this callback.
            activityOperations.handleImageOnKitKat(data, path -> {
                ImageAPI imageAPI = new ImageAPI();
                if (IMAGE_SELECTOR_MODE == IMAGE_SELECTOR_AVATAR) {
                    // The upload carries only the token. On success, the new avatar loads from the
                    // "large" URL in the response data.
                    imageAPI.uploadAvatar(currentUser.getToken(), new File(path), new APIRequestCallBack<MineSpaceAPI.Response, Boolean>() {
                        @Override
                        public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Boolean responseDataObject) {
                            // A false flag shows the generic upload-failed dialog, while onFailed
                            // appends the request state instead.
                            if (responseDataObject) {
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_avatar_upload_success));
                                    Glide.with(getInstance()).load(response.getData().getString("large")).into(binding.avatar);
                                });
                            } else {
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_upload_failed));

                                });
                            }
                        }

                        @Override
                        public void onFailed(RequestStates requestStates, Exception ex) {
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_upload_error) + requestStates.toString());
                            });
                        }
                    });
                } else if (IMAGE_SELECTOR_MODE == IMAGE_SELECTOR_COVER) {
                    // The cover upload works the same way, except the image reloads from the
                    // "original" URL.
                    imageAPI.uploadCover(currentUser.getToken(), new File(path), new APIRequestCallBack<MineSpaceAPI.Response, Boolean>() {
                        @Override
                        public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Boolean responseDataObject) {
                            if (responseDataObject) {
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_cover_upload_success));
                                    Glide.with(getInstance()).load(response.getData().getString("original")).into(binding.cover);
                                });
                            } else {
                                handler.post(() -> {
                                    DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_upload_failed));

                                });
                            }
                        }

                        @Override
                        public void onFailed(RequestStates requestStates, Exception ex) {
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_editor_upload_error) + requestStates.toString());
                            });
                        }
                    });
                }
            });
        }
        // Reached for every result, whether or not an upload started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cleared only while the static still points at this instance, so a newer editor keeps its
        // reference when an older one is destroyed.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
