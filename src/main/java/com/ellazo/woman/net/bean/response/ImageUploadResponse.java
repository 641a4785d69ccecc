package com.ellazo.woman.net.bean.response;

import java.util.List;

/**
 * Reply to an image upload, read whole: data lists the stored file ids in upload order.
 */
public class ImageUploadResponse extends BaseResponse<List<ImageUploadResponse.DataResponse>> {

    public static class DataResponse {
        private String upFileId;

        public String getUpFileId() {
            return upFileId;
        }

        public void setUpFileId(String upFileId) {
            this.upFileId = upFileId;
        }
    }
}
