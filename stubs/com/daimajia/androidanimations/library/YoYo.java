// Stand-in for AndroidViewAnimations (com.daimajia.androidanimations, not served): YoYo.with(technique)...playOn(view).
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

public class YoYo {
    public static final long DURATION = 1000;

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private final Techniques technique;
        private long duration = DURATION;
        private long delay = 0;
        private Interpolator interpolator;

        private AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer delay(long delay) {
            this.delay = delay;
            return this;
        }

        public AnimationComposer interpolate(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public YoYoString playOn(View target) {
            Animator animator = technique.build(target);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.start();
            return new YoYoString(animator);
        }
    }

    public static class YoYoString {
        private final Animator animator;

        private YoYoString(Animator animator) {
            this.animator = animator;
        }

        public boolean isRunning() {
            return animator.isRunning();
        }

        public void stop(boolean reset) {
            animator.cancel();
        }
    }
}
