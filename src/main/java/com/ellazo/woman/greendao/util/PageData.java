package com.ellazo.woman.greendao.util;

import java.util.List;

/**
 * One page of rows and the count of all rows that match.
 */
public class PageData<T> {

    private final List<T> list;
    private final long total;

    public PageData(List<T> list, long total) {
        this.list = list;
        this.total = total;
    }

    public List<T> getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }
}
