/*
 * Hosts three pages in a ViewPager under a toolbar: login, registration and password recovery.
 * onCreate applies the theme, sets up the toolbar and builds the pager adapter from the fragment
 * list. The toolbar's home button closes the activity.
 */
package cn.ralverel.minespacex.activities.loginactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.loginactivity.ui.forgetpassword.ForgetPasswordFragment;
import cn.ralverel.minespacex.activities.loginactivity.ui.login.LoginFragment;
import cn.ralverel.minespacex.activities.loginactivity.ui.register.RegisterFragment;
import cn.ralverel.minespacex.adapters.FragmentViewPagerAdapter;
import cn.ralverel.minespacex.databinding.ActivityLoginBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements IActivity {
    /**
     * Set at the start of onCreate; the toolbar padding call in onCreate already reads it through
     * getInstance().
     */
    public static LoginActivity instance;
    public static LoginActivity getInstance() {
        return instance;
    }

    public ActivityLoginBinding binding;

    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = LoginActivity.this;

        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        // Works because instance was assigned earlier in onCreate; the padding is applied to the
        // toolbar before the layout is attached.
        WindowX.autoSetToolBarPaddingTop(LoginActivity.getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());
        initComponents();
        installComponents();
    }

    @Override
    public void initComponents() {
        viewPager = binding.viewpager;
    }

    @Override
    public void installComponents() {
        // Insertion order sets the page index: 0 login, 1 register, 2 forgotten password. The
        // pager adapter is created only after all three are added.
        fragmentList.add(new LoginFragment());
        fragmentList.add(new RegisterFragment());
        fragmentList.add(new ForgetPasswordFragment());
        FragmentViewPagerAdapter adapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, getApplicationContext(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home finishes the activity, but every item, home included, is still passed to the
        // superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
