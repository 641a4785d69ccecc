/*
 * Collects the server endpoints and H5 page addresses the app calls, as strings built from three
 * roots read from JVM system properties, each with a built-in default. Every derived field is
 * computed during class initialization in textual order, so the roots must stay declared above the
 * fields that use them. A later assignment to BASE_URL, BASE_WEB_URL or UPLOAD_URL does not change
 * strings already built. The three helper methods at the end read the session token from
 * LongSession on each call.
 */
package com.ellazo.woman.net;

import com.ellazo.woman.base.LongSession;

import java.util.HashMap;
import java.util.Map;

public class ApiUrl {
    /**
     * Public and non-final, but read only once here. To point the app at another server, set the
     * system property before this class is first used.
     */
    public static String BASE_URL = System.getProperty("ggb.base.url", "https://appapi.service-a.example");
    public static String BASE_WEB_URL = System.getProperty("ggb.web.url", "https://service-b.example");
    public static String UPLOAD_URL = System.getProperty("ggb.upload.url", "https://gfs.service-a.example");

    /**
     * 首次支付
     */
    public static final int FIRST_PAY =0 ;
    /**
     * 租期支付
     */
    public static final int RENT_PAY =1 ;
    /**
     * 退租 状态
     */
    public static final int CANCEL_LEASE =1 ;
    /**
     * 退租类型
     */
    public static final int CANCEL_TYPE =0 ;

    /**
     * 登录
     */
    public static String LoginUrl = BASE_URL + "/ggb/app/login/verifyWm";

    /**
     * 用户协议与隐私政策地址
     */
    public static final String APP_AGREEMENT = "http://www.service-a.example/xy/agreement.html";
    public static final String APP_PRIVACY = "http://service-b.example/xy/privacy_yf.html";

    /**
     * 文章 1
     */
    public static final String A_1 = BASE_WEB_URL+"/view/h5/article.html?id=1544238893866422273";

    /**
     * 文章 2
     */
    public static final String A_2 = BASE_WEB_URL+"/view/h5/article.html?id=1544535236837117954";

    /**
     * 文章 3
     */
    public static final String A_3 = BASE_WEB_URL+"/view/h5/article.html?id=1544619268631433218";

    /**
     * 文章 4
     */
    public static final String A_4 = BASE_WEB_URL+"/view/h5/article.html?id=1544638916970156033";

    /**
     * 文章 5
     */
    public static final String A_5 = BASE_WEB_URL+"/view/h5/article.html?id=1544902795704930306";

    /**
     * The value ends in "token=", so callers must append the token themselves; no helper here does
     * it.
     */
    public static final String APP_FEEDBACK = BASE_WEB_URL+"/view/h5/feedback.html?token="; //意见反馈
    public static final String JAUNDICE = BASE_WEB_URL+"/view/h5/jaundice.html"; //新生儿黄疸
    public static final String BLOOD_GLUCOSE = BASE_WEB_URL+"/view/h5/blood_glucose.html"; //血糖
    public static final String WEIGHT = BASE_WEB_URL+"/view/h5/weight.html"; //体重
    public static final String BLOOD_PRESSURE = BASE_WEB_URL+"/view/h5/blood_pressure.html"; //血压
    public static final String BLOOD_OXYGEN = BASE_WEB_URL+"/view/h5/blood_oxygen.html"; //血氧
    public static final String MATERNITY = BASE_WEB_URL+"/view/h5/maternity.html"; //生产须知
    public static final String ANTENATAL_CARE = BASE_WEB_URL+"/view/h5/antenatal_care.html"; //产前检
    public static final String ANIMAL_HEAT = BASE_WEB_URL+"/view/h5/animal_heat.html"; //宝宝体温

    /**
     * Each endpoint below is a fixed path appended to its root, and the whole string is fixed once
     * the class has loaded.
     */
    public static String LoginOutUrl = BASE_URL + "/ggb/app/login/loginOut";
    public static String CheckTokenUrl = BASE_URL + "/ggb/app/login/checkToken";
    public static String fhrUpUrl = BASE_URL+"/ggb/app/api/ggbWomenMonitor/add";
    public static String fhrRecordUrl = BASE_URL+"/ggb/app/api/ggbWomenMonitor/page";
    public static String fhrRecordViewUrl = BASE_URL+"/ggb/app/api/ggbWomenMonitor/view";
    public static String fhrRecordViewFullUrl = BASE_URL+"/ggb/app/api/ggbWomenMonitor/viewMonitorFullData";
    public static String myInfoUrl = BASE_URL+"/ggb/app/api/ggbWomenUser/getByToken";
    public static String editPwd = BASE_URL+"/ggb/app/api/ggbWomenUser/editPwd";
    public static String myHisInfoUrl = BASE_URL+"/ggb/app/api/ggbWomenUser/myHisInfo";
    public static String myDoctInfoUrl = BASE_URL+"/ggb/app/api/ggbWomenUser/myDoctInfo";
    public static String upBleRecordLogUrl = BASE_URL+"/ggb/app/api/ggbDevInfo/upBleRecordLog";

