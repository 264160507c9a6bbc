/*
 * Shows the logo with rounded corners (radius 10 passed to GlideUtils), fills the version string
 * resource from OftenUtils.getVersion, and wires a throttled back button that closes the screen.
 */
package com.weldavio.mephone.activity.mine;

import android.view.LayoutInflater;

import com.weldavio.mephone.R;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.databinding.ActivityAboutUsBinding;
import com.weldavio.mephone.utills.GlideUtils;
import com.weldavio.mephone.utills.OftenUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;

public class AboutUsActivity extends ViewBindingActivity<ActivityAboutUsBinding> {
    @Override
    protected ActivityAboutUsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityAboutUsBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        GlideUtils.intoLocalRadius(mContext, R.mipmap.logo,bd.igLogo, 10);
        bd.tvVersion.setText(getString(R.string.version, OftenUtils.getVersion(mContext)));
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
    }

}
