/*
 * Runs a libGDX word-sorting round: a word is shown in the centre, and the player sends a puck
 * into one of up to four screen corners, each labelled with a category. The constructor copies
 * configuration from a SequenceWordsPool and builds one Category per configured category. create()
 * builds a zero-gravity Box2D world walled on all four screen edges, loads fonts and lays out the
 * actors. start() then starts the Clock, respawns the puck and shows the first word. onAnswered is
 * called with a corner index: it checks the current word against that corner's category, animates
 * feedback, moves the score ring up or down, reports to the Listener through runOnUiThread, and
 * loads the next word; pause() rewinds everything for a fresh start().
 */
package com.cylelix.lom.sequences.single.wordspool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.data.model.impl.SequenceWordsPoolCategory;
import com.cylelix.lom.sequences.single.gdx.AbstractGdxGame;
import com.cylelix.lom.sequences.single.gdx.Background;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

/**
 * Implements Clock.Listener so that the Clock built in addActors, which receives this instance,
 * reports expiry through onTimeElapsed.
 */
public class WordsPoolGame extends AbstractGdxGame implements Clock.Listener {

    /**
     * Fixed physics step of 1/300 s; at 60 frames per second, each frame of about 0.0167 s
     * advances the world by five steps.
     */
    private static final float TIME_STEP = 1f / 300f;
    private static final int VELOCITY_ITERATIONS = 6;
    private static final int POSITION_ITERATIONS = 2;
    /**
     * Radius, in stage units, of the ring of score points drawn around the stage centre.
     */
    private static final double POINT_DISTANCE = 70;
    /**
     * Wall thickness in stage units before scaling; with B2D_UNIT_FACTOR 0.05 each wall is 0.05
     * world units thick.
     */
    private static final int WALL_THICKNESS = 1;
    /**
     * Corner indices. They index the feedback and label arrays and also the categories list, so
     * category n is always drawn at corner n and onAnswered's pos selects both.
     */
    protected static final int TOP_LEFT = 0, TOP_RIGHT = 1, BOTTOM_LEFT = 2, BOTTOM_RIGHT = 3;
    private static final float DURATION_ANSWER_FADE = 0.3f;
    private static final float DURATION_POINT_SCALE = 0.3f;
    private static final float CLOCK_PADDING = 7f;
    /**
     * Converts stage units to Box2D units: 20 stage units make one world unit, so a 1280-wide
     * stage is 64 units wide.
     */
    protected static final float B2D_UNIT_FACTOR = 0.05f;
    /**
     * Every callback is posted through runOnUiThread, so none of them runs inside the game's
     * render loop.
     */
    public interface Listener {
        void onTimeElapsed(WordsPoolGame wordsPoolGame);
        void onAllWordsAnswered(WordsPoolGame wordsPoolGame);
        void onMaxScoreReached(WordsPoolGame wordsPoolGame);
        /**
         * success tells whether the word belonged to the category; reboundCount is passed through
         * unchanged from the onAnswered caller.
         */
        void onAnswered(WordsPoolGame wordsPoolGame, SequenceWordsPoolCategory category, String wordAnswered, boolean success, int reboundCount);
    }

    private final Listener listener;

    private final String backgroundImage;
    private final String cursorImage;
    private final int duration;
    private final int categoryCount;
    /**
     * Success threshold: it sizes the points ring and is the score at which onMaxScoreReached
     * fires.
     */
    private final int maxPoint;

    private String dragAreaImage;

    private final String topLeftCornerImage;
    private final String topRightCornerImage;
    private final String bottomLeftCornerImage;
    private final String bottomRightCornerImage;
    private final String topLeftArrowImage;
    private final String topRightArrowImage;
    private final String bottomLeftArrowImage;
    private final String bottomRightArrowImage;
    private final String topLeftGoodAnswerImage;
    private final String topRightGoodAnswerImage;
    private final String bottomLeftGoodAnswerImage;
    private final String bottomRightGoodAnswerImage;
    private final String topLeftWrongAnswerImage;
    private final String topRightWrongAnswerImage;
    private final String bottomLeftWrongAnswerImage;
    private final String bottomRightWrongAnswerImage;
    private final String pointImage;
    private final String scoreAreaImage;
    private final Color clockFontColor;
    private final Color clockAlertFontColor;

