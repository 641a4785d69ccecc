/*
 * A lazily created singleton that wraps one OkHttpClient and sends every request asynchronously.
 * The client is built once with 60-second connect and read timeouts and a BODY-level logging
 * interceptor, whose output reaches Log.e only while the static log switch is on. Each request
 * method copies the header map into the request, builds a JSON, form, multipart or query-string
 * request, enqueues it, and passes OkHttp's failure or raw Response to the given RequestCall
 * without reading or closing it. Form posts are also tagged with their url and tracked in
 * mCallLinkedList until they finish, so cancel can find them; resetHttp shuts the client down and
 * clears the singleton so the next getInstance builds a fresh one.
 */
package com.ralvefen.lib.netserver.http;

import android.util.Log;

import com.ralvefen.lib.netserver.call.RequestCall;
import com.ralvefen.lib.netserver.http.file.FileUpModel;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpServer {

    private static final String TAG = "HttpServer";
    /**
     * Seconds; readTimeout takes the same 60 when the class loads.
     */
    private static Long connectTimeout = 60L;
    private static Long readTimeout = connectTimeout;
    /**
     * Static and checked on every log line, so logOnOff takes effect at once, even for the client
     * already built.
     */
    private static boolean openHttpLog = false;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient mOkHttpClient = null;
    private static HttpServer httpServer;

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType multipart = MediaType.parse("multipart/form-data");
    private static final MediaType octet_stream = MediaType.parse("application/octet-stream");

    private HttpServer() {
        intiHttp();
    }

    /**
     * A new instance, and with it a new client, is built on the first call and again after
     * resetHttp has cleared the field.
     */
    public static HttpServer getInstance() {
        if (httpServer == null) {
            httpServer = new HttpServer();
        }
        return httpServer;
    }

    /**
     * 初始配置
     */
    private void intiHttp() {
        //OkHttp 日志拦截器
        loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        //设置 Debug Log 模式
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //初始化网络
        mOkHttpClient = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(loggingInterceptor)
                .connectTimeout(connectTimeout, TimeUnit.SECONDS) //设置连接超时时间
                .readTimeout(readTimeout, TimeUnit.SECONDS) //设置读取超时时间
                .build();
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        // Later requests and cancel use this client; it does not get the logging interceptor
        // unless the caller added one, and downloads still use their own client.
        this.mOkHttpClient = okHttpClient;
    }
    public void logOnOff(boolean isLog){
        HttpServer.openHttpLog=isLog;
    }

    /**
     * 重置对象
     */
    public void resetHttp() {
        try {
            if (mOkHttpClient != null) {
                // Shutting the executor first stops queued calls from starting; cancelAll then
                // ends the rest, and evictAll closes pooled connections.
                mOkHttpClient.dispatcher().executorService().shutdown();
                mOkHttpClient.dispatcher().cancelAll();
                mOkHttpClient.connectionPool().evictAll();
                mOkHttpClient = null;
            }
            // A reference to this instance that is still held now has a null client, so callers
            // must go back through getInstance before sending anything.
            httpServer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * postJson异步请求
     *
     * @param url
     * @param json
     * @param requestCall
     */
    public void postJsonData(String url, String json, Map<String, String> heades, final RequestCall requestCall) {
        //添加请求头部
        Headers.Builder headerBuilder = new Headers.Builder();
        // Headers.Builder.add keeps duplicate names, so each map entry becomes one header line;
        // OkHttp rejects a null name or value by throwing before the request is built.
        if (heades != null) {
            for (Map.Entry<String, String> entry : heades.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder();
        builder.url(url).headers(headerBuilder.build());
        // A null or empty json string still sends a POST, with an empty form body, since OkHttp
        // needs a body for POST.
        if (null != json && !json.isEmpty()) {
            builder.post(FormBody.create(json, JSON));
        } else {
            FormBody.Builder formBody = new FormBody.Builder();
            builder.post(formBody.build());
        }
        Request request = builder.build();
        // The Response reaches requestCall still open; reading its body is the receiver's job.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    /**
     * postForm异步请求
     *
     * @param url
     * @param formItems
     * @param heades
     * @param requestCall
     */
    public void postFormData(String url, Map<String, String> formItems, Map<String, String> heades, final RequestCall requestCall) {
        //添加请求头部
        Headers.Builder headerBuilder = new Headers.Builder();
        if (heades != null) {
            for (Map.Entry<String, String> entry : heades.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        //添加请求参数
        FormBody.Builder formBody = new FormBody.Builder();
        if (formItems != null) {
            for (Map.Entry<String, String> entry : formItems.entrySet()) {
                formBody.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder();
        // The url becomes the tag, so cancel(url) can find this call; among the shown request
        // methods, only this one sets a tag.
        builder.url(url).headers(headerBuilder.build()).tag(url);
        builder.post(formBody.build());

        Request request = builder.build();
        Call call = mOkHttpClient.newCall(request);
        // The list is created by its field initializer before any method runs, so the call is
        // recorded before it is enqueued and cancel can see it at once.
        if (mCallLinkedList != null) {
            synchronized (mCallLinkedList) {
                mCallLinkedList.add(call);
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Each call is removed on either outcome, so the list holds only calls still in
                // flight; the lock guards against cancel and other callbacks running on other
                // threads.
                synchronized (mCallLinkedList) {
                    mCallLinkedList.remove(call);
                }
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                synchronized (mCallLinkedList) {
                    mCallLinkedList.remove(call);
                }
                requestCall.onSuccess(response);
            }
        });
    }

    /**
     * @param url            上传路径
     * @param formItems      表单参数
     * @param heades         请求头部参数
     * @param fileUpModels   上传的文件数组
     * @param requestCall    回调
     */
    public void postFile(String url, Map<String, String> formItems, Map<String, String> heades, List<FileUpModel> fileUpModels, final RequestCall requestCall) {
        Request.Builder builder = new Request.Builder();
        // This throwaway request only checks the url and yields an empty Headers builder; the real
        // request is built later from the same builder.
        Request request = builder.url(url).build();
        Headers.Builder headerBuilder = request.headers().newBuilder();
        //添加请求头部
        if (heades != null) {
            for (Map.Entry<String, String> entry : heades.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        //添加请求参数
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        if (formItems != null) {
            for (Map.Entry<String, String> entry : formItems.entrySet()) {
                multipartBody.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        //添加上传文件
        if (fileUpModels != null && fileUpModels.size() > 0) {
            for (FileUpModel fileUpModel : fileUpModels) {
                RequestBody fileBody = RequestBody.create(fileUpModel.getFile(), multipart);  //创建 RequestBody
                multipartBody.addFormDataPart("files", fileUpModel.getFile().getName(), fileBody);
            }
        }

        // headers() replaces every header on the builder with the collected set before the
        // multipart body is attached.
        builder.headers(headerBuilder.build()).post(multipartBody.build());
        Call call = mOkHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }

    /**
     * 上传二进制文件
     *
     * @param url
     * @param formItems
     * @param heades
     * @param bytes
     * @param name
     * @param requestCall
     */
    public void postFileBytes(String url, Map<String, String> formItems, Map<String, String> heades, String fileName, byte[] bytes, String name, final RequestCall requestCall) {
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        Headers.Builder headerBuilder = request.headers().newBuilder();
        //添加请求头部
        if (heades != null) {
            for (Map.Entry<String, String> entry : heades.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        //添加请求参数
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);
        if (formItems != null) {
            for (Map.Entry<String, String> formItem : formItems.entrySet()) {
                multipartBody.addFormDataPart(formItem.getKey(), formItem.getValue());
            }
        }
        //转为请求体
        if (bytes.length > 0) {
            multipartBody.addFormDataPart(name == null || name.isEmpty() ? "file" : name, fileName, RequestBody.create(bytes, octet_stream));
        }

        builder.headers(headerBuilder.build()).post(multipartBody.build());
        Call call = mOkHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    /**
     * Get请求
     *
     * @param url
     * @param params
     * @param heades
     * @param requestCall
     */
    public void get(String url, Map<String, String> params, Map<String, String> heades, final RequestCall requestCall) {
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        Headers.Builder headerBuilder = request.headers().newBuilder();
        //添加请求头部
        if (heades != null) {
            for (Map.Entry<String, String> entry : heades.entrySet()) {
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }

        // Query parameters are appended to any already in the url and encoded by HttpUrl; for
        // example "/list?page=1" with size=10 becomes "/list?page=1&size=10", and a space in a
        // value becomes %20.
        HttpUrl.Builder addQueryParameter = request.url().newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> formItem : params.entrySet()) {
                addQueryParameter.addQueryParameter(formItem.getKey(), formItem.getValue());
            }
        }
        builder.url(addQueryParameter.build()).headers(headerBuilder.build());

        Call call = mOkHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    /**
     * 下载文件
     */
    public void downLoadFiles(String url, long readTimeout, RequestCall requestCall) {
        // Each download gets its own client, with the same logging interceptor and a 60-second
        // connect timeout. A read timeout of 0 or less becomes 900 seconds, while 120 stays 120.
        // Because this client is separate, cancel and resetHttp never reach downloads.
        OkHttpClient client = new OkHttpClient().newBuilder().addNetworkInterceptor(loggingInterceptor).connectTimeout(60, TimeUnit.SECONDS).readTimeout(readTimeout > 0 ? readTimeout : 900, TimeUnit.SECONDS).build();
        Request.Builder builder = new Request.Builder();
        builder.url(url).build();

        Call call = client.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                requestCall.onFail(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                requestCall.onSuccess(response);
            }
        });
    }


    private LinkedList<Call> mCallLinkedList = new LinkedList<>();

    /**
     * 取消网络请求
     *
     * @param tag
     */
    public void cancel(Object tag) {
        // Tags are compared with equals, so a url String matches by its content.
        if (tag == null) return;
        //取消发送出去的网络请求，通过 tag 判断
        if (mOkHttpClient != null) {
            // The queued and running calls of the current client are searched first; calls made on
            // an earlier client are not seen here.
            for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Log.d(TAG, "cancel: ");
                }
            }
            for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                    Log.d(TAG, "cancel: ");
                }
            }
        }
        //取消不在请求中的网络请求，通过 tag 判断
        if (mCallLinkedList != null) {
            // The tracked list is searched under the same lock the completion callbacks use; calls
            // already cancelled in the first pass are skipped here.
            synchronized (mCallLinkedList) {
                for (Call call : mCallLinkedList) {
                    if (call.request().tag() != null) {
                        if (tag.equals(call.request().tag())) {
                            if (!call.isCanceled()) {
                                call.cancel();
                                Log.d(TAG, "cancel: " + tag);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理http日志
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        /**
         * Each message is logged at error level, and only while openHttpLog is on; with the switch
         * off, the interceptor still formats messages at BODY level, but they are dropped here.
         */
        @Override
        public void log(String message) {
            if (openHttpLog){
                Log.e(TAG, message);
            }
        }
    }

}
