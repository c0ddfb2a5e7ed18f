package com.cylelix.lom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment built from one layout resource: the view is inflated from getLayoutResource, its
 * fields are bound, then configureStyle applies the configured look.
 */
public abstract class AbstractFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Fields are bound before the view is returned, so onViewCreated and configureStyle can
        // use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configureStyle();
    }

    protected abstract int getLayoutResource();

    protected abstract void configureStyle();
}
