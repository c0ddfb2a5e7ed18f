// Stand-in for the ripple view of com.github.traex.rippleeffect (com.andexert.library.RippleView), which
// lollipin's keypad layout uses and which is not served: a plain layout with no ripple drawn, whose
// "animation" ends once the touch's click, posted by the view system, has run.
package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {

    private RippleAnimationListener rippleAnimationListener;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleAnimationListener(RippleAnimationListener listener) {
        rippleAnimationListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && rippleAnimationListener != null) {
            final RippleAnimationListener listener = rippleAnimationListener;
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRippleAnimationEnd();
                }
            });
        }
        return true;
    }
}
