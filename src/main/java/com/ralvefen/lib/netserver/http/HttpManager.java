/*
 * A static facade over the HttpServer singleton for JSON posts, form posts, GETs, multipart
 * uploads and streamed downloads. Each public method wraps the caller's HttpCallback in a
 * RequestCall of Response: failures go straight to onFail, and responses pass through parseResult,
 * which hands over either the raw body text or a fastjson object of the callback's type. The
 * shorter overloads fill in null for headers, form items or query parameters and delegate to the
 * full form. HttpServer enqueues every request, so these callbacks run on OkHttp's worker threads,
 * not on the caller's thread. Downloads skip parsing and pass the open body stream on instead.
 */
package com.ralvefen.lib.netserver.http;

import com.alibaba.fastjson.JSONObject;
import com.ralvefen.lib.netserver.call.HttpCallback;
import com.ralvefen.lib.netserver.call.HttpProgressCallback;
import com.ralvefen.lib.netserver.call.RequestCall;
import com.ralvefen.lib.netserver.call.UploadRequestCall;
import com.ralvefen.lib.netserver.http.file.DownModel;
import com.ralvefen.lib.netserver.http.file.FileUpModel;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 封装后的上层使用
 */
public class HttpManager {


    /**
     * Turns a response into the callback's result type. The status code is not examined here; only
     * the body is.
     */
    private static void parseResult(Response response, HttpCallback httpCallback) {
        try {
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once and only on this path.
            String result = response.body().string();    //把服务器返回的结果response转换为string
            Type type = httpCallback.getGenericityType();
            Boolean isStr=false;
            // Only a plain Class can match; a parameterized type such as a List of some model is a
            // ParameterizedType and always goes to JSON parsing. The check compares the simple
            // name only, so "String" or "Object" selects the raw text.
            if (type instanceof Class) {
                String simpleName = ((Class) type).getSimpleName();
                switch (simpleName) {
                    case "Object":
                    case "String":
                        isStr=true;
                        break;
                }
            }
            if (isStr){
                httpCallback.onSuccess(result);
            }else {
                // fastjson builds an instance of the callback's declared type from the body text;
                // a body that does not fit that type throws and is reported through onFail.
                httpCallback.onSuccess(JSONObject.parseObject(result, type));
            }
        } catch (Exception e) {
            httpCallback.onFail(e);
        }
    }

    /********************************
     * Post
     ********************************/
    public static void postJson(String url, String json, HttpCallback httpCallback) {
        // Passing null headers sends the request without extra headers.
        postJson(url, json, null, httpCallback);
    }

