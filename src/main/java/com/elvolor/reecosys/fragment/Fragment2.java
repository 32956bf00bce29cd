/*
 * Shows one intro screen by inflating the intro2 layout and returning it as the fragment's view.
 */
package com.elvolor.reecosys.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvolor.reecosys.R;

public class Fragment2 extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout params; with false, the fragment manager
        // attaches the view itself.
        rootView = inflater.inflate(R.layout.intro2, container,false);
        return rootView;
    }
}
