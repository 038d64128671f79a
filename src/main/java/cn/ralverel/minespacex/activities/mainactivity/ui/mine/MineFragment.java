/*
 * Shows the logged user's profile card, level, subscription and daily check-in state on the main
 * activity's mine tab, and links out to other screens. onCreateView inflates the binding, then
 * onViewCreated publishes the static instance, wires click handlers and subscribes updateUserInfo
 * to the shared view model's logged-user LiveData, so the card is redrawn from whatever user that
 * LiveData holds. Refreshes go through the view model's updateUserMeta, triggered by
 * swipe-to-refresh, onResume and a successful check-in, and receive this fragment's main-thread
 * handler and swipe layout. Logging out clears the user config and redraws with a null user, which
 * renders the guest layout.
 */
package cn.ralverel.minespacex.activities.mainactivity.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.album.AlbumActivity;
import cn.ralverel.minespacex.activities.loginactivity.LoginActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.activities.mainactivity.interfaces.MainActivityBase;
import cn.ralverel.minespacex.activities.prosubscription.ProSubscriptionActivity;
import cn.ralverel.minespacex.activities.tagmanager.TagManagerActivity;
import cn.ralverel.minespacex.activities.userprofile.UserProfileActivity;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMetaX;
import cn.ralverel.minespacex.databinding.FragmentMineBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.network.api.MineSpaceAPI;
import cn.ralverel.minespacex.network.api.UserAPI;
import cn.ralverel.minespacex.network.api.enums.RequestStates;
import cn.ralverel.minespacex.network.api.interfaces.APIRequestCallBack;
import cn.ralverel.minespacex.statistic.talkingdata.MineSpaceStatistic;
import cn.ralverel.minespacex.utils.ActivityX;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.MineSpaceUrls;
import cn.ralverel.minespacex.utils.Oicq;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MineFragment extends Fragment implements IActivity, IMineFragment {

    /**
     * Points at the latest fragment whose view was created; updateUserInfo checks it and passes it
     * to Glide as the load owner.
     */
    private static MineFragment instance;

    public static MineFragment getInstance() {
        return instance;
    }

    /**
     * Null until onCreateView runs; the click handlers and the user observer dereference it after
     * that.
     */
    public FragmentMineBinding binding;

    /**
     * Main-looper handler: the sign callback and error dialogs post their UI work through it, and
     * it is handed to updateUserMeta.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the isAdded check, so getInstance returns this fragment even when the rest of
        // setup is skipped.
        instance = this;
        if (!isAdded()) return;
        // initComponents binds the view model and buttons before installComponents registers the
        // user observer that fills the views.
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        // Data binding reads the same static view model that the observer and the reload methods
        // use.
        binding.setViewModel(MainActivity._ViewModel);
        initFunctionButtons();
        binding.signAction.setOnClickListener(this::onDailyCheck);
    }

    @Override
    public void installComponents() {
        setupSwipeRefreshLayout();

        // Does nothing until the main activity and config manager exist; a null user or user id 0
        // counts as a guest and opens login, any other user opens their profile.
        binding.avatar.setOnClickListener(item -> {
            if(MainActivity.getInstance() != null && MainActivity.configManager != null) {
                MineSpaceUser user1 = MainActivity._ViewModel.getLoggedUser().getValue();
                if(user1 == null || user1.getUserId() == 0) {
                    startActivity(new Intent(MainActivity.getInstance(), LoginActivity.class));
                } else {
                    startActivity(UserProfileActivity.getIntentToThis(MainActivity.getInstance(), MainActivity._ViewModel.getLoggedUser().getValue()));
                }
            }
        });

        binding.logOut.setOnClickListener(this::showLogOutDialog);

        // Tied to the view lifecycle, so delivery stops when the view is destroyed; LiveData also
        // delivers its current value once the owner starts, drawing the card on first show.
        MainActivity._ViewModel.getLoggedUser().observe(getViewLifecycleOwner(), this::updateUserInfo);
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    public void updateUserInfo(MineSpaceUser mineSpaceUser) {
        if(!isAdded()) return;
        if(MainActivity.getInstance() != null) {
            if(getInstance() != null) {
                if(binding != null) {
                    MainActivity.getInstance().runOnUiThread(() -> {
                        // Held as Object so the ternaries below can pick either a resource id or a
                        // URL string for the same Glide load call.
                        Object drawableLargerLarger = R.drawable.akalin;
                        Object drawableMiddleLarger = R.drawable.md2;
                        if(mineSpaceUser == null || mineSpaceUser.getUserId() == 0) {
                            binding.loginCard.setVisibility(View.VISIBLE);
                            binding.logOut.setVisibility(View.GONE);
                            binding.username.setText(R.string.fragment_mine_guest);
                            Glide.with(MineFragment.getInstance()).load(drawableMiddleLarger).into(binding.banner);
                            Glide.with(MineFragment.getInstance()).load(drawableLargerLarger).into(binding.avatar);

                            binding.bio.setVisibility(View.GONE);
                            binding.headline.setVisibility(View.GONE);
                            binding.level.setVisibility(View.GONE);
                            binding.topBar.setVisibility(View.GONE);
                            binding.proBar.setVisibility(View.GONE);
                            binding.signBoard.setVisibility(View.GONE);
                        } else {
                            binding.loginCard.setVisibility(View.GONE);
                            binding.logOut.setVisibility(View.VISIBLE);

                            // Level, coins, check-in and subscription rows are only filled when
                            // the extended meta is present; without it just the top bar is hidden
                            // and the other rows keep their previous state.
                            if(mineSpaceUser.getUserMetaX() != null) {
                                binding.topBar.setVisibility(View.VISIBLE);
                                binding.proBar.setVisibility(View.VISIBLE);
                                MineSpaceUserMetaX mineSpaceUserMetaX = mineSpaceUser.getUserMetaX();
                                binding.level.setVisibility(View.VISIBLE);
                                binding.levelTop.setVisibility(View.VISIBLE);
                                binding.level.setText("LV" + mineSpaceUserMetaX.getLevel());
                                binding.levelTop.setText("LV" + mineSpaceUserMetaX.getLevel());
                                // The pro icon needs the subscription flag set and not out of
                                // date; a lapsed subscription hides it.
                                binding.proIcon.setVisibility(mineSpaceUserMetaX.isPro() && !mineSpaceUserMetaX.isProOutOfDate() ? View.VISIBLE : View.GONE);

                                binding.coins.setText(String.format(getString(R.string.fragment_mine_sign_coins), mineSpaceUserMetaX.getCoins()));
                                binding.signAction.setVisibility(mineSpaceUserMetaX.isSigned() ? View.GONE : View.VISIBLE);
                                binding.signBoard.setVisibility(View.VISIBLE);
                                // Signed users see the exp still needed for the next level, e.g.
                                // exp 120 with next level at 200 gives 200 - 120 = 80; unsigned
                                // users see the unsigned prompt.
                                binding.sign.setText(mineSpaceUserMetaX.isSigned() ?
                                        String.format(getString(R.string.fragment_mine_sign_signed),
                                                (mineSpaceUserMetaX.getNextLevelExp() - mineSpaceUserMetaX.getExp())) :
                                        getString(R.string.fragment_mine_sign_unsigned));
                                binding.signStatistic.setText(String.format(getString(R.string.fragment_mine_sign_statistic), mineSpaceUserMetaX.getTotalCheckTime(), mineSpaceUserMetaX.getContinueCheckTime()));

                                binding.lastSignTime.setText(String.format(getString(R.string.fragment_mine_sign_last_time), mineSpaceUserMetaX.getLastCheckTime()));

                                // The bar's maximum is the next-level threshold, so exp 120 of 200
                                // fills 60 percent and the label below reads "120 / 200".
                                binding.levelExp.setMax(mineSpaceUserMetaX.getNextLevelExp());
                                binding.levelExp.setProgress(mineSpaceUserMetaX.getExp());
                                binding.levelTopValue.setText(String.format("%s / %s", mineSpaceUserMetaX.getExp(), mineSpaceUserMetaX.getNextLevelExp()));
                                // Non-subscribers get the no-subscription text; subscribers get
                                // their subscription time, or the out-of-date text once it has
                                // lapsed.
                                if(mineSpaceUserMetaX.isPro()) {
                                    binding.proTime.setText(!mineSpaceUserMetaX.isProOutOfDate() ? mineSpaceUserMetaX.getProTime() : getString(R.string.fragment_mine_pro_out_of_date));
                                } else {
                                    binding.proTime.setText(R.string.fragment_mine_no_pro_subscription);
                                }
                            } else {
                                binding.topBar.setVisibility(View.GONE);
                            }

                            if(mineSpaceUser.getUserMeta() != null) {
                                // Falls back to the account username when the meta carries no
                                // display name.
                                binding.username.setText(mineSpaceUser.getUserMeta().getUserName() != null ? mineSpaceUser.getUserMeta().getUserName() : mineSpaceUser.getUsername());

                                if(mineSpaceUser.getUserMeta().getAvatar() != null) {
                                    // Uses the large entry of the avatar map; a null or empty URL
                                    // falls back to the default drawable, while a null map leaves
                                    // the current image untouched.
                                    String avatarURL = mineSpaceUser.getUserMeta().getAvatar().get(MineSpaceUserMeta.AvatarSize.large.toString());
                                    Glide.with(MineFragment.getInstance()).load(avatarURL != null && !"".equals(avatarURL) ? avatarURL : drawableLargerLarger).into(binding.avatar);
                                }

                                if(mineSpaceUser.getUserMeta().getCover() != null) {
                                    // Same fallback rule for the cover, read with the middle size
                                    // key.
                                    String coverURL = mineSpaceUser.getUserMeta().getCover().get(MineSpaceUserMeta.AvatarSize.middle.toString());
                                    Glide.with(MineFragment.getInstance()).load(coverURL != null && !"".equals(coverURL) ? coverURL : drawableMiddleLarger).into(binding.banner);
                                }

                                String bio = mineSpaceUser.getUserMeta().getBio();
                                String headline = mineSpaceUser.getUserMeta().getHeadLine();
                                // Null and empty strings are treated alike: the view is hidden and
                                // its old text is left in place.
                                boolean bioLoaded = bio != null && !"".equals(bio);
                                boolean headlineLoaded = headline != null && !"".equals(headline);

                                binding.bio.setVisibility(bioLoaded ? View.VISIBLE : View.GONE);
                                binding.headline.setVisibility(headlineLoaded ? View.VISIBLE : View.GONE);

                                if (bioLoaded) binding.bio.setText(bio);
                                if (headlineLoaded) binding.headline.setText(headline);
                            } else {
                                // Without basic meta only the username changes; avatar, cover, bio
                                // and headline keep whatever they showed before.
                                binding.username.setText(mineSpaceUser.getUsername());
                            }
                        }
                    });
                }

            }
        }
    }

    public void setupSwipeRefreshLayout() {
        // Pull-to-refresh on the swipe layout calls reloadUserMeta.
        ActivityX.setupSwipeRefreshLayout(MainActivity.getInstance(), binding.swipe, this::reloadUserMeta);
    }

    public void reloadUserMeta() {
        // Passes the user currently held by the LiveData, which may be null, to the view model
        // together with the handler, swipe layout and context.
        MainActivity._ViewModel.updateUserMeta(MainActivity._ViewModel.getLoggedUser().getValue(), handler, binding.swipe, getContext());
    }

    /**
     * Same refresh for a user supplied by the caller instead of the current one.
     */
    public void reloadUserMeta(MineSpaceUser user) {
        MainActivity._ViewModel.updateUserMeta(user, handler, binding.swipe, getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The static view model may not exist yet on resume, in which case the refresh is skipped.
        if(MainActivity._ViewModel != null) {
            reloadUserMeta();
        }
    }

    private void showLogOutDialog(View view) {
        // Only a user with a non-empty token is offered the confirmation; anyone else gets no
        // response. Without the main activity or config manager an error dialog is posted instead.
        if(!isAdded()) return;

        if(MainActivity.getInstance() != null && MainActivity.configManager != null) {
            MineSpaceUser onlineUser = MainActivity._ViewModel.getLoggedUser().getValue();
            if(onlineUser != null && onlineUser.getToken() != null && !"".equals(onlineUser.getToken())) {
                // Cancel sits on the positive button and confirm on the negative one; only confirm
                // logs out.
                new MaterialAlertDialogBuilder(getContext())
                        .setTitle(R.string.fragment_mine_dialog_log_out_title)
                        .setMessage(R.string.fragment_mine_dialog_log_out_message)
                        .setPositiveButton(R.string.btn_cancel, (dialog1, which) -> dialog1.dismiss())
                        .setNegativeButton(R.string.btn_confirm, (dialog1, which) -> {
                            MainActivity.configManager.getUserConfig().logOut();
                            // Redraws with null at once, which shows the guest layout and hides
                            // the logout button.
                            updateUserInfo(null);
                        })
                        .create()
                        .show();
            }


        } else {
            handler.post(() -> DialogX.generateFastMessageDialog(getContext(), getString(R.string.fragment_mine_unknown_error)));
        }

    }

    /**
     * Requires a logged user with a token; otherwise posts the sign error dialog and sends
     * nothing. The request carries the user's id and token, and every view change from its
     * callback is posted through the main handler.
     */
    private void onDailyCheck(View view) {
        MineSpaceUser user = MainActivity._ViewModel.getLoggedUser().getValue();
        if (user == null || !user.hasToken()) {
            handler.post(() -> DialogX.generateFastMessageDialog(MainActivity.getInstance(), getString(R.string.fragment_mine_btn_sign_error)));
            return;
        }

        UserAPI userAPI = new UserAPI();
        userAPI.sign(user.getUserId(), user.getToken(), new APIRequestCallBack<MineSpaceAPI.Response, Boolean>() {
            @Override
            public void onSuccess(RequestStates requestStates, MineSpaceAPI.Response response, Boolean legacySuccess) {
                // On success the reward text and statistic run on the UI thread, and
                // reloadUserMeta fetches fresh meta so the card picks up the new coins, exp and
                // signed state.
                if (legacySuccess) {
                    handler.post(() -> {
                        // The fragment may have detached while the request was in flight.
                        if (!isAdded()) return;
                        binding.signPrice.setVisibility(View.VISIBLE);
                        // Reward amounts are read from the response data's coins and exp fields;
                        // the price text is formatted with exp first, then coins.
                        int coins = response.getData().getInteger("coins");
                        int exp = response.getData().getInteger("exp");
                        MineSpaceStatistic.onSign(getContext(), coins, exp, user);
                        binding.signPrice.setText(String.format(getString(R.string.fragment_mine_btn_sign_price), exp, coins));
                    });
                    reloadUserMeta();
                } else {
                    // Code 40001 shows the already-signed message and 40002 the generic sign
                    // error; any other failure code shows nothing.
                    if (response.getCode() == 40001) {
                        handler.post(() -> DialogX.generateFastMessageDialog(MainActivity.getInstance(), getString(R.string.fragment_mine_btn_sign_already_signed)));
                    } else if (response.getCode() == 40002) {
                        handler.post(() -> DialogX.generateFastMessageDialog(MainActivity.getInstance(), getString(R.string.fragment_mine_btn_sign_error)));
                    }
                }
            }

            @Override
            public void onFailed(RequestStates requestStates, Exception ex) {
                // A failed request appends the request state's text to the error message.
                handler.post(() -> DialogX.generateFastMessageDialog(MainActivity.getInstance(),
                        getString(R.string.fragment_mine_btn_sign_error_response) + requestStates.toString()));
            }
        });
    }

    @Override
    public void initFunctionButtons() {
        binding.currencyBtnAlbum.setOnClickListener(v -> startActivity(new Intent(MainActivity.getInstance(), AlbumActivity.class)));
        binding.currencyBtnTagManager.setOnClickListener(v -> startActivity(new Intent(MainActivity.getInstance(), TagManagerActivity.class)));
        binding.currencyBtnPro.setOnClickListener(v -> startActivity(new Intent(MainActivity.getInstance(), ProSubscriptionActivity.class)));
        binding.currencyBtnForum.setOnClickListener(v -> {
            if(MainActivity.configManager != null) {
                // While the tip flag is set, a non-cancelable tip dialog is shown whose confirm
                // writes the flag false without opening anything, so only later taps open the
                // forum page in the browser. Nothing happens when the config manager is missing.
                if(MainActivity.configManager.getTipsDialogConfig().isShow("isShowTipsOfForum")) {
                    DialogX.buildIllustrationDialog(getContext(), null,
                            ResourcesCompat.getDrawable(getResources(), R.drawable.illustrations_help, null),
                            getString(R.string.illustration_dialog_forum_title),
                            getString(R.string.illustration_dialog_forum_content))
                            .setPositiveButton(R.string.illustration_dialog_forum_confirm, (dialog1, which) -> {
                                MainActivity.configManager.getTipsDialogConfig().write("isShowTipsOfForum", false);
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                } else {
                    MineSpaceUrls.openInBrowser(getContext(), "https://bbs.forum.example/");
                }
            }
        });
        binding.currencyBtnQQGroup.setOnClickListener(v -> {
            // Oicq.joinQqGroup returns false when the join cannot be started, and a message dialog
            // reports it.
            if(!Oicq.joinQqGroup(getContext())) {
                new MaterialAlertDialogBuilder(MainActivityBase.getInstance())
                        .setMessage(R.string.fragment_mine_btn_qq_group_call_failed)
                        .create().show();
            }
        });
        binding.currencyBtnDiscordGroup.setOnClickListener(v -> {
            // Asks first; only the confirm button opens the invite link in the browser.
            new MaterialAlertDialogBuilder(MainActivityBase.getInstance())
                    .setMessage(R.string.official_channel_discord_group)
                    .setPositiveButton(R.string.slide_menu_support_go_join_discord, (dialog1, which) -> {
                        MineSpaceUrls.openInBrowser(getContext(), "https://discord.gg/INVITE_CODE");
                    })
                    .setNegativeButton(R.string.btn_cancel, (dialog1, which) -> dialog1.dismiss())
                    .create().show();
        });
    }

}
