/*
 * Shows a list of GCLTBean replies in pl_item rows and lets the signed-in user delete their own
 * replies. A tap on a delete button stores the row index in selectedPosition and sends a delete
 * request through HttpClient, with this adapter as the listener. onSuccess then removes that index
 * from the replies list and tells RecyclerView which rows moved. The list passed to the
 * constructor is the one mutated, so the caller sees the removal as well.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.bean.GCLTBean;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.utils.PreferenceUtil;
import com.cyvinex.cooperationdhw.shiyige.utils.ToastUtil;

import java.util.List;
import java.util.Map;

public class CommentReplyAdapter extends RecyclerView.Adapter implements ResponseListener {
    private Context context;
    /**
     * Written by a delete tap and read back in onSuccess; it holds only the most recent tap, so
     * onSuccess removes the index of the last tapped row.
     */
    private int selectedPosition;

    private List<GCLTBean> replies;

    public CommentReplyAdapter(List<GCLTBean> replies, Context context) {
        this.replies = replies;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ReplyViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public ReplyViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pl_item, null);
        return new ReplyViewHolder(view);
    }

    public void bindHolder(ReplyViewHolder holder, final int position) {
        holder.nameView.setText(replies.get(position).getUser());
        holder.contentView.setText(replies.get(position).getContent());
        holder.timeView.setText(replies.get(position).getTime());


        //只有自己的回复显示删除按钮
        if (TextUtils.equals((replies.get(position).getUser_id()), PreferenceUtil.getInstance().getString(PreferenceUtil.Key.USERID, ""))) {
            // Only a reply whose user_id matches the user id saved in PreferenceUtil shows the
            // delete button; both branches are set because a recycled row may still carry the
            // previous reply's visibility.
            holder.deleteView.setVisibility(View.VISIBLE);
        } else {
            holder.deleteView.setVisibility(View.GONE);
        }
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time; the rebinding done in onSuccess
                // refreshes it for rows below a deleted one.
                selectedPosition = position;
                deleteReply(replies.get(position).getId(), replies.get(position).getComment_id());
            }
        });
    }


    /**
     * 删除评论回复
     *
     * @param replyId
     * @param commentId
     */
    private void deleteReply(String replyId, String commentId) {
        // Builds the delete parameters from the comment id and reply id; the answer comes back to
        // this adapter's onSuccess or onFailure.
        Map<String, String> params = RequestParams.buildReplyParams("App.Comment_ReplyCURD.Delete", commentId, replyId);
        // 10056 tags this request, and onSuccess filters on that same value. Change both
        // together.
        HttpClient.getInstance().request(context, params, this, 10056, 1, 0);

    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public void onSuccess(ResponseEvent event) {
        if (event.requestCode == 10056 && event.success) {
            replies.remove(selectedPosition);
            notifyItemRemoved(selectedPosition);
            // Rows after the removed one shift up by one and their click listeners still hold the
            // old indexes, so they are rebound. With 5 replies and index 1 deleted, the size
            // becomes 4 and rows 1 to 3 are refreshed; deleting index 4 leaves selectedPosition
            // equal to the new size, so nothing below needs refreshing.
            if (selectedPosition != replies.size()) {
            notifyItemRangeChanged(selectedPosition, replies.size() - selectedPosition);

            }
        }
    }

    @Override
    public void onFailure(ResponseEvent event) {
        // Shown for any failed request, telling the user deletion failed and to check the network
        // and retry.
        ToastUtil.show("删除失败，请检查网络后重试");
    }

    /**
     * Caches the four TextViews of pl_item once per inflated view so binding skips findViewById.
     */
    class ReplyViewHolder extends RecyclerView.ViewHolder {


        TextView nameView;
        TextView contentView;
        TextView timeView;
        TextView deleteView;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.pl_item_name);
            contentView = itemView.findViewById(R.id.pl_item_content);
            timeView = itemView.findViewById(R.id.pl_item_time);
            deleteView = itemView.findViewById(R.id.pl_item_delete);

        }
    }
}
