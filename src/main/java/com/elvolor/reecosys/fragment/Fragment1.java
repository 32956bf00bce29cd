/*
 * Shows a single intro screen by inflating the intro1 layout as this fragment's view.
 */
package com.elvolor.reecosys.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvolor.reecosys.R;

public class Fragment1 extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; passing the container still supplies layout params.
        rootView = inflater.inflate(R.layout.intro1, container, false);

        return rootView;
    }
}
