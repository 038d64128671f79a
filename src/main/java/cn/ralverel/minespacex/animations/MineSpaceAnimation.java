/*
 * Loads layout animations from XML resources and tunes them with the user's chosen style, read
 * from MainActivity's static config manager. A caller loads a LayoutAnimationController for one of
 * the resource constants, sets its per-child delay, and then takes its child animation with the
 * duration replaced by the style's duration. The two getAnimation overloads chain these steps, so
 * one call goes from a resource id to a tuned animation.
 */
package cn.ralverel.minespacex.animations;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;

/**
 * Process with the xml animation
 * */
public class MineSpaceAnimation {
    public final static int ANIMATION_DIARY_LIST = R.anim.diarylist_alpha_la;
    public final static int ANIMATION_ACCOUNT_ITEM = R.anim.anim_account_item_la;
    public final static int ANIMATION_CHECK_IN_LOG_LIST = R.anim.anim_check_in_log_la;
    public final static int ANIMATION_NOTE_LIST = R.anim.anim_note_item_la;

    /**
     * This reads MainActivity's static configManager, so that field must already hold a manager
     * when it is called.
     */
    public static boolean isAnimationEnabled() {
        return MainActivity.configManager.getAnimationPreferences().isAnimationEnabled();
    }

    public static AnimationStyle getUserAnimationStyle() {
        return MainActivity.configManager.getAnimationPreferences().getSelectedAnimationStyle();
    }



    public static LayoutAnimationController getLayoutAnimationController(Context activity, int animationResId) {
        return AnimationUtils.loadLayoutAnimation(activity, animationResId);
    }

    public static Animation processWithAnimationStyle(LayoutAnimationController layoutAnimationController, AnimationStyle animationStyle) {
        // The controller returns its own child animation, so the new duration is also what the
        // controller applies to its children.
        Animation animation = layoutAnimationController.getAnimation();
        animation.setDuration(animationStyle.duration);
        return animation;
    }

    public static Animation getAnimation(LayoutAnimationController layoutAnimationController, AnimationStyle animationStyle, int delay) {
        // The delay is a fraction of the child animation's duration, so a value of 1 staggers each
        // child by one full duration.
        layoutAnimationController.setDelay(delay);
        return processWithAnimationStyle(layoutAnimationController, animationStyle);
    }

    public static Animation getAnimation(Context activity, int animationResId, AnimationStyle animationStyle, int delay) {
        return getAnimation(getLayoutAnimationController(activity, animationResId), animationStyle, delay);
    }

    public enum AnimationStyle {
        /**
         * Durations are in milliseconds, as Animation.setDuration takes them: FAST is 100, NORMAL
         * is 200 and ELEGENT is 500.
         */
        FAST(0, 100), NORMAL(1, 200), ELEGENT(2, 500);
        AnimationStyle(int id, int duration) {
            this.id = id;
            this.duration = duration;
        }
        public int id;
        /**
         * The constructor replaces this initial 500 for every constant, so each duration comes
         * from its constant's arguments.
         */
        public int duration = 500;

        /**
         * This is a linear search over the constants, and an unmatched id such as 3 returns null,
         * which callers must handle.
         */
        public static AnimationStyle getById(int id) {
            for (AnimationStyle temp : AnimationStyle.values()) {
                if (temp.id == id) {
                    return temp;
                }
            }

            return null;
        }
    }
}
