/*******************************************************************************
 * Adapted from libGDX 1.11.0's AndroidFragmentApplication.
 * Copyright 2011 See AUTHORS file.
 *
 * Licensed under the Apache License, Version 2.0 (the "License");
 * you may not use this file except in compliance with the License.
 * You may obtain a copy of the License at
 *
 *   http://www.apache.org/licenses/LICENSE-2.0
 *
 * Unless required by applicable law or agreed to in writing, software
 * distributed under the License is distributed on an "AS IS" BASIS,
 * WITHOUT WARRANTIES OR CONDITIONS OF ANY KIND, either express or implied.
 * See the License for the specific language governing permissions and
 * limitations under the License.
 ******************************************************************************/

package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Debug;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SnapshotArray;
import com.cylelix.lom.sequences.SequenceFragment;

/**
 * libGDX's AndroidFragmentApplication on top of SequenceFragment, so a sequence fragment can run a game. The
 * fragment keeps its own layout: initializeForView(game), called from onViewCreated, returns the game view for the
 * subclass to add to its container. Under Robolectric, which has no EGL, the game runs through HeadlessGdxHost.
 */
public abstract class SequenceGdxFragment extends SequenceFragment implements AndroidApplicationBase
{
    /**
     * Lets the fragment hand libGDX's exit to the activity, parent fragment or target fragment.
     */
    public interface Callbacks
    {
        /**
         * Runs on the Looper of the handler created in initializeForView, because exit() posts it
         * there instead of calling it directly.
         */
        void exit();
    }

    /**
     * Stays null for a headless run; onPause and onResume check headless first and return before
     * graphics is used.
     */
    protected AndroidGraphics graphics;
    protected AndroidInput input;
    protected AndroidAudio audio;
    protected AndroidFiles files;
    protected AndroidNet net;
    protected AndroidClipboard clipboard;
    protected ApplicationListener listener;
    /**
     * Bound to the Looper of the thread that ran initializeForView; exit posts to it and
     * getHandler exposes it to the backend.
     */
    public Handler handler;
    /**
     * Cleared by the first onResume, which skips graphics.resume; every later onResume, after an
     * onPause, calls it.
     */
    protected boolean firstResume = true;
    /**
     * postRunnable fills this under its own lock, and the backend gets it and executedRunnables
     * through getRunnables and getExecutedRunnables.
     */
    protected final Array<Runnable> runnables = new Array<Runnable>();
    protected final Array<Runnable> executedRunnables = new Array<Runnable>();
    /**
     * A SnapshotArray, so the listeners can be iterated over a snapshot while others are added or
     * removed; add and remove here also lock on it.
     */
    protected final SnapshotArray<LifecycleListener> lifecycleListeners = new SnapshotArray<LifecycleListener>(LifecycleListener.class);
    /**
     * Gates debug, log and error by comparison: at LOG_INFO, log and error print but debug does
     * not.
     */
    protected int logLevel = LOG_INFO;
    protected ApplicationLogger applicationLogger;

    /**
     * Set in onAttach and cleared in onDetach; exit reaches the host only through it.
     */
    protected Callbacks callbacks;

    /**
     * Set instead of graphics when the game runs headless.
     */
    protected HeadlessGdxHost headless;

    /**
     * Takes the first Callbacks found, checking the activity, then the parent fragment, then the
     * target fragment. With none, it throws before super.onAttach runs, so the fragment is never
     * attached.
     */
    @Override
    public void onAttach(Activity activity)
    {
        if (activity instanceof Callbacks)
        {
            this.callbacks = (Callbacks) activity;
        }
        else if (getParentFragment() instanceof Callbacks)
        {
            this.callbacks = (Callbacks) getParentFragment();
        }
        else if (getTargetFragment() instanceof Callbacks)
        {
            this.callbacks = (Callbacks) getTargetFragment();
        }
        else
        {
            throw new RuntimeException("Missing SequenceGdxFragment.Callbacks. Please implement SequenceGdxFragment.Callbacks on the parent activity, fragment or target fragment.");
        }
        super.onAttach(activity);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.callbacks = null;
    }

    /**
     * Only turning immersive mode on has an effect; false returns at once and leaves flags already
     * set. The flags hide the status and navigation bars and lay out as if they were absent.
     * IMMERSIVE_STICKY makes a swipe show the bars only for a moment.
     */
    @Override
    public void useImmersiveMode(boolean use)
    {
        if (!use) return;

        View view = this.graphics.getView();

        int code = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(code);
    }

