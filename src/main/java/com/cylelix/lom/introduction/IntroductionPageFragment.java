/*
 * Builds one introduction page for each card. First, configure stores the card's map. Then
 * onCreateView looks up the map's "type" in cardTypes and creates that class by reflection, using
 * the container's context. Finally, onViewCreated hands the same map to the new view. So configure
 * must be called before the fragment creates its view.
 */
package com.cylelix.lom.introduction;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylelix.framework.utils.ValuesUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class IntroductionPageFragment extends Fragment {

    /**
     * Each class registered here needs a constructor that takes a single Context, because
     * onCreateView looks up exactly that constructor.
     */
    protected static Map<String, Class> cardTypes = new HashMap<>();
    static {
        cardTypes.put("centeredTitle", IntroductionPageCenteredTitleView.class);
        cardTypes.put("final", IntroductionPageFinalView.class);
    }
    private static final String CARD_TYPE_KEY = "type";

    protected IntroductionPageView view;
    protected Map<String, Object> configurationData;


    public static IntroductionPageFragment newInstance() {
        IntroductionPageFragment fragment = new IntroductionPageFragment();
        return fragment;
    }


    // Fragment

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String cardType = ValuesUtils.stringFromObject(this.configurationData.get(CARD_TYPE_KEY));
        try {
            // Reflection failures are only printed. In that case view is left unchanged, possibly
            // null, and that value is returned as the fragment's view.
            view = (IntroductionPageView) cardTypes.get(cardType).getDeclaredConstructor(Context.class).newInstance(container.getContext());
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return (View) view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The check skips configuration when no page view was created.
        if (this.view!=null) {
            // Now that the view inside the fragment is created, we can configure it
            this.view.configure(this.configurationData);
        }
    }


    // Configure

    public void configure(Map<String, Object> configurationData) {
        this.configurationData = configurationData;
    }


    public interface IntroductionPageView {

        void configure(Map<String, Object> configurationData);

    }

}
