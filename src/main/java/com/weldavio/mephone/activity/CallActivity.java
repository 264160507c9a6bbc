/*
 * Places an outgoing SIP call through Linphone and, when the translate setting is on, translates
 * the call live. The server first returns an order, a caller number and encrypted SIP credentials;
 * the activity then stores a local record, registers, and dials once registration succeeds. When
 * media starts, billing requests are driven by a one-second timer, and two Microsoft speech
 * recognizers take call audio from the core callbacks, one per language direction. Their results
 * become chat rows keyed by offset and are saved as history; final translations from the mineSlKey
 * recognizer, and typed or quick text, are synthesized and sent into the call. Released closes
 * billing and the screen.
 */
package com.weldavio.mephone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.toast.ToastUtils;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisOutputFormat;
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityCallBinding;
import com.weldavio.mephone.databinding.ItemCallMessageBinding;
import com.weldavio.mephone.dialog.KeyBoardDialog;
import com.weldavio.mephone.dialog.SelectQuickDialog;
import com.weldavio.mephone.eventBean.RefreshCall;
import com.weldavio.mephone.greendao.HistoryRecordBeanDao;
import com.weldavio.mephone.greendao.PhoneRecordBeanDao;
import com.weldavio.mephone.greendao.QuickBeanDao;
import com.weldavio.mephone.greendaoBean.HistoryRecordBean;
import com.weldavio.mephone.greendaoBean.PhoneRecordBean;
import com.weldavio.mephone.greendaoBean.QuickBean;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.AddPhoneRecordApi;
import com.weldavio.mephone.http.api.ChargingPointApi;
import com.weldavio.mephone.http.api.EndChargingApi;
import com.weldavio.mephone.http.api.GetTokenApi;
import com.weldavio.mephone.http.api.TextTranslateApi;
import com.weldavio.mephone.model.CallMessageBean;
import com.weldavio.mephone.utills.AESDecrypt;
import com.weldavio.mephone.utills.AudioCoreUtils;
import com.weldavio.mephone.utills.DateUtils;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.SoftHideKeyBoardUtil;
import com.weldavio.mephone.utills.ThrottleClickListener;
import com.weldavio.mephone.utills.WavFileWriter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.linphone.core.Account;
import org.linphone.core.AccountParams;
import org.linphone.core.Address;
import org.linphone.core.AudioDevice;
import org.linphone.core.AuthInfo;
import org.linphone.core.Call;
import org.linphone.core.CallParams;
import org.linphone.core.Content;
import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.MediaEncryption;
import org.linphone.core.RegistrationState;
import org.linphone.core.TransportType;

public class CallActivity extends ViewBindingActivity<ActivityCallBinding> {

    /**
     * Log tag used by every Log.e call below, including the charging parameters and the call-state
     * traces.
     */
    private final String TAG = "妙译电话";

