/*
 * Stands in for libGDX's Android graphics (AndroidGraphics and its GLSurfaceView) under Robolectric, which has no
 * EGL. SequenceGdxFragment runs its game through this host there: libGDX's headless application, with a graphics
 * sized like the host's view, StubGL20 as the GL and HeadlessAndroidInput fed by the view's touches. Frames run on
 * the main looper every 16 ms, in AndroidGraphics' order (create and resize once the view has a size, then per frame
 * runnables, input events, render), so Robolectric's looper drives the game and the listener calls it posts.
 */
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

public class HeadlessGdxHost extends HeadlessApplication
{
    private static final long FRAME_MILLIS = 16;

    private final View view;
    private final HeadlessAndroidInput androidInput = new HeadlessAndroidInput();
    private final ViewGraphics viewGraphics = new ViewGraphics();
    private final GL20 gl = StubGL20.create();
    private final Files androidFiles;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable()
    {
        @Override
        public void run()
        {
            frame();
        }
    };

    private boolean created;
    private boolean paused;
    private boolean resume;
    private int width;
    private int height;
    private long lastFrameTime = SystemClock.uptimeMillis();
    private float deltaTime;
    private long frameId = -1;

    /**
     * True when running under Robolectric, whose Build.FINGERPRINT is "robolectric".
     */
    public static boolean isNeeded()
    {
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * files is what Gdx.files gives the game: the Android backend's files, so internal files are the app's assets.
     */
    public HeadlessGdxHost(ApplicationListener listener, Context context, Files files)
    {
        super(listener);
        this.androidFiles = files;
        view = new View(context);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(androidInput);
        setGdx();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /**
     * The frames run on the main looper instead of the headless thread.
     */
    @Override
    protected void mainLoop()
    {
    }

    private void setGdx()
    {
        Gdx.app = this;
        Gdx.graphics = viewGraphics;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.gl30 = null;
        Gdx.input = androidInput;
        Gdx.files = androidFiles;
        Gdx.audio = audio;
        Gdx.net = net;
    }

    private void frame()
    {
        long time = SystemClock.uptimeMillis();
        deltaTime = resume ? 0 : (time - lastFrameTime) / 1000f;
        lastFrameTime = time;
        handler.postDelayed(frame, FRAME_MILLIS);

        // The surface of AndroidGraphics exists once the view is laid out: create and resize come then.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view.getWidth() != width || view.getHeight() != height)
        {
            width = view.getWidth();
            height = view.getHeight();
            if (!created)
            {
                listener.create();
                created = true;
            }
            listener.resize(width, height);
        }

        if (resume)
        {
            resume = false;
            for (LifecycleListener lifecycleListener : lifecycleListeners)
            {
                lifecycleListener.resume();
            }
            listener.resume();
        }
        executeRunnables();
        androidInput.processEvents();
        frameId++;
        listener.render();
    }

    /**
     * Called from the fragment's onPause. As with AndroidGraphics, a game not created yet is not paused.
     */
    public void pause()
    {
        handler.removeCallbacks(frame);
        androidInput.onPause();
        if (!created || paused) return;
        for (LifecycleListener lifecycleListener : lifecycleListeners)
        {
            lifecycleListener.pause();
        }
        listener.pause();
        paused = true;
    }

    /**
     * Called from the fragment's onResume: sets Gdx to this host again and restarts the frames; a paused game
     * hears resume on the next frame.
     */
    public void resume()
    {
        setGdx();
        androidInput.onResume();
        if (paused)
        {
            paused = false;
            resume = true;
        }
        handler.removeCallbacks(frame);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /**
     * Called from the fragment's onPause when it goes away for good.
     */
    public void destroy()
    {
        handler.removeCallbacks(frame);
        if (!created) return;
        for (LifecycleListener lifecycleListener : lifecycleListeners)
        {
            lifecycleListener.dispose();
        }
        listener.dispose();
        created = false;
        running = false;
    }

    public View getView()
    {
        return view;
    }

    @Override
    public Graphics getGraphics()
    {
        return viewGraphics;
    }

    @Override
    public HeadlessAndroidInput getInput()
    {
        return androidInput;
    }

    @Override
    public Files getFiles()
    {
        return androidFiles;
    }

    private class ViewGraphics extends MockGraphics
    {
        @Override
        public GL20 getGL20()
        {
            return gl;
        }

        @Override
        public int getWidth()
        {
            return width;
        }

        @Override
        public int getHeight()
        {
            return height;
        }

        @Override
        public int getBackBufferWidth()
        {
            return width;
        }

        @Override
        public int getBackBufferHeight()
        {
            return height;
        }

        @Override
        public float getDeltaTime()
        {
            return deltaTime;
        }

        @Override
        public long getFrameId()
        {
            return frameId;
        }
    }
}
