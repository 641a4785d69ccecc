/*
 * Builds form-parameter maps for the app's server endpoints and posts them through
 * HttpManager.postForm. The parsed response goes to the caller's HttpCallback or ResultCallBack.
 * Most methods start from ApiUrl.params() and add their fields; Login starts from an empty map
 * instead. Callers reach the shared instance through get(). Two methods wrap the post in an RxJava
 * Observable: rxUpTJData stores the fetal heart record locally and marks it once the server
 * returns a data number, while upBleRecordLog subscribes itself and only logs failures.
 */
package com.ellazo.woman.net.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.common.utils.DateUtil;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.http.HttpManager;
import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.ellazo.woman.app.AppConfig;
import com.ellazo.woman.base.BaseSingle;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.greendao.bean.FhrRecordInfo;
import com.ellazo.woman.greendao.service.FhrRecordService;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.AppVersion;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.DocResponse;
import com.ellazo.woman.net.bean.response.HisRecordResponse;
import com.ellazo.woman.net.bean.response.ImageUploadResponse;
import com.ellazo.woman.net.bean.response.LeaseDetailResponse;
import com.ellazo.woman.net.bean.response.LeaseResponse;
import com.ellazo.woman.net.bean.response.LoginResponse;
import com.ellazo.woman.net.bean.response.MonitorFullDataResponse;
import com.ellazo.woman.net.bean.response.MonitorPageResponse2;
import com.ellazo.woman.net.bean.response.MyDoctorResponse;
import com.ellazo.woman.net.bean.response.MyHospitalResponse;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.QuitLeaseDetailResponse;
import com.ellazo.woman.net.bean.response.UploadResultResponse;
import com.ellazo.woman.net.bean.response.UrgencyListResponse;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.bean.response.ValidDevResponse;
import com.ellazo.woman.net.bean.response.VerifyWmResponse;
import com.ellazo.woman.net.bean.response.PregnantResponse;
import com.ellazo.woman.net.bean.response.WomenResponse;
import com.ellazo.woman.net.bean.response.WxResponse;
import com.ellazo.woman.record.RecordSave;
import com.ellazo.woman.utils.DeviceUtils;
import com.ellazo.woman.utils.lkn.Listener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class MainHttp {
    /**
     * Returns the one shared instance, which is created the first time the holder class is
     * initialised, that is, on the first call here.
     */
    public static MainHttp get() {
        return InstanceHolder.sInstance;
    }

    private static class InstanceHolder {
        private static final MainHttp sInstance = new MainHttp();
    }


    /**
     * checkToken and checkAppToken post the same fields to the same endpoint and differ only in
     * the type the response is parsed into.
     */
    public void checkToken(HttpCallback<JSONObject> callback) {
        Map<String, String> map = ApiUrl.params();
        HttpManager.postForm(ApiUrl.CheckTokenUrl, map, callback);
    }

    public void checkAppToken(HttpCallback<NoneResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        HttpManager.postForm(ApiUrl.CheckTokenUrl, map, callback);
    }

    /*   login*/
    public void Login(String account, String pwd, HttpCallback<LoginResponse> callback) {
        // Starts from an empty map rather than ApiUrl.params(), so only account and pwd are sent.
        Map<String, String> map = new HashMap();
        map.put("account", account);
        map.put("pwd", pwd);

        HttpManager.postForm(ApiUrl.LoginUrl, map, callback);
    }

    /*   login*/
    public void login(String account, String pwd, HttpCallback<VerifyWmResponse> callback) {
        Map<String, String> map = new HashMap(2);
        map.put("account", account);
        map.put("pwd", pwd);
        // Unlike Login, this also sends the device description from DeviceUtils.getJson() under
        // devInfo.
        map.put("devInfo", DeviceUtils.getJson());
        HttpManager.postForm(ApiUrl.LoginUrl, map, callback);
    }

    /**
     * LoginOut and logout send the same request and differ only in the response type.
     */
    public void LoginOut(HttpCallback<LoginResponse> callback) {
        HttpManager.postForm(ApiUrl.LoginOutUrl, ApiUrl.params(), callback);
    }

    public void logout(HttpCallback<NoneResponse> callback) {
        HttpManager.postForm(ApiUrl.LoginOutUrl, ApiUrl.params(), callback);
    }

    public void UpFrData(String txData, String startTime, String endTime, String totalTime, HttpCallback<LoginResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        // Colons are stripped from the stored device MAC, so "AA:BB:CC" is sent as "AABBCC".
        map.put("devMac", BaseSingle.getDevMac().replace(":", ""));
        map.put("txData", txData);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("totalTime", totalTime);
        // upTime is the moment of the call, formatted by DateUtil.parseToss; the start, end and
        // total times are sent exactly as passed in.
        map.put("upTime", DateUtil.parseToss(new Date()));
        HttpManager.postForm(ApiUrl.fhrUpUrl, map, callback);
    }

    /**
     * Builds the same request as UpFrData but parses the response into VerifyWmResponse.
     */
    public void uploadFrData(String txData, String startTime, String endTime, String totalTime, HttpCallback<VerifyWmResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("devMac", BaseSingle.getDevMac().replace(":", ""));
        map.put("txData", txData);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("totalTime", totalTime);
        map.put("upTime", DateUtil.parseToss(new Date()));
        HttpManager.postForm(ApiUrl.fhrUpUrl, map, callback);
    }

    /**
     * Nothing runs until the returned Observable is subscribed, and the local database writes then
     * run on the subscriber's scheduler. It emits the server response once and completes, or
     * signals onError when the post fails. A response with a non-success code is still emitted,
     * not turned into an error.
     */
    public Observable<BaseResponse> rxUpTJData(LinkedList<Listener.TimeDataCopy> timeDataList, FhrRecordInfo recordInfo) {
        return Observable.create(emitter -> {
            // When a user is signed in, the record is stamped with that user's name and id before
            // it is stored or sent.
            UserInfoResponse userResponse = BaseSingleUser.getInstance().getUserResponse();
            if(userResponse!=null) {
                recordInfo.setName(userResponse.getName());
                recordInfo.setUserId(userResponse.getId());
            }
            FhrRecordService fhrRecordService = new FhrRecordService();
            String tdData = "";
            // With a null list, the record's existing txData is sent and tdData stays an empty
            // string.
            if(timeDataList!=null) {
                try {
                    // The list is serialised into the record and the record is added to the local
                    // store before upload. If either step throws, the exception is printed and the
                    // upload still goes ahead.
                    recordInfo.setTxData(RecordSave.convertToJsonCopy(timeDataList));
                    fhrRecordService.add(recordInfo );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This second serialisation of the same list sits outside the try, so an exception
                // here ends the Observable with onError instead of posting.
                tdData = RecordSave.convertToJsonCopy2(timeDataList);
            }
            Map<String, String> map = ApiUrl.params();
            map.put("upId", recordInfo.getUpId());
            map.put("devMac", recordInfo.getDevMac());
            map.put("devName", recordInfo.getDevName());
            map.put("txData", recordInfo.getTxData());
            map.put("tdData", tdData);
            map.put("startTime", recordInfo.getStartTime());
            map.put("endTime", recordInfo.getEndTime());
            map.put("totalTime", recordInfo.getTotalTime());
            // upTime here comes from DateUtil.getAsia(), not new Date() as in UpFrData.
            map.put("upTime", DateUtil.parseToss(DateUtil.getAsia()));

            // onFail forwards the exception as the stream's error; onSuccess always emits the
            // response, after any local update.
            HttpManager.postForm(ApiUrl.fhrUpUrl, map, new HttpCallback<BaseResponse<JSONObject>>() {
                @Override
                public void onFail(Exception e) {
                    emitter.onError(e);
                }

                @Override
                public void onSuccess(BaseResponse<JSONObject> response) {
                    // Only a success code with a data object whose dataNo and upId are both
                    // non-blank updates local state. The data number is remembered as the latest
                    // upload record id, and the stored record with that upId gets status 1.
                    if (response.getCode()==ResultCallBack.CODE_SUCCESS&&response.getData()!=null) {
                        String dataNo = response.getData().getString("dataNo");
                        String upId = response.getData().getString("upId");
                        if(StringUtils.isNotBlank(dataNo)&&StringUtils.isNotBlank(upId)) {
                            BaseSingleUser.getInstance().setUploadRecordId( dataNo );
                            fhrRecordService.updateStatus(upId, dataNo, 1);
                        }
                    }
                    emitter.onNext(response);
                    emitter.onComplete();
                }
            });
        });

    }

    /**
     * Posts the caller's map unchanged to the same endpoint rxUpTJData uses.
     */
    public void uploadFhr(Map<String, String> map, HttpCallback<UploadResultResponse> callback) {
        HttpManager.postForm(ApiUrl.fhrUpUrl, map, callback);
    }

    public void uploadFhrData(Map<String, String> map, HttpCallback<UploadResultResponse> callback) {
        // devInfo is added to the caller's own map, so the map still holds it after the call
        // returns.
        map.put("devInfo", DeviceUtils.getJson());
        HttpManager.postForm(ApiUrl.ADD_FHR_UPLOAD, map, callback);
    }

    public void fhrRecordView(String id, HttpCallback<MonitorFullDataResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("id", id);
        HttpManager.postForm(ApiUrl.fhrRecordViewUrl, map, callback);
    }

    public void fhrRecordViewFull(String id, HttpCallback<MonitorFullDataResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("id", id);
        HttpManager.postForm(ApiUrl.fhrRecordViewFullUrl, map, callback);
    }

    /**
     * Same endpoint and response type as fhrRecordViewFull.
     */
    public void getMonitorFullData(String id, HttpCallback<MonitorFullDataResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("id", id);
        HttpManager.postForm(ApiUrl.fhrRecordViewFullUrl, map, callback);
    }


    /**
     * All five filters are put as given, nulls included, and offset and limit travel as strings.
     */
    public void fhrRecordPage(String dataNo, String serialNo, String name, String offset, String limit, HttpCallback<MonitorPageResponse2> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("dataNo", dataNo);
        map.put("serialNo", serialNo);
        map.put("name", name);
        map.put("offset", offset);
        map.put("limit", limit);
        HttpManager.postForm(ApiUrl.fhrRecordUrl, map, callback);
    }

    /**
     * Same endpoint, fields and response type as fhrRecordPage.
     */
    public void ggbWomenMonitorPage(String dataNo, String serialNo, String name, String offset, String limit, HttpCallback<MonitorPageResponse2> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("dataNo", dataNo);
        map.put("serialNo", serialNo);
        map.put("name", name);
        map.put("offset", offset);
        map.put("limit", limit);
        HttpManager.postForm(ApiUrl.fhrRecordUrl, map, callback);
    }


    public void getUseInfo(HttpCallback<UserInfoResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        HttpManager.postForm(ApiUrl.myInfoUrl, map, callback);
    }

    public void editPwd(String oldPwd, String newPwd, String againPwd, HttpCallback<NoneResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        map.put("againPwd", againPwd);
        // Puts the session token explicitly under "token", replacing any value for that key
        // already in the map from ApiUrl.params().
        map.put("token", LongSession.get().getToken());
        HttpManager.postForm(ApiUrl.editPwd, map, callback);
    }

    public void getMyHospital(HttpCallback<MyHospitalResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        HttpManager.postForm(ApiUrl.myHisInfoUrl, map, callback);
    }

    public void getMyDoctor(HttpCallback<MyDoctorResponse> callback) {
        Map<String, String> map = ApiUrl.params();
        HttpManager.postForm(ApiUrl.myDoctInfoUrl, map, callback);
    }

    //app升级
    public void checkVersion(HttpCallback<AppVersion> callback) {
        Map<String, String> map = ApiUrl.params();
        // appType is always "0" here, and the installed package name, version code and version
        // name are sent alongside it.
        map.put("appType", "0");
        map.put("packName", AppConfig.getPackageName());
        map.put("versionCode", String.valueOf(AppConfig.getVersionCode()));
        map.put("versionName", String.valueOf(AppConfig.getVersionName()));
        HttpManager.postForm(ApiUrl.CHECK_VERSION, map, callback);
    }

    //保存下载日志
    public void saveDownLog(String id, String versionId, HttpCallback<JSONObject> callback) {
        Map<String, String> map = ApiUrl.params();
        // A null or empty id leaves the id field out of the request.
        if(!TextUtils.isEmpty(id)){
            map.put("id",id);
        }
        map.put("versionId", versionId);
        // devInfo here is a fresh DeviceUtils.DevicesInfo serialised with fastjson, not the
        // DeviceUtils.getJson() string that login sends.
        map.put("devInfo", JSON.toJSONString(new DeviceUtils.DevicesInfo()));
        HttpManager.postForm(ApiUrl.SAVE_DOWN_LOG, map, callback);
    }

    //保存安装日志
    public void saveInstallLog(String id, HttpCallback<JSONObject> callback) {
        Map<String, String> map = ApiUrl.params();
        map.put("id", id);
        HttpManager.postForm(ApiUrl.SAVE_INSTALL_LOG, map, callback);
    }


    //获取租单列表 -- 住户端
    public void getLeasePage(String womenUserId, String status, int offset, int limit, ResultCallBack<BaseResponse<LeaseResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("womenUserId",womenUserId);
        // A status of "-1" leaves the status field out entirely; any other value, null included,
        // is sent, so "2" goes out as status=2.
        if(!TextUtils.equals("-1",status)){
            map.put("status",status);
        }
        map.put("offset",String.valueOf(offset));
        map.put("limit",String.valueOf(limit));
        HttpManager.postForm(ApiUrl.LEASE_PAGE, map, back);
    }

    //获取租单详情
    public void getLeaseDetail(String leaseNo,  ResultCallBack<BaseResponse<LeaseDetailResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("leaseNo",leaseNo);
        HttpManager.postForm(ApiUrl.LEASE_PAGE_DETAIL, map, back);
    }


    //直接缴费
    public void payLease(String leaseNo, String type, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("leaseNo",leaseNo);
        map.put("type",type);
        HttpManager.postForm(ApiUrl.PAY_LEASE, map, back);
    }


    //点击预约之后再缴费
    public void payOrder(String leaseNo, String type, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("leaseNo",leaseNo);
        map.put("type",type);
        HttpManager.postForm(ApiUrl.PAY_ORDER, map, back);
    }


    //确定退款完成
    public void confirmRefund(String quitLeaseNo, String payType, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        // The quit-lease number and pay type go under the same leaseNo and type keys that payLease
        // uses.
        map.put("leaseNo",quitLeaseNo);
        map.put("type",payType);
        HttpManager.postForm(ApiUrl.CONFIRM_REFUND, map, back);
    }

    //开始微信支付
    public void startWxPay(String orderId, String tradeType, ResultCallBack<BaseResponse<WxResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("orderId",orderId);
        map.put("tradeType",tradeType);
        HttpManager.postForm(ApiUrl.WX_PAY, map, back);
    }


    //检查支付状态
    public void checkWxPay(String orderId, ResultCallBack<BaseResponse<WxResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("orderId",orderId);
        HttpManager.postForm(ApiUrl.CHECK_PAY_STATE, map, back);
    }


    //验证设备
    public void validDev(ResultCallBack<BaseResponse<ValidDevResponse>> back) {
        // Sends only the base parameters from ApiUrl.params().
        Map<String,String> map = ApiUrl.params();
        HttpManager.postForm(ApiUrl.VALID_DEV, map, back);
    }

    //获取退租详情
    public void getQuitLeaseDetail(String leaseNo,ResultCallBack<BaseResponse<QuitLeaseDetailResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("leaseNo",leaseNo);
        HttpManager.postForm(ApiUrl.GET_QUIT_LEASE_DETAIL, map, back);
    }

    public void upBleRecordLog( String title, String content ) {
        // Fire-and-forget: the post starts on the io scheduler, a result is ignored and a failure
        // is only logged through Timber, so the caller never learns the outcome.
        Observable.create(emitter -> {
            Map<String, String> map = ApiUrl.params();
            map.put("devMac", BaseSingle.getDevMac());
            map.put("devName", BaseSingle.getDevName());
            map.put("title", title);
            map.put("content", content);
            // createTime is formatted with DateUtil.parseToms, a different formatter from the
            // upTime fields above.
            map.put("createTime", DateUtil.parseToms( new Date()));
            HttpManager.postForm(ApiUrl.upBleRecordLogUrl, map, new HttpCallback<JSONObject>() {
                @Override
                public void onFail( Exception e) {
                    emitter.onError( e );
                }

                @Override
                public void onSuccess( JSONObject response) {
                    emitter.onNext( response );
                    emitter.onComplete();
                }
            });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Timber.e(throwable);
                    }
                }) ;
    }

    public void subWxPay( HttpCallback<JSONObject> callback) {
        Map<String, String> map = ApiUrl.params();
        // The base URL is read from the ggb.base.url system property on each call, falling back to
        // a built-in default, and the pay path is appended to it.
        HttpManager.postForm(System.getProperty("ggb.base.url", "https://server.example") + "/api/app/pay/sub", map, callback);
    }

    //获取租单与住户的列表 -- 租点端
    public void getZdWomenPageList(String offset, String limit, String leaseStatus, String womenName, String serialNo, ResultCallBack<BaseResponse<PregnantResponse>> back) {
        // Without a selected hospital id, the error is reported through back and no request is
        // sent.
        if(TextUtils.isEmpty(BaseSingleUser.getInstance().getHospitalId())){
            back.onError("暂未选择当前医院");
            return;
        }
        Map<String,String> map = ApiUrl.params();
        map.put("offset",offset);
        map.put("limit",limit);
        map.put("leaseStatus",leaseStatus);
        map.put("name",womenName);
        map.put("serialNo",serialNo);
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        Timber.d("getZdWomenPageList: %s ",BaseSingleUser.getInstance().getHospitalId());
        HttpManager.postForm(ApiUrl.ZD_WOMEN_LIST, map, back);
    }

    //获取租点端的医生列表
    public void getDocList( ResultCallBack<BaseResponse<List<DocResponse>>> back) {
        Map<String,String> map = ApiUrl.params();
        // Unlike getZdWomenPageList, this sends hisId without first checking that it is set.
        map.put("hisId", BaseSingleUser.getInstance().getHospitalId());
        HttpManager.postForm(ApiUrl.ZD_DOC_LIST, map, back);
    }

    //获取验收报告列表
    public void getHisRecord(String womanUserId, int offset, int limit, ResultCallBack<BaseResponse<HisRecordResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("womanId",womanUserId);
        map.put("offset",String.valueOf(offset));
        map.put("limit",String.valueOf(limit));
        HttpManager.postForm(ApiUrl.GET_HIS_RECORD, map, back);
    }


    //添加验收报告
    public void addWomenHisRecord(String womanId, String content, String desc, String picIds, ResultCallBack<BaseResponse<NoneResponse>> back){
        Map<String,String> map = ApiUrl.params();
        map.put("womanId",womanId);
        // Both texts are URL-encoded before being put, using the platform default charset of the
        // one-argument encode, so "a b" is sent as "a+b".
        map.put("healthLog", URLEncoder.encode(content));
        map.put("fetalLog",URLEncoder.encode(desc));
        map.put("picUrl",picIds);
        HttpManager.postForm(ApiUrl.ADD_WOMEN_HIS_RECORD, map, back);
    }

    //上传图片
    public void uploadImage(List<FileUpModel> list, BaseListCallBack<ImageUploadResponse> back) {
        Map<String,String> map = ApiUrl.params();
        // Uses the progress-reporting multipart upload instead of postForm, so back can receive
        // progress as the files are sent.
        HttpManager.upFileProgress(ApiUrl.UPLOAD_IMAGE, map, list, back);
    }


    public void getZdWomenInfo(String womanId, ResultCallBack<BaseResponse<WomenResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        map.put("id",womanId);
        HttpManager.postForm(ApiUrl.VIEW_ZD_WOMEN, map, back);
    }

    //添加快速接单
    public void addQuick(String name, String phone, String yuChanqi, String hisId, String doctorId, ResultCallBack<BaseResponse<String>> back) {
        // The phone number is sent as tel and yuChanqi as dueDate.
        Map<String,String> map = ApiUrl.params();
        map.put("name",name);
        map.put("tel",phone);
        map.put("dueDate",yuChanqi);
        map.put("hisId",hisId);
        map.put("doctorId",doctorId);
        HttpManager.postForm(ApiUrl.ADD_QUICK, map, back);
    }

    public void addUrgencyContacts(String womanId, String id, String relType, String name, String tel, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        // A non-empty womanId adds a new contact linked through relId. Otherwise the existing
        // contact with the given id is edited through a different endpoint.
        if(!TextUtils.isEmpty(womanId)){
            map.put("relId",womanId);
            map.put("relType",relType);
            map.put("name",name);
            map.put("tel",tel);
            HttpManager.postForm(ApiUrl.ADD_U_CONTACTS, map, back);
        }else {
            map.put("id",id);
            map.put("relType",relType);
            map.put("name",name);
            map.put("tel",tel);
            HttpManager.postForm(ApiUrl.EDIT_U_CONTACTS, map, back);
        }
    }

    public void editWomen(WomenResponse mData, ResultCallBack<BaseResponse<NoneResponse>> back) {
        Map<String,String> map = ApiUrl.params();
        // getWomanId() is sent as womenUserId and getHstatus() as hStatus; the other fields keep
        // their getter names.
        map.put("womenUserId",mData.getWomanId());
        map.put("account",mData.getAccount());//账号
        map.put("name",mData.getName());
        map.put("tel",mData.getTel());
        map.put("hisId",mData.getHisId());
        map.put("doctorId",mData.getDoctorId());
        map.put("age",mData.getAge());
        map.put("hStatus",mData.getHstatus());
        map.put("dueDate",mData.getDueDate());
        map.put("idCard",mData.getIdCard());
        map.put("regYunZhou",mData.getRegYunZhou());//孕周
        // If chanci, yunci or fetusNum is null, the method returns without sending a request and
        // without calling back.
        if(mData.getChanci()==null){
            return ;
        }
        if(mData.getYunci()==null){
            return ;
        }
        if(mData.getFetusNum()==null){
            return ;
        }
        map.put("yunci",String.valueOf(mData.getYunci()));
        map.put("chanci",String.valueOf(mData.getChanci()));
        map.put("fetusNum",String.valueOf(mData.getFetusNum()));

        HttpManager.postForm(ApiUrl.EDIT_WOMEN, map, back);
    }

    public void getUrgencyContacts(String womanId, ResultCallBack<BaseResponse<List<UrgencyListResponse>>> back) {
        Map<String,String> map = ApiUrl.params();
        // Looks contacts up by the same relId key that addUrgencyContacts uses when adding one.
        map.put("relId",womanId);
        HttpManager.postForm(ApiUrl.GET_U_CONTACTS, map, back);
    }
}
