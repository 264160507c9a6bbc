/*
 * Communication settings screen. It shows the stored names of your own language, the other side's
 * language and the translator voice, plus a switch for playing the original sound. Each row opens
 * a picker: SelectLanActivity gets "isMine" set to true for your own language and false for the
 * other side's, and the translator row opens SelectVoiceActivity. When a RefreshLan event with
 * isRefresh true arrives, setView reads the stored names again. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.weldavio.mephone.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.weldavio.mephone.activity.select.SelectLanActivity;
import com.weldavio.mephone.activity.select.SelectVoiceActivity;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityCommunicateBinding;
import com.weldavio.mephone.eventBean.RefreshLan;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 沟通设置
 */
public class CommunicateActivity extends ViewBindingActivity<ActivityCommunicateBinding> {

    @Override
    protected ActivityCommunicateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCommunicateBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        EventBus.getDefault().register(this);
        setView();
        // The switch starts from the stored flag, which is false when nothing has been saved yet.
        boolean isOpen = MkManger.getValue(Constant.Mk.isOpenPlayOriginalSound,false);
        bd.isOpen.setDefOff(isOpen);
        bd.tvMineLan.setOnClickListener(new ThrottleClickListener(itemView -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMine", true);
            goToActivity(SelectLanActivity.class, bundle);
        }));
        bd.tvOtherLan.setOnClickListener(new ThrottleClickListener(itemView -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMine", false);
            goToActivity(SelectLanActivity.class, bundle);
        }));
        bd.tvTranslator.setOnClickListener(new ThrottleClickListener(itemView -> {
            goToActivity(SelectVoiceActivity.class);
        }));
        bd.isOpen.setCheckBoxCall(isChecked -> {
            MkManger.saveValue(isChecked, Constant.Mk.isOpenPlayOriginalSound);
        });
        bd.igbBack.setOnClickListener(new ThrottleClickListener(itemView -> {
            finishThis();
        }));
    }

    /**
     * Reads three stored names, each defaulting to an empty string, and only sets text, so it is
     * safe to call again on each refresh event. tvTextTranslate shows the same translationName
     * value as tvMineLan.
     */
    private void setView() {
        String mineLan = MkManger.getValue(Constant.Mk.translationName, "");
        String translator = MkManger.getValue(Constant.Mk.translatorVoice, "");
        String otherLan = MkManger.getValue(Constant.Mk.originalName, "");
        bd.tvMineLan.setText(mineLan);
        bd.tvTranslator.setText(translator);
        bd.tvOtherLan.setText(otherLan);
        bd.tvTextTranslate.setText(mineLan);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshLan(RefreshLan refresh) {
        if (refresh.isRefresh()) {
            setView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
