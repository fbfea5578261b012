/*
 * Uploads a local file to Alibaba Cloud OSS under a given object key and reports progress, success
 * or failure through UploadCallback. uploadImage checks its inputs and builds a PutObjectRequest
 * with a CRC64 check and a server callback. It then creates a fresh OSSClient that fetches STS
 * credentials from the token endpoint and starts an asynchronous put. The type argument passes
 * through unchanged to onUploadSuccess.
 */
package app.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rallarex.basisframe.MyApplication;

import app.net.ApiManager;

import java.io.File;
import java.util.HashMap;

public class OssUploader {

    public static OssUploader instance=null;

    /**
     * Creates the shared uploader lazily without locking; the uploader holds no per-upload state,
     * because each call builds its own request and client.
     */
    public static OssUploader getInstance() {
        if (instance == null) {
            instance = new OssUploader();
        }

        return instance;
    }

    /**
     * Receives one upload's outcome: onProgress may fire many times, then onUploadSuccess or
     * onUploadFailure runs when the put ends.
     */
    public interface UploadCallback{
        void onUploadSuccess(int type,String fileName, String url, Long size);

        void onUploadFailure();

        void onProgress(int uploadProgress);
    }

    public void uploadImage(String objectKey, String filePath, int type,UploadCallback callback) {
        // Both early returns only log, so the callback hears nothing about an empty key or a
        // missing file.
        if ( objectKey.equals("")){
            Log.w("AsyncPutImage", "ObjectNull" );
            return;
        }
        final File file =  new File(filePath);
        if ( !file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath );
            return;
        } // 构造上传请求
        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest("example-bucket", objectKey, filePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // 用于直传时回源业务服务器
                put("callbackUrl", ApiManager.resolve("https://api.example/index.php/oss/get_sts_token"));
                // OSS replaces ${object} with the stored object key when it posts this body to
                // callbackUrl.
                put("callbackBody", "filename=${object}");
            }
        });
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Percent of bytes sent in integer arithmetic, multiplying before dividing: 512 of
                // 2048 bytes gives 51200/2048 = 25.
                int uploadProgress = (int) ((currentSize*100/totalSize));
                // 回调进度
                callback.onProgress(uploadProgress);
            }
        });

            OSSLog.logDebug(" asyncPutObject ");
            // 设置OSS配置。
            // STS 临时授权访问方式。
            String endpoint = ApiManager.resolve("https://oss-cn-hangzhou.aliyuncs.com");
            String url = ApiManager.resolve("https://api.example/index.php/oss/get_sts_token");
            // The provider fetches temporary STS credentials from this endpoint when the client
            // needs them.
            OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(url);
            //configuration
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.enableLog();
            // A new client is built for each upload, so these settings and the credential provider
            // are not shared between calls.
            OSSClient ossClient = new OSSClient(MyApplication.instance, endpoint, credentialProvider, conf);
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    Log.e("CallbackReturnBody", result.getServerCallbackReturnBody());
                    Log.e("name>>", request.getObjectKey());

                    String uploadFilePath = request.getUploadFilePath();
                    // Takes the text after the last slash as the name, e.g. "/sdcard/pics/a.jpg"
                    // gives "a.jpg".
                    String fileName = uploadFilePath.substring(uploadFilePath.lastIndexOf("/") + 1);
                    // The public URL joins AppUtils.IMAGE_HOST and the object key before
                    // ApiManager.resolve processes it; the size is the local file length, boxed to
                    // Long.
                    String imageUrl = ApiManager.resolve(AppUtils.IMAGE_HOST + request.getObjectKey());
                    callback.onUploadSuccess(type,fileName, imageUrl, file.length());
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常如网络异常等。
                        clientException.printStackTrace();
                    }
                    // Client and service exceptions are each logged when present, and
                    // onUploadFailure runs whichever one caused the failure.
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    callback.onUploadFailure();
                }
            });



    }
}
