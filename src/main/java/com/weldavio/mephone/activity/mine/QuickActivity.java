/*
 * Shows the stored quick-content entries newest first in a list, adds a new entry from the text
 * box, and deletes an entry after a long press and a confirmation. initView gets the DAO before it
 * builds the adapter and loads data, because both the delete callback and initData use them.
 * dataList is the one list shared by the adapter and the database reloads: initData refills it
 * from a query sorted by CreateTime descending, adding reloads through initData, and deleting
 * removes the single item in place. The last confirmation dialog is kept in a field so onDestroy
 * can dismiss it.
 */
package com.weldavio.mephone.activity.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldavio.mephone.R;
import com.weldavio.mephone.adapter.CommonAdapter;
import com.weldavio.mephone.adapter.SingleViewHolder;
import com.weldavio.mephone.base.MyApplication;
import com.weldavio.mephone.base.ViewBindingActivity;
import com.weldavio.mephone.databinding.ActivityQuickBinding;
import com.weldavio.mephone.databinding.ItemQuickBinding;
import com.weldavio.mephone.dialog.TipsDialog;
import com.weldavio.mephone.greendao.QuickBeanDao;
import com.weldavio.mephone.greendaoBean.QuickBean;
import com.weldavio.mephone.utills.DateUtils;
import com.weldavio.mephone.utills.ThrottleClickListener;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/*
 * Description:快捷内容列表，支持添加和长按删除
 */
public class QuickActivity extends ViewBindingActivity<ActivityQuickBinding> {

    /**
     * Set in initView and used for adding, deleting and reloading rows.
     */
    private QuickBeanDao quickBeanDao;
    /**
     * Final list handed to the adapter when it is built; reloads clear and refill it, then notify
     * the adapter.
     */
    private final List<QuickBean> dataList = new ArrayList<>();
    private CommonAdapter<QuickBean> adapter;

    /**
     * Each long press creates a new dialog and overwrites this field, so onDestroy only dismisses
     * the most recent one.
     */
    private TipsDialog tipsDialog;

    @Override
    protected ActivityQuickBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityQuickBinding.inflate(layoutInflater);
    }

    @Override
    public void initView() {
        fullScreen(this);
        // The DAO must exist before initData runs its query.
        quickBeanDao = MyApplication.getDaoSession().getQuickBeanDao();
        // The adapter is built before initData, because initData calls notifyDataSetChanged on it.
        initAdapter();
        initData();
        bd.igbBack.setOnClickListener(new ThrottleClickListener(view -> finishThis()));
        bd.btAdd.setOnClickListener(new ThrottleClickListener(view -> addQuick()));
    }

    private void initAdapter() {
        adapter = new CommonAdapter<QuickBean>(mContext, dataList) {
            @Override
            protected SingleViewHolder setComViewHolder(View itemView, int viewType, ViewGroup parent) {
                return new SingleViewHolder(ItemQuickBinding
                        .inflate(LayoutInflater.from(parent.getContext())
                                , parent, false));
            }

            @Override
            public void onBindItem(SingleViewHolder holder, int position, QuickBean item) {
                ItemQuickBinding binding = (ItemQuickBinding) holder.getBinding();
                binding.itemContent.setText(item.getContent());
                // Confirming deletes the row from the database, drops the same item from dataList
                // and redraws the whole list.
                binding.itemContent.setOnLongClickListener(view -> {
                    tipsDialog = new TipsDialog(mContext, getString(R.string.delete_quick_tips), getString(R.string.sure));
                    tipsDialog.setDialogListener(() -> {
                        quickBeanDao.delete(item);
                        dataList.remove(item);
                        adapter.notifyDataSetChanged();
                        showToast(getString(R.string.tips_delete_success));
                        tipsDialog.dismiss();
                    });
                    tipsDialog.show();
                    return false;
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        bd.recycleQuick.setLayoutManager(linearLayoutManager);
        bd.recycleQuick.setAdapter(adapter);
    }

    private void addQuick() {
        String content = bd.edContent.getText().toString();
        // Empty text is rejected with a toast; whitespace-only text still passes, because
        // TextUtils.isEmpty only checks for null or zero length.
        if (TextUtils.isEmpty(content)) {
            showToast(getString(R.string.content_not_empty));
            return;
        }
        long nowTime = DateUtils.getNowTime();
        QuickBean quickBean = new QuickBean(nowTime, content);
        // insertOrReplace overwrites an existing row with the same primary key instead of failing
        // on a duplicate.
        quickBeanDao.insertOrReplace(quickBean);
        // Reloading from the database puts the new entry in its sorted place rather than inserting
        // it into dataList by hand.
        initData();
        bd.edContent.setText("");
    }

    @Override
    public void initData() {
        QueryBuilder<QuickBean> queryBuilder = quickBeanDao.queryBuilder();
        queryBuilder.orderDesc(QuickBeanDao.Properties.CreateTime);
        List<QuickBean> beanList = queryBuilder.build().list();
        // The list is cleared before the null and empty check; when the query returns nothing,
        // this method does not notify the adapter.
        dataList.clear();
        if (beanList != null && beanList.size() > 0) {
            dataList.addAll(beanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog.cancel();
            tipsDialog = null;
        }
    }
}
