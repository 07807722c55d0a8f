/*
 * Gives a touched view press feedback by shrinking it slightly on touch down and returning it to
 * full size on release or cancel. Both axes animate together over 80 ms through an AnimatorSet.
 */
package vigo.sdk;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public class ScalingOnTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v == null || event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Height shrinks more than width, to 92% against 98%.
                animateScale(v, 0.98f, 0.92f, 80L);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animateScale(v, 1.0f, 1.0f, 80L);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }

    public final void animateScale(@NonNull View v, float toScaleX, float toScaleY, long duration) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", toScaleX).setDuration(duration);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", toScaleY).setDuration(duration);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.start();
    }
}
