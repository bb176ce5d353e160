/*
 * Renders columnist profiles (MJZLBean) into mjzt_item cards for a list hosted in a Fragment. Each
 * bind clears and rebuilds a row of recommendation star icons from the bean's count, greys the
 * fixed intro label in front of the biography, and loads the avatar through ImageLoader tied to
 * the fragment. Tapping a card starts MJZLDetailActivity with six bean fields: column id, name,
 * avatar, article count, biography and recommendation count.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.activity.MJZLDetailActivity;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;
import com.cyvinex.cooperationdhw.shiyige.utils.image.ImageLoader;
import com.cyvinex.cooperationdhw.shiyige.utils.image.RoundedTransformation;

import java.util.List;

public class ExpertFragmentAdapter extends RecyclerView.Adapter {
    Context context;
    List<MJZLBean> items;
    /**
     * Scopes avatar loading through ImageLoader.loadInFragment; context builds views, the
     * transformation and the intent.
     */
    Fragment fragment;

    public ExpertFragmentAdapter(Context context, List<MJZLBean> items, Fragment fragment) {

        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    public ExpertFragmentViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the root the RecyclerView's
        // layout params without adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mjzt_item, parent, false);

        return new ExpertFragmentViewHolder(view);
    }

    public void bindHolder(ExpertFragmentViewHolder holder, final int position) {

        // A recycled holder keeps the star icons of the row it last showed; clearing first stops
        // them from piling up across binds.
        holder.tagLayout.removeAllViews();


        holder.nameView.setText(items.get(position).getXingming());//姓名
        holder.timeView.setText(items.get(position).getYcwzs());//原创文章

        //简介标题着色
        SpannableString spanString=new SpannableString("名家介绍："+items.get(position).getJianjie());
        ForegroundColorSpan span=new ForegroundColorSpan(Color.parseColor("#bab6b6"));
        // The span covers indexes 0 to 5, exactly the five characters of the label 名家介绍：, so only
        // the label turns grey and the biography keeps the default color.
        spanString.setSpan(span,0,5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.titleView.setText(spanString);//简介

        ImageLoader.loadInFragment(fragment, new RoundedTransformation(context), items.get(position).getTxlj(), holder.avatarView,R.mipmap.bg_default);//头像


        //推荐赞添加
        int tagNum = Integer.parseInt(items.get(position).getTjzs());//推荐赞
        // With tjzs "3" the loop adds star images at indexes 0, 1 and 2; "0" or a negative value
        // adds none, and a non-numeric string makes parseInt throw NumberFormatException during
        // binding. Because the layout was cleared above, the child count at pass j is j, so each
        // pass appends one icon.
        for (int j = 0; j < tagNum; j++) {
            if (holder.tagLayout.getChildCount() != tagNum) {
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.mipmap.tj_xx);
                holder.tagLayout.addView(imageView, j);
            }

        }


        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is read from items at the bound position when the tap happens, so
                // the list must still hold that entry at that index.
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
        bindHolder((ExpertFragmentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    /**
     * Holds the six views of mjzt_item, looked up once per inflated view; containerLayout is the
     * click target.
     */
    class ExpertFragmentViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView nameView;
        TextView timeView;
        LinearLayout tagLayout;
        ImageView avatarView;
        LinearLayout containerLayout;
        public ExpertFragmentViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.mjzl_title);
            nameView = itemView.findViewById(R.id.mjzl_name);
            timeView = itemView.findViewById(R.id.mjzl_time);
            tagLayout = itemView.findViewById(R.id.mjzl_tj);
            avatarView = itemView.findViewById(R.id.mjzl_img);
            containerLayout = itemView.findViewById(R.id.mjzl_ll);
        }
    }
}
