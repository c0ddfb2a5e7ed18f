package com.cylelix.lom.sequences.single.wordspicker;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * The player's cursor: it sits centred at the bottom of the stage and follows the x of a touch anywhere on the
 * stage. Words that overlap its bounds are picked.
 */
public class Rocket extends Image {
    private final Stage stage;
    private final Rectangle bounds = new Rectangle();
    private final InputListener dragListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            follow(event.getStageX());
            return true;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            follow(event.getStageX());
        }
    };

    public Rocket(Stage stage, TextureRegion region) {
        super(region);
        this.stage = stage;
        setPosition((stage.getWidth() - getWidth()) / 2, 0);
        // Listens on the stage, so a drag anywhere moves it; remove() takes the listener off again.
        stage.addListener(dragListener);
    }

    /**
     * Centres the rocket on x, keeping it inside the stage.
     */
    private void follow(float x) {
        setX(Math.max(0, Math.min(x - getWidth() / 2, stage.getWidth() - getWidth())));
    }

    public Rectangle getBounds() {
        return bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public boolean remove() {
        stage.removeListener(dragListener);
        return super.remove();
    }
}
