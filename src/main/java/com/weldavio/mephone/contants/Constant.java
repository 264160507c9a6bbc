package com.weldavio.mephone.contants;

public class Constant {

    public static class API {
        /**
         * The backend's address: the system property mephone.baseURL, else the backend
         * replacement on this machine.
         */
        public static final String baseURL = System.getProperty("mephone.baseURL", "http://127.0.0.1:18080/");

        /**
         * Paths are relative to baseURL and must not start with a slash.
         */
        public static final String sendCode = "api/sendCode";
        public static final String login = "api/login";
        public static final String weChatLogin = "api/weChatLogin";
        public static final String bindPhone = "api/bindPhone";
        public static final String getUserInfo = "api/getUserInfo";
        public static final String logOff = "api/logOff";
        public static final String getCodeCountry = "api/getCodeCountry";
        public static final String getCountry = "api/getCountry";
        public static final String getLan = "api/getLan";
        public static final String getVoice = "api/getVoice";
        public static final String getCost = "api/getCost";
        public static final String getGoods = "api/getGoods";
        public static final String payAli = "api/payAli";
        public static final String payWeChat = "api/payWeChat";
        public static final String queryPayOrder = "api/queryPayOrder";
        public static final String getOrder = "api/getOrder";
        public static final String getConsumption = "api/getConsumption";
        public static final String addPhoneRecord = "api/addPhoneRecord";
        public static final String getToken = "api/getToken";
        public static final String chargingPoint = "api/chargingPoint";
        public static final String endChargingPoint = "api/endChargingPoint";
        public static final String textTranslate = "api/textTranslate";
        public static final String getVersion = "api/getVersion";
    }

    public static class Agreement {
        /**
         * Built once, when the class loads. The mephone.baseURL property must be set before
         * Constant is first used.
         */
        public static final String AgreementURL = API.baseURL + "page/agreement";
        public static final String PrivacyPolicyURL = API.baseURL + "page/privacy";
        public static final String ContactMeURL = API.baseURL + "page/contact";
    }

    public static class Audio {
        /**
         * 16000 samples a second of 16-bit mono is 16000 × 2 × 1 = 32000 bytes per second of
         * audio.
         */
        public static final int Rate = 16000;
        public static final int Bit = 16;
        public static final int Channel = 1;
    }

    public static class Base {
        public static final String codeKey = "mephone-captcha-id";
        /**
         * AES key of the server's encrypted fields: 16 bytes.
         */
        public static final String encryptKey = "mephone-aes-key1";
        public static final String wxPackageName = "com.tencent.mm";
        public static final String wxAppId = "wx0mephone0app0id";
    }

    public static class Ig {
        public static final String Address = API.baseURL + "flag/";
        /**
         * These are appended to a name under Address to pick the 1:1 or 4:3 image file.
         */
        public static final String Suffix1_1 = "_1x1.png";
        public static final String Suffix4_3 = "_4x3.png";
    }

    public static class Mk {
        public static final String Mk_Name = "mephone";
        /**
         * These name values kept through MkManger. Renaming a key leaves values already stored
         * under the old name unread.
         */
        public static final String isAgree = "isAgree";
        public static final String isFirst = "isFirst";
        public static final String isOpenTranslate = "isOpenTranslate";
        public static final String isOpenPrologue = "isOpenPrologue";
        public static final String isOpenPlayOriginalSound = "isOpenPlayOriginalSound";
        public static final String originalName = "originalName";
        public static final String translationName = "translationName";
        public static final String fromOriginalKey = "fromOriginalKey";
        public static final String fromTranslateKey = "fromTranslateKey";
        public static final String toOriginalKey = "toOriginalKey";
        public static final String toTranslateKey = "toTranslateKey";
        public static final String translatorVoice = "translatorVoice";
        public static final String translatorVoiceKey = "translatorVoiceKey";
        public static final String defaultCountryCode = "defaultCountryCode";
        public static final String defaultPhoneCode = "defaultPhoneCode";
        public static final String defaultCountryImg = "defaultCountryImg";
        public static final String defaultPhoneName = "defaultPhoneName";
    }

    public static class Phone {
        public static final String domain = "sip.mephone.local";
        /**
         * "sip:" is the URI scheme prefix of a SIP address.
         */
        public static final String tag = "sip:";
        /**
         * Phone types are sent as strings, not numbers.
         */
        public static final String translatePhoneType = "1";
        public static final String onlyPhoneType = "2";
    }

    public static class User {
        /**
         * These are store keys as well. Renaming one loses the value already stored for it.
         */
        public static final String isLogin = "isLogin";
        public static final String token = "token";
        public static final String isGetUserSuccess = "isGetUserSuccess";
        public static final String userId = "userId";
        public static final String countryCode = "countryCode";
        public static final String phone = "phone";
        public static final String point = "point";
    }
}
