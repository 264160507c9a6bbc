/*
 * Lists the voices available for the other party's language and stores the one the user taps.
 * initData reads Constant.Mk.fromOriginalKey, which SelectLanActivity saves when the other party's
 * language changes, and requests the voices for that key, sending "" if none is stored. The search
 * bar is hidden because this screen never searches. A tap saves the row's joined name and its
 * value as the translator voice, posts RefreshLan(true) so listeners can reload, and closes the
 * screen.
 */
package com.weldavio.mephone.activity.select;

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
import com.weldavio.mephone.http.api.GetVoiceApi;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 翻译发音人选择
 */
public class SelectVoiceActivity extends ViewBindingActivity<ActivitySelectBinding> {

    private CommonAdapter<GetVoiceApi.ResultBean> adapter;
    /**
     * Shared by reference with the adapter; the load response refills it in place.
     */
    private final List<GetVoiceApi.ResultBean> dataList = new ArrayList<>();

    @Override
    protected ActivitySelectBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySelectBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);

        bd.tvTitle.setText(getString(R.string.select_translator));

        initAdapter();

        // Hidden because no text watcher is attached here, so typing would not filter anything.
        bd.linSearch.setVisibility(View.GONE);

        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> {
            finishThis();
        }));
    }

    private void initAdapter() {
        adapter = new CommonAdapter<GetVoiceApi.ResultBean>(mContext, dataList) {

            @Override
            protected SingleViewHolder setComViewHolder(View v, int i, ViewGroup viewGroup) {
                return new SingleViewHolder(ItemLanBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, GetVoiceApi.ResultBean resultBean) {
                ItemLanBinding cb = (ItemLanBinding) holder.getBinding();
                // The label is name and nick_name joined with no separator; "A" and "B" show as
                // "AB".
                cb.itemName.setText(resultBean.getName() + resultBean.getNick_name());
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);

        adapter.setOnItemClickListener((pos, view) -> {
            // Builds the same joined label the row shows, the same format SelectLanActivity stores
            // for its first voice, so both screens write translatorVoice alike.
            String voiceName = dataList.get(pos).getName() + dataList.get(pos).getNick_name();
            String voiceKey = dataList.get(pos).getValue();

            MkManger.saveValue(voiceName, Constant.Mk.translatorVoice);
            MkManger.saveValue(voiceKey, Constant.Mk.translatorVoiceKey);

            // Reuses the RefreshLan event sent by the language screen, so subscribers reload after
            // a voice change the same way they do after a language change.
            EventBus.getDefault().post(new RefreshLan(true));

            showToast(getString(R.string.change_success));
            finishThis();
        });
    }

    @Override
    public void initData() {
        showLoading(getString(R.string.getting));
        // Falls back to "" when no other-party language has been stored yet, and that empty key is
        // sent as is.
        String oKey = MkManger.getValue(Constant.Mk.fromOriginalKey, "");
        EasyHttp.get(this)
                .api(new GetVoiceApi(oKey))
                .request(new BaseHttpCallback<BaseResponse<List<GetVoiceApi.ResultBean>>>() {

                    @Override
                    public void onSuccess(BaseResponse<List<GetVoiceApi.ResultBean>> result) {
                        hideLoading();
                        List<GetVoiceApi.ResultBean> list = result.getData();
                        // A null or empty result leaves the list empty and shows no message, so
                        // the user sees no voices to pick.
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
}
