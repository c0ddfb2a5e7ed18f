/*
 * Stands in for libGDX's DefaultAndroidInput under Robolectric, where the game runs through HeadlessGdxHost.
 * libGDX's MockInput drops the input processor; this one keeps it, and turns the touches on the host's view into
 * the processor's touchDown, touchDragged and touchUp calls. Like DefaultAndroidInput, touches are queued and handed
 * on at the start of the next frame (processEvents), in view pixels with y going down, which the stage flips.
 */
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

import java.util.ArrayList;
import java.util.List;

public class HeadlessAndroidInput extends MockInput implements AndroidInput
{
    private static final int TOUCH_DOWN = 0, TOUCH_DRAGGED = 1, TOUCH_UP = 2;

    private InputProcessor processor;
    private List<int[]> touchEvents = new ArrayList<>();

    @Override
    public void setInputProcessor(InputProcessor processor)
    {
        this.processor = processor;
    }

    @Override
    public InputProcessor getInputProcessor()
    {
        return processor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        int index = event.getActionIndex();
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                addTouch(TOUCH_DOWN, event, index);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++)
                {
                    addTouch(TOUCH_DRAGGED, event, i);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                addTouch(TOUCH_UP, event, index);
                break;
        }
        return true;
    }

    private void addTouch(int type, MotionEvent event, int index)
    {
        touchEvents.add(new int[]{type, (int) event.getX(index), (int) event.getY(index), event.getPointerId(index)});
    }

    @Override
    public void processEvents()
    {
        List<int[]> events = touchEvents;
        touchEvents = new ArrayList<>();
        if (processor == null) return;
        for (int[] e : events)
        {
            if (e[0] == TOUCH_DOWN) processor.touchDown(e[1], e[2], e[3], Input.Buttons.LEFT);
            else if (e[0] == TOUCH_DRAGGED) processor.touchDragged(e[1], e[2], e[3]);
            else processor.touchUp(e[1], e[2], e[3], Input.Buttons.LEFT);
        }
    }

    @Override
    public void onPause()
    {
        touchEvents.clear();
    }

    @Override
    public void onResume()
    {
    }

    @Override
    public void onDreamingStarted()
    {
    }

    @Override
    public void onDreamingStopped()
    {
    }

    @Override
    public void addKeyListener(View.OnKeyListener listener)
    {
    }

    @Override
    public void addGenericMotionListener(View.OnGenericMotionListener listener)
    {
    }

    @Override
    public void setKeyboardAvailable(boolean available)
    {
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        return false;
    }

    @Override
    public boolean onGenericMotion(View view, MotionEvent event)
    {
        return false;
    }
}
