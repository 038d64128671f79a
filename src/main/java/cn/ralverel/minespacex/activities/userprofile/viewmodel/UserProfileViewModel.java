/*
 * Holds the profile screen's user in a LiveData that starts as null; getLoggedUser rebuilds the
 * holder if the field is ever null, so callers always receive one.
 */
package cn.ralverel.minespacex.activities.userprofile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.viewmodel.MineSpaceViewModel;

public class UserProfileViewModel extends MineSpaceViewModel {
    private MutableLiveData<MineSpaceUser> loggedUser = new MutableLiveData<>(null);

    public MutableLiveData<MineSpaceUser> getLoggedUser() {
        if (loggedUser == null)
            loggedUser = new MutableLiveData<>(null);
        return loggedUser;
    }
}