    private final String clockFontPath;
    private final int clockFontSize;
    private final Color categoryColor;
    private final String categoryFontPath;
    private final int categoryFontSize;
    private final Color questionColor;
    private final String questionFontPath;
    private final int questionFontSize;

    private final Color emptyPointColor;
    private final Color goodPointColor;

    /**
     * Kept unchanged so reset can rebuild the queue; remainingWords is consumed from its front,
     * one word per answer.
     */
    private final LinkedList<String> allShuffledWords;
    private LinkedList<String> remainingWords;

    private World world;
    private Box2DDebugRenderer debugRenderer;

    /**
     * Simulated time left over from earlier frames that is still shorter than one TIME_STEP.
     */
    private float accumulator = 0f;

    private Puck puck;
    /**
     * Kept and exposed through getGroundWall because the bottom wall is the only one whose body is
     * kept.
     */
    private Body groundWall;

    private BitmapFont clockFont;
    private BitmapFont categoryFont;
    private BitmapFont questionFont;

    /**
     * Indexed by the corner constants; slots for corners beyond categoryCount stay null.
     */
    private Image[] dragCorrectAnswers = new Image[4];
    private Image[] dragWrongAnswers = new Image[4];
    private Label[] answerLabels = new Label[4];

    private Image[] points;

    private Label questionLabel;

    private Clock clock;

    /**
     * Stays between 0 and maxPoint in normal play: correct answers raise it and wrong ones lower
     * it, never below zero.
     */
    private int score = 0;

    /**
     * The word on screen, which onAnswered judges; it is replaced right after each answer.
     */
    private String currentWord;

    /**
     * Keeps the order of getWordsPoolCategories, and that order decides which corner shows each
     * category.
     */
    private List<Category> categories = new ArrayList<Category>();

    /**
     * Only stores asset paths, colours and sizes here; textures and fonts are loaded later, in
     * create and its helpers.
     */
    public WordsPoolGame(Listener listener, SequenceWordsPool sequenceWordsPool) {
        this.listener = listener;

        this.backgroundImage = sequenceWordsPool.getBackgroundImage();
        this.cursorImage = sequenceWordsPool.getCursorImage();
        this.duration = sequenceWordsPool.getDuration();
        this.categoryCount = sequenceWordsPool.getCategoriesCount();
        this.maxPoint = sequenceWordsPool.getSuccessThreshold();

        this.dragAreaImage =  "img/wordspool/drag_area.png";

        this.topLeftCornerImage = "img/wordspool/corner_top_left.png";
        this.topRightCornerImage = "img/wordspool/corner_top_right.png";
        this.bottomLeftCornerImage = "img/wordspool/corner_bottom_left.png";
        this.bottomRightCornerImage = "img/wordspool/corner_bottom_right.png";

        this.topLeftArrowImage =  "img/wordspool/arrow_top_left.png";
        this.topRightArrowImage = "img/wordspool/arrow_top_right.png";
        this.bottomLeftArrowImage =  "img/wordspool/arrow_bottom_left.png";
        this.bottomRightArrowImage =  "img/wordspool/arrow_bottom_right.png";

        this.topLeftGoodAnswerImage =  "img/wordspool/drag_area_top_left_correct_answer.png";
        this.topRightGoodAnswerImage =  "img/wordspool/drag_area_top_right_correct_answer.png";
        this.bottomLeftGoodAnswerImage =  "img/wordspool/drag_area_bottom_left_correct_answer.png";
        this.bottomRightGoodAnswerImage =  "img/wordspool/drag_area_bottom_right_correct_answer.png";

        this.topLeftWrongAnswerImage =  "img/wordspool/drag_area_top_left_wrong_answer.png";
        this.topRightWrongAnswerImage =  "img/wordspool/drag_area_top_right_wrong_answer.png";
        this.bottomLeftWrongAnswerImage =  "img/wordspool/drag_area_bottom_left_wrong_answer.png";
        this.bottomRightWrongAnswerImage =  "img/wordspool/drag_area_bottom_right_wrong_answer.png";

        this.pointImage = "img/wordspool/point.png";

        this.scoreAreaImage = "img/wordspool/score_area.png";
        this.clockFontColor = new Color(Color.WHITE);
        this.clockAlertFontColor= new Color(Color.RED);
        this.clockFontPath = "fonts/Gotham-Book.otf";
        this.clockFontSize = 36;
        this.categoryColor = new Color(Color.WHITE);
        this.categoryFontPath = "fonts/Gotham-Book.otf";
        this.categoryFontSize = 36;
        this.questionColor = new Color(Color.WHITE);
        this.questionFontPath = "fonts/Gotham-Book.otf";
        this.questionFontSize = 50;
        this.emptyPointColor = new Color(Color.BLACK);
        this.goodPointColor = new Color(Color.GREEN);

        for(SequenceWordsPoolCategory category : sequenceWordsPool.getWordsPoolCategories()) {
            add(new Category(category));
        }

        // Two separate copies are made, so consuming remainingWords leaves allShuffledWords intact
        // for reset.
        allShuffledWords = new LinkedList<String>(sequenceWordsPool.allShuffledWords());
        remainingWords = new LinkedList<String>(allShuffledWords);
    }

