-- The rows of one app for README's commands, into a database that sms.sql was loaded into: token
-- token1, domain sms.example.com, IP 127.0.0.1, on UCPASS; its account sid1/token1 on every
-- platform (start the stand-ins with sid1=token1); one number with its SZFDC_PASSWORD_LOGIN row.
INSERT INTO SMS_CONFIGURE (APP_ID, PLATFORM_ID, APP_NAME, APP_SITE_DOMAIN, APP_SITE_IP, TOKEN, MIN_INTERVAL, MAX_RESEND_TIMES)
	VALUES (1, 1, 'example', 'sms.example.com', '127.0.0.1', 'token1', 0, 20);
INSERT INTO SMS_PLATFORM_CONFIGURE VALUES (1, 1, 'app1', 'template1', 'sid1', 'token1');
INSERT INTO SMS_PLATFORM_CONFIGURE VALUES (1, 2, 'app1', 'template1', 'sid1', 'token1');
INSERT INTO SMS_PLATFORM_CONFIGURE VALUES (1, 3, 'app1', 'template1', 'sid1', 'token1');
INSERT INTO SMS_PLATFORM_CONFIGURE VALUES (1, 4, 'app1', '【示例】', 'sid1', 'token1');
INSERT INTO SZFDC_PASSWORD_LOGIN (PHONE) VALUES ('13800000001');
