package com.cylelix.framework.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ViewFlipper;

public class AnimationFactory {

    /**
     * LEFT_RIGHT turns the card from left to right and shows the flipper's next child; RIGHT_LEFT
     * turns it the other way and shows the previous child.
     */
    public enum FlipDirection {
        LEFT_RIGHT,
        RIGHT_LEFT
    }

    /**
     * 3-D card flip around the vertical axis: the shown child turns edge-on during the first half
     * of the duration, then the other child turns from edge-on to face the user.
     */
    public static void flipTransition(ViewFlipper viewFlipper, FlipDirection direction, long duration) {
        long halfDuration = duration / 2;
        float angle = (direction == FlipDirection.LEFT_RIGHT) ? 90f : -90f;

        Animation outAnimation = new FlipAnimation(0f, angle);
        outAnimation.setDuration(halfDuration);
        outAnimation.setInterpolator(new AccelerateInterpolator());

        Animation inAnimation = new FlipAnimation(-angle, 0f);
        inAnimation.setDuration(halfDuration);
        inAnimation.setStartOffset(halfDuration);
        inAnimation.setInterpolator(new DecelerateInterpolator());

        viewFlipper.setOutAnimation(outAnimation);
        viewFlipper.setInAnimation(inAnimation);

        if (direction == FlipDirection.LEFT_RIGHT) {
            viewFlipper.showNext();
        } else {
            viewFlipper.showPrevious();
        }
    }

    /**
     * Rotates a view around its vertical centre line, seen in perspective.
     */
    private static class FlipAnimation extends Animation {

        private final float fromDegrees;
        private final float toDegrees;
        private float centerX;
        private float centerY;
        private Camera camera;

        FlipAnimation(float fromDegrees, float toDegrees) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            setFillAfter(false);
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            centerX = width / 2f;
            centerY = height / 2f;
            camera = new Camera();
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
            Matrix matrix = transformation.getMatrix();

            camera.save();
            camera.rotateY(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
