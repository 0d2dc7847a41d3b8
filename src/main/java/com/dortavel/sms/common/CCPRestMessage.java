/*
 * Sends template text messages and voice verification codes through a signed REST gateway, using
 * per-app credentials looked up from SmsDao under the CCPREST platform id. Each public method
 * builds a JSON body with Gson and passes it to sendRequest, which signs the URL and sets the
 * Authorization header. The XML reply is then parsed into result models by a restricted XStream.
 * Both methods return 0 when the status code is 000000 and the parsed numeric code for any other
 * code. They return -1 for missing configuration, transport failure, a non-2xx reply or a parse
 * error.
 */
package com.dortavel.sms.common;

import com.google.gson.Gson;
import com.dortavel.sms.dao.SmsDao;
import com.dortavel.sms.entity.SmsPlatformConfigure;
import com.dortavel.sms.model.CCPRequest;
import com.dortavel.sms.model.CCPResult;
import com.dortavel.sms.model.CCPTemplateSMS;
import com.dortavel.sms.model.CCPVoiceRequest;
import com.dortavel.sms.model.CCPVoiceResult;
import com.dortavel.sms.model.CCPVoiceVerifyResult;
import com.dortavel.sms.util.BASE64Encoder;
import com.dortavel.sms.util.ValidateUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CCPRestMessage {

    /**
     * 服务器域名
     */
    private final String serverIP = "app.cloopen.com";
    /**
     * 服务器端口
     */
    private final String serverPort = "8883";
    /**
     * Combined with the platform id to look up this app's credentials and template on every send.
     */
    private long appId;
    private OkHttpClient okHttpClient;

    /**
     * Only reachable through getInstance, which always builds a fresh object with its own
     * OkHttpClient.
     */
    private CCPRestMessage(long appId) {
        okHttpClient = new OkHttpClient();
        this.appId = appId;
    }

    public static CCPRestMessage getInstance(long appId) {
        return new CCPRestMessage(appId);
    }

    /**
     * Starts by denying every type, then allows nulls, primitives, arrays, collections, maps,
     * String, Date and the model package, so a reply can only become one of these types. A new
     * instance is built per call because each caller adds its own aliases.
     */
    private static XStream createXStream() {
        XStream xStream = new XStream();
        xStream.addPermission(NoTypePermission.NONE);
        xStream.addPermission(NullPermission.NULL);
        xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
        xStream.addPermission(ArrayTypePermission.ARRAYS);
        xStream.allowTypeHierarchy(Collection.class);
        xStream.allowTypeHierarchy(Map.class);
        xStream.allowTypes(new Class[]{String.class, Date.class});
        xStream.allowTypesByWildcard(new String[]{"com.dortavel.sms.model.**"});
        return xStream;
    }

    /**
     * @Title: SendMessage
     * @Description: 云通讯模板短信发送
     * @param @param smsDao
     * @param @param phoneNums
     * @param @param randcode
     * @param @return 参数
     * @return int 返回类型
     * @throws
     */
    public int SendMessage(SmsDao smsDao, String phoneNums, String randcode) {
        // Configuration is read on every call; a null row means no credentials for this app and
        // platform, and no request is made.
        SmsPlatformConfigure platformConfigure = smsDao.getPlatformConfigure(appId, PlatFormId.CCPREST.getID());
        if (platformConfigure == null) return -1;
        CCPRequest ccpRequest = new CCPRequest();
        ccpRequest.setAppId(platformConfigure.getPlatformAppId());
        ccpRequest.setTo(phoneNums);
        ccpRequest.setTemplateId(platformConfigure.getTemplateId());
        // The code is the only template parameter.
        ccpRequest.setDatas(new String[]{randcode});
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(ccpRequest));
        // A null result means building or executing the call threw inside sendRequest.
        Response response = sendRequest("SMS", "TemplateSMS", body, platformConfigure);
        try {
            if(response==null)return -1;
            if (!response.isSuccessful()) {
                // The body is not read on this path, so the response is closed here to release the
                // connection.
                response.close();
                return -1;
            }
            String content = response.body().string();
            System.out.println("云通讯短信验证:" + content);
            XStream xStream = createXStream();
            // These aliases map the reply's root element and its nested element to the model
            // classes.
            xStream.alias("Response", CCPResult.class);
            xStream.alias("TemplateSMS", CCPTemplateSMS.class);
            CCPResult ccpResult = (CCPResult) xStream.fromXML(content);
            // For example, a status code of "160040" returns 160040. A null or non-numeric code
            // makes parseInt throw, and the catch below turns that into -1.
            if ("000000".equals(ccpResult.getStatusCode()))
                return 0;
            return Integer.parseInt(ccpResult.getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Follows the same steps as SendMessage, but uses the voice request and the Calls/VoiceVerify
     * action, and parses the reply into the voice result models.
     */
    public int sendVoiceCode(SmsDao smsDao, String phoneNum, String randcode) {
        SmsPlatformConfigure platformConfigure = smsDao.getPlatformConfigure(appId, PlatFormId.CCPREST.getID());
        if (platformConfigure == null) return -1;
        CCPVoiceRequest ccpVoiceRequest = new CCPVoiceRequest();
        ccpVoiceRequest.setAppId(platformConfigure.getPlatformAppId());
        ccpVoiceRequest.setTo(phoneNum);
        ccpVoiceRequest.setVerifyCode(randcode);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gson.toJson(ccpVoiceRequest));
        Response response = sendRequest("Calls", "VoiceVerify", body, platformConfigure);
        try {
            if(response==null)return  -1;
            if (!response.isSuccessful()) {
                response.close();
                return -1;
            }
            String content = response.body().string();
            System.out.println("云通讯语音验证:" + content);
            XStream xStream = createXStream();
            xStream.alias("Response", CCPVoiceResult.class);
            xStream.alias("VoiceVerify", CCPVoiceVerifyResult.class);
            CCPVoiceResult ccpVoiceResult = (CCPVoiceResult) xStream.fromXML(content);
            if ("000000".equals(ccpVoiceResult.getStatusCode()))
                return 0;
            return Integer.parseInt(ccpVoiceResult.getStatusCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Builds the URL from the account SID, the two action path segments and a signature. For
     * example, ("SMS", "TemplateSMS") yields .../Accounts/{sid}/SMS/TemplateSMS?sig=... on the
     * fixed host and port. The caller gets the open Response and must close it or read its body.
     */
    private Response sendRequest(String action1, String action2, RequestBody body, SmsPlatformConfigure platformConfigure) {
        String requestUrl = "/2013-12-26/Accounts/%s/%s/%s?sig=%s";
        String accountSid = platformConfigure.getAccountSid();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp is taken once so that the signature and the Authorization header carry the
        // same value.
        String timestamp = simpleDateFormat.format(new Date());
        // sig = MD5(accountSid + authToken + timestamp); Authorization = Base64(accountSid:timestamp)
        String sigParameter = ValidateUtil.MD5(platformConfigure.getAccountSid() + platformConfigure.getAuthToken() + timestamp);
        requestUrl = "https://" + serverIP + ":" + serverPort + String.format(requestUrl, accountSid, action1, action2, sigParameter);
        Request request;
        try {
            BASE64Encoder encoder = new BASE64Encoder();
            request = new Request.Builder()
                    .url(requestUrl).header("Authorization", encoder.encode((platformConfigure.getAccountSid() + ":" + timestamp).getBytes("utf-8")))
                    .post(body)
                    .build();
            // Runs synchronously on the caller's thread. Any exception, including an encoding or
            // I/O failure, is printed and null is returned.
            return okHttpClient.newCall(request).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




}
