/*
 * Runs a memo sequence as a vertical pager of cards that the user cannot swipe, where the adapter
 * grows by one page after each answer. onViewCreated sets up the pager, status view and
 * background, optionally loads tutorial entries from a JSON asset, and then computes the first
 * card. Answers arrive through the CardMemoFragment.Listener callbacks, which update Realm, record
 * which memo cards were answered, and on timers add the next card and advance the pager. Tutorial
 * entries come first, then at most one completion card once the sequence becomes completed, and
 * otherwise memo cards fetched from Realm. onResume and onPause open and close a tracked activity
 * whose session carries the answered card ids.
 */
package com.cylelix.lom.sequences.single;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import butterknife.Bind;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.framework.utils.JSONUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.flip.memo.CardMemoCompletionFragment;
import com.cylelix.lom.cards.flip.memo.CardMemoFragment;
import com.cylelix.lom.cards.flip.memo.CardMemoTutorialFragment;
import com.cylelix.lom.data.ActivitiesTracker;
import com.cylelix.lom.data.AssetsManager;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.archive.ArchivableMap;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.factories.EntitiesFactory;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardMemo;
import com.cylelix.lom.data.model.impl.Sequence;
import com.cylelix.lom.data.model.impl.SequenceMemo;
import com.cylelix.lom.data.model.impl.Session;
import com.cylelix.lom.sequences.SequenceFragment;
import com.cylelix.lom.sequences.SequenceMemoStatusView;
import com.cylelix.lom.views.VerticalNonSwipeableViewPager;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class SequenceMemoFragment extends SequenceFragment implements CardMemoFragment.Listener {

    // tracking
    protected boolean isCurrentCardDisplayingVerso = false;
    /**
     * The date of the face currently shown is non-null and marks when its clock last started; the
     * hidden face's date is null after a flip or reset.
     */
    protected Date rectoPresentationDate;
    protected Date versoPresentationDate;
    /**
     * Milliseconds each face of the current card has been on screen, summed across flips and
     * zeroed when a new page is selected.
     */
    protected float rectoPresentationDuration;
    protected float versoPresentationDuration;
    /**
     * Incremented for every non-tutorial card computed since the view was created, the completion
     * card included.
     */
    protected int viewedCardsCount;
    /**
     * One map per answered memo card, holding only its uid under "id"; onPause stores the list in
     * the session metadata.
     */
    private List<Map<String,Object>> sequenceTrackingData;
    /**
     * Holder for the card on screen; showNext reads it for tracking and for the progress flag
     * before replacing it with the next holder.
     */
    private CardMemoHolder currentCard;
    /**
     * True once the completion card has been queued, or if the sequence was already completed when
     * the view was created; in that case no completion card is shown for this view.
     */
    protected boolean sequenceCompleted;
    /**
     * Index of the next tutorial entry to queue; it equals tutorialData.size() once the last entry
     * has been added.
     */
    protected int tutorialCardIndex;
    /**
     * Null when no tutorial is to be shown, and set back to null once the tutorial is finished.
     */
    protected List<Map<String,Object>> tutorialData;


    @Bind(R.id.view_pager)
    VerticalNonSwipeableViewPager viewPager;

    @Bind(R.id.status_view)
    SequenceMemoStatusView status;

    @Bind(R.id.background_image_view)
    ImageView backgroundImageView;

    protected CardMemoAdapter adapter;

    /**
     * Only the sequence uid, under "id", goes into the arguments, not the sequence object itself.
     */
    public static SequenceMemoFragment newInstance(Sequence sequence) {
        Bundle args = new Bundle();
        args.putString("id", sequence.getUid());
        SequenceMemoFragment fragment = new SequenceMemoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The user never swipes; pages change only through setCurrentItem in showNext.
        this.viewPager.setIsSwipeable(false);
        this.viewPager.setOrientation(VerticalNonSwipeableViewPager.VERTICAL);
        this.viewPager.configurePageTransition(600, new BounceInterpolator());

        // Child fragments are managed by this fragment, and this fragment is the listener each
        // card fragment reports answers and flips to.
        this.adapter = new CardMemoAdapter(getChildFragmentManager(), this);
        this.viewPager.setAdapter(adapter);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page starts its timing on the recto, with both durations at
                // zero.
                resetCardTrackingInformation();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing
            }
        });
        this.sequenceTrackingData = new ArrayList<>();

        this.status.startWithConfiguration(sequenceMemo().configurationForMemo());
        this.status.setUserScore(getUserProgress());
        // RGB_565 stores two bytes per pixel instead of four, which halves the memory the
        // background bitmap uses.
        this.backgroundImageView.setImageDrawable(AssetsManager.sharedInstance().imageForFile(sequenceMemo().getBackgroundImage(), Bitmap.Config.RGB_565));

        this.viewedCardsCount = 0;
        // Takes the persisted state at creation, so a sequence that was already complete never
        // gets a completion card here.
        this.sequenceCompleted = sequenceMemo().isCompleted();

        // The tutorial is loaded only if it has not been passed and a file is named. On a read or
        // parse failure the stack trace is printed and tutorialData is not assigned, so with no
        // earlier value no tutorial cards appear.
        if(!sequenceMemo().isTutorialPassed() && !TextUtils.isEmpty(sequenceMemo().getTutorialFile())) {
            try {
                String fileContent = FileUtils.stringContent(AssetsManager.sharedInstance().inputStreamForFile(sequenceMemo().getTutorialFile()));
                tutorialData = JSONUtils.jsonArrayToList(new JSONArray(fileContent));
            }
            catch(IOException ex) {
                ex.printStackTrace();
            }
            catch(JSONException ex) {
                ex.printStackTrace();
            }
            tutorialCardIndex = 0;
        } else {
            tutorialData = null;
        }

        // Must run after tutorialData is settled, because computeNextCard picks tutorial entries
        // first; it also adds the first page to the adapter.
        this.currentCard = computeNextCard();
        resetCardTrackingInformation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with closeCurrentActivity in onPause, so each visible period of the fragment is
        // tracked as one activity.
        ActivitiesTracker.sharedInstance().activityStarted(sequenceMemo());
    }

    @Override
    public void onPause() {
        // Progress is the share of checked cards: 3 of 12 checked gives 25. With zero cards the
        // double division yields NaN instead of throwing.
        ActivitiesTracker.SessionBlock sessionBlock = new ActivitiesTracker.SessionBlock() {
            @Override
            public void configureSession(Session session) {
                Map<String, Object> data = sequenceMemo().getNotionsSessionData();
                Map<String,Object> metadatas = new HashMap<>();
                metadatas.put("session",sequenceTrackingData);
                data.put("metadatas", metadatas);
                double progress = (double)sequenceMemo().getCheckedCards() / (double)sequenceMemo().getCardsCount();
                session.setProgress(100 * progress);
                session.setData(new ArchivableMap<>(data));
            }
        };
        // Closes the activity before super.onPause runs, while sequenceTrackingData still holds
        // this run's answers.
        ActivitiesTracker.sharedInstance().closeCurrentActivity(sessionBlock);
        super.onPause();
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_sequence_memo;
    }

    private SequenceMemo sequenceMemo() {
        return (SequenceMemo)this.sequence;
    }

    // ---- TRACKING ---- //

    @Override
    public void onPositiveAnswer(CardMemoFragment fragment, Card card) {
        // A null card comes from a page that holds no memo card; processTutorialCard then acts
        // only after every tutorial entry has been queued.
        if(card == null) {
            processTutorialCard();
        }
        else {
            processMemoCard(card,true);
        }
        showNext(true);
    }

    @Override
    public void onNegativeAnswer(CardMemoFragment fragment, Card card) {
        if(card == null) {
            processTutorialCard();
        }
        else {
            processMemoCard(card,false);
        }
        showNext(false);
    }

    @Override
    public void onFlip(CardMemoFragment fragment, Card card, boolean isDisplayingVerso) {
        updateCardTrackingInformationForFlip(isDisplayingVerso);
    }

    /**
     * The index is advanced as each entry is queued. With 2 entries, answering entry 0 sees 1 >= 2
     * (nothing happens), and answering entry 1 sees 2 >= 2, which persists the tutorial as passed
     * in a Realm write transaction.
     */
    private void processTutorialCard() {
        if(this.tutorialData != null && this.tutorialCardIndex >= this.tutorialData.size()) {
            this.tutorialData = null;

            // mark tutorial as passed once user has done it
            RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
            sequenceMemo().setTutorialPassed(true);
            RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        }
    }

    /**
     * Both changes happen in one Realm write transaction. A card is marked displayed only on
     * success, while its checked status is updated on either answer.
     */
    private void processMemoCard(Card card, boolean success) {
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        if(success) {
            card.markAsDisplayed();
        }
        ((CardMemo)card).updateCheckedStatus(success);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
    }

    /**
     * Stops the current face's clock and records the memo card id. After 600 ms it refreshes the
     * status and queues the next card, and 800 ms later it moves to the new page. The isAdded
     * checks stop the work if the fragment was detached while waiting.
     */
    protected void showNext(final boolean isPositiveAnswer) {
        updateCardTrackingInformation(isCurrentCardDisplayingVerso);

        // track
        if(currentCard.getCard() != null) {
            Map<String,Object> cardTracking = new HashMap<>();
            cardTracking.put("id",currentCard.getCard().getUid());
            sequenceTrackingData.add(cardTracking);
        }

        viewPager.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }

                // The last argument is false for tutorial cards, so tutorial answers do not count
                // as scored progress.
                status.refreshProgressView(getUserProgress(), isPositiveAnswer, currentCard.getType() != CardMemoHolder.TYPE_TUTORIAL_CARD);
                // The next holder must be added to the adapter before setCurrentItem, or the pager
                // would have no page to move to.
                currentCard = computeNextCard();

                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            // Moving to the new page fires onPageSelected, which resets the card
                            // timing.
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                }, 800);
            }
        }, 600);
    }

    /**
     * Rounded percentage of viewed cards: 7 of 20 gives 35, and 1 of 3 gives 33.33, which rounds
     * to 33. With zero cards, 0/0f is NaN, which rounds to 0.
     */
    private int getUserProgress() {
        return Math.round(sequenceMemo().getViewedCardsCount() * 100f / sequenceMemo().getCardsCount());
    }

    protected void resetCardTrackingInformation() {
        rectoPresentationDuration = 0;
        versoPresentationDuration = 0;
        rectoPresentationDate = new Date();
        versoPresentationDate = null;
        isCurrentCardDisplayingVerso = false;
    }

    /**
     * Adds the elapsed time to the face being left and starts the clock on the face now shown. For
     * example, 4000 ms on the recto followed by a flip gives a recto total of 4000 and starts
     * timing the verso. The face being left must have a non-null date, so after a reset the first
     * flip must be to the verso.
     */
    protected void updateCardTrackingInformationForFlip(boolean isDisplayingVerso) {
        Date now = new Date();
        if(isDisplayingVerso) {
            rectoPresentationDuration += (float)(now.getTime() - rectoPresentationDate.getTime());
            rectoPresentationDate = null;
            versoPresentationDate = now;
        }
        else {
            versoPresentationDuration += (float)(now.getTime() - versoPresentationDate.getTime());
            versoPresentationDate = null;
            rectoPresentationDate = now;
        }
        isCurrentCardDisplayingVerso = isDisplayingVerso;
    }

    /**
     * Unlike a flip, this adds the elapsed time to the face still shown and restarts that face's
     * clock at now, leaving the other face's date untouched.
     */
    protected void updateCardTrackingInformation(boolean isDisplayingVerso) {
        Date now = new Date();
        if(isDisplayingVerso) {
            versoPresentationDuration += (float)(now.getTime() - versoPresentationDate.getTime());
            versoPresentationDate = now;
        }
        else {
            rectoPresentationDuration += (float)(now.getTime() - rectoPresentationDate.getTime());
            rectoPresentationDate = now;
        }
        isCurrentCardDisplayingVerso = isDisplayingVerso;
    }

    // ---- NEXT CARD ---- //

    protected CardMemo fetchNextCard() {
        // Loads every CardMemo of this sequence and sorts them ascending by displayed, then
        // presentedCount, then checked, taking the first. Its presentedCount is then increased in
        // a write transaction, so a card fetched repeatedly drops behind cards with equal flags
        // that were presented less often.
        Realm defaultRealm = RealmManager.sharedInstance().getDefaultRealm();
        RealmResults results = defaultRealm.where(CardMemo.REALM_CLASS).equalTo("sequence.uid", sequenceMemo().getUid()).findAll();
        results.sort("displayed", true, "presentedCount", true, "checked", true);
        RealmObject realmObject = results.first();
        CardMemo card = (CardMemo) EntitiesFactory.entityForRealmObject(realmObject);
        RealmManager.sharedInstance().getDefaultRealm().beginTransaction();
        card.setPresentedCount(card.getPresentedCount() + 1);
        RealmManager.sharedInstance().getDefaultRealm().commitTransaction();
        return card;
    }

    /**
     * Queues the next tutorial entry while any remain. Otherwise it queues the completion card
     * once, when the sequence has just become completed and has completion text, and in every
     * other case a memo card from fetchNextCard. Every branch adds its holder to the adapter
     * before returning it.
     */
    protected CardMemoHolder computeNextCard() {

        CardMemoHolder holder;

        if(this.tutorialData != null && this.tutorialCardIndex < this.tutorialData.size()) {
            holder = CardMemoHolder.holderForTutorialCard(this.tutorialData.get(this.tutorialCardIndex));
            this.adapter.addCard(holder);
            this.tutorialCardIndex ++;
        } else {
            this.viewedCardsCount++;
            // sequence and sequenceMemo() refer to the same object, so this checks the live
            // completion state after the latest answer.
            if(!this.sequenceCompleted && sequence.isCompleted() && !TextUtils.isEmpty(sequence.getSequenceCompletion())) {
                this.sequenceCompleted = true;
                holder = CardMemoHolder.holderForCompletionCard(sequenceMemo().getSequenceCompletedBlocks());
                this.adapter.addCard(holder);
            }
            else {
                holder = CardMemoHolder.holderForMemoCard(fetchNextCard());
                this.adapter.addCard(holder);
            }
        }

        return holder;
    }

    // ---- ADAPTER ---- //

    public static class CardMemoHolder {

        /**
         * The type decides which fragment the adapter builds and whether showNext counts the
         * answer as progress.
         */
        public static final int TYPE_TUTORIAL_CARD = 0;
        public static final int TYPE_MEMO_CARD = 1;
        public static final int TYPE_COMPLETION_CARD = 2;

        private int type;
        private CardMemo card;
        private Map<String,Object> tutorialData;
        private List<BlockInterface> blocks;

        /**
         * Each factory fills only the field that matches its type; the other getters return null
         * for that holder.
         */
        public static CardMemoHolder holderForTutorialCard(Map<String,Object> tutorialData) {
            CardMemoHolder holder = new CardMemoHolder();
            holder.type = TYPE_TUTORIAL_CARD;
            holder.tutorialData = tutorialData;
            return holder;
        }

        public static CardMemoHolder holderForMemoCard(CardMemo card) {
            CardMemoHolder holder = new CardMemoHolder();
            holder.type = TYPE_MEMO_CARD;
            holder.card = card;
            return holder;
        }

        public static CardMemoHolder holderForCompletionCard(List<BlockInterface> blocks) {
            CardMemoHolder holder = new CardMemoHolder();
            holder.type = TYPE_COMPLETION_CARD;
            holder.blocks = blocks;
            return holder;
        }

        /**
         * Private, so holders can only be made through the three typed factories.
         */
        private CardMemoHolder() {
            super();
        }

        public int getType() {
            return type;
        }

        public CardMemo getCard() {
            return card;
        }

        public Map<String, Object> getTutorialData() {
            return tutorialData;
        }

        public List<BlockInterface> getBlocks() {
            return blocks;
        }
    }

    /**
     * The card list only grows, and a page's position is the order in which its holder was
     * computed. FragmentStatePagerAdapter may destroy pages that are off screen and later call
     * getItem again, so each holder must carry everything needed to rebuild its fragment.
     */
    private class CardMemoAdapter extends FragmentStatePagerAdapter {

        List<CardMemoHolder> cards;
        CardMemoFragment.Listener listener;

        public CardMemoAdapter(FragmentManager fm, CardMemoFragment.Listener listener) {
            super(fm);
            this.cards = new ArrayList<>();
            this.listener = listener;
        }

        public void addCard(CardMemoHolder card) {
            cards.add(card);
            // Tells the pager the count has changed, so the new last page can be selected.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {

            CardMemoFragment fragment = null;
            CardMemoHolder card = cards.get(position);

            switch(card.getType()) {

                case CardMemoHolder.TYPE_TUTORIAL_CARD: {
                    fragment = CardMemoTutorialFragment.newInstance();
                    ((CardMemoTutorialFragment)fragment).configureWithTutorialData(card.getTutorialData());
                    break;
                }
                case CardMemoHolder.TYPE_MEMO_CARD: {
                    fragment = CardMemoFragment.newInstance(card.getCard());
                    break;
                }
                case CardMemoHolder.TYPE_COMPLETION_CARD: {
                    fragment = CardMemoCompletionFragment.newInstance();
                    ((CardMemoCompletionFragment)fragment).configureWithBlocks(card.getBlocks());
                    break;
                }

                default: {
                    break;
                }
            }

            // Every built fragment gets the listener, so its answers and flips reach this
            // fragment.
            if(fragment != null) {
                fragment.setListener(listener);
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return cards == null ? 0 : cards.size();
        }
    }
}
