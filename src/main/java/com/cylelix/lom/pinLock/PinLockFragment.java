/*
 * Shows a keypad for entering a PIN and checks the typed digits against the PIN held by an unlock
 * strategy. The creator must hand in that strategy through configureWithUnLockCondition before the
 * view is created, because initLayout, getPinLength and the check all read from it. Key presses
 * build mPinCode up to the stored PIN's length. When a keyboard ripple ends with that many digits,
 * the entry is compared: a match tells the strategy and posts navigation events, while a mismatch
 * clears the entry and shakes the keypad.
 */
package com.cylelix.lom.pinLock;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.github.orangegangsters.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.orangegangsters.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.orangegangsters.lollipin.lib.views.KeyboardView;
import com.github.orangegangsters.lollipin.lib.views.PinCodeRoundView;
import com.cylelix.lom.AbstractFragment;
import com.cylelix.lom.R;
import com.cylelix.lom.events.NavigationEvent;
import com.cylelix.lom.events.UnlockConditionRefreshEvent;
import com.cylelix.lom.utils.unlockConditionManager.Strategies.pinCode.UnlockConditionManagerStrategyPin;

import de.greenrobot.event.EventBus;

public class PinLockFragment extends AbstractFragment implements KeyboardButtonClickedListener {
    @Bind(R.id.pin_code_step_textview)
    protected TextView mStepTextView;

    @Bind(R.id.pin_code_forgot_textview)
    protected TextView mForgotTextView;

    @Bind(R.id.pin_code_round_view)
    protected PinCodeRoundView mPinCodeRoundView;

    @Bind(R.id.pin_code_keyboard_view)
    protected KeyboardView mKeyboardView;

    @Bind(R.id.pin_code_fingerprint_imageview)
    protected ImageView mFingerprintImageView;

    @Bind(R.id.pin_code_fingerprint_textview)
    protected TextView mFingerprintTextView;

    @Bind(R.id.pin_code_logo_imageview)
    protected ImageView logoImageView;

    protected String mPinCode;

    /**
     * Counts the current try starting at 1; a failure reports the count and then increments it,
     * and a success reports it and resets it to 1, so two misses followed by a hit report 1, 2 and
     * 3.
     */
    protected int mAttempts = 1;

    private UnlockConditionManagerStrategyPin unlockStategy;

    public static PinLockFragment newInstance() {
        PinLockFragment pinLockFragment = new PinLockFragment();
        return pinLockFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept when the activity is recreated (a rotation), with the strategy that only its
        // creator hands in.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayout();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pincode;
    }

    @Override
    protected void configureStyle() {

    }

    public void configureWithUnLockCondition(UnlockConditionManagerStrategyPin unlockStrategy){
        this.unlockStategy = unlockStrategy;
    }

    private void initLayout() {

        // Each layout starts with an empty entry, and the round view gets as many dots as the
        // stored PIN has characters.
        mPinCode = "";
        mPinCodeRoundView.setPinLength(getPinLength());
        mKeyboardView.setKeyboardButtonClickedListener(this);

        int logoId = -1;
        if (logoId != -1) {
            logoImageView.setVisibility(View.VISIBLE);
            logoImageView.setImageResource(logoId);
        }

        mForgotTextView.setVisibility(View.GONE);
        mFingerprintImageView.setVisibility(View.GONE);
        mFingerprintTextView.setVisibility(View.GONE);

        this.mStepTextView.setText(this.unlockStategy.getPinCodeDescription());

    }

    //region BUTTON CALLBACKS
    @Override
    public void onKeyboardClick(KeyboardButtonEnum keyboardButtonEnum) {
        // Once the entry is full no key is taken, the clear key included, until the entry has been
        // checked.
        if (mPinCode.length() < getPinLength()) {
            int value = keyboardButtonEnum.getButtonValue();

            if (value == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()) {
                if (!mPinCode.isEmpty()) {
                    setPinCode(mPinCode.substring(0, mPinCode.length() - 1));
                } else {
                    setPinCode("");
                }
            } else {
                // Appends the button's digit as text, so an entry of "12" and the key 3 become
                // "123".
                setPinCode(mPinCode + value);
            }
        }
    }

    @Override
    public void onRippleAnimationEnd() {
        // Only a complete entry is judged; a shorter one waits for more keys.
        if (mPinCode.length() == getPinLength()) {
            onPinCodeInputed();
        }
    }
    //endregion

    protected void onPinCodeInputed() {

        // isDismissed stops a second check after a correct PIN has already closed the fragment.
        if (!isDismissed) {
            if (unlockStategy.getPinCode().equals(mPinCode)) {
                onPinCodeSuccess();
                closeFragment();
            } else {
                onPinCodeError();
            }
        }

    }

    protected void onPinCodeError() {

        onPinFailure(mAttempts++);

        Thread thread = new Thread() {
            @Override
            public void run() {
                mPinCode = "";
                mPinCodeRoundView.refresh(mPinCode.length());

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                mKeyboardView.startAnimation(animation);
            }
        };

        // runOnUiThread runs the Thread object's run body on the UI thread as a plain Runnable; it
        // is never started as a separate thread, so the view updates happen where views may be
        // touched.
        getActivity().runOnUiThread(thread);
    }

    protected void onPinCodeSuccess() {
        onPinSuccess(mAttempts);
        mAttempts = 1;

    }

    public void setPinCode(String pinCode) {
        mPinCode = pinCode;
        mPinCodeRoundView.refresh(mPinCode.length());
    }

    public void onPinFailure(int attempts) {

    }

    public void onPinSuccess(int attempts) {
        unlockStategy.pinIsValid(mPinCode);
    }

    public int getPinLength() {
        // The length comes from the stored PIN, so a strategy with a four-character PIN yields
        // four dots and accepts four digits.
        return unlockStategy.getPinCode().length();
    }

    private boolean isDismissed = false;
    private void closeFragment(){
        // Posts the pop of this screen and then a refresh of the unlock conditions on the default
        // EventBus, before marking the fragment dismissed.
        EventBus.getDefault().post(NavigationEvent.popNavigationEvent());
        EventBus.getDefault().post(new UnlockConditionRefreshEvent());
        isDismissed = true;
    }
}
