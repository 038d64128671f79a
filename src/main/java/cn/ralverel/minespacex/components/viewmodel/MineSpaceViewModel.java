package cn.ralverel.minespacex.components.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagingConfig;

import cn.ralverel.minespacex.database.MineSpaceDatabase;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MineSpaceViewModel extends ViewModel {
    /**
     * Pages of 10 items, prefetching when 3 items from the end, with placeholders enabled; the
     * first load asks for 10*2 = 20 items.
     */
    public static final PagingConfig PAGING_CONFIG = new PagingConfig(10, 3, true, 10*2);
    public MineSpaceDatabase _Database;

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * Opens the database and then notifies the callback, if one is given.
     * @param application The application object
     * @param afterInstallViewModel Called once the installation has finished
     */
    public void installViewModel(Application application, AfterInstallViewModel afterInstallViewModel) {
        // The database is assigned before the callback runs, so finished() can already use
        // _Database.
        this._Database = MineSpaceDatabase.getInstance(application);
        if (afterInstallViewModel != null) {
            afterInstallViewModel.finished();
        }
    }

    /**
     * Calls every method declared by the concrete view model class that returns MutableLiveData,
     * so that all of its live data gets initialised.
     */
    public void installAll() {
        // Only methods declared on the runtime subclass are scanned, not inherited ones, in no
        // fixed order. Matching methods are invoked without arguments, so they must take no
        // parameters. The return type must be exactly MutableLiveData, not a subclass.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.getReturnType().getName().equals(MutableLiveData.class.getName())) {
                try {
                    method.invoke(this);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * callback for the finish of installing viewmodels
     */
    public interface AfterInstallViewModel {
        void finished();
    }
}
