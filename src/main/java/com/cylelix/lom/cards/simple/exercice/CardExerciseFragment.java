/*
 * Shows an exercise card as a scrolling list of blocks and, while the exercise is still to be
 * done, appends a footer with a done button below them. onViewCreated builds the footer view once.
 * refreshFooter removes the footer and re-adds it according to the card's state, and runs on
 * resume and after every state change. remindExercise and cancelReminder change the state inside a
 * Realm transaction before refreshing. markAsDone, reached through the done button, shows a
 * confirmation alert first.
 */
package com.cylelix.lom.cards.simple.exercice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylelix.framework.utils.AlertsUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.simple.CardSimpleFragment;
import com.cylelix.lom.data.RealmManager;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;
import com.cylelix.lom.data.model.impl.CardExercise;
import com.cylelix.lom.utils.localization.LocalizationManager;

import java.util.ArrayList;
import java.util.List;

public class CardExerciseFragment extends CardSimpleFragment {

    /**
     * Records which view, if any, is attached as the footer, so refreshFooter can remove it before
     * deciding again; null means no footer is shown.
     */
    private View currentFooterView = null;
    private CardExerciseAddView cancelView = null;
    private LocalizationManager localization;
    private LinearLayout blockListContainer;

    public static CardExerciseFragment newInstance(Card card) {
        Bundle args = new Bundle();
        // populate bundle

        args.putString("id", card.getUid());

        CardExerciseFragment fragment = new CardExerciseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        localization = LocalizationManager.sharedInstance();

        cancelView = new CardExerciseAddView(getContext());

        blockListContainer = blocksList.getScrollViewContentLayout();
    }


    @Override
    public void onResume() {
        super.onResume();

        refreshFooter();

    }

    private void refreshFooter() {
        // Removing first keeps at most one footer in the list, even when refreshFooter runs many
        // times in a row.
        if (currentFooterView != null) {
            blocksList.getScrollViewContentLayout().removeView(currentFooterView);
            currentFooterView = null;
        }
        if (cardExercise().isToBeDone()) {
            // Adding at the current child count places the footer after every block already in the
            // list.
            blockListContainer.addView(cancelView, blockListContainer.getChildCount());
            currentFooterView = cancelView;
        }

        // Binding again after the footer is attached lets a tap on action_button reach markAsDone,
        // because the binder only attaches its listener when that button is found in the view
        // tree.
        ButterKnife.bind(this, getView());
    }

    public void remindExercise() {
        RealmManager realmManager = RealmManager.sharedInstance();
        // The state change is made between begin and commit on the default Realm, so the model
        // write is committed before the footer is redrawn.
        realmManager.getDefaultRealm().beginTransaction();
        cardExercise().markExerciseAsToBeDone();
        realmManager.getDefaultRealm().commitTransaction();

        refreshFooter();
    }

    public void cancelReminder() {
        RealmManager realmManager = RealmManager.sharedInstance();
        realmManager.getDefaultRealm().beginTransaction();
        cardExercise().cancelExercise();
        realmManager.getDefaultRealm().commitTransaction();

        refreshFooter();
    }

    @Nullable
    @OnClick(R.id.action_button)
    public void markAsDone() {
        AlertsUtils.sharedInstance().showAlertInfo(getContext(), localization.localizedString("ExerciseCardViewController.exerciseDone.message"));
        cardExercise().markExerciseAsDone();
        refreshFooter();
    }

    @Override
    protected int fragmentLayout() {
        return R.layout.fragment_card_exercice;
    }

    private CardExercise cardExercise() {
        return (CardExercise) this.card;
    }

    @Override
    protected List<? extends BlockInterface> blocksList() {
        // Title blocks of the sequence come first, then the card's own blocks; when there are no
        // title blocks, the card's block list is returned directly.
        List blocks = new ArrayList<>();

        List<BlockInterface> titleBlocks = cardExercise().getSequence().sequenceTitleBlocks();
        if(titleBlocks == null){
            blocks = cardExercise().getBlocks().list();
        } else {
            blocks.addAll(titleBlocks);//adding title blocks
            blocks.addAll(cardExercise().getBlocks().list());
        }

        return blocks;
    }
}
