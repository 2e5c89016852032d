/*
 * Keeps two lists. mData holds the full header and text sequence, and mShown holds the rows the
 * RecyclerView sees, which starts as the headers alone. A tap on a header looks at the item right
 * after it in mData. If that item is text, it is added to or removed from mShown directly below
 * the header, and the adapter reports that single row as inserted or removed.
 */
package com.evvefen.ffandget.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvefen.ffandget.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the headers (type 0) of a list in which each header is followed by its text (type 1). A
 * tap on a header shows its text below it, and another tap hides it.
 */
public class ExpandableListAdapter extends RecyclerView.Adapter<ExpandableListAdapter.ItemViewHolder> {

    public static final int HEADER = 0;
    public static final int CHILD = 1;

    /**
     * toggle relies on each header's text sitting immediately after it in this list, in the order
     * given to the constructor.
     */
    private final List<Item> mData = new ArrayList<>();
    /**
     * Holds items from mData in the same relative order. Every adapter position indexes this list,
     * not mData.
     */
    private final List<Item> mShown = new ArrayList<>();

    public ExpandableListAdapter(List<Item> data) {
        mData.addAll(data);
        for (Item item : data) {
            if (item.type == HEADER) {
                mShown.add(item);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type selects the layout in onCreateViewHolder, and any type other than HEADER
        // gets the text layout.
        return mShown.get(position).type;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType == HEADER
                ? R.layout.item_how_it_work_header : R.layout.item_how_it_work_text, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mShown.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final Item item = mShown.get(position);
        holder.text.setText(item.text);
        // Text rows get an explicit null listener, because a recycled holder may still carry a
        // header's listener from an earlier bind.
        holder.itemView.setOnClickListener(item.type != HEADER ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(item);
            }
        });
    }

    private void toggle(Item header) {
        // Item does not override equals, so indexOf matches by identity: the header must be the
        // same object stored in mData.
        int next = mData.indexOf(header) + 1;
        // A header that comes last, or that is followed by another header, has no text below it,
        // and tapping it changes nothing.
        if (next == mData.size() || mData.get(next).type != CHILD) {
            return;
        }
        Item child = mData.get(next);
        int position = mShown.indexOf(header) + 1;
        // remove returns true only if the text was showing, so one call both tests and collapses.
        // For a header at shown position 0, the first tap inserts its text at 1 and the next tap
        // removes it from 1.
        if (mShown.remove(child)) {
            notifyItemRemoved(position);
        } else {
            mShown.add(position, child);
            notifyItemInserted(position);
        }
    }

    public static class Item {
        public final int type;
        public final String text;

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ItemViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.item_how_it_work_txt);
        }
    }
}
