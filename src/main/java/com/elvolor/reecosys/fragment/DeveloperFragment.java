/*
 * Inflates the developer layout and binds its seven annotated views through ButterKnife. It
 * attaches no listeners, adapter or network calls, so the search box and panels do nothing on
 * their own.
 */
package com.elvolor.reecosys.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;

/**
 * Developer list body: search box, list and its panels. Only the views are bound; nothing creates
 * this fragment.
 */
public class DeveloperFragment extends BaseFragment {

    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadMore;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;

    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Passing the parent with false lets the layout take its size rules from the container
        // while leaving the attach to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_developer, parent, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
