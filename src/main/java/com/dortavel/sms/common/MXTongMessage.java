/*
 * Sends a text message through a form-encoded HTTP gateway, using credentials stored under the
 * MXTONG platform id in SmsDao. sendMessage appends the template id to the content and URL-encodes
 * it. It then posts the form with the account fields and parses the XML reply with a restricted
 * XStream. It returns 0 only when the reply's RetCode equals the literal it checks for, and -1 in
 * every other case.
 */
package com.dortavel.sms.common;

import com.dortavel.sms.dao.SmsDao;
import com.dortavel.sms.entity.SmsPlatformConfigure;
import com.dortavel.sms.model.MXTongResult;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.ArrayTypePermission;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MXTongMessage {
    private OkHttpClient okHttpClient;
    private long appId;

    /**
     * Requests go to BASE_URL + BATCH_SEND.
     */
    private static final String BASE_URL = "https://www.sz10690.com:8080/GateWay/Services.asmx";

    private static final String BATCH_SEND = "/DirectSend";

    private MXTongMessage(long appId) {
        okHttpClient = new OkHttpClient();
        this.appId = appId;

    }

    public static MXTongMessage getInstance(long appId) {
        return new MXTongMessage(appId);
    }

    /**
     * Uses the same allowlist as the other gateway classes: everything is denied except basic
     * types, collections, maps and the model package.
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

    public int sendMessage(SmsDao smsDao, String phoneNums, String msgContent) {
        SmsPlatformConfigure platformConfigure = smsDao.getPlatformConfigure(appId, PlatFormId.MXTONG.getID());
        if (platformConfigure == null) return -1;
        try {
            // The template id is appended to the message text and both are encoded together,
            // because the content is placed inside a form body where & or = would split fields.
            msgContent = URLEncoder.encode(msgContent + platformConfigure.getTemplateId(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return -1;
        }
        // UserID carries the platform app id, Account the account SID and Password the auth token.
        // SendTime is left empty, and SendType and PostFixNumber are fixed at 1.
        String vData = String.format("UserID=%s&Account=%s&Password=%s&Phones=%s&Content=%s&SendTime=%s&SendType=%s&PostFixNumber=%s", platformConfigure.getPlatformAppId(),platformConfigure.getAccountSid(), platformConfigure.getAuthToken(), phoneNums, msgContent, "", 1, 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), vData);
        Request request = new Request.Builder()
                .url(BASE_URL + BATCH_SEND)
                .post(body)
                .build();
        try {
            Response response = okHttpClient.newCall(request).execute();
            // The body is unread on this path, so the response is closed explicitly.
            if (!response.isSuccessful()) {
                response.close();
                return -1;
            }
            String content = response.body().string();
            System.out.println("麦迅通短信:" + content);
            XStream xStream = createXStream();
            // Maps the reply's ROOT element to MXTongResult.
            xStream.alias("ROOT", MXTongResult.class);
            MXTongResult mxTongResult=(MXTongResult)xStream.fromXML(content);
            // Any other RetCode, including null, yields -1.
            if(!"Sucess".equals(mxTongResult.getRetCode()))
             {
                return -1;
              }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
