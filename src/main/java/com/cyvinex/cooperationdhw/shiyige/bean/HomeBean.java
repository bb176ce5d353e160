/*
 * Read-only home data. Only the banner list is a field here, while Bottom is a separate nested
 * type that other code makes lists of.
 */
package com.cyvinex.cooperationdhw.shiyige.bean;

import java.util.List;

/**
 * The home index; its bottom rows are served as HomeBean.Bottom lists.
 */
public class HomeBean {
    private List<Banner> banner;

    public List<Banner> getBanner() {
        return banner;
    }

    /**
     * One banner entry: title, link url and image address, all strings.
     */
    public static class Banner {
        private String title;
        private String url;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * One bottom row; BottomAdapter shows its title and time and opens its url when the row is
     * tapped.
     */
    public static class Bottom {
        private String title;
        private String url;
        private String time;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getTime() {
            return time;
        }
    }
}
