/*
 * Shows the stored call records in a list under three filter tabs: all, unanswered, and translated
 * calls with a nonzero duration. initView registers for EventBus events, gets the record DAO,
 * builds the adapter and selects tab 0. Each tab click goes through setView, which restyles the
 * tabs, runs the matching query and hands the rows to refreshData. refreshData refills dataList,
 * the same list the adapter renders. A RefreshRecord event reruns the current tab's query, and
 * tapping a row opens RecordDetailsActivity only for translate-type calls that were answered.
 */
package com.weldavio.mephone.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldavio.mephone.R;
import com.weldavio.mephone.activity.RecordDetailsActivity;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.base.ViewBindingFragment;
import com.weldavio.mephone.contants.Constant;
import com.weldavio.mephone.databinding.FragmentRecordBinding;
import com.weldavio.mephone.databinding.ItemRecordBinding;
import com.weldavio.mephone.eventBean.RefreshRecord;
import com.weldavio.mephone.greendao.PhoneRecordBeanDao;
import com.weldavio.mephone.greendaoBean.PhoneRecordBean;
import com.weldavio.mephone.utills.DateUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述 :通话记录页面
 */
public class RecordFragment extends ViewBindingFragment<FragmentRecordBinding> {
    private CommonAdapter<PhoneRecordBean> adapter;
    /**
     * Passed to the adapter by reference and never reassigned, so it is cleared and refilled in
     * place and the adapter sees the change after a notify.
     */
    private final List<PhoneRecordBean> dataList = new ArrayList<>();
    private PhoneRecordBeanDao phoneRecordBeanDao;
    /**
     * Kept so that a refresh event can rerun the filter that is on screen instead of jumping back
     * to the first tab.
     */
    private int index = 0; //  0表示全部 1表示未接 2表示转译

    @Override
    protected FragmentRecordBinding onCreateViewBinding(LayoutInflater inflater) {
        return FragmentRecordBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy; onRefreshRecord receives
        // nothing before this line runs.
        EventBus.getDefault().register(this);
        phoneRecordBeanDao = MyApplication.getDaoSession().getPhoneRecordBeanDao();
        // Must run before setView(0), because refreshData calls adapter.notifyDataSetChanged and
        // adapter is null until initAdapter assigns it.
        initAdapter();
        setView(0);
        bd.tvAll.setOnClickListener(new ThrottleClickListener(v -> {
            setView(0);
        }));

        bd.tvNotAnswered.setOnClickListener(new ThrottleClickListener(v -> {
            setView(1);
        }));

        bd.tvTranslated.setOnClickListener(new ThrottleClickListener(v -> {
            setView(2);
        }));
    }

    private void initAdapter() {
        adapter = new CommonAdapter<PhoneRecordBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View view, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, PhoneRecordBean phoneRecordBean) {
                ItemRecordBinding bind = (ItemRecordBinding) holder.getBinding();
                // Hides the divider under the last row only; with 3 records, positions 0 and 1
                // show it and position 2 hides it.
                if (position == (dataList.size() - 1)) {
                    bind.itemLine.setVisibility(View.GONE);
                } else {
                    bind.itemLine.setVisibility(View.VISIBLE);
                }

                // Both labels fill a format string resource with a number: the called number goes
                // into R.string.area and the caller's number into R.string.from.
                bind.itemOtherPhone.setText(getString(R.string.area, phoneRecordBean.getToNumber()));
                bind.itemMinePhone.setText(getString(R.string.from, phoneRecordBean.getFromNumber()));

                bind.itemTime.setText(DateUtils.longToString(phoneRecordBean.getCreateTime()));
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        bd.recycle.setLayoutManager(layoutManager);
        bd.recycle.setAdapter(adapter);

        adapter.setOnItemClickListener((position, view) -> {
            // Position indexes dataList directly, so it relies on the adapter showing dataList in
            // the same order.
            PhoneRecordBean bean = dataList.get(position);
            int totalTime = bean.getTotalTime();

            // Records that are not translate-type are rejected with a toast before the duration is
            // checked, so they never open details.
            if (!bean.getCallType().equals(Constant.Phone.translatePhoneType)) {
                showToast(getString(R.string.record_not_translate));
                return;
            }

            // A duration of 0 marks a call that was not answered, the same test the unanswered tab
            // uses, so there is nothing to show.
            if (totalTime > 0) {
                String fromLanName = bean.getFromLanName();
                String toLanName = bean.getToLanName();
                Long id = bean.getId();

                Bundle bundle = new Bundle();
                // The receiving activity must read these same keys; the record's database id is
                // sent under "idTime".
                bundle.putString("mineLan", fromLanName);
                bundle.putString("otherLan", toLanName);
                bundle.putLong("idTime", id);

                goToActivity(RecordDetailsActivity.class, bundle);
            } else {
                showToast(getString(R.string.record_not_accept));
            }
        });
    }

