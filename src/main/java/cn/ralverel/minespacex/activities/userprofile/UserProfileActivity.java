/*
 * Shows one user's profile. onCreate reads the user from the intent's JSON extra "loggedUser",
 * closes the screen if the user has no id or no token, and stores it in the view model's LiveData.
 * installComponents observes that LiveData and redraws the name, avatar, cover, bio, headline,
 * level and pro badge on every change, showing either the self or the stranger button set.
 * reloadUserMeta runs on each onResume and on swipe-to-refresh. It fetches the meta and then the
 * extended meta, and posts the updated user back into the LiveData so the observer does the
 * redraw. Network callbacks reach the UI through a main-looper handler.
 */
package cn.ralverel.minespacex.activities.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.userprofile.viewmodel.UserProfileViewModel;
import cn.ralverel.minespacex.activities.userprofileeditor.UserProfileEditorActivity;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMetaX;
import cn.ralverel.minespacex.databinding.ActivityUserProfileBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;

public class UserProfileActivity extends BaseActivity implements IActivity {
    /**
     * Static, so each onCreate replaces it, and listeners and callbacks use whichever view model
     * was set last.
     */
    private static UserProfileViewModel viewModel;
    public ActivityUserProfileBinding binding;
    /**
     * Set at the start of each onCreate; the observer, the Glide calls and the dialogs reach the
     * activity through getInstance().
     */
    public static UserProfileActivity instance;
    /**
     * Bound to the main looper; every UI change made from a UserAPI callback is posted through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public static UserProfileActivity getInstance() {return instance;}


    /**
     * Builds an intent to this activity but does not start it
     * @param activity the activity the intent is created from
     * @param mineSpaceUser the user activity will load
     * @return an intent to this activity
     */
    public static Intent getIntentToThis(Activity activity, MineSpaceUser mineSpaceUser) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        // Serialized as a JSON string under "loggedUser", the key onCreate parses back.
        intent.putExtra("loggedUser", JSON.toJSONString(mineSpaceUser));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned first so the getInstance() calls later in onCreate, such as the toolbar padding
        // call, resolve to this activity.
        instance = this;
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);
        ExternalRegister.autoApplyTheme(this);
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        Toolbar bar = binding.toolbar;
        setSupportActionBar(bar);
        WindowX.installToolbar(this, WindowX.getDiaryEditorOptions());
        WindowX.autoSetToolBarPaddingTop(this, bar);

        MineSpaceUser mineSpaceUser = JSON.parseObject(getIntent().getStringExtra("loggedUser"), MineSpaceUser.class);
        // The screen needs a nonzero id and a token; otherwise it finishes and returns before any
        // listener or observer is installed.
        if (mineSpaceUser == null || mineSpaceUser.getUserId() == 0 || (!mineSpaceUser.hasToken())) {
            finish();
            return;
        }

        // setValue runs before the observer is attached in installComponents. LiveData hands its
        // current value to a newly active observer, so the first render comes from this value.
        viewModel.getLoggedUser().setValue(mineSpaceUser);
        bar.setTitle(mineSpaceUser.getDisplayName());
        // 绑定view model
        binding.setViewModel(viewModel);
        binding.page.setLoggedUser(mineSpaceUser);

        initComponents();
        installComponents();
    }


    @Override
    public void initComponents() {

    }

    @Override
    public void installComponents() {
        setupSwipeRefreshLayout();
        // The observer is tied to this activity's lifecycle and runs again each time
        // reloadUserMeta posts the refreshed user.
        viewModel.getLoggedUser().observe(getInstance(), mineSpaceUser -> {
            if (mineSpaceUser != null) {
                // Your own profile shows the self buttons (including edit); anyone else's shows
                // the stranger buttons.
                boolean isCurrentUserLogged = isCurrentUserLogged(mineSpaceUser);
                binding.selfBtns.setVisibility(isCurrentUserLogged ? View.VISIBLE : View.GONE);
                binding.strangerBtns.setVisibility(isCurrentUserLogged ? View.GONE : View.VISIBLE);
                // 丢入实体类
                binding.page.setLoggedUser(mineSpaceUser);
                if (mineSpaceUser.getUserMeta() != null) {
                    MineSpaceUserMeta mineSpaceUserMeta = mineSpaceUser.getUserMeta();
                    binding.username.setText(mineSpaceUser.getDisplayName());
                    if (mineSpaceUser.getUserMeta().getAvatar() != null) {
                        // The avatar map is keyed by the size enum's name, and this uses the large
                        // size. A missing or empty URL falls back to a bundled drawable.
                        Object url = mineSpaceUser.getUserMeta().getAvatar().get(MineSpaceUserMeta.AvatarSize.large.toString());
                        Glide.with(getInstance()).load(url == null || "".equals(url) ? R.drawable.akalin : url).into(binding.avatar);
                    }
                    if (mineSpaceUser.getUserMeta().getCover() != null) {
                        // The cover uses the middle size and falls back to its own drawable when
                        // the URL is missing or empty.
                        Object url = mineSpaceUser.getUserMeta().getCover().get(MineSpaceUserMeta.AvatarSize.middle.toString());
                        Glide.with(getInstance()).load(url == null || "".equals(url) ? R.drawable.md2 : url).into(binding.banner);
                    }
                    String bio = mineSpaceUserMeta.getBio();
                    String headline = mineSpaceUserMeta.getHeadLine();
                    // Bio and headline are each hidden when null or empty, and text is only set on
                    // those that are shown.
                    boolean isBioSet = bio != null && !"".equals(bio);
                    boolean isHeadlineSet = headline != null && !"".equals(headline);
                    binding.page.bio.setVisibility(isBioSet ? View.VISIBLE : View.GONE);
                    binding.page.headline.setVisibility(isHeadlineSet ? View.VISIBLE : View.GONE);

                    if (isBioSet) binding.page.bio.setText(bio);
                    if (isHeadlineSet) binding.page.headline.setText(headline);
                }

                // The level badge only appears once extended meta is present; for example, level 3
                // shows as "LV3". The pro icon needs pro status that has not expired.
                if (mineSpaceUser.getUserMetaX() != null) {
                    MineSpaceUserMetaX metaX = mineSpaceUser.getUserMetaX();
                    binding.level.setVisibility(View.VISIBLE);
                    binding.level.setText("LV" + metaX.getLevel());
                    binding.proIcon.setVisibility((metaX.isPro() && !metaX.isProOutOfDate()) ? View.VISIBLE : View.GONE);
                }
            }
        });

        // 编辑资料按钮
        binding.editProfile.setOnClickListener(v -> {
            // Passes the LiveData's current user, which after a reload carries the freshly fetched
            // meta.
            MineSpaceUser user = viewModel.getLoggedUser().getValue();
            Activity a = getInstance();
            Intent intent = UserProfileEditorActivity.getIntentToThis(a, user);
            startActivity(intent);
        });
    }

    public void setupSwipeRefreshLayout() {
        // The swipe gesture triggers reloadUserMeta.
        ActivityX.setupSwipeRefreshLayout(getInstance(), binding.page.swipe, this::reloadUserMeta);
    }

    /**
     * Turns the spinner on, then chains two requests: public meta by user id, then extended meta
     * using the token. The user changes only if both succeed, and every path turns the spinner
     * off.
     */
    public void reloadUserMeta() {
        handler.post(() -> binding.page.swipe.setRefreshing(true));
        UserAPI userAPI = new UserAPI();
        MineSpaceUser mineSpaceUser = viewModel.getLoggedUser().getValue();
        if (mineSpaceUser != null && mineSpaceUser.hasToken())
            userAPI.get(mineSpaceUser.getUserId(), new APIRequestCallBack<MineSpaceUserMeta, Void>() {
                @Override
                public void onSuccess(RequestStates requestStates, MineSpaceUserMeta userMeta, Void userData) {
                    userAPI.getCustomUserMeta(mineSpaceUser.getUserId(), mineSpaceUser.getToken(), new APIRequestCallBack<MineSpaceUserMetaX, Void>() {
                        @Override
                        public void onSuccess(RequestStates requestStates, MineSpaceUserMetaX responseDataObject, Void userData) {
                            // Mutates the same user object held in the LiveData, then uses
                            // postValue, which may be called from any thread, to notify the
                            // observer.
                            mineSpaceUser.setUserMeta(userMeta);
                            mineSpaceUser.setUserMetaX(responseDataObject);
                            viewModel.getLoggedUser().postValue(mineSpaceUser);
                            handler.post(() -> binding.page.swipe.setRefreshing(false));
                        }

                        @Override
                        public void onFailed(RequestStates requestStates, Exception ex) {
                            // A failure at either stage shows a dialog with the request state
                            // appended.
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_get_user_info_failed) + requestStates.toString());
                            });
                            handler.post(() -> binding.page.swipe.setRefreshing(false));
                        }
                    });
                }

                @Override
                public void onFailed(RequestStates requestStates, Exception ex) {
                    handler.post(() -> {
                        DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_user_profile_get_user_info_failed) + requestStates.toString());
                    });
                    handler.post(() -> binding.page.swipe.setRefreshing(false));
                }
            });
        else
            handler.post(() -> binding.page.swipe.setRefreshing(false));
    }

    public boolean isCurrentUserLogged(MineSpaceUser user) {
        // Compared against the current user in MainActivity's config. The result is false when
        // that config is null, so the stranger buttons show.
        return MainActivity.configManager != null && user.getUserId() == MainActivity.configManager.getUserConfig().getCurrentUser().getUserId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the editor, so saved changes appear.
        reloadUserMeta();
    }
}
