/*
 * Holds a file with the form field name it is sent under; both are null until set.
 */
package com.ralvefen.lib.netserver.http.file;

import java.io.File;

/**
 * One file of a multipart upload.
 */
public class FileUpModel {
    private String fileFormName;
    private File file;


    public void setFileFormName(String fileFormName) {
        this.fileFormName = fileFormName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
