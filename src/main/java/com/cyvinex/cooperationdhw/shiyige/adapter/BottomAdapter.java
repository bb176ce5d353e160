/*
 * Binds HomeBean.Bottom rows to the bottom_item layout, one title and one time per row. The list
 * belongs to the caller and is read in place, so the caller must notify this adapter after
 * changing it. A tap opens the row through VpChildAdapter.openArticle with a fixed article address
 * prefix.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.bean.HomeBean;

import java.util.List;

/**
 * Title and time rows over the caller's list; a tap opens the article.
 */
public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.ViewHolder> {
    private final Context context;
    private final List<HomeBean.Bottom> items;
    /**
     * Passed on unchanged as the type extra of every article opened from these rows.
     */
    private final String type;

    public BottomAdapter(Context context, List<HomeBean.Bottom> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bottom_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeBean.Bottom model = items.get(position);
        holder.titleView.setText(model.getTitle());
        holder.timeView.setText(model.getTime());
        // The listener is set again on every bind, because a recycled holder would otherwise open
        // the previous row's model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row url is appended after url= in this prefix, so a row url u opens the
                // prefix followed directly by u, with no encoding applied.
                VpChildAdapter.openArticle(context, type, model.getTitle(), model.getUrl(),
                        "http://app.example/app/index/index/article?services=App.Mixed_Cnfol.Article&url=");
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView timeView;

        ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.bottom_item_title);
            timeView = itemView.findViewById(R.id.bottom_item_time);
        }
    }
}
