/*
 * Shows six market groups in an expandable list whose child rows are fetched lazily. The first tap
 * on a group requests its children, and the reply is stored on that group and switches the
 * adapter's mode. Expanding one group collapses the rest, so at most one stays open.
 */
package com.cyvinex.cooperationdhw.shiyige.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.http.HttpClient;
import com.cyvinex.cooperationdhw.shiyige.http.RequestParams;
import com.cyvinex.cooperationdhw.shiyige.http.ResponseEvent;
import com.cyvinex.cooperationdhw.shiyige.adapter.GroupedTwoLevelAdapter;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.cyvinex.cooperationdhw.shiyige.base.BaseFragment;
import com.cyvinex.cooperationdhw.shiyige.bean.TwoLevelBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HqFragment extends BaseFragment implements ResponseListener {


    @Bind(R.id.expend_list)
    ExpandableListView expendList;
    Context context;
    GroupedTwoLevelAdapter adapter;
    /**
     * Parallel arrays: group i gets titles[i] as its name, channelIds[i] as the id its children
     * are requested with, and type i.
     */
    private String[] titles = new String[]{"期货", "外汇", "贵金属", "股指", "原油", "交易所"};
    private String[] channelIds = new String[]{"qh", "wh", "gjs", "gz", "yy", "jys"};
    List<TwoLevelBean> groups = new ArrayList<>();
    @Override
    protected void initData() {
        initGroups();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hq_f, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        initList();
        return view;
    }

    private void initGroups() {
        for (int i = 0; i < titles.length; i++) {
            TwoLevelBean group = new TwoLevelBean();
            group.setName(titles[i]);
            group.setChannelId(channelIds[i]);
            group.setType(i);
            groups.add(group);
        }
        // adapter is created in initList, so createView must have run first; otherwise this line
        // throws a NullPointerException.
        adapter.notifyDataSetChanged();
    }

    private void initList() {
        adapter = new GroupedTwoLevelAdapter(groups, context);
        expendList.setAdapter(adapter);
        expendList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick (ExpandableListView parent, View view, int position, long id) {
                // A null child list means not yet loaded, so later taps after a stored reply only
                // expand or collapse. A reply with no data leaves the list null, and the next tap
                // asks again.
                if (groups.get(position).getChildBeanList() == null) {
                    // Sent with the request and echoed back as the reply's status, so the reply is
                    // stored under the group that asked for it.
                    currentGroup = position;
                    adapter.setMode(3);
                    loadChildren(groups.get(position).getChannelId());
                }
                // Returning false lets the list do its own expand or collapse for this tap.
                return false;
            }
        });
        expendList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand (int groupPosition) {
                int groupCount = adapter.getGroupCount();
                // For example, with group 1 open, expanding group 4 collapses groups 0 to 3 and 5,
                // leaving only group 4 open.
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        expendList.collapseGroup(i);
                    }
                }

            }
        });
    }
    int currentGroup ;
    //请求二级列表数据
    private void loadChildren(String id) {
        Map<String, String> params = RequestParams.buildParams("App.Mixed_Fx168.Hq", id);
        HttpClient.getInstance().request(context, params, this, 10066, 1, currentGroup);
    }

//////////////以下都是刷新二级列表适配器
    @Override
    public void onSuccess (ResponseEvent event) {
        if (event.requestCode == 10066) {
            if (event.data != null) {
                // A tap on group 2 sends status 2, so its reply fills groups[2] even if another
                // group was tapped in the meantime.
                groups.get(event.status).setChildBeanList((List<TwoLevelBean.ChildBean>) event.data);
                adapter.setMode(1);
            }
        }
    }

    @Override
    public void onFailure (ResponseEvent event) {
        // Runs for any failed request without checking requestCode. No child list is stored, so
        // tapping the group again retries.
        adapter.setMode(2);
    }
}
