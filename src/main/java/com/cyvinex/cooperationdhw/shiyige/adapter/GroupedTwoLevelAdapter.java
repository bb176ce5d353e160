/*
 * Feeds an ExpandableListView with groups of TwoLevelBean: each group row shows its name, and an
 * expanded group has one child row that embeds a RecyclerView listing all of the group's ChildBean
 * entries through StockChildAdapter. A shared mode field, set by setMode, switches every child row
 * between the list, a failure panel and a progress panel. setMode calls notifyDataSetChanged so
 * rows on screen redraw in the new state. Group and child ids are simply their positions.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.bean.TwoLevelBean;

import java.util.List;

//二级嵌套列表数据适配器
public class GroupedTwoLevelAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list is kept by reference, so changes to it appear after the next
     * notifyDataSetChanged.
     */
    List<TwoLevelBean> groups;
    Context context;

    public GroupedTwoLevelAdapter(List<TwoLevelBean> groups, Context context) {
        this.groups = groups;
        this.context=context;
    }
    //加载状态：1成功，2失败，3加载中
    int mode=3;

    /**
     * Values other than 1, 2 and 3 match no branch in getChildView, so child rows keep whatever
     * panels they last showed. The default of 3 means rows show progress until a result is set.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A loaded group has one child row, which shows its whole list; a null list has none.
        if(groups.get(groupPosition).getChildBeanList()!=null)
        return 1;
        else
            return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's name rather than the bean, so callers of getGroup receive a String.
        return groups.get(groupPosition).getName();
    }

    @Override
    public Object getChild( int groupPosition, int childPosition) {
        // getChildrenCount reports at most one child, so this returns the group's first ChildBean,
        // not the whole list that the child row displays.
        return groups.get(groupPosition).getChildBeanList().get(childPosition);
    }

    @Override
    public long getGroupId( int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId( int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are group and child positions, which stay tied to the same data only while the
        // groups list is not reordered.
        return true;
    }

    @Override
    public View getGroupView( int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder vh;
        if (convertView == null)
        {
            // A recycled convertView already carries its holder as a tag, so inflation and
            // findViewById run only for new views.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            vh = new GroupViewHolder();
            vh.nameText=convertView.findViewById(R.id.partent_item_name);
            convertView.setTag(vh);
        } else
        {
            vh = (GroupViewHolder) convertView.getTag();
        }
        vh.nameText.setText(groups.get(groupPosition).getName());
        return convertView;

    }

    @Override
    public View getChildView( int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vh;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            vh = new ChildViewHolder();
            vh.recyclerView=convertView.findViewById(R.id.child_item_recycler);

            vh.progressLayout=convertView.findViewById(R.id.all_progress_ll);
            vh.failLayout=convertView.findViewById(R.id.all_load_fail_rl);
            vh.failText=convertView.findViewById(R.id.all_load_fail);

            convertView.setTag(vh);
        } else
        {
            vh = (ChildViewHolder) convertView.getTag();
        }
        // In mode 1 a fresh StockChildAdapter is created and attached on every call, both panels
        // are hidden, and the group's ChildBean list is handed over; a null list leaves the
        // embedded list empty.
        if(mode==1){
            vh.progressLayout.setVisibility(View.GONE);
            vh.failLayout.setVisibility(View.GONE);
            StockChildAdapter adapter=new StockChildAdapter(vh.recyclerView,context);
            vh.recyclerView.setAdapter(adapter);
            vh.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            vh.recyclerView.setNestedScrollingEnabled(true);
            if(groups.get(groupPosition).getChildBeanList()!=null) {
                adapter.setData(groups.get(groupPosition).getChildBeanList());
            }
        }
        // Mode 2 shows the failure panel and hides progress; the RecyclerView keeps any adapter
        // attached earlier.
        if(mode==2){
            vh.failLayout.setVisibility(View.VISIBLE);
            vh.progressLayout.setVisibility(View.GONE);
        }
        // Mode 3 is the reverse of mode 2: progress visible, failure hidden.
        if(mode==3){
            vh.progressLayout.setVisibility(View.VISIBLE);
            vh.failLayout.setVisibility(View.GONE);
        }

        return convertView;

    }

    @Override
    public boolean isChildSelectable( int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Tag object stored on a group convertView so a recycled row skips the name lookup.
     */
    static class GroupViewHolder
    {
        TextView nameText;

    }

    /**
     * Tag object stored on a child convertView so a recycled row skips its four view lookups.
     */
    static class ChildViewHolder
    {
        RecyclerView recyclerView;
        LinearLayout progressLayout;
        RelativeLayout failLayout;
        TextView failText;
    }
}
