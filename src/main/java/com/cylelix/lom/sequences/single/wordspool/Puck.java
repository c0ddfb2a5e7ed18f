/*
 * Shows a draggable puck image backed by a Box2D circle body, whose position and rotation are
 * copied to the actor each frame. Touching the puck attaches a mouse joint to the game's ground
 * body, so dragging pulls it through the physics world; releasing drops the joint and lets it
 * slide and rebound. While free, the puck is tested against the four stage corners. Reaching one
 * destroys its body, fades it out, respawns it at the stage centre, and reports the corner and the
 * count of contacts ended since it was last grabbed, released or reset.
 */
package com.cylelix.lom.sequences.single.wordspool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;

public class Puck extends Image
{
    /**
     * The actor is 1.5 times the region's size while Scaling.none keeps the image at its own size
     * in the middle. For example, a 64 px region gives a 96 px actor with 16 px of margin each
     * side; the body radius still uses the region width.
     */
    private static final float PADDING_RATIO = 1.5f;

    private static final float MOUSE_MAX_FORCE = 100000;
    private static final float MOUSE_FREQUENCY = 5f;
    private static final float MOUSE_DAMPING = 0.5f;

    private static final float LINEAR_DAMPING = 0.5f;
    private static final float ANGULAR_DAMPING = 0.5f;

    private static final float DENSITY = .3f;
    private static final float FRICTION = .1f;
    private static final float RESTITUTION = .8f;
    
    private static final float DURATION_SCALE = .2f;
    private static final float DURATION_FADE_OUT = .2f;
    private static final float RESPAWN_SCALE = 2;

    /**
     * A squared distance, so corner tests need no square root: the puck centre must come within
     * 130 stage units of a corner.
     */
    private static final float SQ_CORNER_THRESHHOLD = 130*130;
    
    private final WordsPoolGame game;
    private final World world;
    private final Stage stage;
    private final TextureRegion region;
    private Body body;
    private MouseJoint mouseJoint;
    /**
     * Incremented by the world's contact listener and zeroed on grab, release and reset, so it
     * holds the contacts ended since the last of these.
     */
    private int reboundCount;
    
    public Puck(final TextureRegion region, final WordsPoolGame game)
    {
        super(new TextureRegionDrawable(region), Scaling.none, Align.center);
        this.setWidth(region.getRegionWidth()*PADDING_RATIO);
        this.setHeight(region.getRegionHeight()*PADDING_RATIO);
        this.setOrigin(Align.center);
        this.game = game;
        this.world = game.getWorld();
        this.stage = game.getStage();
        this.region = region;

        addListener(new InputListener()
        {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer)
            {
                if(mouseJoint != null)
                {
                    // stage coordinates to physics world units
                    mouseJoint.setTarget(target.set(event.getStageX() * WordsPoolGame.B2D_UNIT_FACTOR, event.getStageY() * WordsPoolGame.B2D_UNIT_FACTOR));
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                // A puck with no body, between reaching a corner and respawning, or one already
                // held by another pointer refuses the touch; returning false also keeps drag and
                // up events away from this listener.
                if(body == null || mouseJoint != null) return false;
                MouseJointDef mouseJointDef = new MouseJointDef();
                mouseJointDef.bodyA = game.getGroundWall();
                mouseJointDef.bodyB = body;
                mouseJointDef.collideConnected = true;
                // Starting the target at the body's own position avoids a jump when grabbed;
                // maxForce scales with mass so the joint's available acceleration does not depend
                // on the body's density.
                mouseJointDef.target.set(body.getPosition());
                mouseJointDef.maxForce = MOUSE_MAX_FORCE * body.getMass();
                mouseJointDef.dampingRatio = MOUSE_DAMPING;
                mouseJointDef.frequencyHz = MOUSE_FREQUENCY;
                mouseJoint = (MouseJoint) world.createJoint(mouseJointDef);
                // A sleeping body would not respond to the joint until woken.
                body.setAwake(true);
                reboundCount = 0;
                // Returning true makes this listener receive the touchDragged and touchUp events
                // for this pointer.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                if(mouseJoint != null)
                {
                    world.destroyJoint(mouseJoint);
                    mouseJoint = null;
                    reboundCount = 0;
                }
            }
        });
        createCollisionListener();
    }
    
    private void createCollisionListener()
    {
        // Box2D keeps one contact listener per world, so this replaces any earlier one. endContact
        // fires for every pair of fixtures in the world that stops touching, not only this puck's.
        world.setContactListener(new ContactListener()
        {
            @Override
            public void endContact(final Contact contact)
            {
                reboundCount++;
            }

            @Override
            public void beginContact(final Contact contact) {}
            @Override
            public void postSolve(final Contact contact, final ContactImpulse impulse) {}
            @Override
            public void preSolve(final Contact contact, final Manifold oldManifold){}
        });
    }

    /**
     * Reused for every drag target instead of creating a vector per event.
     */
    Vector2 target = new Vector2();

