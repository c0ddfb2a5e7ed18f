// Stand-in for com.andexert.library.RippleAnimationListener of the ripple library lollipin uses
// (not served): told when a touch's ripple has ended.
package com.andexert.library;

public interface RippleAnimationListener {

    void onRippleAnimationEnd();
}
