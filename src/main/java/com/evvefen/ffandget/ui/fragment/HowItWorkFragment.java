/*
 * Shows the how-it-works steps as a vertical list of five numbered headers, each followed by its
 * text, and hands them to ExpandableListAdapter.
 */
package com.evvefen.ffandget.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvefen.ffandget.R;
import com.evvefen.ffandget.ui.adapter.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HowItWorkFragment extends Fragment {

    public static HowItWorkFragment newInstance() {
        return new HowItWorkFragment();
    }

    @BindView(R.id.how_it_work_recycler_view)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing to default creation, because all setup happens when the view is built.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_it_work, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Item type 0 is a header, type 1 its expandable text
        List<ExpandableListAdapter.Item> data = new ArrayList<>();
        // Order matters: each text item comes right after its numbered header, and the headers
        // count up from 1 to 5.
        data.add(new ExpandableListAdapter.Item(0, "1"));
        data.add(new ExpandableListAdapter.Item(1, "Complete easy tasks and get coins."));
        data.add(new ExpandableListAdapter.Item(0, "2"));
        data.add(new ExpandableListAdapter.Item(1, "Use Wheel of Fortune every day to get more free coins."));
        data.add(new ExpandableListAdapter.Item(0, "3"));
        data.add(new ExpandableListAdapter.Item(1, "Choose coupon and exchange earned coins on it."));
        data.add(new ExpandableListAdapter.Item(0, "4"));
        data.add(new ExpandableListAdapter.Item(1, "Don’t forget to type your valid Snapchat username. You will get your free new friends during 24 hours."));
        data.add(new ExpandableListAdapter.Item(0, "5"));
        data.add(new ExpandableListAdapter.Item(1, "Enjoy your new free Snapchat friends and keep earning coins for more coupons"));
        // A new list and adapter are built on every onCreateView call, so nothing from a previous
        // view of this fragment is reused.
        mRecyclerView.setAdapter(new ExpandableListAdapter(data));
        return view;
    }
}
