package com.cylelix.lom.sequences.single.gdx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.backends.android.HeadlessGdxHost;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a game in a test the way SequenceGdxFragment does under Robolectric: through HeadlessGdxHost, whose view
 * sits in an activity and gets its size from the layout. The game's frames, its posted runnables and its listener
 * calls all run on the main looper, which idle() advances. The managers the games read (assets, configuration,
 * typefaces) are those the app's Application sets up.
 */
public class GdxGameHost
{
    public final HeadlessGdxHost host;
    public final View view;

    public GdxGameHost(AbstractGdxGame game)
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        host = new HeadlessGdxHost(game, activity, new DefaultAndroidFiles(activity.getAssets(), activity, true));
        view = host.getView();
        root.addView(view);
        idle(100);
    }

    public static void idle(long millis)
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A touch on the game view at a stage point (stage y goes up, view y goes down).
     */
    public void touch(int action, float stageX, float stageY)
    {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, stageX, view.getHeight() - stageY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Every actor of the group and of its groups, the group's own first.
     */
    public static <T extends Actor> List<T> find(Group group, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for (Actor actor : group.getChildren())
        {
            if (type.isInstance(actor)) found.add(type.cast(actor));
            if (actor instanceof Group) found.addAll(find((Group) actor, type));
        }
        return found;
    }
}
