/*
 * Shows one intro screen by inflating the intro3 layout and returning it as the fragment's view.
 */
package com.elvolor.reecosys.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvolor.reecosys.R;

public class Fragment3 extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout params only; false leaves attaching the view to the
        // fragment manager.
        rootView = inflater.inflate(R.layout.intro3, container,false);
        return rootView;
    }
}
