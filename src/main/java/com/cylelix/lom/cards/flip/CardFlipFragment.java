/*
 * Base for card fragments that hold a recto and a verso child fragment inside a ViewFlipper and
 * turn between them. Subclasses supply both children, which are added once on first view creation,
 * and flipCard picks the direction from displayingVerso. While attached, the fragment listens on
 * the default EventBus and flips when a FlipEvent names a card with the same uid as its own.
 */
package com.cylelix.lom.cards.flip;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Bind;

import com.cylelix.framework.animation.AnimationFactory;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.CardFragment;
import com.cylelix.lom.data.interfaces.BlockInterface;
import com.cylelix.lom.data.model.impl.Card;

import de.greenrobot.event.EventBus;

public abstract class CardFlipFragment extends CardFragment
{
    @Bind(R.id.root_layout) protected ViewFlipper viewFlipper;

    protected static final int RECTO_LAYOUT_ID = R.id.recto_layout;
    protected static final int VERSO_LAYOUT_ID = R.id.verso_layout;

    /**
     * True while the verso is showing. Every flip method sets it, and flipCard reads it to choose
     * the direction.
     */
    protected boolean displayingVerso;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Children are added only on a fresh creation. After a restore the child fragment manager
        // brings them back itself, so adding them again would stack duplicates.
        if (savedInstanceState == null)
        {
            getChildFragmentManager().beginTransaction().add(RECTO_LAYOUT_ID, rectoFragment()).add(VERSO_LAYOUT_ID, versoFragment()).commit();
        }

        displayingVerso = false;
    }

    protected abstract Fragment rectoFragment();

    protected abstract Fragment versoFragment();

    protected void flipToVerso(boolean animated)
    {
        if (animated)
        {
            AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.RIGHT_LEFT, 350);
        }
        else
        {
            viewFlipper.showPrevious();
        }
        displayingVerso =  true;
    }

    protected void flipToRecto(boolean animated)
    {
        if(animated)
        {
            AnimationFactory.flipTransition(viewFlipper, AnimationFactory.FlipDirection.LEFT_RIGHT, 350);
        }
        else
        {
            viewFlipper.showNext();
        }
        displayingVerso =  false;
    }

    public void flipCard()
    {
        if (displayingVerso) flipToRecto(true);
        else flipToVerso(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here pairs with the unregister in onDetach, so a detached fragment receives
        // no more flip events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void onEventMainThread( FlipEvent event )
    {
        if (event.card.getUid().equals(card.getUid()))
        {
            flipCard();
        }
    }

    public static class FlipEvent
    {
        public BlockInterface block;
        public Card card;

        public FlipEvent( BlockInterface b, Card c )
        {
            this.block = b;
            this.card = c;
        }
    }
}
