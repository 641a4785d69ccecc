/*
 * Singleton that keeps the signed-in user's profile and several ids in memory, each backed by an
 * SPUtils key so the values survive a restart. Setters write both the field and preferences.
 * Getters return the field when it is non-empty, otherwise they load it from preferences and cache
 * it. The profile is stored as JSON and also mirrored into BaseSingle.myInfoData. payResult, token
 * and uid are held in memory only.
 */
package com.ellazo.woman.base;

import android.text.TextUtils;

import com.ralvefen.lib.common.utils.SPUtils;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.utils.FastJsonUtils;

import timber.log.Timber;

public class BaseSingleUser {

    /**
     * These strings are the preference keys, and renaming one leaves values saved under the old
     * key unreachable.
     */
    private static final String KEY_USER_JSON = "user_json";
    private static final String KEY_BLE_NAME = "key_ble_name";
    private static final String KEY_BLE_ADDRESS = "key_ble_address";
    private static final String KEY_DOWNLOAD_ID = "key_download_id";
    private static final String KEY_UPLOAD_RECORD_ID = "key_upload_record_id";
    private static final String KEY_ORDER_ID = "key_order_id";
    private static final String KEY_SELECT_HOSPITAL = "key_select_hospital";


    public  String  token = "";
    /*用户的id*/
    public  int     uid = 0;
    public  String  devMac = "";
    public  String  devName = "";
    private String orderId;
    /**
     * Not persisted, so it is false again in every new process.
     */
    private boolean payResult = false;
    /*下载的报告id*/
    public  String  downloadId = "";
    public String hospitalId = "";
    private String uploadRecordId = "";
    /*当前用户的数据*/
    private UserInfoResponse userResponse;



    /**
     * The nested holder is initialised on the first getInstance call, so the JVM builds the single
     * instance lazily and only once, even across threads.
     */
    private static class Holder{
        private static final BaseSingleUser INSTANCE = new BaseSingleUser();
    }
    public static BaseSingleUser getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * 保存UserInfoResponse
     */
    public void saveUserResponse(UserInfoResponse response) {
        // The field, the BaseSingle mirror and preferences are all updated in one call, so
        // in-memory reads and reads after a restart see the same profile.
        String jsonStr = FastJsonUtils.convertObjectToJSON(response);
        Timber.d("response: %s ", response);
        Timber.d("json: %s ", jsonStr);
        userResponse = response;
        BaseSingle.myInfoData = response;
        SPUtils.setStringData(KEY_USER_JSON, jsonStr);
    }

    public UserInfoResponse getUserResponse() {
        UserInfoResponse userInfo = userResponse;
        // When nothing was saved in this process, the stored JSON is parsed. The result is not
        // kept in the field, so each such call parses again and returns a new object, or null if
        // no JSON was stored.
        if (null == userInfo) {
            String jsonStr = SPUtils.getStringData(KEY_USER_JSON);
            if (TextUtils.isEmpty(jsonStr)) {
                return null;
            }
            userInfo = (UserInfoResponse) FastJsonUtils.convertJSONToObject(jsonStr, UserInfoResponse.class);
        }
        return userInfo;
    }
    public void setDevMac(String devMac) {
        this.devMac = devMac;
        SPUtils.setStringData(KEY_BLE_ADDRESS, devMac);
    }


    public void setDevName(String devName) {
        this.devName = devName;
        SPUtils.setStringData(KEY_BLE_NAME, devName);
    }

    public String getDevMac(){
        // An empty string counts as unset. After setDevMac(""), every call goes back to
        // preferences and returns whatever is stored there.
        if (!TextUtils.isEmpty(devMac)){
            return devMac;
        }
        devMac = SPUtils.getStringData(KEY_BLE_ADDRESS);
        return devMac;
    }

    public String getDevName(){
        if (!TextUtils.isEmpty(devName)){
            return devName;
        }
        devName = SPUtils.getStringData(KEY_BLE_NAME);
        return devName;
    }



    public String getDownloadId(){
        if (!TextUtils.isEmpty(downloadId)){
            return downloadId;
        }
        downloadId = SPUtils.getStringData(KEY_DOWNLOAD_ID);
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
        SPUtils.setStringData(KEY_DOWNLOAD_ID, downloadId);
    }

    public String getUploadRecordId(){
        if (!TextUtils.isEmpty(uploadRecordId)){
            return uploadRecordId;
        }
        uploadRecordId = SPUtils.getStringData(KEY_UPLOAD_RECORD_ID);
        return uploadRecordId;
    }

    public void setUploadRecordId(String uploadRecordId) {
        this.uploadRecordId = uploadRecordId;
        Timber.d("setUploadRecordId: %s ", uploadRecordId);
        SPUtils.setStringData(KEY_UPLOAD_RECORD_ID, uploadRecordId);
    }

    public String getOrderId(){
        // orderId starts as null, which TextUtils.isEmpty treats as empty, so the first call loads
        // it from preferences.
        if (!TextUtils.isEmpty(orderId)){
            return orderId;
        }
        orderId = SPUtils.getStringData(KEY_ORDER_ID);
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
        SPUtils.setStringData(KEY_ORDER_ID, orderId);
    }

    public  boolean isPayResult() {
        return payResult;
    }

    public  void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public String getHospitalId(){
        if (!TextUtils.isEmpty(hospitalId)){
            return hospitalId;
        }
        hospitalId = SPUtils.getStringData(KEY_SELECT_HOSPITAL);
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
        SPUtils.setStringData(KEY_SELECT_HOSPITAL, hospitalId);
    }

}
