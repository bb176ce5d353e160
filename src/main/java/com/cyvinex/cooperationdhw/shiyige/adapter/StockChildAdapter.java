/*
 * Fills one hq_f_item_item row per ChildBean quote; GroupedTwoLevelAdapter uses it inside each
 * expanded group. Name and code are always set. The price and the two change fields are either
 * shown as they are or given arrows, a price color and a colored background on the change fields,
 * depending on the opening price.
 */
package com.cyvinex.cooperationdhw.shiyige.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.cyvinex.cooperationdhw.shiyige.R;
import com.cyvinex.cooperationdhw.shiyige.bean.TwoLevelBean;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

//行情子列表数据适配器
public class StockChildAdapter extends BGARecyclerViewAdapter<TwoLevelBean.ChildBean> {


    Context context;

    public StockChildAdapter(RecyclerView recyclerView, Context context) {
        super(recyclerView, R.layout.hq_f_item_item);
        this.context=context;
    }

    /**
     * Row fields are set unconditionally. The "--" branch below shows the plain values, with the
     * name's text color and no background.
     */
    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, final TwoLevelBean.ChildBean model) {


        //根据开盘价和当前价格判断该条数据显示红色还是绿色


        helper.getTextView(R.id.hq_f_item_item_name).setText(model.getName());
        helper.getTextView(R.id.hq_f_item_item_code).setText(model.getKey());
        //开盘价为"--"时直接显示价格和涨跌值，否则将当前价格和开盘价比较

        if(model.getOpenPrice().equals("--")){

            // Color and background are reset here because BGA recycles rows, and a row reused from
            // a decorated quote would otherwise keep its price color and badge. A null open price
            // makes the equals check above throw NullPointerException.
            helper.getTextView(R.id.hq_f_item_item_zxj).setText(model.getTradePrice());
            helper.getTextView(R.id.hq_f_item_item_zdf).setText(model.getRange());
            helper.getTextView(R.id.hq_f_item_item_zd).setText(model.getRangePercent());
            helper.getTextView(R.id.hq_f_item_item_zxj).setTextColor(helper.getTextView(R.id.hq_f_item_item_name).getTextColors());
            helper.getTextView(R.id.hq_f_item_item_zdf).setBackground(null);
            helper.getTextView(R.id.hq_f_item_item_zd).setBackground(null);

        }else {
            // Both prices are parsed as floats here: open "10.50" and trade "10.20" give "↓ 10.20"
            // in find_nor. Equal prices fall to the else branch and get "↑" in find_sel.
            if (Float.parseFloat(model.getOpenPrice()) >Float.parseFloat(model.getTradePrice())) {
                helper.getTextView(R.id.hq_f_item_item_zxj).setText("↓ "+model.getTradePrice());
                helper.getTextView(R.id.hq_f_item_item_zxj).setTextColor(context.getResources().getColor(R.color.find_nor));
            }else {
                helper.getTextView(R.id.hq_f_item_item_zxj).setText("↑ "+model.getTradePrice());
                helper.getTextView(R.id.hq_f_item_item_zxj).setTextColor(context.getResources().getColor(R.color.find_sel));
            }
            // The sign is read from the text, not parsed: "-0.30" shows "↓ -0.30" on green_bg,
            // keeping its minus sign, while "0.30" shows "↑ 0.30" on red_bg.
            if (!model.getRange().contains("-")) {
                helper.getTextView(R.id.hq_f_item_item_zdf).setText("↑ "+model.getRange());
                helper.getTextView(R.id.hq_f_item_item_zdf).setBackground(context.getResources().getDrawable(R.drawable.red_bg));
            }else {
                helper.getTextView(R.id.hq_f_item_item_zdf).setText("↓ "+model.getRange());
                helper.getTextView(R.id.hq_f_item_item_zdf).setBackground(context.getResources().getDrawable(R.drawable.green_bg));
            }
            // The same text test is applied to the percent field, independently of the price
            // comparison, so the price arrow and the change arrows can point different ways.
            if (!model.getRangePercent().contains("-")) {
                helper.getTextView(R.id.hq_f_item_item_zd).setText("↑ "+model.getRangePercent());
                helper.getTextView(R.id.hq_f_item_item_zd).setBackground(context.getResources().getDrawable(R.drawable.red_bg));
            }else {
                helper.getTextView(R.id.hq_f_item_item_zd).setText("↓ "+model.getRangePercent());
                helper.getTextView(R.id.hq_f_item_item_zd).setBackground(context.getResources().getDrawable(R.drawable.green_bg));
            }
        }
    }
}