    public static void postJson(String url, String json, Map<String, String> heades, HttpCallback httpCallback) {
        // The adapter runs on OkHttp's callback thread, so the caller's callback must move any UI
        // work to the main thread itself.
        HttpServer.getInstance().postJsonData(url, json, heades, new RequestCall<Response>() {
            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
            }

            @Override
            public void onSuccess(Response response) {
                parseResult(response, httpCallback);
            }
        });
    }

    public static void postForm(String url, Map<String, String> formItems, HttpCallback httpCallback) {
        postForm(url, formItems, null, httpCallback);
    }

    public static void postForm(String url, Map<String, String> formItems, Map<String, String> heades, HttpCallback httpCallback) {
        HttpServer.getInstance().postFormData(url, formItems, heades, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response response) {
                parseResult(response, httpCallback);
            }

            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
            }
        });
    }

    /********************************
     * Get
     ********************************/
    public static void get(String url, HttpCallback httpCallback) {
        get(url, null, null, httpCallback);
    }

    public static void get(String url, Map<String, String> params, HttpCallback httpCallback) {
        get(url, params, null, httpCallback);
    }

    public static void get(String url, Map<String, String> params, Map<String, String> heades, HttpCallback httpCallback) {
        HttpServer.getInstance().get(url, params, heades, new RequestCall<Response>() {
            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
            }

            @Override
            public void onSuccess(Response response) {
                parseResult(response, httpCallback);
            }
        });
    }


    /********************************
     * 文件上传
     ********************************/
    public static void upFile(String url, Map<String, String> formItems, FileUpModel fileUpModel, HttpCallback httpCallback) {
        // A single file is wrapped in a one-element list, so every upload takes the same multipart
        // path.
        List<FileUpModel> list = new ArrayList<>();
        list.add(fileUpModel);
        upFile(url, formItems, list, httpCallback);
    }

    public static void upFile(String url, List<FileUpModel> fileUpModelList, HttpCallback httpCallback) {
        // Both form items and headers are null here, so the multipart body has only file parts.
        upFile(url, null, null, fileUpModelList, httpCallback);
    }

    public static void upFile(String url, Map<String, String> formItems, List<FileUpModel> fileUpModelList, HttpCallback httpCallback) {
        upFile(url, formItems, null, fileUpModelList, httpCallback);
    }

    public static void upFileProgress(String url, Map<String, String> formItems, List<FileUpModel> fileUpModelList, HttpProgressCallback httpProgressCallback){
        upFileProgress(url, formItems, null, fileUpModelList, httpProgressCallback);
    }

    public static void upFile(String url, Map<String, String> formItems, Map<String, String> heades, List<FileUpModel> fileUpModelList, HttpCallback httpCallback) {
        // The response is parsed just like a form post; on failure the stack trace is printed
        // after the caller has been told.
        HttpServer.getInstance().postFile(url, formItems, heades, fileUpModelList, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response response) {
                parseResult(response, httpCallback);
            }

            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
                e.printStackTrace();
            }
        });
    }

    public static void upFileProgress(String url, Map<String, String> formItems, Map<String, String> heades, List<FileUpModel> fileUpModelList, HttpProgressCallback httpCallback) {
        // The UploadRequestCall adapter forwards progress reports to the caller's onProgress
        // without changing them.
        HttpServer.getInstance().postFile(url, formItems, heades, fileUpModelList, new UploadRequestCall<Response>() {
            @Override
            public void onProgress(long progress,long total) {
                httpCallback.onProgress(progress,total);
            }

            @Override
            public void onSuccess(Response response) {
                // HttpProgressCallback extends HttpCallback, so the same body parsing applies to
                // the upload's response.
                parseResult(response, httpCallback);
            }

            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
                e.printStackTrace();
            }
        });
    }

    public static void upFileBytes(String url, Map<String, String> formItems, String fileName, byte[] bytes, String name, HttpCallback httpCallback) {
        // Null headers; the byte array goes up as one octet-stream part named after name, or
        // "file" when name is empty.
        upFileBytes(url, formItems, null, fileName, bytes, name, httpCallback);
    }

    public static void upFileBytes(String url, Map<String, String> formItems, Map<String, String> heades, String fileName, byte[] bytes, String name, HttpCallback httpCallback) {
        HttpServer.getInstance().postFileBytes(url, formItems, heades, fileName, bytes, name, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response response) {
                parseResult(response, httpCallback);
            }

            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
                e.printStackTrace();
            }
        });
    }


    /********************************
     * 文件下载
     ********************************/
    public static void downFileToStream(String url, HttpCallback<DownModel> httpCallback) {
        // A read timeout of 0 makes HttpServer use its own 900-second default for the download.
        downFileToStream(url, 0, httpCallback);
    }

    public static void downFileToStream(String url, long readTimeout, HttpCallback<DownModel> httpCallback) {
        HttpServer.getInstance().downLoadFiles(url, readTimeout, new RequestCall<Response>() {
            @Override
            public void onSuccess(Response response) {
                try {
                    // The stream stays open after this returns, and the response is not closed
                    // here; whoever holds the DownModel reads and closes it. contentLength is -1
                    // when the server sends no length.
                    InputStream is = response.body().byteStream();
                    long len = response.body().contentLength();
                    httpCallback.onSuccess(new DownModel(is, len));
                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(Exception e) {
                httpCallback.onFail(e);
            }
        });
    }

}
