package com.cylelix.lom.utils.factories;

import android.content.Context;

import com.cylelix.framework.utils.FileUtils;
import com.cylelix.lom.R;
import com.cylelix.lom.cards.CardFragment;
import com.cylelix.lom.data.model.impl.Card;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class CardFragmentFactory {


    /**
     * JSONObject mapping each card type to a fragment class name, or to a JSONObject keyed by sequence type
     */
    private static JSONObject cardsConfiguration;

    private final static String FRAGMENT_NEW_INSTANCE_METHOD_NAME = "newInstance";


    /**
     * Must run before fragmentForCard. If reading or parsing fails, the error is only logged
     * and cardsConfiguration stays null.
     */
    public static final void initCardFragmentFactory(Context context) {
        try {
            cardsConfiguration = new JSONObject(FileUtils.stringContent(context.getResources().openRawResource(R.raw.cards_configuration)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static CardFragment fragmentForCard(Card card) {
        CardFragment detail = null;
        Class<?> cardClass;

        Object tmpValue = cardsConfiguration.opt(card.cardType().getValue());
        String className = "";

        // Value can be the name of a class or a JSONObject : looking for the detail fragment in the right sequencetype
        if (tmpValue instanceof String) {  //if value is String
            className = (String) tmpValue;
        }
        else { // if value is the JSONObject
            String key = card.getSequence().sequenceType().getValue();
            Object tmpValue1 = ((JSONObject) tmpValue).opt(key);  // opt avoids an exception when the key is missing
            if(tmpValue1 instanceof String) {
                className = (String) tmpValue1;
            }
        }

        // className stays "" when the sequence type has no entry. Class.forName then fails, the
        // error is caught, and null is returned.
        try {
            cardClass = Class.forName(className);
            // The configured class must declare a public static newInstance(Card). Because it is
            // static, it is invoked with a null receiver.
            Method newInstanceMethod = cardClass.getMethod(FRAGMENT_NEW_INSTANCE_METHOD_NAME, Card.class);
            detail = (CardFragment) newInstanceMethod.invoke(null, card);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