    private void add(Category category) {
        categories.add(category);
    }

    @Override
    public void create() {
        // Fonts are loaded before addActors because its LabelStyles read the font fields. The
        // world exists before the puck is built, so getWorld is already non-null when the puck
        // receives this game.
        super.create();

        initBox2D();
        loadFonts();
        addActors();
    }

    @Override
    public void pause() {
        super.pause();
        // A pause rewinds the round but shows no new word; the old currentWord stays until start
        // loads the first word again.
        reset();
    }

    /**
     * Depends on the actors from addActors (puck, clock, points), so it only works after create.
     */
    private void reset() {
        puck.reset();
        remainingWords = new LinkedList<String>(allShuffledWords);
        clock.reset();
        score = 0;
        // Clears every point, since points has exactly maxPoint entries.
        for (int index=0;index<maxPoint;index++) {
            points[index].setColor(emptyPointColor);
        }
    }

    private void loadFonts() {
        clockFont = loadFont(clockFontPath, clockFontSize);
        categoryFont = loadFont(categoryFontPath, categoryFontSize);
        questionFont = loadFont(questionFontPath, questionFontSize);
    }

    /**
     * Posted with postRunnable so the clock, the puck and the question label are changed on the
     * render thread. If the word list is empty, the label keeps its old text.
     */
    public void start() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                clock.start();
                puck.respawn();
                if (!remainingWords.isEmpty()) {
                    loadWord(remainingWords.pollFirst());
                }
            }
        });
    }

    private void loadWord(String word) {
        this.currentWord = word;
        questionLabel.setText(currentWord);
    }

    /**
     * Actors are drawn in the order they are added: background, then backLayer (drag area,
     * corners, arrows, category names), then frontLayer (feedback overlays, points, question,
     * clock, puck).
     */
    private void addActors() {
        Background bg = new Background(getTextureRegion(backgroundImage));
        bg.setSize(stage.getWidth(), stage.getHeight());
        stage.addActor(bg);

        Group backLayer = new Group();
        stage.addActor(backLayer);

        Group frontLayer = new Group();
        stage.addActor(frontLayer);

        Label.LabelStyle categoryStyle = new Label.LabelStyle(categoryFont, categoryColor);

        // category drag areas

        Image dragArea = new Image(getTextureRegion(dragAreaImage));
        // Centres the drag area by subtracting half its size from the stage centre.
        dragArea.setPosition(stage.getWidth() / 2 - dragArea.getWidth() / 2, stage.getHeight() / 2 - dragArea.getHeight() / 2);
        backLayer.addActor(dragArea);

        // One block per corner, switched on by categoryCount; corners past the fourth are never
        // drawn. Each block reads categories.get(n), so categoryCount must not exceed the number
        // of categories, or get throws.
        if (categoryCount > 0) {
            Image cornerTopLeft = new Image(getTextureRegion(topLeftCornerImage));
            cornerTopLeft.setPosition(0, stage.getHeight() - cornerTopLeft.getHeight());
            backLayer.addActor(cornerTopLeft);

            Image arrowTopLeft = new Image(getTextureRegion(topLeftArrowImage));
            // Placed just right of the corner graphic, and lowered by half the corner's height
            // below the top edge.
            arrowTopLeft.setPosition(cornerTopLeft.getWidth(), stage.getHeight() - arrowTopLeft.getHeight() - cornerTopLeft.getHeight() / 2);
            backLayer.addActor(arrowTopLeft);

            Label answerTopLeft = new Label(categories.get(0).getName(), categoryStyle);
            answerTopLeft.setWidth(stage.getWidth() / 2);
            answerTopLeft.setAlignment(Align.center);
            // The label spans the left half of the stage and sits below the corner and arrow,
            // shifted down by half its own height.
            answerTopLeft.setPosition(0, stage.getHeight() - cornerTopLeft.getHeight() - arrowTopLeft.getHeight() - (answerTopLeft.getHeight() / 2));
            backLayer.addActor(answerTopLeft);
            answerLabels[TOP_LEFT] = answerTopLeft;

            Image answer = new Image(getTextureRegion(topLeftGoodAnswerImage));
            // The overlay fills the quadrant above and left of the stage centre: its right edge is
            // at width/2 and its bottom edge at height/2.
            answer.setPosition(stage.getWidth() / 2 - answer.getWidth(), stage.getHeight() / 2);
            // Alpha 0 hides the overlay until onAnswered fades it in and out.
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragCorrectAnswers[TOP_LEFT] = answer;

            answer = new Image(getTextureRegion(topLeftWrongAnswerImage));
            answer.setPosition(stage.getWidth() / 2 - answer.getWidth(), stage.getHeight() / 2);
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragWrongAnswers[TOP_LEFT] = answer;
        }

        if (categoryCount > 1) {
            Image cornerTopRight = new Image(getTextureRegion(topRightCornerImage));
            cornerTopRight.setPosition(stage.getWidth() - cornerTopRight.getWidth(), stage.getHeight() - cornerTopRight.getHeight());
            backLayer.addActor(cornerTopRight);

            Image arrowTopRight = new Image(getTextureRegion(topRightArrowImage));
            arrowTopRight.setPosition(stage.getWidth() - arrowTopRight.getWidth() - cornerTopRight.getWidth(), stage.getHeight() - arrowTopRight.getHeight() - cornerTopRight.getHeight() / 2);
            backLayer.addActor(arrowTopRight);

            Label answerTopRight = new Label(categories.get(1).getName(), categoryStyle);
            answerTopRight.setWidth(stage.getWidth() / 2);
            answerTopRight.setAlignment(Align.center);
            answerTopRight.setPosition(stage.getWidth() / 2, stage.getHeight() - cornerTopRight.getHeight() - arrowTopRight.getHeight() - (answerTopRight.getHeight() / 2));
            backLayer.addActor(answerTopRight);
            answerLabels[TOP_RIGHT] = answerTopRight;

            Image answer = new Image(getTextureRegion(topRightGoodAnswerImage));
            answer.setPosition(stage.getWidth() / 2, stage.getHeight() / 2);
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragCorrectAnswers[TOP_RIGHT] = answer;

            answer = new Image(getTextureRegion(topRightWrongAnswerImage));
            answer.setPosition(stage.getWidth() / 2, stage.getHeight() / 2);
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragWrongAnswers[TOP_RIGHT] = answer;
        }

        if (categoryCount > 2) {
            Image cornerBottomLeft = new Image(getTextureRegion(bottomLeftCornerImage));
            cornerBottomLeft.setPosition(0, 0);
            backLayer.addActor(cornerBottomLeft);

            Image arrowBottomLeft = new Image(getTextureRegion(bottomLeftArrowImage));
            // Bottom corners mirror the top ones: the arrow is raised by half its own height from
            // the bottom edge.
            arrowBottomLeft.setPosition(cornerBottomLeft.getWidth(), arrowBottomLeft.getHeight() / 2);
            backLayer.addActor(arrowBottomLeft);

            Label answerBottomLeft = new Label(categories.get(2).getName(), categoryStyle);
            answerBottomLeft.setWidth(stage.getWidth()/2);
            answerBottomLeft.setAlignment(Align.center);
            // The label's top edge lines up with the top of the corner and arrow stack.
            answerBottomLeft.setPosition(0, cornerBottomLeft.getHeight() + arrowBottomLeft.getHeight() - answerBottomLeft.getHeight());
            backLayer.addActor(answerBottomLeft);
            answerLabels[BOTTOM_LEFT] = answerBottomLeft;

            Image answer = new Image(getTextureRegion(bottomLeftGoodAnswerImage));
            // Lower-left quadrant: the overlay's top-right corner is at the stage centre.
            answer.setPosition(stage.getWidth() / 2 - answer.getWidth(), stage.getHeight() / 2 - answer.getHeight());
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragCorrectAnswers[BOTTOM_LEFT] = answer;

            answer = new Image(getTextureRegion(bottomLeftWrongAnswerImage));
            answer.setPosition(stage.getWidth() / 2 - answer.getWidth(), stage.getHeight() / 2 - answer.getHeight());
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragWrongAnswers[BOTTOM_LEFT] = answer;
        }

        if (categoryCount > 3) {
            Image cornerBottomRight = new Image(getTextureRegion(bottomRightCornerImage));
            cornerBottomRight.setPosition(stage.getWidth() - cornerBottomRight.getWidth(), 0);
            backLayer.addActor(cornerBottomRight);

            Image arrowBottomRight = new Image(getTextureRegion(bottomRightArrowImage));
            arrowBottomRight.setPosition(stage.getWidth() - arrowBottomRight.getWidth() - cornerBottomRight.getWidth(), arrowBottomRight.getHeight()/2);
            backLayer.addActor(arrowBottomRight);

            Label answerBottomRight = new Label(categories.get(3).getName(), categoryStyle);
            answerBottomRight.setWidth(stage.getWidth()/2);
            answerBottomRight.setAlignment(Align.center);
            answerBottomRight.setPosition(stage.getWidth() /2, cornerBottomRight.getHeight() + arrowBottomRight.getHeight() - answerBottomRight.getHeight());
            backLayer.addActor(answerBottomRight);
            answerLabels[BOTTOM_RIGHT] = answerBottomRight;

            Image answer = new Image(getTextureRegion(bottomRightGoodAnswerImage));
            // Lower-right quadrant: the overlay's top-left corner is at the stage centre.
            answer.setPosition(stage.getWidth() / 2, stage.getHeight() / 2 - answer.getHeight());
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragCorrectAnswers[BOTTOM_RIGHT] = answer;

            answer = new Image(getTextureRegion(bottomRightWrongAnswerImage));
            answer.setPosition(stage.getWidth() / 2, stage.getHeight() / 2 - answer.getHeight());
            answer.setColor(new Color(1, 1, 1, 0f));
            frontLayer.addActor(answer);
            dragWrongAnswers[BOTTOM_RIGHT] = answer;
        }

        // points

        TextureRegion pointRegion = getTextureRegion(pointImage);
        // If maxPoint is 0, the array is empty, no points are drawn, and onMaxScoreReached can
        // never fire because score starts above the threshold after one correct answer.
        points = new Image[maxPoint];
        for(int i = 0; i < maxPoint; i++) {
            Image point = new Image(pointRegion);
            // Points are spaced clockwise starting from the top. With maxPoint 4: i=0 gives angle
            // π/2 (dx 0, dy 70, top), i=1 gives 0 (right), i=2 gives -π/2 (bottom), and i=3 gives
            // -π (left).
            double angle = (-2 * i * Math.PI / maxPoint) + Math.PI/2;
            float dx = (float) (POINT_DISTANCE * Math.cos(angle));
            float dy = (float) (POINT_DISTANCE * Math.sin(angle));
            // Centre origin, so the scale animations in onAnswered grow and shrink each point
            // around its middle.
            point.setOrigin(Align.center);
            // The point's centre is placed at the offset from the stage centre.
            point.setPosition((stage.getWidth() / 2) - (point.getWidth() / 2) + dx, (stage.getHeight() / 2) - (point.getHeight() / 2) + dy);
            // Opaque black, the same as emptyPointColor, so every point starts empty.
            point.setColor(0, 0, 0, 1);
            frontLayer.addActor(point);
            points[i] = point;
        }

        // question label

        Label.LabelStyle questionStyle = new Label.LabelStyle(questionFont, questionColor);
        questionLabel = new Label("", questionStyle);
        questionLabel.setWidth(stage.getWidth());
        questionLabel.setAlignment(Align.center);
        // Places the question just above the top edge of the centred drag area.
        questionLabel.setPosition(0, (stage.getHeight() / 2) + (dragArea.getHeight() / 2) + (questionLabel.getMinHeight() / 2));
        frontLayer.addActor(questionLabel);

        // clock

        Image scoreArea = new Image(getTextureRegion(scoreAreaImage));
        scoreArea.setPosition(stage.getWidth() / 2 - scoreArea.getWidth() / 2, stage.getHeight() - scoreArea.getHeight());
        frontLayer.addActor(scoreArea);

        // The clock switches to the alert colour on its own and calls onTimeElapsed on this game
        // when time runs out.
        clock = new Clock(duration, new Label.LabelStyle(clockFont, clockFontColor),clockAlertFontColor,this);
        // Placed at the top of the stage, a quarter of the score area's width left of centre, and
        // pulled down by CLOCK_PADDING.
        clock.setPosition(stage.getWidth() / 2 - scoreArea.getWidth() / 4, stage.getHeight() - clock.getMinHeight() / 2 - CLOCK_PADDING);
        frontLayer.addActor(clock);

        // puck
        puck = new Puck(getTextureRegion(cursorImage), this);
        // Added last, so the puck is drawn above every other actor.
        frontLayer.addActor(puck);
    }

    private void initBox2D() {
        // Zero gravity, so bodies move only from impulses and collisions; the second argument lets
        // resting bodies sleep.
        world = new World(new Vector2(0, 0), true);

        // ground wall
        groundWall = addWall(stage.getWidth() / 2, 0, (int)stage.getWidth(), WALL_THICKNESS);

        // others wall
        addWall(stage.getWidth() / 2, stage.getHeight(), (int)stage.getWidth(), WALL_THICKNESS);
        // The left and right walls sit on x=0 and x=width and span the full height.
        addWall(0, stage.getHeight() / 2, WALL_THICKNESS, (int)stage.getHeight());
        addWall(stage.getWidth(), stage.getHeight() / 2, WALL_THICKNESS, (int)stage.getHeight());

        debugRenderer = new Box2DDebugRenderer();
    }

    /**
     * x and y are the wall's centre, and width and height its full size, all in stage units. They
     * are scaled here; for example, a width of 1280 becomes a 32-unit half-width.
     */
    private Body addWall(float x, float y, int width, int height) {
        // First we create a body definition
        BodyDef groundBodyDef = new BodyDef();
        // Set its world position
        groundBodyDef.position.set(new Vector2(x * B2D_UNIT_FACTOR, y * B2D_UNIT_FACTOR));

        // Create a body from the defintion and add it to the world
        Body wall = world.createBody(groundBodyDef);

        // Create a polygon shape
        PolygonShape groundBox = new PolygonShape();
        // setAsBox takes half-width and half-height as arguments
        groundBox.setAsBox((width * B2D_UNIT_FACTOR) / 2, (height * B2D_UNIT_FACTOR) / 2);
        // Create a fixture from our polygon shape and add it to our ground body
        wall.createFixture(groundBox, 0.0f);
        // Clean up after ourselves
        groundBox.dispose();

        // Returned so that initBox2D can keep the ground wall.
        return wall;
    }

    @Override
    public void render() {
        // The stage is drawn before the physics step, so body movement shows up in the next
        // frame's drawing.
        super.render();
        doPhysicsStep(Gdx.graphics.getDeltaTime());
    }

    private void doPhysicsStep(float deltaTime) {
        // fixed time step
        // max frame time to avoid spiral of death (on slow devices)
        float frameTime = Math.min(deltaTime, 0.25f);
        // Frame time is capped at 0.25 s, so one slow frame runs at most 75 steps.
        accumulator += frameTime;
        // Runs as many whole steps as fit. For example, 0.02 s gives six steps of 1/300 s with
        // nothing left over, and 0.018 s gives five steps and carries about 0.0013 s into the next
        // frame.
        while (accumulator >= TIME_STEP) {
            world.step(TIME_STEP, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
            accumulator -= TIME_STEP;
        }
    }

    /**
     * Exposed so that other objects built with this game can create bodies in the same world.
     */
    public World getWorld() {
        return world;
    }

    public Body getGroundWall() {
        return groundWall;
    }

    @Override
    public void dispose() {
        super.dispose();
        // The world is disposed last, after everything that uses it.
        debugRenderer.dispose();
        world.dispose();
    }

    /**
     * pos is a corner index that also selects the category; a pos without a category throws from
     * categories.get. The answer is judged against currentWord at the moment of the call.
     */
    public void onAnswered(int pos, final int reboundCount) {
        final Category category = categories.get(pos);
        final boolean correct = category.contains(currentWord);
        // Captured now because loadWord below replaces currentWord before the posted runnable
        // runs.
        final String word = currentWord;
        Image toAnimate;
        if (correct) {
            toAnimate = dragCorrectAnswers[pos];
        } else {
            toAnimate = dragWrongAnswers[pos];
        }
        // Shows the correct or wrong overlay of the chosen corner for 0.3 s, then fades it out
        // over another 0.3 s.
        toAnimate.addAction(sequence(fadeIn(DURATION_ANSWER_FADE), fadeOut(DURATION_ANSWER_FADE)));

        if (correct) {
            // Increments first and then lights index score-1; for example, going from 2 to 3
            // lights points[2].
            score++;
            points[score - 1].setColor(goodPointColor);
            points[score - 1].addAction(sequence(scaleTo(1.5f, 1.5f, DURATION_POINT_SCALE), scaleTo(1, 1, DURATION_POINT_SCALE))); ;
            // Compares with ==, so the callback fires once, at the answer that reaches the
            // threshold.
            if (score == maxPoint) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onMaxScoreReached(WordsPoolGame.this);
                    }
                });
            }
        }
        else if (score > 0) {
            // A wrong answer takes back one point: going from 3 to 2 empties points[2], the last
            // point lit. At score 0 nothing changes.
            score--;
            points[score].setColor(emptyPointColor);
            points[score].addAction(sequence(scaleTo(0.1f, 0.1f, DURATION_POINT_SCALE), scaleTo(1, 1, DURATION_POINT_SCALE))); ;
        }

        // An empty queue means this was the last word. onAnswered and onAllWordsAnswered go in one
        // runnable, so the listener always sees the answer first.
        if (remainingWords.isEmpty()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAnswered(WordsPoolGame.this, category.getCategory(), word, correct, reboundCount);
                    listener.onAllWordsAnswered(WordsPoolGame.this);
                }
            });
        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAnswered(WordsPoolGame.this, category.getCategory(), word, correct, reboundCount);
                }
            });
            // The next word is shown at once, while the onAnswered callback is still queued to run
            // later.
            loadWord(remainingWords.pollFirst());
        }
    }

    /**
     * Called by the Clock; the event is only forwarded to the Listener, and physics and input keep
     * running here.
     */
    @Override
    public void onTimeElapsed(Clock clock) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onTimeElapsed(WordsPoolGame.this);
            }
        });
    }

    /**
     * Read by listeners, for example after onTimeElapsed or onAllWordsAnswered, to get the final
     * score.
     */
    public int getScore() {
        return score;
    }
}
