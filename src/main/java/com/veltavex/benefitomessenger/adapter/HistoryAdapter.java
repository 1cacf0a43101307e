/*
 * Shows HistoryModel entries in a RecyclerView, one row each with a points text and a date text.
 * onCreateViewHolder inflates rv_history for each row, and onBindViewHolder copies the two fields
 * of the entry at that position into the row.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Models.HistoryModel;
import com.veltavex.benefitomessenger.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    /**
     * Read by position on every bind; a change to the list shows only after the adapter is
     * notified.
     */
    public ArrayList<HistoryModel> history;
    Context context;

    public HistoryAdapter(ArrayList<HistoryModel> history,Context context) {
        this.history = history;
        this.context=context;
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int i) {
        // Both values are read from the list again at bind time, so rows always reflect the entry
        // now at that index.
        holder.pointsText.setText(history.get(i).points);
        holder.dateText.setText(history.get(i).date);
    }


    @Override
    public int getItemCount() {
        return history.size();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.rv_history, viewGroup, false);

        return new HistoryViewHolder(itemView,context);
    }



    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    class HistoryViewHolder extends RecyclerView.ViewHolder {
        Context context;
        List<HistoryModel> items;
        TextView pointsText;
        TextView dateText;

        private HistoryViewHolder(View v,Context context) {
            super(v);
            this.context = context;
            this.items=items;
            dateText = v.findViewById(R.id.txtDate);
            pointsText = v.findViewById(R.id.txtPoints);
        }
}
}
