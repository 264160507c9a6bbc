/*
 * Lets the user choose a translation language either for their own speech or for the other party,
 * as set by the "isMine" extra. isMine picks both the title and the type value, "" or "to", that
 * every list and search request sends. Choosing one's own language saves its name and two keys
 * under the "to" keys and finishes at once. Choosing the other party's language first calls
 * getVoiceKey, which fetches the voices for the language's original key and stores the language
 * together with the first voice under the "from" and voice keys. Both successful paths post
 * RefreshLan(true) and then close.
 */
package com.weldavio.mephone.activity.select;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivitySelectBinding;
import com.weldavio.mephone.databinding.ItemLanBinding;
import com.weldavio.mephone.eventBean.RefreshLan;
import com.weldavio.mephone.http.BaseHttpCallback;
import com.weldavio.mephone.http.BaseResponse;
import com.weldavio.mephone.http.api.GetLanApi;
import com.weldavio.mephone.http.api.GetVoiceApi;
import com.weldavio.mephone.utills.MTextWatcher;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 翻译语言选择
 */
public class SelectLanActivity extends ViewBindingActivity<ActivitySelectBinding> {

    private CommonAdapter<GetLanApi.ResultBean> adapter;
    /**
     * Shared by reference with the adapter; every response clears and refills it in place.
     */
    private final List<GetLanApi.ResultBean> dataList = new ArrayList<>();
    /**
     * Sent with every list and search request; it stays "" when the intent has no extras, the same
     * value used for one's own language.
     */
    private String type = "";
    /**
     * Read from the "isMine" extra; it stays false when extras are absent, so a tap then takes the
     * other-party path through getVoiceKey.
     */
    private boolean isMine;

    @Override
    protected ActivitySelectBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);

        // Built before getData runs, because the load response calls adapter.notifyDataSetChanged.
        initAdapter();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isMine = bundle.getBoolean("isMine");
            if (isMine) {
                bd.tvTitle.setText(getString(R.string.select_mine_lan));
                type = "";
            } else {
                bd.tvTitle.setText(getString(R.string.select_other_lan));
                type = "to";
            }

            // The first load runs only when extras exist; without them the title is not set and
            // the list stays empty until the user searches.
            getData();
        }

        // Every text change fires a new search request, with no debounce, so responses can arrive
        // out of order; only the one for the text still in the box is shown.
        bd.edSearch.addTextChangedListener(new MTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                searchData(s);
            }
        });

        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> {
            finishThis();
        }));
    }

    private void initAdapter() {
        adapter = new CommonAdapter<GetLanApi.ResultBean>(mContext, dataList) {

            @Override
            protected SingleViewHolder setComViewHolder(View v, int i, ViewGroup viewGroup) {
                return new SingleViewHolder(ItemLanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, GetLanApi.ResultBean resultBean) {
                ItemLanBinding cb = (ItemLanBinding) holder.getBinding();
                // Only the language name is shown; the two keys are read from dataList when a row
                // is tapped.
                cb.itemName.setText(resultBean.getName());
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);

        adapter.setOnItemClickListener((pos, view) -> {
            // All three values come from the dataList entry at pos, which the adapter renders, so
            // they belong to the tapped row.
            String name = dataList.get(pos).getName();
            String oKey = dataList.get(pos).getOriginal_key();
            String tKey = dataList.get(pos).getTranslation_key();

            if (isMine) {//我说的语言的改变
                MkManger.saveValue(name, Constant.Mk.translationName);
                MkManger.saveValue(oKey, Constant.Mk.toOriginalKey);
                MkManger.saveValue(tKey, Constant.Mk.toTranslateKey);

                // Posted after the three values are saved, so a subscriber that reads them when
                // the event arrives sees the new language.
                EventBus.getDefault().post(new RefreshLan(true));

                showToast(getString(R.string.change_success));
                finishThis();
            } else {
                //别人的
                //对方语言的改变需要调用接口去获取新的语音配置信息
                getVoiceKey(name, oKey, tKey);
            }
        });
    }

    private void getData() {
        showLoading(getString(R.string.getting));
        // type decides which language list the server is asked for, "" for one's own language and
        // "to" for the other party.
        EasyHttp.get(this)
                .api(new GetLanApi(type))
                .request(new BaseHttpCallback<BaseResponse<List<GetLanApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetLanApi.ResultBean>> result) {
                        hideLoading();
                        List<GetLanApi.ResultBean> list = result.getData();
                        if (list != null && list.size() > 0) {
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        if (!TextUtils.isEmpty(message)) {
                            showToast(message);
                        }
                    }
                });
    }

    private void searchData(String name) {
        EasyHttp.get(this)
                .api(new GetLanApi(name, type))
                .request(new BaseHttpCallback<BaseResponse<List<GetLanApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetLanApi.ResultBean>> result) {
                        hideLoading();
                        // Ignores a reply whose query no longer matches the search box, so an
                        // older request that arrives late cannot replace newer results.
                        if (!name.equals(bd.edSearch.getText().toString())) return;
                        List<GetLanApi.ResultBean> list = result.getData();
                        // Cleared before the null check, so a search with no matches shows an
                        // empty list.
                        dataList.clear();
                        if (list != null && list.size() > 0) {
                            dataList.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(String message) {
                    }
                });
    }

    /**
     * Saves the other party's language only when a voice list for oKey comes back non-empty, so
     * the language and a matching voice are stored together or not at all. On a null or empty
     * list, or on an error, nothing is saved, a failure toast is shown and the screen stays open
     * so the user can pick again.
     */
    private void getVoiceKey(String name, String oKey, String tKey) {
        showLoading(getString(R.string.changing));
        EasyHttp.get(this)
                .api(new GetVoiceApi(oKey))
                .request(new BaseHttpCallback<BaseResponse<List<GetVoiceApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetVoiceApi.ResultBean>> result) {
                        hideLoading();
                        List<GetVoiceApi.ResultBean> list = result.getData();
                        if (list != null && list.size() > 0) {
                            //这里只取一个
                            String voiceName = list.get(0).getName() + list.get(0).getNick_name();
                            // The first voice becomes the stored voice: its label is name followed
                            // directly by nick_name, the same label SelectVoiceActivity shows and
                            // stores, and its value is the voice key.
                            String voiceKey = list.get(0).getValue();

                            //默认是选中第一个的
                            MkManger.saveValue(name, Constant.Mk.originalName);
                            // fromOriginalKey is the key SelectVoiceActivity later reads to list
                            // voices, so it has to match the voice saved just below.
                            MkManger.saveValue(oKey, Constant.Mk.fromOriginalKey);
                            MkManger.saveValue(tKey, Constant.Mk.fromTranslateKey);
                            MkManger.saveValue(voiceName, Constant.Mk.translatorVoice);
                            MkManger.saveValue(voiceKey, Constant.Mk.translatorVoiceKey);

                            // Posted only after all five values are saved, so a subscriber that
                            // reads them when the event arrives sees a consistent language and
                            // voice.
                            EventBus.getDefault().post(new RefreshLan(true));

                            showToast(getString(R.string.change_success));
                            finishThis();

                        } else {
                            // An empty list saves nothing and leaves the screen open, with a
                            // failure message instead of a change.
                            showToast(getString(R.string.change_fail));
                        }
                    }

                    @Override
                    public void onCodeError(String message) {
                        hideLoading();
                        // Every error shows the same change_fail text rather than the server's
                        // message, and nothing is saved.
                        showToast(getString(R.string.change_fail));
                    }
                });
    }
}
