/*
 * Phone-settings menu that opens three sub-screens (prologue, the quick-content list and
 * communicate) and has a back button, with each tap wrapped in ThrottleClickListener.
 */
package com.weldavio.mephone.activity.mine;

import android.view.LayoutInflater;

import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.databinding.ActivitySetPhoneBinding;
import com.weldavio.mephone.utills.ThrottleClickListener;

/*
 *
 * Description: 设置-接打电话--相关功能
 */
public class SetPhoneActivity extends ViewBindingActivity<ActivitySetPhoneBinding> {

    @Override
    protected ActivitySetPhoneBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySetPhoneBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        bd.tvPrologue.setOnClickListener(new ThrottleClickListener(view -> goToActivity(PrologueActivity.class)));
        bd.tvQuick.setOnClickListener(new ThrottleClickListener(view -> goToActivity(QuickActivity.class)));
        bd.tvCommunicate.setOnClickListener(new ThrottleClickListener(view -> goToActivity(CommunicateActivity.class)));

        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
    }
}