    /**
     * Country code and local number from the launching intent's extras. They stay empty when no
     * extras arrive, and are joined into the dial string, the server request and the local
     * record's to-number.
     */
    private String callCode = "";
    private String callNumber = "";
    /**
     * Server order id set by addPhoneRecord; it is sent with every charging request and with the
     * final endCharging report.
     */
    private long orderId;
    /**
     * Both the primary key of this call's PhoneRecordBean and the link stored in each
     * HistoryRecordBean. refreshPhoneRecord loads the row by it, so addLocalRecord must have set
     * it before the timer or endCall runs.
     */
    private Long nowIdTime;
    @Override
    protected ActivityCallBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCallBinding.inflate(inflater);
    }

    /**
     * The DAOs are fetched before initCallView because that method's request ends, on success, in
     * addLocalRecord writing through phoneRecordBeanDao. The only-phone and translate layouts each
     * have their own mute, speaker and hang-up buttons, and each pair shares one handler so the
     * two layouts stay in step.
     */
    @Override
    public void initView() {
        //设置全屏
        fullScreen(this);
        //防止键盘挡住内容
        SoftHideKeyBoardUtil.assistActivity(this);
        //获取数据库
        phoneRecordBeanDao = MyApplication.getDaoSession().getPhoneRecordBeanDao();
        historyRecordBeanDao = MyApplication.getDaoSession().getHistoryRecordBeanDao();
        //初始化通话界面
        initCallView();
        //初始化Bt
        initBt();
        //初始化适配器
        initAdapter();
        //控制静音
        bd.btMute.setOnClickListener(new ThrottleClickListener(v -> setMuteView()));
        bd.btCallMute.setOnClickListener(new ThrottleClickListener(v -> setMuteView()));
        //控制扬声器
        bd.btSpeaker.setOnClickListener(new ThrottleClickListener(v -> setSpeakerView()));
        bd.btCallSpeaker.setOnClickListener(new ThrottleClickListener(v -> setSpeakerView()));
        //挂断电话
        bd.ibtHangUp.setOnClickListener(new ThrottleClickListener(v -> hangUpPhone()));
        bd.btCallHangUp.setOnClickListener(new ThrottleClickListener(v -> hangUpPhone()));
        //点击打开键盘
        bd.btKeyboard.setOnClickListener(new ThrottleClickListener(v -> {
            bd.tvAudioState.setVisibility(View.GONE);
            bd.tvMinePhone.setVisibility(View.GONE);
            bd.linAudio.setVisibility(View.GONE);
            bd.linKeyboard.setVisibility(View.VISIBLE);
            bd.ibtKeyboardTrue.setVisibility(View.VISIBLE);
        }));
        //点击返回通话界面
        bd.ibtKeyboardTrue.setOnClickListener(new ThrottleClickListener(v -> {
            bd.tvAudioState.setVisibility(View.GONE);
            bd.tvMinePhone.setVisibility(View.VISIBLE);
            bd.linAudio.setVisibility(View.VISIBLE);
            bd.linKeyboard.setVisibility(View.GONE);
            bd.ibtKeyboardTrue.setVisibility(View.GONE);
        }));
        //弹出拨号键盘弹窗
        bd.btCallKeyboard.setOnClickListener(new ThrottleClickListener(v -> showKeyBoardDialog()));
        //点击发送消息
        bd.igbSend.setOnClickListener(new ThrottleClickListener(v -> {
            // Typed text is translated on the server into otherTlKey; the field is cleared only
            // when that succeeds, and the result becomes the user's row and is spoken into the
            // call.
            String text=bd.edText.getText().toString();
            if (TextUtils.isEmpty(text)){
                showToast(getString(R.string.content_not_empty));
            }else {
                textTranslate(text,otherTlKey,true,true);
            }
        }));
        //点击弹出快捷文字弹窗
        bd.igbQuick.setOnClickListener(new ThrottleClickListener(v -> showQuickDialog()));
    }

    /**
     * Created once by initAdapter over dataList; addMiddleData notifies it of inserted and changed
     * rows.
     */
    private CommonAdapter<CallMessageBean> adapter;

    private void initAdapter() {
        // Each row holds both layouts and shows one of them: the mine side when isMine is true,
        // otherwise the other side, each with original and translated text.
        adapter = new CommonAdapter<CallMessageBean>(mContext,dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemCallMessageBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
            }
            @Override
            public void onBindItem(SingleViewHolder holder, int position, CallMessageBean messageBean) {
                ItemCallMessageBinding itemBinding= (ItemCallMessageBinding) holder.getBinding();
                if (messageBean.isMine()){
                    itemBinding.itemLinMine.setVisibility(View.VISIBLE);
                    itemBinding.itemLinOther.setVisibility(View.GONE);
                    itemBinding.itemMineOriginal.setText(messageBean.getOriginalText());
                    itemBinding.itemMineTranslate.setText(messageBean.getTranslatedText());
                }else {
                    itemBinding.itemLinMine.setVisibility(View.GONE);
                    itemBinding.itemLinOther.setVisibility(View.VISIBLE);
                    itemBinding.itemOtherOriginal.setText(messageBean.getOriginalText());
                    itemBinding.itemOtherTranslate.setText(messageBean.getTranslatedText());
                }
            }
        };
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);
        bd.recycle.setItemAnimator(null);
    }

    /**
     * Keys two to nine and zero get two-size labels, while key one keeps its layout text. Digit
     * and star keys only append to the number field; the hash key also sends DTMF for the segment
     * typed before it, as picked by extractContent.
     */
    private void initBt() {
        setBtText(getString(R.string.key_two), bd.btCallTwo);
        setBtText(getString(R.string.key_three), bd.btCallThree);
        setBtText(getString(R.string.key_four), bd.btCallFour);
        setBtText(getString(R.string.key_five), bd.btCallFive);
        setBtText(getString(R.string.key_six), bd.btCallSix);
        setBtText(getString(R.string.key_seven), bd.btCallSeven);
        setBtText(getString(R.string.key_eight), bd.btCallEight);
        setBtText(getString(R.string.key_nine), bd.btCallNine);
        setBtText(getString(R.string.key_zero), bd.btCallZero);

        bd.btCallOne.setOnClickListener(v -> getNumS("1",false));
        bd.btCallTwo.setOnClickListener(v -> getNumS("2",false));
        bd.btCallThree.setOnClickListener(v -> getNumS("3",false));
        bd.btCallFour.setOnClickListener(v -> getNumS("4",false));
        bd.btCallFive.setOnClickListener(v -> getNumS("5",false));
        bd.btCallSix.setOnClickListener(v -> getNumS("6",false));
        bd.btCallSeven.setOnClickListener(v -> getNumS("7",false));
        bd.btCallEight.setOnClickListener(v -> getNumS("8",false));
        bd.btCallNine.setOnClickListener(v -> getNumS("9",false));
        bd.btCallZero.setOnClickListener(v -> getNumS("0",false));
        bd.btCallTs1.setOnClickListener(v -> getNumS("*",false));
        bd.btCallTs2.setOnClickListener(v -> getNumS("#",true));
    }

    /**
     * Splits a label at its first newline: the text before it keeps normal size and the rest is
     * drawn at 30 percent. The label must contain a newline, otherwise indexOf gives -1 and the
     * first span's end is invalid. Line spacing is tightened to 85 percent so both lines fit on
     * the key.
     */
    private void setBtText(String textS, Button bt) {
        SpannableString ss = new SpannableString(textS);
        ss.setSpan(new RelativeSizeSpan(1f), 0, textS.indexOf("\n"), 0);
        ss.setSpan(new RelativeSizeSpan(0.3f), textS.indexOf("\n")+1 ,
                textS.length() , 0);
        bt.setText(ss);
        bt.setLineSpacing(0, 0.85f);
    }

    private PhoneRecordBeanDao phoneRecordBeanDao;
    private HistoryRecordBeanDao historyRecordBeanDao;

    /**
     * Without extras the number fields stay empty and the state text is not set, but the server
     * request is still made. The only-phone panel is shown first and StreamsRunning switches to
     * the translate panel. The language keys are read here, each with a default when nothing is
     * stored, so they are in place when the recognizers are built later.
     */
    private void initCallView() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle!=null){
            callCode = bundle.getString("callCode");
            callNumber = bundle.getString("callNumber");
            String strAndPhone=getString(R.string.area,callCode)+" "+callNumber;
            bd.tvCallOtherPhone.setText(strAndPhone);
            bd.tvOtherPhone.setText(strAndPhone);
            bd.tvCallState.setText(getString(R.string.call_state_connect));
        }
        bd.linOnlyPhone.setVisibility(View.VISIBLE);//只打电话走这里
        bd.linCalled.setVisibility(View.GONE);//翻译走这里
        //获取当前语言
        mineSlKey= MkManger.getValue(Constant.Mk.toOriginalKey,"zh-CN");
        mineTlKey= MkManger.getValue(Constant.Mk.toTranslateKey,"zh-Hans");
        otherSlKey= MkManger.getValue(Constant.Mk.fromOriginalKey,"en-US");
        otherTlKey= MkManger.getValue(Constant.Mk.fromTranslateKey,"en");
        voiceKey= MkManger.getValue(Constant.Mk.translatorVoiceKey,"en-AU-NatashaNeural");
        //添加数据,获取Api数据
        addPhoneRecord();
    }

    /**
     * 通知服务器，分配我的号码
     */
    private void addPhoneRecord() {
        // This method hides the loading only on error; on success it stays up until the call flow
        // hides it, for example at OutgoingProgress or a failed registration.
        showLoading(getString(R.string.getting));
        String type="";
        // The order type follows the translate setting, which counts as on when nothing is stored.
        if (MkManger.getValue(Constant.Mk.isOpenTranslate,true)){
            type=Constant.Phone.translatePhoneType;
        }else {
            type=Constant.Phone.onlyPhoneType;
        }
        String finalType = type;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_country",callCode);
            jsonObject.put("to_phone",callNumber);
            jsonObject.put("type",finalType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(this)
                .api(new AddPhoneRecordApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<AddPhoneRecordApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<AddPhoneRecordApi.ResultBean> response) {
                        AddPhoneRecordApi.ResultBean bean=response.getData();
                        if (bean!=null){
                            // Everything after this depends on the returned order: the id for
                            // charging, the assigned caller number for display and the local
                            // record, and the encrypted SIP account and password. The core is
                            // created before login because loginLinPhone uses mFactory and mCore;
                            // a successful registration then triggers callPhone.
                            orderId=bean.getID();
                            String myPhone=bean.getPhone().getPhone();
                            bd.tvMinePhone.setText(getString(R.string.call_from_phone,myPhone));
                            //添加本地数据
                            addLocalRecord(myPhone, finalType);
                            //获取到数据后初始化电话
                            initLinPhone();
                            //获取自己的sip账号密码
                            String sipMe = AESDecrypt.decrypt(bean.getPhone().getAccount());
                            String sipMePw = AESDecrypt.decrypt(bean.getPhone().getPassword());
                            //登录
                            loginLinPhone(sipMe, sipMePw);
                        }else {
                            // A response without data is treated as a failure and closes the
                            // screen.
                            showToast(getString(R.string.get_phone_fail));
                            finishThis();
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        showToast(getString(R.string.get_phone_fail));
                        finishThis();
                    }
                });
    }

    /**
     * 向本地添加电话数据
     * @param myPhone 分配的电话
     * @param type 类型
     */
    private void addLocalRecord(String myPhone, String type) {
        // The current time serves as both id and creation time, and totalTime is still 0 here; the
        // timer rewrites it through refreshPhoneRecord. The to-language name is read from the
        // originalName setting and the from-language name from translationName. insertOrReplace
        // means a row with the same time value is replaced rather than rejected.
        nowIdTime=DateUtils.getNowTime();
        PhoneRecordBean bean=new PhoneRecordBean();
        bean.setId(nowIdTime);
        bean.setTotalTime(totalTime);
        bean.setToNumber(callCode+callNumber);
        String fromLan=MkManger.getValue(Constant.Mk.originalName,"英语(美国)");
        String toLan=MkManger.getValue(Constant.Mk.translationName,"中文(普通话，简体)");
        bean.setToLanName(fromLan);
        bean.setCreateTime(nowIdTime);
        bean.setFromNumber(myPhone);
        bean.setFromLanName(toLan);
        bean.setCallType(type);
        bean.setAudioFilePath("");
        phoneRecordBeanDao.insertOrReplace(bean);
    }

    //----------------------------------------------微软语音Api--------------------------------------------------------
    //微软语音有关参数
    private SpeechSynthesizer speechSynthesizer;
    /**
     * Speech token and region, set by startTranslate and by the refresh task. A failed fetch
     * clears both to empty strings, while the recognizers already built keep the last token they
     * were given.
     */
    private String wrToken="";
    private String wrArea="";
    /**
     * Language keys read in initCallView. The mine recognizer listens in mineSlKey and translates
     * into otherTlKey; the other recognizer listens in otherSlKey and translates into mineTlKey.
     * otherTlKey is also the target for typed and quick text.
     */
    private String mineSlKey="";
    private String mineTlKey="";
    private String otherSlKey="";
    private String otherTlKey="";
    private String voiceKey="";

    /**
     * The one thread that runs the token refresh. endCall and onDestroy shut it down, after which
     * it accepts no new tasks.
     */
    private final ScheduledExecutorService wrTokenScheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Schedules a refresh that first runs eight minutes after this call and then every eight
     * minutes. Each run only posts the request; the callback hands the new token through
     * setAuthorizationToken to whichever of the two recognizers and the synthesizer already exist.
     */
    private void initToken() {
        Runnable wrTokenTask = () -> EasyHttp.get(this)
                .api(new GetTokenApi())
                .request(new BaseHttpCallback<BaseResponse<GetTokenApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetTokenApi.ResultBean> response) {
                        GetTokenApi.ResultBean bean= response.getData();
                        if (bean!=null){
                            wrArea = bean.getArea();
                            wrToken = AESDecrypt.decrypt(bean.getToken());
                            if (mineTranslationRecognizer!=null){
                                mineTranslationRecognizer.setAuthorizationToken(wrToken);
                            }
                            if (speechSynthesizer!=null){
                                speechSynthesizer.setAuthorizationToken(wrToken);
                            }
                            if (otherTranslationRecognizer!=null){
                                otherTranslationRecognizer.setAuthorizationToken(wrToken);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        wrArea="";
                        wrToken="";
                    }
                });
        wrTokenScheduler.scheduleAtFixedRate(wrTokenTask, 8,8,TimeUnit.MINUTES);
    }

    /**
     * One immediate token fetch that builds both recognizers and the synthesizer. Without a token
     * nothing is built, so no rows or speech appear, while the call itself goes on. The periodic
     * task from initToken only refreshes objects built here.
     */
    private void startTranslate() {
        showLoading(getString(R.string.getting));
        EasyHttp.get(this)
                .api(new GetTokenApi())
                .request(new BaseHttpCallback<BaseResponse<GetTokenApi.ResultBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetTokenApi.ResultBean> response) {
                        GetTokenApi.ResultBean bean= response.getData();
                        if (bean!=null){
                            wrArea = bean.getArea();
                            wrToken = AESDecrypt.decrypt(bean.getToken());
                            initMineTranslate();
                            initOtherTranslate();
                            // The prologue is sent once the synthesizer exists, so it is spoken into the call.
                            if (MkManger.getValue(Constant.Mk.isOpenPrologue,false)) textTranslate("你好，我将使用翻译软件和你聊天，可以吗？",otherTlKey,false,false);
                        }else {
                            wrArea="";
                            wrToken="";
                            showToast(getString(R.string.init_translate_fail));
                        }
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        wrArea="";
                        wrToken="";
                        showToast(getString(R.string.init_translate_fail));
                    }
                });
    }

    /**
     * Push streams carry raw call audio into the recognizers. They stay null until startTranslate
     * succeeds, so the core callbacks drop audio until then.
     */
    private PushAudioInputStream minePushStream;
    private TranslationRecognizer mineTranslationRecognizer;

    /**
     * Builds the recognizer fed by onRecvInCb, plus the synthesizer that speaks its translations.
     * The stream format uses the Constant.Audio rate, bit depth and channel count, the same values
     * used to write the wav file, so the buffers the core delivers are read in that format.
     */
    private void initMineTranslate(){
        SpeechTranslationConfig mineTranslationConfig = SpeechTranslationConfig.fromAuthorizationToken(wrToken, wrArea);
        //设置语音识别语言
        mineTranslationConfig.setSpeechRecognitionLanguage(mineSlKey);
        //设置翻译目标语言
        mineTranslationConfig.addTargetLanguage(otherTlKey);
        //设置识别引擎
        minePushStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(Constant.Audio.Rate, (short)Constant.Audio.Bit, (short)Constant.Audio.Channel));
        AudioConfig mineAudioConfig = AudioConfig.fromStreamInput(minePushStream);
        mineTranslationRecognizer = new TranslationRecognizer(mineTranslationConfig, mineAudioConfig);
        //设置语音合成引擎
        SpeechConfig speechConfig = SpeechConfig.fromAuthorizationToken(wrToken,wrArea);
        speechConfig.setSpeechSynthesisVoiceName(voiceKey);
        speechConfig.setSpeechSynthesisOutputFormat(SpeechSynthesisOutputFormat.Raw16Khz16BitMonoPcm);
        // No audio config is given, so the synthesizer does not play anything itself; textToVoice
        // uses the returned raw 16 kHz 16-bit mono PCM instead.
        speechSynthesizer = new SpeechSynthesizer(speechConfig, null);
        //相关事件
        mineTranslationRecognizer.recognizing.addEventListener((o, e) -> {
            addMiddleData(e.getResult().getOffset(),e.getResult().getText(),e.getResult().getTranslations().values().iterator().next(),true,false);
        });
        // A final TranslatedSpeech result overwrites the interim row with the same offset, is
        // saved to history, and its translation is spoken into the call. Results with any other
        // reason add nothing.
        mineTranslationRecognizer.recognized.addEventListener((o, e) -> {
            if (e.getResult().getReason() == ResultReason.TranslatedSpeech) {
                BigInteger offset=e.getResult().getOffset();
                String printText=e.getResult().getText();
                String voiceText=e.getResult().getTranslations().values().iterator().next();
                //设置动态展示
                addMiddleData(offset,printText,voiceText,true,true);
                //TTS
                textToVoice(voiceText);
            }
        });
        // Recognition starts at once and runs until endCall stops it; audio reaches it only
        // through the push stream.
        mineTranslationRecognizer.startContinuousRecognitionAsync();
    }

    private void textToVoice(String voiceText) {
        // Each call creates a new single-thread executor, shut down once its task is done. Synthesis
        // blocks, so it is kept off the recognizer and UI threads.
        ExecutorService ttsExecutor = Executors.newSingleThreadExecutor();
        ttsExecutor.execute(() -> {
            // With no synthesizer yet, the text is dropped without speech.
            if (speechSynthesizer!=null){
                SpeechSynthesisResult speechSynthesisResult = speechSynthesizer.SpeakText(voiceText);
                // Every synthesis overwrites the same file, which is then played locally when it was
                // written; the audio is also pushed into the outgoing call stream.
                boolean written = WavFileWriter.writeWavFile(this.getExternalFilesDir(null)+"/mine_audio.wav",
                        speechSynthesisResult.getAudioData(),Constant.Audio.Rate,Constant.Audio.Channel,Constant.Audio.Bit);
                // Playback and sending stop here if the core was released in the meantime. The
                // file write has already been tried.
                if (mCore==null) {
                    return;
                }
                if (written) mCore.playLocal(this.getExternalFilesDir(null)+"/mine_audio.wav");
                sendMineDataToOther(speechSynthesisResult.getAudioData());
            }
        });
        ttsExecutor.shutdown();
    }

    private PushAudioInputStream otherPushStream;
    private TranslationRecognizer otherTranslationRecognizer;
    /**
     * Counterpart of initMineTranslate for buffers from onSendOutCb: it recognizes otherSlKey and
     * translates into mineTlKey. It has no synthesizer, so its results are only shown and saved,
     * never spoken.
     */
    private void initOtherTranslate(){
        SpeechTranslationConfig otherTranslationConfig = SpeechTranslationConfig.fromAuthorizationToken(wrToken, wrArea);
        //设置语音识别语言
        otherTranslationConfig.setSpeechRecognitionLanguage(otherSlKey);
        //设置翻译目标语言
        otherTranslationConfig.addTargetLanguage(mineTlKey);
        //设置识别引擎
        otherPushStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(Constant.Audio.Rate, (short)Constant.Audio.Bit, (short)Constant.Audio.Channel));
        AudioConfig audioConfig = AudioConfig.fromStreamInput(otherPushStream);
        otherTranslationRecognizer = new TranslationRecognizer(otherTranslationConfig, audioConfig);
        //相关事件
        otherTranslationRecognizer.recognizing.addEventListener((o, e) -> {
            addMiddleData(e.getResult().getOffset(),e.getResult().getText(),e.getResult().getTranslations().values().iterator().next(),false,false);
        });
        otherTranslationRecognizer.recognized.addEventListener((o, e) -> {
            if (e.getResult().getReason() == ResultReason.TranslatedSpeech) {
                addMiddleData(e.getResult().getOffset(),e.getResult().getText(),e.getResult().getTranslations().values().iterator().next(),false,true);
            }
        });
        otherTranslationRecognizer.startContinuousRecognitionAsync();
    }

    /**
     * Shared sink for recognizer results and sent text. The row lookup scans dataList by id, so an
     * id equal to an existing row's rewrites that row instead of adding one. History is written at
     * once on the caller's thread, apart from the UI update, keyed by the current time, so two
     * entries with the same time value replace each other.
     */
    private void addMiddleData(BigInteger offset, String printText, String voiceText,
                               boolean isMine,boolean addHistory) {
        // Recognizer events arrive on SDK threads, so dataList is changed and the adapter told on
        // the UI thread, where the rows are bound.
        runOnUiThread(() -> {
            int index = IntStream.range(0, dataList.size())
                    .filter(i -> dataList.get(i).getId().equals(offset))
                    .findFirst()
                    .orElse(-1);

            if (index != -1) {
                dataList.get(index).setOriginalText(printText);
                dataList.get(index).setTranslatedText(voiceText);
                adapter.notifyItemChanged(index);
            } else {
                // A new row is appended and reported as inserted at the last position.
                // Item animation is turned off, so replacing a row does not flicker.
                dataList.add(new CallMessageBean(offset, printText, voiceText,isMine));
                adapter.notifyItemInserted(dataList.size() - 1);
            }
            // Scrolls to the last row even when an earlier row was the one updated.
            bd.recycle.scrollToPosition(dataList.size()-1);
        });

        if (addHistory){
            HistoryRecordBean bean=new HistoryRecordBean();
            bean.setId(DateUtils.getNowTime());
            bean.setNowIdTime(nowIdTime);
            bean.setOriginalText(printText);
            bean.setTranslateText(voiceText);
            bean.setIsMine(isMine);
            historyRecordBeanDao.insertOrReplace(bean);
        }
    }


    /**
     * Hands synthesized PCM to the core as an outgoing buffer; this is skipped once onDestroy has
     * nulled the factory or the core.
     */
    private void sendMineDataToOther(byte[] audioData) {
        if (mFactory!=null&&mCore!=null){
            Content content = mFactory.createContent();
            content.setBuffer(audioData,audioData.length);
            mCore.setSendOutDataBuffer(content);
        }
    }


    /**
     * Ids for text-message rows. It is incremented before use, so the first sent message gets id
     * 2, the next 3, and so on; these ids share the id space with recognizer offsets.
     */
    private int sendDataCurrentId =1;

    /**
     * Translates text on the server and, on success, adds it as the user's saved row and speaks
     * the result into the call. isSend clears the input field; showLoading decides only whether a
     * dialog is shown before the request. On error only the server message is shown, when there is
     * one, and the input is left as it was.
     */
    private void textTranslate(String text, String toTranslateKey,boolean isSend,boolean showLoading) {
        if (showLoading){
            showLoading(getString(R.string.sending));
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to",toTranslateKey);
            jsonObject.put("text",text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(this)
                .api(new TextTranslateApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        if (isSend){
                            bd.edText.setText("");
                        }
                        sendDataCurrentId++;
                        String voiceText = response.getData();
                        addMiddleData(BigInteger.valueOf(sendDataCurrentId),text, voiceText,true,true);
                        //TTS
                        textToVoice(voiceText);
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        if (!TextUtils.isEmpty(message)){
                            showToast(message);
                        }
                    }
                });
    }

    //Linphone相关参数
    private Factory mFactory;
    private Core mCore;
    private CallParams callParams;
    /**
     * Creates and starts the core with this activity as context and the shared listener, so
     * registration and call events arrive at coreListenerStub. Video is enabled on the core, but
     * callPhone turns it off for the call.
     */
    private void initLinPhone() {
        mFactory = Factory.instance();
        mCore = mFactory.createCore(null, null, this);
        mCore.setVideoCaptureEnabled(true);
        mCore.setVideoDisplayEnabled(true);
        mCore.addListener(coreListenerStub);
        mCore.start();
    }

    /**
     * Registers over TCP with the decrypted account: the identity is tag plus user at the domain,
     * the server is tag plus domain, and the auth info is scoped to the same domain. If the server
     * address cannot be parsed, it is passed on as null without a transport. The outcome arrives
     * in onAccountRegistrationStateChanged, which dials on Ok.
     */
    private void loginLinPhone(String sipMe, String sipMePw) {
        TransportType transport=TransportType.Tcp;
        AuthInfo authInfo = mFactory.createAuthInfo(sipMe, null, sipMePw, null, null, Constant.Phone.domain, null);
        AccountParams accountParams = mCore.createAccountParams();
        String identity = Constant.Phone.tag+sipMe + "@" + Constant.Phone.domain;
        Address identityAddress = mFactory.createAddress(identity);
        accountParams.setIdentityAddress(identityAddress);
        String address = Constant.Phone.tag+Constant.Phone.domain;
        Address serverAddress = mFactory.createAddress(address);
        if (serverAddress != null) {
            serverAddress.setTransport(transport);
        }
        accountParams.setServerAddress(serverAddress);
        accountParams.setRegisterEnabled(true);
        Account account = mCore.createAccount(accountParams);
        mCore.addAuthInfo(authInfo);
        mCore.addAccount(account);
        mCore.setDefaultAccount(account);
    }

    private void callPhone() {
        // The dial string puts 00 before the country code: for example code 44 and number
        // 2071234567 give tag + 00442071234567@ + domain.
        String callStr = Constant.Phone.tag+"00"+callCode+callNumber+"@"+Constant.Phone.domain;
        Address address = mFactory.createAddress(callStr);
        if (address==null) {
            showToast(getString(R.string.phone_call_fail));
            return;
        }
        // Audio goes to Bluetooth when it is connected, otherwise to the earpiece. This callParams
        // is kept for the later mute and speaker changes.
        callParams = mCore.createCallParams(null);
        if (AudioCoreUtils.isBluetoothAudio(mCore)){
            AudioCoreUtils.setCoreBluetooth(mCore,callParams);
        }else {
            AudioCoreUtils.setCoreEarpiece(mCore,callParams);
        }
        callParams.setMediaEncryption(MediaEncryption.None);
        callParams.setVideoEnabled(false);
        mCore.inviteAddressWithParams(address, callParams);
    }

    /**
     * The selected state of btMute decides the direction, and both buttons are set together. It
     * uses callParams and mCore, which are set by callPhone and initLinPhone.
     */
    private void setMuteView() {
        if (bd.btMute.isSelected()){
            //点击关闭
            callParams.setMicEnabled(true);
            mCore.setMicEnabled(true);
            bd.btMute.setSelected(false);
            bd.btCallMute.setSelected(false);
            bd.tvAudioState.setText(getString(R.string.call_mute_close));
        }else {
            //点击开启
            callParams.setMicEnabled(false);
            mCore.setMicEnabled(false);
            bd.btMute.setSelected(true);
            bd.btCallMute.setSelected(true);
            bd.tvAudioState.setText(getString(R.string.call_mute_open));
        }
        bd.tvAudioState.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles between earpiece and speaker, then takes both buttons' selection from the device
     * that callParams reports. A switch that did not take effect leaves the buttons unselected;
     * with no output device reported, the buttons keep their old state.
     */
    private void setSpeakerView() {
        if (bd.btSpeaker.isSelected()){
            //点击关闭
            AudioCoreUtils.setCoreEarpiece(mCore,callParams);
            bd.tvAudioState.setText(getString(R.string.call_speaker_close));
        }else {
            //点击开启
            AudioCoreUtils.setCoreSpeaker(mCore,callParams);
            bd.tvAudioState.setText(getString(R.string.call_speaker_open));
        }
        bd.tvAudioState.setVisibility(View.VISIBLE);
        if (callParams.getOutputAudioDevice()==null) return;
        AudioDevice.Type outputAudioDeviceType = callParams.getOutputAudioDevice().getType();
        bd.btSpeaker.setSelected(outputAudioDeviceType == AudioDevice.Type.Speaker);
        bd.btCallSpeaker.setSelected(outputAudioDeviceType == AudioDevice.Type.Speaker);
    }

    /**
     * Prefers the current call and falls back to the first one in the list. On success the loading
     * stays up; termination leads to Released, where endCharging hides it and closes the screen.
     */
    private void hangUpPhone() {
        showLoading(getString(R.string.call_hangup));
        // With no core yet, or no call to end, the loading shown above is hidden again.
        if (mCore == null || mCore.getCallsNb() == 0) {
            hideLoading();
            showToast(getString(R.string.call_hangup_fail));
            return;
        }
        Call call;
        if (mCore.getCurrentCall() != null) {
            call = mCore.getCurrentCall();
        } else {
            call = mCore.getCalls()[0];
        }
        if (call == null) {
            hideLoading();
            showToast(getString(R.string.call_hangup_fail));
            return;
        }
        call.terminate();
    }

    /**
     * Empty unless a charging request failed; endCharging sends it so the order carries the reason
     * the call ended.
     */
    private String errorMsg="";
    /**
     * Bills one period of the order. Success sets isSuccess, which starts the timer's nine-tick
     * count to the next request; failure records the error and hangs up, which leads to Released
     * and endCharging.
     */
    private void chargingPoint() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",orderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG+"：开始扣费参数：",jsonObject.toString());
        EasyHttp.post(this)
                .api(new ChargingPointApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        isSuccess=true;
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        errorMsg=getString(R.string.call_charging_fail);
                        showToast(getString(R.string.call_charging_fail));
                        hangUpPhone();
                    }
                });
    }

    /**
     * Final report for the order. The screen closes whether the request succeeds or fails.
     */
    private void endCharging() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",orderId);
            jsonObject.put("error",errorMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG+"：结束扣费参数：",jsonObject.toString());
        EasyHttp.post(this)
                .api(new EndChargingApi())
                .json(jsonObject.toString())
                .request(new BaseHttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hideLoading();
                        endCall();
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        endCall();
                    }
                });
    }

    /**
     * Saves the final totalTime before finishing. The recognizers are stopped only when the
     * translate setting is on, read again at this point.
     */
    private void endCall() {
        stopTimer();
        refreshPhoneRecord();
        //开启了翻译
        if (MkManger.getValue(Constant.Mk.isOpenTranslate,true)){
            if (wrTokenScheduler!=null){
                wrTokenScheduler.shutdownNow();
            }
            if (mineTranslationRecognizer!=null){
                mineTranslationRecognizer.stopContinuousRecognitionAsync();
            }
            if (otherTranslationRecognizer!=null){
                otherTranslationRecognizer.stopContinuousRecognitionAsync();
            }
        }
        finishThis();
    }

    /**
     * Timer ticks since StreamsRunning; refreshPhoneRecord stores the value in the local record.
     */
    private int totalTime = 0;
    /**
     * Ticks counted since the last successful charge, while isSuccess is set.
     */
    private int waitTimes=0;
    private Handler timerHandler;

    private void startTimer() {
        // Resets all counters because StreamsRunning can fire again on the same call, for example
        // after an update. The old handler chain is stopped before a new one starts.
        stopTimer();
        totalTime=0;
        waitTimes=0;
        isSuccess=false;
        timerHandler = new Handler(Looper.getMainLooper());
        Runnable timerTask = new Runnable() {
            @Override
            public void run() {
                totalTime++;
                boolean isOpenTranslate=MkManger.getValue(Constant.Mk.isOpenTranslate,true);
                String textTime=formatSecondsToHHMMSS(totalTime);
                if (isOpenTranslate){
                    bd.tvCallTime.setText(textTime);
                }else {
                    bd.tvCallState.setText(textTime);
                }
                // Tick 10 always charges. On other ticks, once a charge has succeeded, waitTimes
                // counts up and the ninth tick charges again, clearing isSuccess so counting
                // pauses until that request succeeds. For example, if isSuccess is first set by
                // the tick-10 charge before tick 11, ticks 11 to 19 count and tick 19 charges.
                // Tick 10 itself never counts, because of the else.
                if (totalTime==10){
                    //通话10秒时调用扣费接口
                    new Thread(() -> {
                        refreshPhoneRecord();
                        chargingPoint();
                    }).start();
                }else if (isSuccess){
                    waitTimes++;
                    if (waitTimes==9){
                        waitTimes=0;
                        isSuccess=false;
                        new Thread(() -> {
                            refreshPhoneRecord();
                            chargingPoint();
                        }).start();//因为扣费是每9秒一次
                    }
                }
                // Reposts itself every second until stopTimer removes all callbacks; totalTime
                // therefore counts ticks, not measured wall-clock time.
                timerHandler.postDelayed(this, 1000);
            }
        };
        timerHandler.post(timerTask);
    }

    /**
     * Does nothing when no timer runs. Clearing the handler lets startTimer, endCall and onDestroy
     * all call this.
     */
    private void stopTimer() {
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
    }

    /**
     * Set by a successful charge, and cleared by the timer when it sends the next charge or by
     * startTimer.
     */
    private boolean isSuccess = false;

    /**
     * Loads the row keyed by nowIdTime and writes the current totalTime into it; addLocalRecord
     * must have inserted that row first.
     */
    private void refreshPhoneRecord() {
        PhoneRecordBean bean=phoneRecordBeanDao.load(nowIdTime);
        bean.setTotalTime(totalTime);
        phoneRecordBeanDao.update(bean);
    }

    // ---------------------------------------------------回调监听----------------------------------------------------------

    private final CoreListenerStub coreListenerStub = new CoreListenerStub() {
        // Buffers the core delivers through this callback feed the recognizer that listens in
        // mineSlKey. Nothing is pushed when translation is off, when a buffer is empty, or before
        // startTranslate has built the stream.
        @Override
        public void onRecvInCb(Core core, Content content) {
            if (!MkManger.getValue(Constant.Mk.isOpenTranslate,true)){
                return;
            }
            if (content.getSize()==0) return;
            byte[] buffer = content.getBuffer();
            if (minePushStream!=null){
                minePushStream.write(buffer);
            }
        }

        // Buffers from this callback feed the recognizer that listens in otherSlKey, with the same
        // checks as above.
        @Override
        public void onSendOutCb(Core core, Content content) {
            if (!MkManger.getValue(Constant.Mk.isOpenTranslate,true)){
                return;
            }
            if (content.getSize()==0) return;
            byte[] buffer = content.getBuffer();
            if (otherPushStream!=null){
                otherPushStream.write(buffer);
            }
        }

        // Registration drives the next step: Ok dials and Failed hides the loading and closes the
        // screen. All other states are ignored.
        @Override
        public void onAccountRegistrationStateChanged(Core core, Account account, RegistrationState state, String message) {
            super.onAccountRegistrationStateChanged(core, account, state, message);
            runOnUiThread(() -> {
                if (state == RegistrationState.Failed){
                    hideLoading();
                    ToastUtils.show(getString(R.string.phone_connect_fail));
                    finishThis();
                } else if (state == RegistrationState.Ok){
                    callPhone();
                }
            });
        }

        // Most states only update the status text on the UI thread. StreamsRunning starts billing,
        // the timer and translation; Released ends billing and closes the screen. Error only maps
        // known phrases in the message to toasts, and any other message shows nothing.
        @Override
        public void onCallStateChanged(Core core, Call call, Call.State state, String message) {
            super.onCallStateChanged(core, call, state, message);
            switch (state) {
                case OutgoingInit:
                    Log.e(TAG,"电话状态：拨打初始化==》OutgoingInit");
                    runOnUiThread(() -> bd.tvCallState.setText(getString(R.string.call_state_call)));
                    break;
                case OutgoingProgress:
                    Log.e(TAG,"电话状态：拨打进行==》OutgoingProgress");
                    runOnUiThread(() -> {
                        hideLoading();
                        bd.tvCallState.setText(getString(R.string.call_state_call));
                    });
                    break;
                case OutgoingRinging:
                    Log.e(TAG,"电话状态：拨打响铃==》OutgoingRinging");
                    runOnUiThread(() -> bd.tvCallState.setText(getString(R.string.call_state_ringing)));
                    break;
                case Connected:
                    Log.e(TAG,"电话状态：拨打已连接==》Connected");
                    runOnUiThread(() -> bd.tvCallState.setText(getString(R.string.call_state_called)));
                    break;

                // The first charge is sent at once, ahead of the tick-10 charge from startTimer.
                // Translation setup runs here, so the token, the recognizers and the synthesizer
                // exist only once media flows. setDisableOriginCb receives the inverse of the
                // play-original-sound setting, which counts as on when nothing is stored.
                case StreamsRunning:
                    core.setCbs();
                    chargingPoint();
                    startTimer();
                    boolean isOpenTranslate=MkManger.getValue(Constant.Mk.isOpenTranslate,true);
                    runOnUiThread(() -> {
                        if (isOpenTranslate){
                            bd.linOnlyPhone.setVisibility(View.GONE);
                            bd.linCalled.setVisibility(View.VISIBLE);
                        }
                    });
                    if (isOpenTranslate){
                        initToken();
                        core.setDisableOriginCb(!MkManger.getValue(Constant.Mk.isOpenPlayOriginalSound,true));
                        startTranslate();
                    }
                    Log.e(TAG,"电话状态：拨打音频流进行中==》StreamsRunning");
                    break;

                case Paused:
                    Log.e(TAG,"电话状态：拨打暂停==》Paused");
                    break;
                case PausedByRemote:
                    Log.e(TAG,"电话状态：呼叫远程端暂停==》PausedByRemote");
                    break;
                case Updating:
                    Log.e(TAG,"电话状态：呼叫更新==》Updating");
                    break;
                case UpdatedByRemote:
                    Log.e(TAG,"电话状态：遥控器请求呼叫更新==》UpdatedByRemote");
                    break;
                // Released ends the flow: endCharging reports the order and then endCall finishes
                // the screen.
                case Released:
                    endCharging();
                    Log.e(TAG,"电话状态：呼叫状态将在结束状态后不久释放==》Released");
                    break;
                case Error:
                    if (message.contains("Server Failure")) {
                        showToast(getString(R.string.call_error_tips1));
                    } else if (message.contains("Not available")) {
                        showToast(getString(R.string.call_error_tips2));
                    } else if (message.contains("Forbidden")){
                        showToast(getString(R.string.call_error_tips3));
                    }else if (message.contains("Busy")){
                        showToast(getString(R.string.call_error_tips4));
                    }
                    Log.e(TAG,"电话状态：异常==》Error");
                    break;
                default:
                    Log.e(TAG,"电话状态："+"其他未包含 "+state);
                    break;
            }
        }
    };

    // --------------------------------------------------------输入文字相关-----------------------------------------------------------
    private KeyBoardDialog keyBoardDialog;
    /**
     * Appends each key to the number field. Only the hash key sends DTMF, and only during a
     * current call; it sends the digits typed since the previous hash, as found by extractContent.
     */
    private void getNumS(String text,boolean isDtmfs) {
        String currentNum=bd.edNumber.getText().toString();
        String newNum=currentNum+text;
        bd.edNumber.setText(newNum);
        if (isDtmfs&&mCore!=null){
            String finalS=extractContent(newNum);
            if (mCore.getCurrentCall()!=null){
                mCore.getCurrentCall().sendDtmfs(finalS);
                Log.e(TAG,"发送的数字："+finalS);
            }
        }
    }

    /**
     * Returns the text between the last two hashes, or everything before the only hash. When there
     * is no hash, or the last hash is the first character, it returns the whole input. For
     * example, 12#34# gives 34, 123# gives 123, and # gives #. For 12##, the part before the last
     * hash is 12#, whose own last hash is at index 2, so substring(3, 3) gives an empty string.
     */
    public static String extractContent(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        int lastHashIndex = input.lastIndexOf("#");
        if (lastHashIndex == -1 || lastHashIndex == 0) {
            return input;
        }

        String substringBeforeLastHash = input.substring(0, lastHashIndex);
        int secondLastHashIndexInSubstring = substringBeforeLastHash.lastIndexOf("#");
        if (secondLastHashIndexInSubstring == -1) {
            return substringBeforeLastHash;
        }
        return input.substring(secondLastHashIndexInSubstring + 1, lastHashIndex);
    }

    private SelectQuickDialog selectQuickDialog;
    /**
     * Reads the saved quick phrases, newest first, each time the dialog opens. Choosing one closes
     * the dialog and sends the phrase like typed text.
     */
    private void showQuickDialog() {
        List<QuickBean> quickBeans= MyApplication.getDaoSession()
                .getQuickBeanDao()
                .queryBuilder()
                .orderDesc(QuickBeanDao.Properties.CreateTime)
                .build()
                .list();
        selectQuickDialog=new SelectQuickDialog(mContext,quickBeans);
        selectQuickDialog.setDialogListener(text -> {
            selectQuickDialog.dismiss();
            textTranslate(text,otherTlKey,true,true);
        });
        selectQuickDialog.show();
    }

    /**
     * Unlike the in-layout keypad, the dialog's string is sent as DTMF as it is, without
     * extractContent, and only when a current call exists.
     */
    private void showKeyBoardDialog() {
        keyBoardDialog = new KeyBoardDialog(mContext);
        keyBoardDialog.setDialogListener(textS -> {
            if (mCore!=null&&mCore.getCurrentCall()!=null){
                mCore.getCurrentCall().sendDtmfs(textS);
                Log.e(TAG,"发送的数字："+textS);
            }
        });
        keyBoardDialog.show();
    }

    // clear
    @Override
    protected void onDestroy() {
        // Posts the refresh event first, for RefreshCall listeners to reload. Stopping the core
        // and nulling mCore makes pending textToVoice tasks and sendMineDataToOther skip the call.
        // The timer and the token scheduler are stopped here too, so they do not outlive the
        // screen even when endCall never ran.
        super.onDestroy();
        EventBus.getDefault().post(new RefreshCall(true));
        if (mCore!=null){
            mCore.clearAccounts();
            mCore.stop();
            mCore=null;
        }
        if (mFactory!=null){
            mFactory=null;
        }
        if (callParams!=null){
            callParams=null;
        }
        stopTimer();
        if (wrTokenScheduler!=null){
            wrTokenScheduler.shutdownNow();
        }

        if (selectQuickDialog!=null){
            selectQuickDialog.dismiss();
            selectQuickDialog.cancel();
            selectQuickDialog=null;
        }
        if (keyBoardDialog!=null){
            keyBoardDialog.dismiss();
            keyBoardDialog.cancel();
            keyBoardDialog=null;
        }
    }

    //-----------------------------------------------------其他-------------------------------------------------------
    private static String formatSecondsToHHMMSS(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Rows shown by the adapter; they are changed only inside addMiddleData's UI-thread block.
     */
    private final List<CallMessageBean> dataList = new ArrayList<>();
}