    /**
     * Sets up rendering, input, audio and files for the game with a default configuration and returns the game's
     * view. It does not become the fragment's view: the caller adds it to its layout.
     */
    public View initializeForView(ApplicationListener listener)
    {
        // Always the default configuration. Graphics, input, audio and net below all read this
        // same instance.
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The API-level check comes before natives, the logger or any module, so a failure here
        // leaves nothing half built.
        if (this.getVersion() < MINIMUM_SDK)
        {
            throw new GdxRuntimeException("libGDX requires Android API Level " + MINIMUM_SDK + " or later.");
        }
        GdxNativesLoader.load();
        setApplicationLogger(new AndroidApplicationLogger());
        this.listener = listener;
        this.handler = new Handler();
        // On the headless path only input is taken from the host. Graphics, audio, files, net and
        // clipboard stay null, and the Gdx statics are not set here. Because headless is then
        // non-null, onPause and onResume route to the host.
        if (HeadlessGdxHost.isNeeded())
        {
            headless = new HeadlessGdxHost(listener, getActivity(), createFiles());
            input = headless.getInput();
            return headless.getView();
        }
        // With the default config the resolution strategy is null, so FillResolutionStrategy is
        // used.
        graphics = new AndroidGraphics(this, config,
                config.resolutionStrategy == null ? new FillResolutionStrategy() : config.resolutionStrategy);
        // Needs graphics.view, so graphics must be built first.
        input = createInput(this, getActivity(), graphics.view, config);
        audio = createAudio(getActivity(), config);
        files = createFiles();
        net = new AndroidNet(this, config);
        this.clipboard = new AndroidClipboard(getActivity());

        // Add a specialized audio lifecycle listener
        addLifecycleListener(new LifecycleListener()
        {
            // Audio resumes, pauses and is disposed with whatever lifecycle events are delivered
            // to the registered listeners.
            @Override
            public void resume()
            {
                audio.resume();
            }

            @Override
            public void pause()
            {
                audio.pause();
            }

            @Override
            public void dispose()
            {
                audio.dispose();
            }
        });

        // Publishes this fragment's modules through the Gdx statics the game reads. onResume sets
        // them again, so the fragment that resumed last owns them.
        Gdx.app = this;
        Gdx.input = this.getInput();
        Gdx.audio = this.getAudio();
        Gdx.files = this.getFiles();
        Gdx.graphics = this.getGraphics();
        Gdx.net = this.getNet();

        // detect an already connected bluetooth keyboardAvailable
        if (getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) input.setKeyboardAvailable(true);
        return graphics.getView();
    }

    /**
     * Headless: pauses the host and destroys it only when this fragment, a parent or the activity
     * is going away. It then returns after super.onPause, skipping the GL steps.
     */
    @Override
    public void onPause()
    {
        if (headless != null)
        {
            headless.pause();
            if (isRemoving() || isAnyParentFragmentRemoving() || getActivity().isFinishing())
            {
                headless.destroy();
            }
            super.onPause();
            return;
        }

        // The current mode is saved because the pause below forces continuous rendering; it is put
        // back afterwards.
        boolean isContinuous = graphics.isContinuousRendering();
        boolean isContinuousEnforced = AndroidGraphics.enforceContinuousRendering;

        // from here we don't want non continuous rendering
        AndroidGraphics.enforceContinuousRendering = true;
        graphics.setContinuousRendering(true);
        // calls to setContinuousRendering(false) from other thread (ex: GLThread)
        // will be ignored at this point...
        graphics.pause();

        input.onPause();

        // This fragment (or one of the parents) is being removed from its activity, or the activity is finishing.
        if (isRemoving() || isAnyParentFragmentRemoving() || getActivity().isFinishing())
        {
            // Managed GL caches are cleared and graphics destroyed only on final removal. A plain
            // pause keeps them for the next resume.
            graphics.clearManagedCaches();
            graphics.destroy();
        }

        // Restores the mode saved above, so a game that renders only on request keeps doing so
        // once resumed.
        AndroidGraphics.enforceContinuousRendering = isContinuousEnforced;
        graphics.setContinuousRendering(isContinuous);

        // The GL surface view is paused last, after graphics and input.
        graphics.onPauseGLSurfaceView();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        if (headless != null)
        {
            headless.resume();
            super.onResume();
            return;
        }

        // The statics are set before input or graphics resume, so code run during the resume sees
        // this fragment's modules.
        Gdx.app = this;
        Gdx.input = this.getInput();
        Gdx.audio = this.getAudio();
        Gdx.files = this.getFiles();
        Gdx.graphics = this.getGraphics();
        Gdx.net = this.getNet();

        input.onResume();

        if (graphics != null)
        {
            graphics.onResumeGLSurfaceView();
        }

        // The first resume directly follows initializeForView, so graphics.resume is skipped once.
        if (!firstResume)
        {
            graphics.resume();
        }
        else
            firstResume = false;
        super.onResume();
    }

    @Override
    public ApplicationListener getApplicationListener()
    {
        return listener;
    }

    @Override
    public Audio getAudio()
    {
        return audio;
    }

    @Override
    public Files getFiles()
    {
        return files;
    }

    @Override
    public Graphics getGraphics()
    {
        return graphics;
    }

