// Stand-in for AndroidViewAnimations (com.daimajia.androidanimations, not served): the effects the app plays.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public enum Techniques {
    Shake, Pulse, SlideInUp, SlideOutDown;

    Animator build(View target) {
        AnimatorSet set = new AnimatorSet();
        switch (this) {
            case Shake:
                set.playTogether(ObjectAnimator.ofFloat(target, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0));
                break;
            case Pulse:
                set.playTogether(ObjectAnimator.ofFloat(target, "scaleY", 1, 1.1f, 1),
                        ObjectAnimator.ofFloat(target, "scaleX", 1, 1.1f, 1));
                break;
            case SlideInUp: {
                float distance = target.getHeight() + (target.getParent() instanceof View ? ((View) target.getParent()).getHeight() - target.getTop() : 0);
                set.playTogether(ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                        ObjectAnimator.ofFloat(target, "translationY", distance, 0));
                break;
            }
            case SlideOutDown: {
                float distance = target.getParent() instanceof View ? ((View) target.getParent()).getHeight() - target.getTop() : target.getHeight();
                set.playTogether(ObjectAnimator.ofFloat(target, "alpha", 1, 0),
                        ObjectAnimator.ofFloat(target, "translationY", 0, distance));
                break;
            }
        }
        return set;
    }
}
