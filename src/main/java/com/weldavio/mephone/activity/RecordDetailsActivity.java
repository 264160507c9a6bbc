/*
 * Shows one call's transcript. It reads the two language labels and an idTime from the intent
 * extras, loads every HistoryRecordBean whose NowIdTime equals idTime in ascending Id order, and
 * lists them. The user's own lines and the other party's lines appear in separate layouts, each
 * with its original and translated text.
 */
package com.weldavio.mephone.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.databinding.ActivityRecordDetailsBinding;
import com.weldavio.mephone.databinding.ItemCallMessageBinding;
import com.weldavio.mephone.greendao.HistoryRecordBeanDao;
import com.weldavio.mephone.greendaoBean.HistoryRecordBean;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

//通话记录详情
public class RecordDetailsActivity extends ViewBindingActivity<ActivityRecordDetailsBinding> {

    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<HistoryRecordBean> dataList = new ArrayList<>();
    private CommonAdapter<HistoryRecordBean> adapter;

    @Override
    protected ActivityRecordDetailsBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityRecordDetailsBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        fullScreen(this);

        // The adapter must exist before the query below, since a non-empty result calls
        // notifyDataSetChanged on it.
        initAdapter();

        //读取跳转传入的参数
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            String  mineLan = bundle.getString("mineLan");
            String  otherLan = bundle.getString("otherLan");
            bd.tvMineLan.setText(mineLan);
            bd.tvOtherLan.setText(otherLan);
            // Bundle.getLong returns 0 when the key is missing, so the query then matches rows
            // whose NowIdTime is 0.
            Long idTime = bundle.getLong("idTime");
            List<HistoryRecordBean> list = MyApplication.getDaoSession().getHistoryRecordBeanDao()
                    .queryBuilder().where(HistoryRecordBeanDao.Properties.NowIdTime.eq(idTime))
                    .orderAsc(HistoryRecordBeanDao.Properties.Id)
                    .build().list();
            dataList.clear();
            // A null or empty result leaves the list empty without notifying the adapter.
            if (list != null && list.size() > 0){
                dataList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }




        //返回键
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
    }

    //初始化适配器
    private void initAdapter() {
        adapter = new CommonAdapter<HistoryRecordBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View v, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemCallMessageBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int pos, HistoryRecordBean bean) {
                ItemCallMessageBinding binding = (ItemCallMessageBinding) holder.getBinding();
                // Both layouts are set on every bind because recycled holders may still show the
                // other side's layout.
                if (bean.getIsMine()){
                    binding.itemLinMine.setVisibility(View.VISIBLE);
                    binding.itemLinOther.setVisibility(View.GONE);
                    binding.itemMineOriginal.setText(bean.getOriginalText());
                    binding.itemMineTranslate.setText(bean.getTranslateText());
                }else {
                    binding.itemLinMine.setVisibility(View.GONE);
                    binding.itemLinOther.setVisibility(View.VISIBLE);
                    binding.itemOtherOriginal.setText(bean.getOriginalText());
                    binding.itemOtherTranslate.setText(bean.getTranslateText());
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(manager);
        bd.recycle.setAdapter(adapter);
        // With no item animator, the list fills without change animations.
        bd.recycle.setItemAnimator(null);
    }
}
