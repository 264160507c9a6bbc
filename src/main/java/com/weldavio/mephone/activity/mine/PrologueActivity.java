/*
 * Screen with a single switch for the opening line setting, plus a back button. The switch starts
 * from the stored isOpenPrologue flag, which is false if it was never saved, and it writes every
 * change back right away.
 */
package com.weldavio.mephone.activity.mine;

import android.view.LayoutInflater;

import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.ActivityPrologueBinding;
import com.weldavio.mephone.utills.MkManger;
import com.weldavio.mephone.utills.ThrottleClickListener;

/**
 * 开场白
 */
public class PrologueActivity extends ViewBindingActivity<ActivityPrologueBinding> {

    @Override
    protected ActivityPrologueBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityPrologueBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        boolean isOpen = MkManger.getValue(Constant.Mk.isOpenPrologue,false);
        bd.isOpen.setDefOff(isOpen);
        bd.isOpen.setCheckBoxCall(isChecked -> MkManger.saveValue(isChecked, Constant.Mk.isOpenPrologue));
        bd.igbBack.setOnClickListener(new ThrottleClickListener(itemView -> {
            finishThis();
        }));
    }
}
