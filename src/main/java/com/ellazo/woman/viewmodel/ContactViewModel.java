/*
 * Loads the signed-in user and her women record, lets observers edit that record in memory,
 * manages emergency contacts, and lists and adds history records with pictures. getUserInfo caches
 * the user and then chains into getZdWomenInfo. Its result in mZdWomenInfoData is the shared state
 * that the edit helpers modify and that addWomenHisRecord needs for the woman id, so it must load
 * first. Adding a record runs convertUploadImage, then uploadImage, then addWomenHisRecord.
 * Several results are reported as counters that grow by one on each success, so observers see a
 * new value even when nothing else changes.
 */
package com.ellazo.woman.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralvefen.lib.netserver.http.file.FileUpModel;
import com.ellazo.woman.MyApp;
import com.ellazo.woman.app.BaseViewModel;
import com.ellazo.woman.base.BaseSingleUser;
import com.ellazo.woman.base.LongSession;
import com.ellazo.woman.net.ApiUrl;
import com.ellazo.woman.net.bean.response.BaseResponse;
import com.ellazo.woman.net.bean.response.HisRecordResponse;
import com.ellazo.woman.net.bean.response.ImageUploadResponse;
import com.ellazo.woman.net.bean.response.NoneResponse;
import com.ellazo.woman.net.bean.response.UrgencyListResponse;
import com.ellazo.woman.net.bean.response.UserInfoResponse;
import com.ellazo.woman.net.bean.response.WomenResponse;
import com.ellazo.woman.net.http.BaseCallBack;
import com.ellazo.woman.net.http.BaseListCallBack;
import com.ellazo.woman.net.http.MainHttp;
import com.ellazo.woman.net.http.ResultCallBack;
import com.ellazo.woman.utils.CrashUtils;
import com.ellazo.woman.utils.ListUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import top.zibin.luban.Luban;

public class ContactViewModel extends BaseViewModel {
    /**
     * Holds the loaded record that every edit helper and addWomenHisRecord read; it stays empty
     * until getZdWomenInfo succeeds.
     */
    private MutableLiveData<WomenResponse> mZdWomenInfoData = new MutableLiveData<>();
    private MutableLiveData<List<UrgencyListResponse>> mUrgencyListData = new MutableLiveData<>();
    /**
     * Counts successful contact additions. It is seeded with 1 in the constructor because the
     * success handler only increments an existing value, so an unseeded counter would never
     * change.
     */
    private MutableLiveData<Integer> mAddUrgencyResultData = new MutableLiveData<>();
    /**
     * Unlike the other counters this one starts empty; the first successful edit sets it to 1 and
     * each later one adds 1.
     */
    private MutableLiveData<Integer> mEditResultData = new MutableLiveData<>();
    private final MutableLiveData<HisRecordResponse> mHistoryRecord = new MutableLiveData<>();
    /**
     * Seeded with 1 and incremented for each added record, while -1 marks a failed compression or
     * request. After a failure the next success gives 0, since -1 + 1 = 0.
     */
    private final MutableLiveData<Integer> mAddRecordResult = new MutableLiveData<>();

    public ContactViewModel(){
        mAddUrgencyResultData.setValue(1);
        mAddRecordResult.setValue(1);
    }

    public void getUserInfo(){
        MainHttp.get().getUseInfo(new BaseCallBack<UserInfoResponse>() {

            @Override
            public void onSucceed(UserInfoResponse response) {
                // The user is cached before the follow-up request, so other view models reading
                // BaseSingleUser can see it.
                BaseSingleUser.getInstance().saveUserResponse(response);
                CrashUtils.setBugly(response);
                getZdWomenInfo(response.getId());
            }

            @Override
            public void onError(String errMsg) {
                // Failure to load the user is handled as a login problem: the stored session is
                // cleared and a token error is shown.
                LongSession.get().clear();
                showTokenError();
            }
        });
    }

