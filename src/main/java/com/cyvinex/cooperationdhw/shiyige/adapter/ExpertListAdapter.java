/*
 * Renders the same MJZLBean columnist profiles as ExpertFragmentAdapter, but into mjzl_main cards
 * for an Activity-hosted list. The biography is shown plainly, the article count gets a fixed
 * "original articles" prefix, and the avatar goes through AvatarTransformation with loading tied
 * to the activity. Star icons are rebuilt from the recommendation count on every bind, and tapping
 * the card opens MJZLDetailActivity with the same six extras.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.MJZLDetailActivity;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;
import com.cyvinex.cooperationdhw.shiyige.utils.image.AvatarTransformation;
import com.cyvinex.cooperationdhw.shiyige.utils.image.ImageLoader;

import java.util.List;

public  class ExpertListAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Only scopes avatar loading through ImageLoader.loadInActivity; context builds views, the
     * transformation and the intent.
     */
    Activity activity;
    List<MJZLBean> items;

    public ExpertListAdapter(Context context, List<MJZLBean> items, Activity activity) {
        this.context = context;
        this.items = items;
        this.activity = activity;
    }

    public ExpertListViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjzl_main, parent, false);

        return new ExpertListViewHolder(view);
    }

    public void bindHolder(ExpertListViewHolder holder, final int position) {

        // A recycled holder still carries the stars of its previous row, so they are cleared
        // before new ones are added.
        holder.tagLayout.removeAllViews();


        holder.titleView.setText(items.get(position).getJianjie());
        holder.nameView.setText(items.get(position).getXingming());
        // The count follows the label 原创文章：, so a ycwzs of "12" shows as 原创文章：12.
        holder.timeView.setText("原创文章："+items.get(position).getYcwzs());

        ImageLoader.loadInActivity(activity, new AvatarTransformation(context), items.get(position).getTxlj(), holder.avatarView,R.mipmap.touxiang);


        //推荐赞添加
        int tagNum = Integer.parseInt(items.get(position).getTjzs());//推荐赞
        // tjzs must parse as an int: "2" adds two star images, "0" or a negative value adds none,
        // and text such as "2.5" makes parseInt throw NumberFormatException. Each image goes in at
        // index j, which equals the current child count after clearing, so icons append in order.
        for (int j = 0; j < tagNum; j++) {
            if (holder.tagLayout.getChildCount() != tagNum) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagLayout.addView(imageView, j);
            }

        }

        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving activity reads these extras by key, so renaming a key here means
                // changing it there too; all six values are strings read from the bean at tap
                // time.
                context.startActivity(new Intent(context, MJZLDetailActivity.class)
                        .putExtra("mj_id",items.get(position).getZhuanlanid())
                        .putExtra("mj_name",items.get(position).getXingming())
                        .putExtra("mj_img",items.get(position).getTxlj())
                        .putExtra("mj_wzs",items.get(position).getYcwzs())
                        .putExtra("mj_jj",items.get(position).getJianjie())
                        .putExtra("mj_tj",items.get(position).getTjzs()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ExpertListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    /**
     * Looks up the six views of mjzl_main once per inflated view; cardContainer is the click
     * target.
     */
    class ExpertListViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView nameView;
        TextView timeView;
        LinearLayout tagLayout;
        ImageView avatarView;
        CardView cardContainer;
        public ExpertListViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.mjzl_title);
            nameView = itemView.findViewById(R.id.mjzl_name);
            timeView = itemView.findViewById(R.id.mjzl_time);
            tagLayout = itemView.findViewById(R.id.mjzl_tj);
            avatarView = itemView.findViewById(R.id.mjzl_img);
            cardContainer = itemView.findViewById(R.id.mjzl_main_ll);
        }
    }
}