    public static String CHECK_VERSION = BASE_URL+"/ggb/app/api/ggbAppVersion/checkVersion";
    public static String SAVE_DOWN_LOG = BASE_URL+"/ggb/app/api/gbbAppDownLog/saveDownLog";
    public static String SAVE_INSTALL_LOG = BASE_URL+"/ggb/app/api/gbbAppDownLog/saveInstallLog";
    public static String ADD_FHR_UPLOAD = BASE_URL+"/ggb/app/api/ggbWomenMonitor/addFhrUpLoad";
    public static String LEASE_PAGE = BASE_URL+"/ggb/app/api/ggbLease/getPageByWomId";
    public static String LEASE_PAGE_DETAIL = BASE_URL+"/ggb/app/api/ggbLease/getLeaseDetail";
    public static String GET_QUIT_LEASE_DETAIL = BASE_URL+"/ggb/app/api/ggbLease/getQuitLeaseDetail";

    /**
     * Built on UPLOAD_URL rather than BASE_URL, like UPLOAD_IMAGE and DOWNLOAD_IMAGE_SMALL below.
     * getFullImage and getSmallImage add the objectId and token query parameters.
     */
    public static String DOWNLOAD_IMAGE = UPLOAD_URL+"/ggb/mdfs/api/gfs/download";
    public static String PAY_LEASE = BASE_URL+"/ggb/app/api/ggbLease/pay";
    public static String PAY_ORDER = BASE_URL+"/ggb/app/api/ggbLease/verifyOrder";
    public static String WX_PAY = BASE_URL+"/ggb/app/api/wxpay/sub";

    public static final String WX_APP_PAY = "https://apptest18.service-a.example/ggb/app/pay/sub";
    public static String CHECK_PAY_STATE = BASE_URL+"/ggb/app/api/wxpay/refPayState";
    public static String VALID_DEV = BASE_URL+"/ggb/app/api/ggbWomenUser/ValidDev";
    public static String CONFIRM_REFUND = BASE_URL+"/ggb/app/api/ggbOrder/verifyRefund";

    /**
     * Base article page with no id; unlike A_1 to A_5, callers add the query string themselves.
     */
    public static final String ARTICLE = BASE_WEB_URL+"/view/h5/article.html"; //相关文章url

    public static String ADD_QUICK = BASE_URL+"/ggb/app/api/ggbWomenUser/addQuick";
    public static String EDIT_WOMEN = BASE_URL+"/ggb/app/api/ggbWomenUser/editWomen";
    public static String VIEW_ZD_WOMEN = BASE_URL+"/ggb/app/api/ggbWomenUser/viewZdWomen";

    public static String GET_U_CONTACTS = BASE_URL+"/ggb/app/api/ggbContacts/getListByRId";
    public static String ADD_U_CONTACTS = BASE_URL+"/ggb/app/api/ggbContacts/add";
    public static String EDIT_U_CONTACTS = BASE_URL+"/ggb/app/api/ggbContacts/edit";

    public static String GET_HIS_RECORD = BASE_URL+"/ggb/app/api/ggbWomanHisRecord/page";
    public static String ADD_WOMEN_HIS_RECORD = BASE_URL+"/ggb/app/api/ggbWomanHisRecord/add";
    public static String UPLOAD_IMAGE = UPLOAD_URL+"/ggb/mdfs/api/gfs/upload";
    public static String DOWNLOAD_IMAGE_SMALL = UPLOAD_URL+"/ggb/mdfs/api/gfs/downloadTh";

    public static String ZD_DOC_LIST = BASE_URL+"/ggb/app/api/ggbHisDoctor/listByHis";
    public static String ZD_WOMEN_LIST = BASE_URL+"/ggb/app/api/ggbWomenUser/getZdWomenPageList";


    /**
     * Builds the full-size image address by plain concatenation. For example, objectId "42" gives
     * DOWNLOAD_IMAGE + "?objectId=42&token=" + the current token. A null token becomes the text
     * "null" in the result.
     */
    public static String getFullImage(String objectId){
        return DOWNLOAD_IMAGE + "?objectId=" + objectId + "&token=" + LongSession.get().getToken();
    }

    /**
     * Same as getFullImage, but against the thumbnail path DOWNLOAD_IMAGE_SMALL.
     */
    public static String getSmallImage(String objectId){
        return DOWNLOAD_IMAGE_SMALL + "?objectId=" + objectId + "&token=" + LongSession.get().getToken();
    }

    /**
     * Returns a new map on each call, so callers can add their own request parameters without
     * affecting other requests. The token entry may be null, which HashMap accepts.
     */
    public static Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("token", LongSession.get().getToken());
        return map;
    }

}
