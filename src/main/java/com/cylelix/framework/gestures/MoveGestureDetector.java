/*
 * Tracks a drag from raw touch events. onTouchEvent keeps the focus point, which is the mean
 * position of the fingers down, and adds its motion into focusX and focusY from ACTION_DOWN
 * onward. When a finger is added or lifted, only the previous focus is reset, so the jump in the
 * mean does not count as movement. Once the summed distance passes the touch slop, onMove fires on
 * each move and its result is returned. onMoveEnd fires on up or cancel, and only if a move had
 * started.
 */
package com.cylelix.framework.gestures;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Reports a drag: once the touch focus (the mean of the fingers down) has moved past the touch
 * slop, onMove is called on every move, and onMoveEnd when the last finger is lifted.
 */
public class MoveGestureDetector {

    public interface OnMoveGestureListener {
        boolean onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    /**
     * Does nothing; extend it and override the callbacks needed.
     */
    public static class SimpleOnMoveGestureListener implements OnMoveGestureListener {

        @Override
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }

        @Override
        public void onMoveEnd(MoveGestureDetector detector) {
        }
    }

    private final OnMoveGestureListener listener;
    /**
     * This distance is in pixels, scaled for the device. The drag starts only once the total focus
     * displacement exceeds it, not when a single event does.
     */
    private final int touchSlop;

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; move events outside that span are
     * ignored.
     */
    private boolean tracking;
    private boolean moving;
    private float previousFocusX;
    private float previousFocusY;
    /**
     * Total displacement of the focus since ACTION_DOWN, not a screen position; previousFocusX/Y
     * hold the last absolute focus used to compute each step.
     */
    private float focusX;
    private float focusY;

    public MoveGestureDetector(Context context, OnMoveGestureListener listener) {
        this.listener = listener;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                moving = false;
                focusX = 0;
                focusY = 0;
                // Starts from the current finger position, so the first move is measured from
                // where the finger came down.
                updatePreviousFocus(event, -1);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                updatePreviousFocus(event, -1);
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The lifted finger no longer counts in the focus.
                updatePreviousFocus(event, event.getActionIndex());
                break;

            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float currentFocusX = focus(event, -1, true);
                    float currentFocusY = focus(event, -1, false);
                    // Example: slop 8, the focus moves 6 px right and then 6 px down, giving a
                    // total of (6, 6); hypot is 8.49 > 8, so moving becomes true and onMove is
                    // called on that same event.
                    focusX += currentFocusX - previousFocusX;
                    focusY += currentFocusY - previousFocusY;
                    previousFocusX = currentFocusX;
                    previousFocusY = currentFocusY;

                    if (!moving && Math.hypot(focusX, focusY) > touchSlop) {
                        moving = true;
                    }
                    if (moving) {
                        // During a drag the listener's answer is returned. Otherwise true is
                        // returned, so the view keeps getting the rest of the gesture.
                        return listener.onMove(this);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (moving) {
                    listener.onMoveEnd(this);
                }
                tracking = false;
                moving = false;
                break;
        }
        return true;
    }

    /**
     * Horizontal distance the focus has moved since the gesture began (positive to the right).
     */
    public float getFocusX() {
        return focusX;
    }

    private void updatePreviousFocus(MotionEvent event, int skippedIndex) {
        previousFocusX = focus(event, skippedIndex, true);
        previousFocusY = focus(event, skippedIndex, false);
    }

    /**
     * Gives the mean x (or y) of all pointers except skippedIndex, where -1 skips none, and 0 when
     * no pointer counts. Example: fingers at x=100 and x=300 with index 1 being lifted give 100.
     */
    private static float focus(MotionEvent event, int skippedIndex, boolean horizontal) {
        float sum = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skippedIndex) {
                sum += horizontal ? event.getX(i) : event.getY(i);
                count++;
            }
        }
        return count > 0 ? sum / count : 0;
    }
}
