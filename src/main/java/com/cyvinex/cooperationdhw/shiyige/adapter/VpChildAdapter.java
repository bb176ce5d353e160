/*
 * Binds VpChildBean rows (image, title and creation time) to the vpchild_item layout for a list
 * the caller owns. A tap builds the NewsDetailsActivity intent through the static openArticle,
 * which BottomAdapter also calls, so every list sends the same set of extras. Thumbnails load with
 * this fragment as their scope and are rounded by RoundedTransformation.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.NewsDetailsActivity;
import com.cyvinex.cooperationdhw.shiyige.bean.VpChildBean;
import com.cyvinex.cooperationdhw.shiyige.utils.image.ImageLoader;
import com.cyvinex.cooperationdhw.shiyige.utils.image.RoundedTransformation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Article rows over the caller's list; a tap opens the article at articleUrl + its url.
 */
public class VpChildAdapter extends RecyclerView.Adapter<VpChildAdapter.ViewHolder> {
    private final Context context;
    /**
     * Used only as the scope of image loads; context builds the intents and the transformation.
     */
    private final Fragment fragment;
    private final List<VpChildBean> items;
    private final String type;
    /**
     * Joined by plain concatenation, so a prefix P and a row url u give P followed directly by u
     * as the page address.
     */
    private final String articleUrl;

    public VpChildAdapter(Context context, Fragment fragment, List<VpChildBean> items, String type, String articleUrl) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
        this.type = type;
        this.articleUrl = articleUrl;
    }

    /**
     * Opens an article with the extras every list of the app gives NewsDetailsActivity.
     */
    static void openArticle(Context context, String type, String title, String url, String articleUrl) {
        // A new formatter on each call, so no SimpleDateFormat instance is shared. The pattern
        // gives month, day and 24-hour time, in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        // news_detail keeps the bare row url, while url gets the full address. Of these extras,
        // NewsDetailsActivity itself reads only title and url.
        intent.putExtra("news_detail", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("url", articleUrl + url);
        intent.putExtra("sc_time", formatter.format(new Date(System.currentTimeMillis())));
        intent.putExtra("other", "");
        intent.putExtra("state", "1");
        context.startActivity(intent);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vpchild_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VpChildBean model = items.get(position);
        holder.titleView.setText(model.getTitle());
        holder.timeView.setText(model.getCreatedTime());
        // Requested on every bind with a corner argument of 4, so a recycled holder asks for the
        // current row's thumbnail.
        ImageLoader.loadInFragment(fragment, new RoundedTransformation(context, 4), model.getThumb(), holder.imageView, R.mipmap.bg_default);
        // Reset on each bind so the tap opens this row's model and not one left from recycling.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openArticle(context, type, model.getTitle(), model.getUrl(), articleUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;
        final TextView timeView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.vpchild_item_img);
            titleView = itemView.findViewById(R.id.vpchild_item_title);
            timeView = itemView.findViewById(R.id.vpchild_item_time);
        }
    }
}
