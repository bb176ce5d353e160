/*
 * A quotes group that is created empty and filled through setters. Its quote list arrives through
 * setChildBeanList, so getChildBeanList returns null until that call.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

import java.util.List;

/**
 * A quotes group and, once loaded, its quotes.
 */
public class TwoLevelBean {
    private String name;
    private String channelId;
    /**
     * Can be set but has no getter, so nothing outside this class can read it back.
     */
    private int type;
    private List<ChildBean> childBeanList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ChildBean> getChildBeanList() {
        return childBeanList;
    }

    public void setChildBeanList(List<ChildBean> childBeanList) {
        this.childBeanList = childBeanList;
    }

    /**
     * One quote line. Prices, change and change percent are kept as strings, so comparing or
     * summing them needs parsing first.
     */
    public static class ChildBean {
        private String name;
        private String key;
        private String openPrice;
        private String tradePrice;
        private String range;
        private String rangePercent;

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }

        public String getOpenPrice() {
            return openPrice;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public String getRange() {
            return range;
        }

        public String getRangePercent() {
            return rangePercent;
        }
    }
}