    public void getZdWomenInfo(String ygId) {
        MainHttp.get().getZdWomenInfo(ygId, new ResultCallBack<BaseResponse<WomenResponse>>() {
            @Override
            public void onSucceed(BaseResponse<WomenResponse> response) {
                // The hospital id is stored globally before the record is published to observers.
                BaseSingleUser.getInstance().setHospitalId(response.getData().getHisId());
                mZdWomenInfoData.setValue(response.getData());
            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }

    public void editWomen(WomenResponse response) {
        MainHttp.get().editWomen(response, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                if (mEditResultData.getValue() != null){
                    int times = mEditResultData.getValue() + 1;
                    mEditResultData.setValue(times);
                }else{
                    mEditResultData.setValue(1);
                }
            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }

    /**
     * Each edit helper modifies the loaded record in place, marks it as being edited and sets the
     * same object again to notify observers. Nothing is sent to the server until editWomen is
     * called, and each helper returns quietly when no record has loaded yet.
     */
    public void editWmInfo(String idCard, int age) {
        if (mZdWomenInfoData == null || mZdWomenInfoData.getValue() == null) return;
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setIdCard(idCard);
        // A non-positive age is stored as an empty string, so 0 clears the field rather than
        // showing 0.
        if (age > 0){
            womenResponse.setAge(String.valueOf(age));
        }else{
            womenResponse.setAge("");
        }
        mZdWomenInfoData.setValue(womenResponse);
    }

    public void editWmAge(int age){
        if (mZdWomenInfoData == null || mZdWomenInfoData.getValue() == null) return;
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        if (age > 0){
            womenResponse.setAge(String.valueOf(age));
        }else{
            womenResponse.setAge("");
        }
        mZdWomenInfoData.setValue(womenResponse);
    }

    public void setDueDate(String dueDate){
        if (mZdWomenInfoData == null || mZdWomenInfoData.getValue() == null) return;
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setDueDate(dueDate);
        mZdWomenInfoData.setValue(womenResponse);
    }

    public void setRegYunzhou(String gestWeek){
        if (mZdWomenInfoData == null || mZdWomenInfoData.getValue() == null) return;
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        womenResponse.setRegYunZhou(gestWeek);
        mZdWomenInfoData.setValue(womenResponse);
    }

    public void setNum(int num, int type){
        if (mZdWomenInfoData == null || mZdWomenInfoData.getValue() == null) return;
        WomenResponse womenResponse = mZdWomenInfoData.getValue();
        womenResponse.setEditMode(true);
        // type picks the field: 1 sets yunci, 2 sets chanci and 3 sets fetusNum. Any other value
        // changes no field but still marks the record as edited and republishes it.
        if (type == 1){
            womenResponse.setYunci(num);
        }else if (type == 2){
            womenResponse.setChanci(num);
        }else if (type == 3){
            womenResponse.setFetusNum(num);
        }
        mZdWomenInfoData.setValue(womenResponse);
    }

    public void getUrgencyContacts(String ygId) {
        MainHttp.get().getUrgencyContacts(ygId, new ResultCallBack<BaseResponse<List<UrgencyListResponse>>>() {
            @Override
            public void onSucceed(BaseResponse<List<UrgencyListResponse>> response) {
                // An empty list does not update the LiveData, so the previously shown contacts
                // remain.
                if (!ListUtils.isEmpty(response.getData())) {
                    mUrgencyListData.setValue(response.getData());
                }
            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }

    public void addUrgencyContacts(String ygId, String contactName, String contactPhone, String relationship, String relativeId) {
        MainHttp.get().addUrgencyContacts(ygId, relativeId, relationship, contactName, contactPhone,new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                // Because the counter is seeded in the constructor, each success raises it by one,
                // for example from 1 to 2 after the first added contact.
                if (mAddUrgencyResultData != null && mAddUrgencyResultData.getValue() != null){
                    int times = mAddUrgencyResultData.getValue() + 1;
                    mAddUrgencyResultData.setValue(times);
                }
            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }

    public void getHisRecord(String ygId, int page, int pageSize){
        MainHttp.get().getHisRecord(ygId, page, pageSize, new ResultCallBack<BaseResponse<HisRecordResponse>>() {

            @Override
            public void onSucceed(BaseResponse<HisRecordResponse> response) {
                // A response without data publishes nothing; an empty list is published as is,
                // with no picture URLs to build.
                if (response.getData() == null) return;
                if (ListUtils.isEmpty(response.getData().getList()))  {
                    mHistoryRecord.setValue(response.getData());
                    return;
                }
                // Split the comma-separated picture ids into thumbnail and full-size URL lists
                for (HisRecordResponse.ListDTO etc : response.getData().getList()) {
                    List<String> picUrlList = new ArrayList<>();
                    List<String> picFullUrlList = new ArrayList<>();
                    if (!TextUtils.isEmpty(etc.getPicUrl())) {
                        // A value without a comma is treated as a single id. With commas, each id
                        // gets a thumbnail URL and a full-size URL at the same index, so "a,b"
                        // yields two entries in each list.
                        if (etc.getPicUrl().contains(",")) {
                            for (String item : etc.getPicUrl().split(",")) {
                                String smallImg = ApiUrl.getSmallImage(item);
                                String fullImg = ApiUrl.getFullImage(item);
                                picUrlList.add(smallImg);
                                picFullUrlList.add(fullImg);
                            }
                        } else {
                            String smallImg = ApiUrl.getSmallImage(etc.getPicUrl());
                            String fullImg = ApiUrl.getFullImage(etc.getPicUrl());
                            picUrlList.add(smallImg);
                            picFullUrlList.add(fullImg);
                        }
                    }
                    // Records without pictures get empty lists, not null.
                    etc.setPicUrlList(picUrlList);
                    etc.setPicFullUrlList(picFullUrlList);
                }
                mHistoryRecord.setValue(response.getData());
            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }

    public void uploadImage(String symptom, String remark, List<FileUpModel> models){
        // With no images the record is added straight away with an empty picture id string.
        if (ListUtils.isEmpty(models)){
            addWomenHisRecord(symptom,remark,"");
            return;
        }

        MainHttp.get().uploadImage(models, new BaseListCallBack<ImageUploadResponse>() {
            @Override
            public void onSucceed(ImageUploadResponse response) {
                StringBuilder stringBuilder = new StringBuilder();
                // The returned file ids are joined with commas and the trailing comma is cut off;
                // for example, ids 7 and 9 build "7,9," which becomes "7,9".
                for (ImageUploadResponse.DataResponse item : response.getData()) {
                    stringBuilder.append(item.getUpFileId())
                            .append(",");
                }
                String upFileIds = stringBuilder.toString();
                // When no ids come back the builder is empty, so the check leaves an empty string.
                if (upFileIds.endsWith(",")) {
                    upFileIds = upFileIds.substring(0, upFileIds.length() - 1);
                }
                addWomenHisRecord(symptom,remark,upFileIds);
            }

            @Override
            public void onError(String errMsg) {
                setFailedMessage(errMsg);
            }
        });
    }

    /**
     * Turns image paths into files, compresses them with Luban off the main thread, wraps each
     * compressed file as an upload model and hands the list to uploadImage. A failure in this
     * chain sets mAddRecordResult to -1 through postValue, because it runs on an io thread.
     */
    public void convertUploadImage(String symptom, String remark, List<String> imagePaths) {
        Observable.just(imagePaths)
                .flatMap((Function<List<String>, ObservableSource<List<File>>>) strings -> {
                    List<File> fileList = new ArrayList<>();
                    for (String path : strings) {
                        fileList.add(new File(path));
                    }
                    return Observable.just(fileList);
                })
                .map(files -> {
                    long start = System.currentTimeMillis();

                    // Files below the ignoreBy size of 500 are not compressed. get() runs
                    // synchronously, which is why the chain is placed on Schedulers.io.
                    List<File> compressFiles = Luban.with(MyApp.instance())
                            .load(files)
                            .ignoreBy(500)
                            .get();
                    Timber.d("压缩耗时: %s ", (System.currentTimeMillis() - start));
                    List<FileUpModel> models = new ArrayList<>();
                    if (!ListUtils.isEmpty(compressFiles)) {
                        for (File file : compressFiles) {
                            Timber.d("上传图片的路径: %s ", file.getAbsolutePath());
                            FileUpModel model = new FileUpModel();
                            model.setFileFormName(file.getName());
                            model.setFile(file);
                            models.add(model);
                        }
                    }
                    return models;
                })
                .subscribeOn(Schedulers.io())               //生产事件在io
                .observeOn(Schedulers.io())                 //消费事件在io
                .subscribe(new Observer<List<FileUpModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Timber.d("onSubscribe = %s", Thread.currentThread().getName());
                    }

                    @Override
                    public void onNext(List<FileUpModel> fileUpModels) {
                        Timber.d("onNext = %s", Thread.currentThread().getName());
                        // uploadImage is called on the io thread and only starts the request; with
                        // an empty model list it goes straight to addWomenHisRecord.
                        uploadImage(symptom,remark,fileUpModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "convertUploadImage failed");
                        mAddRecordResult.postValue(-1);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete = %s", Thread.currentThread().getName());
                    }
                });
    }

    public void addWomenHisRecord(String symptom, String remark, String picIds){
        // Needs the women record loaded by getZdWomenInfo for the woman id; without it the record
        // is silently not sent.
        if (mZdWomenInfoData.getValue() == null) return;
        String ygId = mZdWomenInfoData.getValue().getWomanId();
        MainHttp.get().addWomenHisRecord(ygId, symptom, remark, picIds, new ResultCallBack<BaseResponse<NoneResponse>>() {
            @Override
            public void onSucceed(BaseResponse<NoneResponse> response) {
                if (mAddRecordResult != null && mAddRecordResult.getValue() != null){
                    int times = mAddRecordResult.getValue() + 1;
                    mAddRecordResult.setValue(times);
                }
            }

            @Override
            public void onError(String errMsg) {
                // On failure the counter becomes -1, which observers must read as an error, not as
                // a count.
                mAddRecordResult.setValue(-1);
            }
        });
    }

    public LiveData<WomenResponse> getZdWomenInfoData(){
        return mZdWomenInfoData;
    }

    public LiveData<List<UrgencyListResponse>> getUrgencyListData(){
        return mUrgencyListData;
    }

    public LiveData<Integer> getAddUrgencyResultData(){
        return mAddUrgencyResultData;
    }

    public LiveData<Integer> getEditResultData(){
        return mEditResultData;
    }

    public LiveData<HisRecordResponse> getHistoryRecord(){
        return mHistoryRecord;
    }

    public LiveData<Integer> getAddRecordResult(){
        return mAddRecordResult;
    }
}
