/*
 * Holds a page of pregnant-woman summaries: the outer class carries the row list and paging
 * numbers, and each ListResponse row holds identity fields, a status label and three counters.
 * Status is tested by substring match on the label text rather than by a numeric code, and each
 * counter has a string getter that turns null into "0". Rows implement Parcelable so they can
 * travel in an Android Parcel; writeToParcel, readFromParcel and the Parcel constructor all depend
 * on the same field order.
 */
package com.ellazo.woman.net.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class PregnantResponse extends BaseResponse<PregnantResponse> {

    /**
     * Stays null until set, so callers should check it before iterating.
     */
    private List<ListResponse> list;
    private Integer total;
    private Integer pageNum;
    private Integer current;

    public List<ListResponse> getList() {
        return list;
    }

    public void setList(List<ListResponse> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * Parcelable row whose three counts are boxed, so a missing count stays null until the
     * count-string getters map it to "0".
     */
    public static class ListResponse implements Parcelable {

        private String womanId;
        private String name;
        private String serialNo;
        private String nowYunZhou;
        private String dataStatusName;
        private Integer totalCount;
        private Integer replyCount;
        private Integer waitCount;

        public String getWomanId() {
            return womanId;
        }

        public void setWomanId(String womanId) {
            this.womanId = womanId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getNowYunZhou() {
            return nowYunZhou;
        }

        public void setNowYunZhou(String nowYunZhou) {
            this.nowYunZhou = nowYunZhou;
        }

        public String getDataStatusName() {
            return dataStatusName;
        }

        /**
         * Substring tests on the server's label. A null or empty label makes all three helpers
         * false, and a label containing two of the words would make two of them true at once.
         */
        public boolean isNormal(){
            return !TextUtils.isEmpty(dataStatusName) && dataStatusName.contains("正常");
        }
        public boolean isRisk(){
            return !TextUtils.isEmpty(dataStatusName) && dataStatusName.contains("风险");
        }
        public boolean isException(){
            return !TextUtils.isEmpty(dataStatusName) && dataStatusName.contains("异常");
        }

        public void setDataStatusName(String dataStatusName) {
            this.dataStatusName = dataStatusName;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        /**
         * For display: totalCount 12 gives "12", and null gives "0" instead of the text "null".
         */
        public String getTotalCountString() {
            if(totalCount != null)
                return String.valueOf(totalCount);
            return "0";
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public Integer getReplyCount() {
            return replyCount;
        }

        /**
         * Same null-to-"0" rule as getTotalCountString, applied to replyCount.
         */
        public String getReplyCountString() {
            if(replyCount != null)
                return String.valueOf(replyCount);
            return "0";
        }

        public void setReplyCount(Integer replyCount) {
            this.replyCount = replyCount;
        }

        public Integer getWaitCount() {
            return waitCount;
        }

        /**
         * Same null-to-"0" rule, applied to waitCount.
         */
        public String getWaitCountString() {
            if(waitCount != null)
                return String.valueOf(waitCount);
            return "0";
        }

        public void setWaitCount(Integer waitCount) {
            this.waitCount = waitCount;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the row holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five strings and then three values; readFromParcel and the Parcel constructor
            // read back in exactly this order, so adding or moving a field means changing all
            // three places.
            dest.writeString(this.womanId);
            dest.writeString(this.name);
            dest.writeString(this.serialNo);
            dest.writeString(this.nowYunZhou);
            dest.writeString(this.dataStatusName);
            // writeValue is used rather than writeInt so that null counts survive the round trip.
            dest.writeValue(this.totalCount);
            dest.writeValue(this.replyCount);
            dest.writeValue(this.waitCount);
        }

        /**
         * Refills an existing instance with the same reads, in the same order, as the protected
         * constructor.
         */
        public void readFromParcel(Parcel source) {
            this.womanId = source.readString();
            this.name = source.readString();
            this.serialNo = source.readString();
            this.nowYunZhou = source.readString();
            this.dataStatusName = source.readString();
            // The class loader of Integer is passed so readValue can rebuild the boxed value or
            // return null.
            this.totalCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.replyCount = (Integer) source.readValue(Integer.class.getClassLoader());
            this.waitCount = (Integer) source.readValue(Integer.class.getClassLoader());
        }

        public ListResponse() {
        }

        /**
         * Called by CREATOR.createFromParcel to build a new row from a Parcel.
         */
        protected ListResponse(Parcel in) {
            this.womanId = in.readString();
            this.name = in.readString();
            this.serialNo = in.readString();
            this.nowYunZhou = in.readString();
            this.dataStatusName = in.readString();
            this.totalCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.replyCount = (Integer) in.readValue(Integer.class.getClassLoader());
            this.waitCount = (Integer) in.readValue(Integer.class.getClassLoader());
        }

        /**
         * Android reads this static field to rebuild rows from a Parcel; newArray supplies typed
         * arrays of the requested size.
         */
        public static final Parcelable.Creator<ListResponse> CREATOR = new Parcelable.Creator<ListResponse>() {
            @Override
            public ListResponse createFromParcel(Parcel source) {
                return new ListResponse(source);
            }

            @Override
            public ListResponse[] newArray(int size) {
                return new ListResponse[size];
            }
        };
    }

}
