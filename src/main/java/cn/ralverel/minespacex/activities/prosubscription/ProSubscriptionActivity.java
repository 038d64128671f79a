/*
 * Shows the subscription screen: a themed layout with a padded toolbar installed as the action
 * bar, where the home button finishes the activity. The initComponents and installComponents hooks
 * from IActivity run after the content view is set, and both have empty bodies, so the screen
 * shows only what the inflated layout defines.
 */
package cn.ralverel.minespacex.activities.prosubscription;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.databinding.ActivityProSubscriptionBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.WindowX;

public class ProSubscriptionActivity extends BaseActivity implements IActivity {

    public static ProSubscriptionActivity instance;

    public static ProSubscriptionActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Static handle set before anything else runs, so getInstance() already returns this
        // activity when the toolbar padding is applied.
        instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);
        // Assigns the public binding field declared below onCreate; other code can reach the views
        // through getInstance().binding.
        this.binding = ActivityProSubscriptionBinding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), this.binding.toolbar);
        setContentView(this.binding.getRoot());

        setSupportActionBar(this.binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        // Called after setContentView, so the hooks run once the views exist.
        initComponents();
        installComponents();
    }

    public ActivityProSubscriptionBinding binding;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // After finishing on home, the result still comes from the superclass, unlike the note
        // view screen, which returns true for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initComponents() {

    }

    @Override
    public void installComponents() {

    }
}
