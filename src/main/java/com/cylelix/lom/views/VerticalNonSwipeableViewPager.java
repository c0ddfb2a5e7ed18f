package com.cylelix.lom.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * ViewPager that pages horizontally or vertically, whose swiping can be switched off (pages then
 * move only through setCurrentItem), and whose page change can take a given duration and
 * interpolator.
 */
public class VerticalNonSwipeableViewPager extends ViewPager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private boolean isSwipeable = true;
    private int orientation = HORIZONTAL;

    public VerticalNonSwipeableViewPager(Context context) {
        super(context);
    }

    public VerticalNonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsSwipeable(boolean isSwipeable) {
        this.isSwipeable = isSwipeable;
    }

    /**
     * VERTICAL (1) lays the pages out from top to bottom: each page is moved back over the
     * horizontal offset and down by its own height.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (orientation == VERTICAL) {
            setPageTransformer(true, new VerticalPageTransformer());
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
        }
    }

    /**
     * Every animated page change (setCurrentItem(item, true) or the end of a swipe) then lasts
     * durationMs and follows the interpolator. ViewPager has no setter for its scroller, so the
     * field is replaced.
     */
    public void configurePageTransition(int durationMs, Interpolator interpolator) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new FixedDurationScroller(getContext(), interpolator, durationMs));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeable) {
            return false;
        }
        if (orientation == VERTICAL) {
            boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
            // The children get the event with its own coordinates back.
            swapXY(ev);
            return intercepted;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeable) {
            return false;
        }
        return super.onTouchEvent(orientation == VERTICAL ? swapXY(ev) : ev);
    }

    /**
     * Turns a vertical move into the horizontal one ViewPager handles, and back: x and y are
     * exchanged, each scaled to the other side's length.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        ev.setLocation((ev.getY() / height) * width, (ev.getX() / width) * height);
        return ev;
    }

    private static class VerticalPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            if (position < -1 || position > 1) {
                // Off screen.
                page.setAlpha(0);
            } else {
                page.setAlpha(1);
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }

    private static class FixedDurationScroller extends Scroller {

        private final int duration;

        FixedDurationScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
