package com.mobile.videonews.li.sdk.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base holding the item list. Subclasses create and bind the holders; callers change the
 * list here and then notify (refresh) themselves.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Object> items = new ArrayList<Object>();

    public List<Object> getItems() {
        return items;
    }

    public List<Object> getDataList() {
        return getItems();
    }

    public List<Object> getData() {
        return getItems();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show in the adapter.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setData(List<Object> items) {
        setItems(items);
    }

    public void refreshData(List<Object> items) {
        setItems(items);
    }

    public void add(Object item) {
        items.add(item);
    }

    public void addItem(Object item) {
        add(item);
    }

    /**
     * Copies the elements, so the caller may clear and refill its list afterwards.
     */
    public void addAll(List<Object> list) {
        items.addAll(list);
    }

    /**
     * Starts a new empty list instead of emptying the current one, which may be a caller's list
     * handed over by setItems.
     */
    public void clear() {
        items = new ArrayList<Object>();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
