/*
 * Runs the falling-words mini game on a libGDX stage. The constructor gathers every character used
 * in any level, so create can load a font with those glyphs and stack the background, word and
 * rocket layers. loadLevel and startLevel hand their work to the render thread; once running, each
 * render spawns the next queued word every 3 seconds. When the queue and the word layer are both
 * empty, the rocket flies off and the listener is told the level is complete.
 */
package com.cylelix.lom.sequences.single.wordspicker;

import android.text.TextUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.cylelix.lom.data.archive.ArchivableList;
import com.cylelix.lom.data.model.impl.SequenceWordsPicker;
import com.cylelix.lom.data.model.impl.SequenceWordsPickerLevel;
import com.cylelix.lom.sequences.single.gdx.AbstractGdxGame;
import com.cylelix.lom.utils.configurationManager.ConfigurationManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class WordsPickerGame extends AbstractGdxGame {
    private static final float END_LEVEL_DURATION = 0.5f;
    /**
     * Both intervals are in milliseconds and are compared against System.currentTimeMillis; the
     * float durations are in seconds.
     */
    private static final long FIRST_WORD_INTERVAL = 1000;
    private static final long WORD_INTERVAL = 3000;
    private static final float BG_FADEOUT_DURATION = 1;
    private Listener listener;

    private String fontName;
    private int fontSize;

    /**
     * Time in ms of the last spawn, or the backdated start time set by startLevel.
     */
    private long lastWordAdded;
    private State state = State.idle;
    private LinkedList<String> remainingWords;
    private ArrayList correctWords;
    private int levelPosition;
    private SequenceWordsPicker sequenceWordsPicker;
    /**
     * Passed to loadFont so the font holds glyphs for every word of every level.
     */
    private String usedCharacters;
    private Group bgLayer;
    private Group wordLayer;
    private Group rocketLayer;
    private InfiniteScrollBg bg;
    private Rocket rocket;


    public WordsPickerGame(SequenceWordsPicker sequenceWordsPicker, Listener listener) {
        this.listener = listener;
        this.sequenceWordsPicker = sequenceWordsPicker;
        usedCharacters = extractUsedCharacters();
    }

    @Override
    public void create() {
        super.create();

        String fontName = ConfigurationManager.sharedInstance().typefaceFileNameForKey("game.gapfill.answer.text");
        int fontSize = ConfigurationManager.sharedInstance().fontSizeInPixel(10);

        font = loadFont(fontName, fontSize, usedCharacters);

        // The order of adding sets the draw order: background at the back, falling words in the
        // middle, rocket in front.
        bgLayer = new Group();
        stage.addActor(bgLayer);

        wordLayer = new Group();
        stage.addActor(wordLayer);

        rocketLayer = new Group();
        stage.addActor(rocketLayer);
    }

    @Override
    public void render() {
        checkAddWord();
        super.render();
    }

    @Override
    public void pause() {
        super.pause();
        // Pausing discards the level: the layers are cleared, the queues dropped and the state set
        // to idle, so a level has to be loaded and started again.
        reset();
    }

    private void reset() {
        setState(State.idle);
        wordLayer.clear();
        bgLayer.clear();
        rocketLayer.clear();
        remainingWords = null;
        correctWords = null;
    }

    public void loadLevel(SequenceWordsPickerLevel level, int position) {
        // Level data is copied on the calling thread. The runnable later runs on the render
        // thread, uses only those copies, and looks up textures and creates actors there.
        final LinkedList<String> remainingWords = new LinkedList<String>(level.allShuffledWords());
        final ArrayList correctWords = new ArrayList<String>((ArchivableList<String>) level.getCorrectWords());
        final String backGroudImage = level.getBackgroundImage();
        final String cursorImage = level.getCursorImage();
        final int levelPosition = position;
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                setLevelPosition(levelPosition);
                setBackground(new InfiniteScrollBg(getTextureRegion(backGroudImage)));
                setRocket(new Rocket(stage, getTextureRegion(cursorImage)));
                setRemainingWords(remainingWords);
                setCorrectWords(correctWords);
                // A loaded level spawns nothing until startLevel switches the state to running.
                setState(State.levelLoaded);
            }
        });
    }

    public void startLevel() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Backdating by 1000 ms makes the first word appear 2000 ms after start, because
                // checkAddWord waits until 3000 ms have passed; later words follow every 3000 ms.
                lastWordAdded = System.currentTimeMillis() - FIRST_WORD_INTERVAL;
                setState(State.running);
            }
        });
    }

    /**
     * Cross-fades the backgrounds. The old one fades out over 1 s and then removes itself, while
     * the new one is added on top at alpha 0 and fades in over the same second.
     */
    private void setBackground(final InfiniteScrollBg bg) {
        if (this.bg != null) {
            final InfiniteScrollBg oldBg = this.bg;
            oldBg.addAction(Actions.sequence(Actions.fadeOut(BG_FADEOUT_DURATION), Actions.run(new Runnable() {
                @Override
                public void run() {
                    oldBg.remove();
                }
            })));
        }
        this.bg = bg;
        bgLayer.addActor(bg);
        bg.setColor(1, 1, 1, 0);
        bg.addAction(Actions.fadeIn(BG_FADEOUT_DURATION));
    }

    private void setRocket(Rocket rocket) {
        if (this.rocket != null) {
            this.rocket.remove();
        }
        this.rocket = rocket;
        rocketLayer.addActor(rocket);
    }

    public void setRemainingWords(LinkedList<String> remainingWords) {
        this.remainingWords = remainingWords;
    }

    public void setCorrectWords(ArrayList correctWords) {
        this.correctWords = correctWords;
    }

    public void setState(State state) {
        this.state = state;
    }

    private void checkAddWord() {
        if (state != State.running || remainingWords == null || remainingWords.isEmpty()) {
            return;
        }
        if (System.currentTimeMillis() - lastWordAdded >= WORD_INTERVAL) {
            String word = remainingWords.poll();
            // A word counts as correct when it equals an entry of the level's correct-word list.
            boolean correct = correctWords.contains(word);
            wordLayer.addActor(new Word(this, stage, rocket, word, correct, listener));
            lastWordAdded = System.currentTimeMillis();
        }
    }


    /**
     * Called from Word.remove after the word has left its parent, so hasChildren no longer counts
     * it. The level ends once the last queued word has been spawned and has left the layer.
     */
    public void onWordRemoved(Word word) {
        if (remainingWords.isEmpty() && !wordLayer.hasChildren()) {
            playLevelEndAnimation();
        }
    }

    private void playLevelEndAnimation() {
        // The rocket rises from its current x to the stage top over 0.5 s, and only then is
        // completion reported.
        rocket.addAction(
                Actions.sequence(
                        Actions.moveTo(
                                rocket.getX(),
                                getStage().getHeight(),
                                END_LEVEL_DURATION
                        ),
                        Actions.run(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        notifyLevelCompleted();
                                    }
                                }

                        )
                )
        );
    }

    private void notifyLevelCompleted() {
        // Posted through the inherited mainHandler, so the listener runs on that handler's thread
        // and not inside the rocket's action.
        mainHandler.post(new Runnable() {
            @Override
                public void run() {
                    listener.levelCompleted(WordsPickerGame.this);
                }
            });
    }

    public void setLevelPosition(int levelPosition) {
        this.levelPosition = levelPosition;
    }

    public int getLevelPosition() {
        return levelPosition;
    }

    /**
     * The state is idle until loadLevel's runnable sets levelLoaded, and becomes running after
     * startLevel; reset returns it to idle.
     */
    private enum State {
        idle,
        levelLoaded,
        running
    }

    private String extractUsedCharacters() {
        // The set keeps each character once: the words cat and act yield c, a and t a single time
        // each.
        Set<Character> characters = new HashSet<Character>();
        for (SequenceWordsPickerLevel level : sequenceWordsPicker.getLevels()) {
            for (String answer : (ArchivableList<String>) level.getCorrectWords()) {
                char[] splitString = answer.toCharArray();
                for (char c : splitString) {
                    characters.add(c);
                }
            }
            for (String answer : (ArchivableList<String>) level.getWrongWords()) {
                char[] splitString = answer.toCharArray();
                for (char c : splitString) {
                    characters.add(c);
                }
            }
        }
        return TextUtils.join("", characters);
    }

    public interface Listener {
        void userDidSelectAnswer(WordsPickerGame game, String wordSelected, boolean correct);

        void levelCompleted(WordsPickerGame game);
    }
}
