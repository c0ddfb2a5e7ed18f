/*
 * Counts down from a start time as a scene2d label, showing the remaining time with two decimals
 * once start has been called. Each act call switches the text to the alert colour when ten or
 * fewer units remain. The first time the time drops below zero, it posts one onTimeElapsed call to
 * the listener and shows 0.00. reset returns it to the stopped, full-time state with the original
 * colour so it can be started again.
 */
package com.cylelix.lom.sequences.single.wordspool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Clock extends Label
{
    private static final float NEAR_FINISHED_THRESHOLD = 10;

    private final float startTime;
    private float time;
    private boolean started;
    private boolean nearFinished;
    private boolean elapsed;

    private final Listener listener;
    private final Color fontColor;
    private final Color alertFontColor;

    public Clock(final float startTime, final LabelStyle labelStyle, final Color clockAlertFontColor, final Listener listener)
    {
        super("", labelStyle);
        this.startTime = startTime;
        time = startTime;
        this.listener = listener;
        // The style's original colour is kept so reset can restore it after act swaps in the alert
        // colour.
        this.fontColor = labelStyle.fontColor;
        this.alertFontColor = clockAlertFontColor;
    }

    public void start()
    {
        started = true;
    }

    public void reset()
    {
        started = false;
        nearFinished = false;
        elapsed = false;
        time = startTime;

        this.getStyle().fontColor = fontColor;
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        if(started)
        {
            // The check runs before delta is subtracted, so the switch shows one frame late: at
            // time 10.01 with delta 0.02 the text reads 9.99 in the normal colour, and only the
            // next frame turns it to the alert colour.
            if(!nearFinished && time <= NEAR_FINISHED_THRESHOLD)
            {
                nearFinished = true;
                this.getStyle().fontColor = alertFontColor;
            }
            time -= delta;
            if(time < 0)
            {
                if(!elapsed)
                {
                    // The listener runs later on the render thread, after this act returns. The
                    // elapsed flag allows one post until reset: time 0.01 minus delta 0.02 gives
                    // -0.01, which fires once and shows 0.00.
                    Gdx.app.postRunnable(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listener.onTimeElapsed(Clock.this);
                        }
                    });
                    elapsed = true;
                    this.setText(String.format("%.2f", 0f));
                }
            }
            else
            {
                this.setText(String.format("%.2f", time));
            }
        }
    }

    public interface Listener
    {
        void onTimeElapsed(final Clock clock);
    }
    
}
