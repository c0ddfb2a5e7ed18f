/*
 * Hosts a words-pool game inside a libGDX fragment and shows the sequence introduction card before
 * the game starts. onCreate builds the WordsPoolGame from the current sequence, onViewCreated
 * turns it into a view inside gameContainer, and each onResume configures the intro view and
 * places it in the card support layout. When the intro reports completion, the card is removed and
 * the game is started. When the game reports elapsed time, all words answered or maximum score
 * reached, an end fragment carrying the game's score is added to the card support layout.
 */
package com.cylelix.lom.sequences.single;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.badlogic.gdx.backends.android.SequenceGdxFragment;
import com.cylelix.lom.R;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceWordsPool;
import com.cylelix.lom.data.model.impl.SequenceWordsPoolCategory;
import com.cylelix.lom.data.types.ImmutableList;
import com.cylelix.lom.sequences.SequenceIntroView;
import com.cylelix.lom.sequences.single.end.SequenceWordsPoolEndFragment;
import com.cylelix.lom.sequences.single.wordspool.WordsPoolGame;

public class SequenceWordsPoolFragment extends SequenceGdxFragment implements SequenceIntroView.Listener, WordsPoolGame.Listener {

    @Bind(R.id.gameContainer) protected ViewGroup gameContainer;
    @Bind(R.id.card_support_layout) protected FrameLayout cardSupportFrameLayout;

    private WordsPoolGame game;
    private ImmutableList<SequenceWordsPoolCategory> categories;

    /**
     * Only the sequence's uid goes into the arguments, under "id"; the sequence object itself is
     * not passed.
     */
    public static SequenceWordsPoolFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());
        SequenceWordsPoolFragment fragment = new SequenceWordsPoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_words_pool;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game is built once per fragment instance, before any view exists, so
        // attachGameEngine can wrap it later; it relies on the inherited sequence being available
        // once super.onCreate returns.
        game = new WordsPoolGame(this, sequenceWordsPool());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        attachGameEngine();
    }

    private void attachGameEngine() {
        // initializeForView turns the game into an Android view, which is then added to
        // gameContainer; setCatchBackKey(false) leaves the back key to the system instead of the
        // game input.
        View gameView = initializeForView(game);
        gameContainer.addView(gameView);
        input.setCatchBackKey(false);
    }

    private void initWordsPool(){
        sequenceIntroView.configureWithWordsPool(sequenceWordsPool());

        // This runs on every resume, and the parent check stops a later resume from adding the
        // intro view a second time, which Android rejects for a view that already has a parent.
        if(sequenceIntroView.getParent()==null){
            cardSupportFrameLayout.addView(sequenceIntroView);
        }
        sequenceIntroView.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        initWordsPool();
    }

    @Override
    public void sequenceIntroductionCompleted(SequenceIntroView sequenceIntroduction) {
        // Removing the intro card before starting frees the card support layout for the end
        // fragment that gameOver adds later.
        cardSupportFrameLayout.removeView(sequenceIntroduction);
        game.start();
    }

    private SequenceWordsPool sequenceWordsPool(){
        // The cast throws ClassCastException if the fragment was created for a sequence that is
        // not a words pool.
        return (SequenceWordsPool) sequence;
    }

    private void gameOver(int userScore){
        SequenceWordsPoolEndFragment sequenceEnd = SequenceWordsPoolEndFragment.newInstance(sequence);
        // The score is handed over before the transaction, so it is already set when the end
        // fragment builds its view.
        sequenceEnd.configureEndWordsPool(userScore);

        // The end fragment is added as a child fragment on top of the card support layout rather
        // than replacing the game view.
        getChildFragmentManager().beginTransaction().add(R.id.card_support_layout, sequenceEnd).commit();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /* ---- WORDS POOL GAME LISTENER ---- */
    @Override
    public void onTimeElapsed(WordsPoolGame wordsPoolGame) {
        // Elapsed time, all words answered and maximum score all end the game the same way, using
        // the game's current score; onAnswered does nothing here.
        gameOver(wordsPoolGame.getScore());
    }

    @Override
    public void onAnswered(WordsPoolGame wordsPoolGame, SequenceWordsPoolCategory sequenceWordsPoolCategory, String answer, boolean valid, int reboundCount) {

    }

    @Override
    public void onAllWordsAnswered(WordsPoolGame wordsPoolGame) {
        gameOver(wordsPoolGame.getScore());
    }

    @Override
    public void onMaxScoreReached(WordsPoolGame wordsPoolGame) {
        gameOver(wordsPoolGame.getScore());
    }
}