    @Override
    public AndroidInput getInput()
    {
        return input;
    }

    @Override
    public Net getNet()
    {
        return net;
    }

    @Override
    public ApplicationType getType()
    {
        return ApplicationType.Android;
    }

    @Override
    public int getVersion()
    {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Bytes in use on the Java heap: allocated total minus free. Example: 64 MB total with 20 MB
     * free gives 44 MB.
     */
    @Override
    public long getJavaHeap()
    {
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap()
    {
        // Bytes currently allocated on the native heap.
        return Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Preferences getPreferences(String name)
    {
        // Each call wraps the activity's private SharedPreferences file of that name in a new
        // AndroidPreferences, so an attached activity is needed.
        return new AndroidPreferences(getActivity().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public Clipboard getClipboard()
    {
        return clipboard;
    }

    /**
     * Queues under the runnables lock, then asks for a frame so that a game in non-continuous
     * rendering still gets a frame in which the runnable can run.
     */
    @Override
    public void postRunnable(Runnable runnable)
    {
        synchronized (runnables)
        {
            runnables.add(runnable);
            Gdx.graphics.requestRendering();
        }
    }

    /**
     * A hardware keyboard counts as available only when hardKeyboardHidden is
     * HARDKEYBOARDHIDDEN_NO; any other value marks it unavailable.
     */
    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        boolean keyboardAvailable = false;
        if (config.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) keyboardAvailable = true;
        input.setKeyboardAvailable(keyboardAvailable);
    }

    /**
     * Posts instead of calling, so callbacks.exit runs later on the handler's thread whichever
     * thread called exit.
     */
    @Override
    public void exit()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                callbacks.exit();
            }
        });
    }

    /**
     * debug prints only at LOG_DEBUG, log at LOG_INFO or above, and error at LOG_ERROR or above;
     * the overloads pass the Throwable on to Log.
     */
    @Override
    public void debug(String tag, String message)
    {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception)
    {
        if (logLevel >= LOG_DEBUG) Log.d(tag, message, exception);
    }

    @Override
    public void log(String tag, String message)
    {
        if (logLevel >= LOG_INFO) Log.i(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception)
    {
        if (logLevel >= LOG_INFO) Log.i(tag, message, exception);
    }

    @Override
    public void error(String tag, String message)
    {
        if (logLevel >= LOG_ERROR) Log.e(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception)
    {
        if (logLevel >= LOG_ERROR) Log.e(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel)
    {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel()
    {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger)
    {
        this.applicationLogger = applicationLogger;
    }

    @Override
    public ApplicationLogger getApplicationLogger()
    {
        return applicationLogger;
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener)
    {
        synchronized (lifecycleListeners)
        {
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener)
    {
        synchronized (lifecycleListeners)
        {
            // Removes the entry that is the same object (identity, not equals); a listener not in
            // the list is ignored.
            lifecycleListeners.removeValue(listener, true);
        }
    }

    /**
     * The activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext()
    {
        return getActivity();
    }

    @Override
    public Array<Runnable> getRunnables()
    {
        return runnables;
    }

    @Override
    public Array<Runnable> getExecutedRunnables()
    {
        return executedRunnables;
    }

    @Override
    public void runOnUiThread(Runnable runnable)
    {
        getActivity().runOnUiThread(runnable);
    }

    @Override
    public SnapshotArray<LifecycleListener> getLifecycleListeners()
    {
        return lifecycleListeners;
    }

    @Override
    public Window getApplicationWindow()
    {
        return this.getActivity().getWindow();
    }

    @Override
    public Handler getHandler()
    {
        return this.handler;
    }

    @Override
    public AndroidAudio createAudio(Context context, AndroidApplicationConfiguration config)
    {
        return new DefaultAndroidAudio(context, config);
    }

    /**
     * Builds input on this fragment, its activity and graphics.view, so graphics must exist before
     * it is called.
     */
    @Override
    public AndroidInput createInput(Application activity, Context context, Object view, AndroidApplicationConfiguration config)
    {
        return new DefaultAndroidInput(this, getActivity(), graphics.view, config);
    }

    protected AndroidFiles createFiles()
    {
        return new DefaultAndroidFiles(getResources().getAssets(), getActivity(), true);
    }

    @Override
    public WindowManager getWindowManager()
    {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Walks up the parent fragments and tells whether one of them is being removed.
     */
    private boolean isAnyParentFragmentRemoving()
    {
        // A child's own isRemoving stays false when only a parent is removed, so onPause also
        // walks the chain up to the top fragment. Example: C inside B inside A with A being
        // removed: B is not removing, A is, so true.
        Fragment fragment = getParentFragment();

        while (fragment != null)
        {
            if (fragment.isRemoving()) return true;

            fragment = fragment.getParentFragment();
        }

        return false;
    }
}
