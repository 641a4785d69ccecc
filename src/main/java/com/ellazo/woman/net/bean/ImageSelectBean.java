/*
 * Pairs an image File with an isAdd flag. The no-argument constructor leaves the file null and the
 * flag false.
 */
package com.ellazo.woman.net.bean;

import java.io.File;

public class ImageSelectBean {

    private File mFile;
    private boolean isAdd;

    public ImageSelectBean() {
    }

    /**
     * Leaves mFile null, so getFile() returns null until setFile is called.
     */
    public ImageSelectBean(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public ImageSelectBean(File mFile, boolean isAdd) {
        this.mFile = mFile;
        this.isAdd = isAdd;
    }

    public File getFile() {
        return mFile;
    }

    public void setFile(File mFile) {
        this.mFile = mFile;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
