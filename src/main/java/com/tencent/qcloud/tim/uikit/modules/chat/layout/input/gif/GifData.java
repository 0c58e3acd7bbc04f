/*
 * Read-only holder of one page of GIF results, nested as a status block, a paging window and the
 * entry list; nothing here sets the three parts, so getMeta(), getPagination() and getData() may
 * each return null unless they were written by reflection.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif;

import java.util.List;

/**
 * Answer of the GIF search / hot GIF service: status, paging and the GIFs of the page.
 */
public class GifData {

    private MetaBean meta;
    private PaginationBean pagination;
    private List<GifBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<GifBean> getData() {
        return data;
    }

    /**
     * status 200 is success, otherwise msg says why.
     */
    public static class MetaBean {
        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class PaginationBean {
        /**
         * The page window: offset of its first entry and the entry count, out of total_count
         * overall; for example, offset 20 with count 20 out of a total of 45 leaves 5 more
         * entries.
         */
        private int offset;
        private int count;
        private int total_count;

        public int getOffset() {
            return offset;
        }

        public int getCount() {
            return count;
        }

        public int getTotalCount() {
            return total_count;
        }
    }
}
