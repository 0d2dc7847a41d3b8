/*
 * Sends template text messages and voice verification codes through two HTTP APIs, with
 * credentials stored in SmsDao under the UCPASS platform id. sendMessage posts the credentials and
 * template parameters as JSON, choosing the batch or single endpoint from the number of
 * comma-separated mobiles. sendVoiceCode signs its URL with MD5 of sid+token+timestamp and adds a
 * Base64 Authorization header. Both methods parse the JSON reply with Gson and return 0 for code
 * 000000, the numeric code otherwise, and -1 for missing configuration, a non-2xx reply or an I/O
 * error.
 */
package com.dortavel.sms.common;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortavel.sms.dao.SmsDao;
import com.dortavel.sms.entity.SmsPlatformConfigure;
import com.dortavel.sms.model.UcPassRequest;
import com.dortavel.sms.model.UcPassResult;
import com.dortavel.sms.model.UcPassVoiceRequest;
import com.dortavel.sms.model.UcPassVoiceResult;
import com.dortavel.sms.util.BASE64Encoder;
import com.dortavel.sms.util.ValidateUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UcpaasMessage {

    private final String BASE_URL = "https://open.ucpaas.com/ol/sms";

    private final String BATCH_URL = "/sendsms_batch";

    private final String SINGLE_URL = "/sendsms";

    private long appId;

    /**
     * Shared JSON media type for the text-message body.
     */
    public final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private OkHttpClient okHttpClient;

    private UcpaasMessage(long appId){
        okHttpClient = new OkHttpClient();
        this.appId=appId;
    }

    public static UcpaasMessage getInstance(long appId){
        return new UcpaasMessage(appId);
    }

    /**
     * Note the argument order: template parameters first, then the comma-separated mobiles.
     */
    public int sendMessage(SmsDao smsDao,String param,String mobiles){
        SmsPlatformConfigure platformConfigure= smsDao.getPlatformConfigure(appId,PlatFormId.UCPASS.getID());
        if(platformConfigure==null)return -1;
        // Returns -9, which is distinct from -1, so callers can tell missing numbers apart from
        // configuration or network failures.
        if(mobiles==null||"".equals(mobiles))
        return -9;
        String[] phoneNums=mobiles.split(",");
        String URL="";
        // For example, mobiles "111,222" splits into two parts and uses the batch URL, while "111"
        // uses the single URL. The full string is sent unchanged in both cases.
        if(phoneNums.length>1){
            URL=BASE_URL+BATCH_URL;
        }else
            URL=BASE_URL+SINGLE_URL;
        UcPassRequest ucPassRequest=new UcPassRequest();
        // The SID and token travel in the JSON body rather than in headers.
        ucPassRequest.setSid(platformConfigure.getAccountSid());
        ucPassRequest.setToken(platformConfigure.getAuthToken());
        ucPassRequest.setAppid(platformConfigure.getPlatformAppId());
        ucPassRequest.setTemplateid(platformConfigure.getTemplateId());
        ucPassRequest.setParam(param);
        ucPassRequest.setMobile(mobiles);
        Gson gson=new Gson();
        RequestBody body=RequestBody.create(JSON,gson.toJson(ucPassRequest));
        Request request = new Request.Builder()
                .url(URL)
                .post(body)
                .build();
        try {
            Response response=okHttpClient.newCall(request).execute();
            // The body is read and logged before the status check, so error replies are printed
            // too.
            String content=response.body().string();
            System.out.println("云之讯:"+content);
            if(!response.isSuccessful())
                return -1;
            Type type = new TypeToken<UcPassResult>() {}.getType();
            UcPassResult ucPassResult=gson.fromJson(content,type);
            // Only IOException is caught here, so a null or non-numeric code makes parseInt throw
            // out of this method.
            if("000000".equals(ucPassResult.code))
               return 0;
            return Integer.parseInt(ucPassResult.code);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int sendVoiceCode(SmsDao smsDao,String phoneNum,String randcode){
        SmsPlatformConfigure platformConfigure= smsDao.getPlatformConfigure(appId,PlatFormId.UCPASS.getID());
        if(platformConfigure==null)return -1;
        // This endpoint takes the account SID and a signature in the URL, unlike sendMessage,
        // which puts the credentials in the body.
        String voiceCodeUrl = "http://message.ucpaas.com/2017-06-30/Accounts/%s/Calls/voiceVerify?sig=%s";
        String accountSid = platformConfigure.getAccountSid();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String timestamp = simpleDateFormat.format(new Date());
        // The same timestamp feeds both the signature and the Authorization header.
        String sigParameter = ValidateUtil.MD5(platformConfigure.getAccountSid() + platformConfigure.getAuthToken() + timestamp);
        voiceCodeUrl = String.format(voiceCodeUrl, accountSid, sigParameter);
        UcPassVoiceRequest ucPassVoiceRequest=new UcPassVoiceRequest();
        ucPassVoiceRequest.setAppId(platformConfigure.getPlatformAppId());
        ucPassVoiceRequest.setTo(phoneNum);
        ucPassVoiceRequest.setCaptchaCode(randcode);
        // Sets the fixed play count to "2".
        ucPassVoiceRequest.setPlayTimes("2");
        Map<String ,Object> map=new HashMap<>();
        // Wraps the request under a "voiceVerify" key, producing a body of the form
        // {"voiceVerify":{...}}.
        map.put("voiceVerify", ucPassVoiceRequest);
        Gson gson=new Gson();
        System.out.println("voiceVerify:"+ gson.toJson(map));
        System.out.println("voiceCodeUrl:"+ voiceCodeUrl);
        RequestBody body= RequestBody.create(MediaType.parse("application/json;charset=utf-8"),gson.toJson(map));
        Request request;
        try {
            BASE64Encoder encoder = new BASE64Encoder();
            request = new Request.Builder()
                    .url(voiceCodeUrl).header("Authorization", encoder.encode((platformConfigure.getAccountSid() + ":" + timestamp).getBytes("utf-8")))
                    .post(body)
                    .build();
            Response response = okHttpClient.newCall(request).execute();
            String content = response.body().string();
            System.out.println("云之讯语音验证:" + content);
            if (!response.isSuccessful())
                return -1;
            Type type = new TypeToken<UcPassVoiceResult>() {}.getType();
            UcPassVoiceResult  ucPassVoiceResult= gson.fromJson(content, type);
            // The result code is nested under resp. A missing resp or an unparsable code throws
            // and is turned into -1 by the catch below.
            if ("000000".equals(ucPassVoiceResult.resp.respCode))
                return 0;
            return Integer.parseInt(ucPassVoiceResult.resp.respCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