    /**
     * Any value other than 1 or 2 falls to the default branch, which shows all records. The chosen
     * tab gets 20sp bold white text and a visible indicator; the other two get 16sp normal
     * white_60 text with their indicators hidden.
     */
    private void setView(int i) {
        index = i;
        List<PhoneRecordBean> list;
        switch (index) {
            case 1:
                bd.tvNotAnswered.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                bd.tvNotAnswered.setTypeface(null, Typeface.BOLD);
                bd.tvNotAnswered.setTextColor(mContext.getColor(R.color.white));
                bd.igNotAnswered.setVisibility(View.VISIBLE);

                bd.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.tvAll.setTypeface(null, Typeface.NORMAL);
                bd.tvAll.setTextColor(mContext.getColor(R.color.white_60));
                bd.igAll.setVisibility(View.GONE);

                bd.tvTranslated.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.tvTranslated.setTypeface(null, Typeface.NORMAL);
                bd.tvTranslated.setTextColor(mContext.getColor(R.color.white_60));
                bd.igTranslated.setVisibility(View.GONE);

                // Unanswered means TotalTime equals 0, with the newest CreateTime first.
                list = phoneRecordBeanDao.queryBuilder().where(PhoneRecordBeanDao.Properties.TotalTime.eq(0))
                        .orderDesc(PhoneRecordBeanDao.Properties.CreateTime).build().list();
                break;
            case 2:
                bd.tvTranslated.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                bd.tvTranslated.setTypeface(null, Typeface.BOLD);
                bd.tvTranslated.setTextColor(mContext.getColor(R.color.white));
                bd.igTranslated.setVisibility(View.VISIBLE);

                bd.tvNotAnswered.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.tvNotAnswered.setTypeface(null, Typeface.NORMAL);
                bd.tvNotAnswered.setTextColor(mContext.getColor(R.color.white_60));
                bd.igNotAnswered.setVisibility(View.GONE);

                bd.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.tvAll.setTypeface(null, Typeface.NORMAL);
                bd.tvAll.setTextColor(mContext.getColor(R.color.white_60));
                bd.igAll.setVisibility(View.GONE);

                // greenDAO joins the two where conditions with AND, so a row must be
                // translate-type and also have TotalTime above 0.
                list = phoneRecordBeanDao.queryBuilder()
                        .where(PhoneRecordBeanDao.Properties.CallType.eq(Constant.Phone.translatePhoneType),
                                PhoneRecordBeanDao.Properties.TotalTime.gt(0))
                        .orderDesc(PhoneRecordBeanDao.Properties.CreateTime).build().list();
                break;
            default:
                bd.tvAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                bd.tvAll.setTypeface(null, Typeface.BOLD);
                bd.tvAll.setTextColor(mContext.getColor(R.color.white));
                bd.igAll.setVisibility(View.VISIBLE);

                bd.tvNotAnswered.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.tvNotAnswered.setTypeface(null, Typeface.NORMAL);
                bd.tvNotAnswered.setTextColor(mContext.getColor(R.color.white_60));
                bd.igNotAnswered.setVisibility(View.GONE);

                bd.tvTranslated.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                bd.tvTranslated.setTypeface(null, Typeface.NORMAL);
                bd.tvTranslated.setTextColor(mContext.getColor(R.color.white_60));
                bd.igTranslated.setVisibility(View.GONE);

                // No filter: every record, newest first.
                list = phoneRecordBeanDao.queryBuilder().orderDesc(PhoneRecordBeanDao.Properties.CreateTime).build().list();
                break;
        }
        refreshData(list);
    }

    private void refreshData(List<PhoneRecordBean> list) {
        // The old rows are cleared first, so a null or empty result leaves an empty list rather
        // than stale rows.
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        // A full notify is used because the whole list has been replaced, not single items.
        adapter.notifyDataSetChanged();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where setView can touch views; events
     * with isRefresh false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecord(RefreshRecord record) {
        if (record.isRefresh()) {
            setView(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from calling onRefreshRecord on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