    public void respawn()
    {
        // reset moves the actor to the stage centre first, so the body below is created there; a
        // 64 px region gives a body radius of 32 px before unit conversion.
        reset();
        createBody(this.getX() + this.getWidth()/2, this.getY() + this.getHeight()/2, region.getRegionWidth()/2);
        // Pulses the actor to twice its size and back, 0.2 s each way, around the centre origin
        // set in the constructor.
        this.addAction(Actions.sequence
        (
                Actions.scaleTo(RESPAWN_SCALE, RESPAWN_SCALE, DURATION_SCALE),
                Actions.scaleTo(1,1,DURATION_SCALE)
        ));
    }

    public void reset()
    {
        float centerX = stage.getWidth() / 2;
        float centerY = stage.getHeight() / 2;
        
        reboundCount = 0;

        this.setX(centerX - this.getWidth() / 2);
        this.setY(centerY - this.getHeight() / 2);

        // Full alpha undoes the fade-out applied when a corner was reached.
        this.getColor().set(1, 1, 1, 1);
    }

    private void createBody(float x, float y, final float radius)
    {

        // Clearing the old body and joint first keeps at most one body for this puck in the world.
        destroyBody();

        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        // Stage coordinates are multiplied by B2D_UNIT_FACTOR to get physics units; act divides by
        // it to convert back.
        bodyDef.position.set(x*WordsPoolGame.B2D_UNIT_FACTOR, y*WordsPoolGame.B2D_UNIT_FACTOR);

        bodyDef.linearDamping = LINEAR_DAMPING;
        bodyDef.angularDamping = ANGULAR_DAMPING;

        body = world.createBody(bodyDef);

        CircleShape circle = new CircleShape();
        circle.setRadius(radius* WordsPoolGame.B2D_UNIT_FACTOR);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = circle;
        fixtureDef.density = DENSITY;
        fixtureDef.friction = FRICTION;
        fixtureDef.restitution = RESTITUTION;

        body.createFixture(fixtureDef);

        // createFixture copies the shape, so the native CircleShape can be released right away.
        circle.dispose();
    }

    private void destroyBody()
    {
        // The joint is removed and nulled before the body, since destroying the body also destroys
        // its joints and would leave mouseJoint pointing at a freed joint.
        if(mouseJoint != null)
        {
            world.destroyJoint(mouseJoint);
            mouseJoint = null;
        }
        if(body != null)
        {
            world.destroyBody(body);
            body = null;
        }
    }

    @Override
    public void act(float delta)
    {
        super.act(delta);
        if(body != null)
        {
            // The body position is the circle centre, so half the actor size is subtracted to get
            // the actor's lower left corner; the angle is converted from radians.
            this.setX(body.getPosition().x / WordsPoolGame.B2D_UNIT_FACTOR - getWidth()/2);
            this.setY(body.getPosition().y / WordsPoolGame.B2D_UNIT_FACTOR - getHeight()/2);
            this.setRotation((float) Math.toDegrees(body.getAngle()));
            // A held puck is never tested, so a corner counts only once the player has let go.
            if(mouseJoint == null)
            {
                checkCorners();
            }
        }
    }

    // corner indices: 0 top left, 1 top right, 2 bottom left, 3 bottom right
    private void checkCorners()
    {
        // Only the first corner in this order that is within range is reported. For example, a
        // centre at (100, 80) gives 10000 + 6400 = 16400, under 16900, so BOTTOM_LEFT; stage y
        // grows upward, so y 0 is the bottom edge.
        if      (sqDist(0f,               0f               ) < SQ_CORNER_THRESHHOLD) onCornerTouched(WordsPoolGame.BOTTOM_LEFT);
        else if (sqDist(stage.getWidth(), 0f               ) < SQ_CORNER_THRESHHOLD) onCornerTouched(WordsPoolGame.BOTTOM_RIGHT);
        else if (sqDist(0f               , stage.getHeight()) < SQ_CORNER_THRESHHOLD) onCornerTouched(WordsPoolGame.TOP_LEFT);
        else if (sqDist(stage.getWidth(), stage.getHeight()) < SQ_CORNER_THRESHHOLD) onCornerTouched(WordsPoolGame.TOP_RIGHT);
    }

    private void onCornerTouched(final int pos)
    {
        // Captured before destroyBody(), whose end-contact callbacks would add to the count, and
        // before respawn() resets the count ahead of the posted call.
        final int rebound = reboundCount;
        // Removing the body stops act from syncing and checking corners, so this runs once per
        // arrival. The actor stays where it was while it fades, then respawn re-centres it.
        destroyBody();
        this.addAction(Actions.sequence
        (
            Actions.fadeOut(DURATION_FADE_OUT),
            Actions.run(new Runnable()
            {
                @Override
                public void run()
                {
                    respawn();
                }
            })
        ));
        // The game is told after this frame's act returns, with the corner constant and the
        // captured count.
        Gdx.app.postRunnable(new Runnable()
        {
            @Override
            public void run()
            {
                game.onAnswered(pos, rebound);
            }
        });
    }

    /**
     * These hold the puck centre from the latest sqDist call; the parameters of the same names are
     * the corner point.
     */
    float x2, y2;

    private float sqDist(float x2, float y2)
    {
        this.x2 = getX() + getWidth()/2;
        this.y2 = getY() + getHeight()/2;
        return (this.x2-x2)*(this.x2-x2) + (this.y2-y2)*(this.y2-y2);
    }
}
