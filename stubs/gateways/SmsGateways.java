/*
 * Stand-ins for the SMS platforms' servers, which deliver to phones and can't be reached here. They
 * listen on 127.0.0.1, where stubs/hosts points the platforms' host names: UCPASS SMS on 443
 * (HTTPS) and its voice calls on 80, CCPREST on 8883 (HTTPS), MXTONG on 8080 (HTTPS), and the
 * lease-centre web service (LeaseCenterService) at sms.properties url. Each checks what its platform checks
 * against the accounts it is started with, records and prints what it accepts, and answers in the
 * form that the calling class parses.
 * Start: stubs/run gateways.SmsGateways ACCOUNT_SID=AUTH_TOKEN ... &
 */
package gateways;

import com.dortavel.sms.util.ResourceUtil;
import com.dortavel.sms.util.ValidateUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.ws.Endpoint;

public class SmsGateways {
	/**
	 * Every accepted message as "PLATFORM phone text", in the order they came.
	 */
	public static final List<String> received = Collections.synchronizedList(new ArrayList<>());
	private static final Map<String, String> accounts = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Map<String, String> known = new HashMap<>();
		for (String arg : args) {
			String[] account = arg.split("=", 2);
			known.put(account[0], account[1]);
		}
		start(known);
	}

	/**
	 * Starts all stand-ins, knowing the given account sid and token pairs. The HTTPS ones serve the
	 * certificate of the trust store that the JVM is given (stubs/gateways.p12).
	 */
	public static void start(Map<String, String> known) throws Exception {
		accounts.putAll(known);
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		serve(443, ssl, "/ol/sms/", SmsGateways::ucpass);
		serve(80, null, "/2017-06-30/", SmsGateways::ucpassVoice);
		serve(8883, ssl, "/2013-12-26/", SmsGateways::ccpRest);
		serve(8080, ssl, "/GateWay/", SmsGateways::mxtong);
		Endpoint.publish(ResourceUtil.getProperty("url").replace("?wsdl", ""), new LeaseCenterService());
	}

	private static void serve(int port, SSLContext ssl, String path, Function<HttpExchange, String> platform) throws IOException {
		InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
		HttpServer server = ssl == null ? HttpServer.create(address, 0) : HttpsServer.create(address, 0);
		if (ssl != null) {
			((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(ssl));
		}
		server.createContext(path, exchange -> {
			byte[] reply = platform.apply(exchange).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
	}

	/**
	 * UCPASS SMS: sid and token in the JSON body.
	 */
	private static String ucpass(HttpExchange exchange) {
		JsonObject request = json(exchange);
		String mobile = text(request, "mobile");
		if (!text(request, "token").equals(accounts.get(text(request, "sid"))) || mobile.isEmpty()
				|| text(request, "appid").isEmpty() || text(request, "templateid").isEmpty()) {
			return "{\"code\":\"100015\",\"msg\":\"refused\"}";
		}
		record("UCPASS", mobile, text(request, "param"));
		return "{\"code\":\"000000\",\"smsid\":\"" + newId() + "\",\"mobile\":\"" + mobile + "\",\"create_date\":\"" + now() + "\"}";
	}

	/**
	 * UCPASS voice: a signed request, the call under the key voiceVerify.
	 */
	private static String ucpassVoice(HttpExchange exchange) {
		JsonObject request = json(exchange).getAsJsonObject("voiceVerify");
		String to = text(request, "to");
		if (!signed(exchange) || to.isEmpty() || text(request, "appId").isEmpty()) {
			return "{\"resp\":{\"respCode\":\"100500\"}}";
		}
		record("UCPASS-VOICE", to, text(request, "captchaCode"));
		return "{\"resp\":{\"respCode\":\"000000\",\"voiceVerify\":{\"callId\":\"" + newId() + "\",\"createDate\":\"" + now() + "\"}}}";
	}

	/**
	 * CCPREST template SMS and voice codes: a signed request, answered in XML.
	 */
	private static String ccpRest(HttpExchange exchange) {
		boolean voice = exchange.getRequestURI().getPath().endsWith("/Calls/VoiceVerify");
		JsonObject request = json(exchange);
		String to = text(request, "to");
		if (!signed(exchange) || to.isEmpty() || text(request, "appId").isEmpty() || !voice && text(request, "templateId").isEmpty()) {
			return "<Response><statusCode>160000</statusCode></Response>";
		}
		if (voice) {
			record("CCPREST-VOICE", to, text(request, "verifyCode"));
			return "<Response><statusCode>000000</statusCode><VoiceVerify><callSid>" + newId() + "</callSid><dateCreated>" + now()
					+ "</dateCreated></VoiceVerify></Response>";
		}
		record("CCPREST", to, request.getAsJsonArray("datas").get(0).getAsString());
		return "<Response><statusCode>000000</statusCode><TemplateSMS><smsMessageSid>" + newId() + "</smsMessageSid><dateCreated>" + now()
				+ "</dateCreated></TemplateSMS></Response>";
	}

	/**
	 * MXTONG: a form with Account and Password, answered in XML.
	 */
	private static String mxtong(HttpExchange exchange) {
		Map<String, String> form = form(body(exchange));
		String phones = form.getOrDefault("Phones", "");
		if (!form.getOrDefault("Password", "").equals(accounts.get(form.getOrDefault("Account", ""))) || phones.isEmpty()
				|| form.getOrDefault("UserID", "").isEmpty()) {
			return "<ROOT><RetCode>Faild</RetCode><Message>refused</Message></ROOT>";
		}
		int count = record("MXTONG", phones, form.get("Content"));
		return "<ROOT><RetCode>Sucess</RetCode><JobID>" + newId() + "</JobID><OKPhoneCounts>" + count + "</OKPhoneCounts><StockReduced>"
				+ count + "</StockReduced><ErrPhones></ErrPhones></ROOT>";
	}

	/**
	 * Authorization is Base64(sid:timestamp) of the sid in the path, and sig is MD5(sid + token +
	 * timestamp) with that sid's token.
	 */
	private static boolean signed(HttpExchange exchange) {
		String sid = exchange.getRequestURI().getPath().split("/")[3];
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		String[] sidAndTime = new String(Base64.getDecoder().decode(authorization == null ? "" : authorization), StandardCharsets.UTF_8).split(":");
		return sidAndTime.length == 2 && sidAndTime[0].equals(sid) && accounts.containsKey(sid)
				&& ValidateUtil.MD5(sid + accounts.get(sid) + sidAndTime[1]).equals(form(exchange.getRequestURI().getRawQuery()).get("sig"));
	}

	/**
	 * Records and prints one message a number of the comma-separated list; returns how many.
	 */
	static int record(String platform, String phones, String text) {
		String[] numbers = phones.split(",");
		for (String phone : numbers) {
			String message = platform + " " + phone + " " + text;
			System.out.println("stand-in received: " + message);
			received.add(message);
		}
		return numbers.length;
	}

	static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static String now() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
	}

	private static String body(HttpExchange exchange) {
		try (InputStream in = exchange.getRequestBody()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JsonObject json(HttpExchange exchange) {
		return JsonParser.parseString(body(exchange)).getAsJsonObject();
	}

	private static String text(JsonObject object, String key) {
		JsonElement value = object.get(key);
		return value == null || value.isJsonNull() ? "" : value.getAsString();
	}

	private static Map<String, String> form(String encoded) {
		Map<String, String> fields = new HashMap<>();
		for (String field : (encoded == null ? "" : encoded).split("&")) {
			String[] pair = field.split("=", 2);
			fields.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
		}
		return fields;
	}
}
