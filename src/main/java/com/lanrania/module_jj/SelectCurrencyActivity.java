/*
 * Lists the currencies from CurrencyData, lets the user pick one, then posts the choice on the
 * default EventBus and finishes. The caller's "currencyTag" intent extra is copied unchanged into
 * the posted MyEventBusBean, so a subscriber can tell which field the pick belongs to. initView
 * must run before the OK button is used, because the OK handler reads the adapter it creates. A
 * banner ad is loaded into adFrameLayout on every resume.
 */
package com.lanrania.module_jj;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanrania.lib_base.utils.StatusBarUtils;
import com.lanrania.module_ad_switch_manager.AdShowHelper;
import com.lanrania.module_jj.adapter.SelectCurrencyAdapter;
import com.lanrania.module_jj.bean.CurrencyBean;
import com.lanrania.module_jj.bean.CurrencyData;
import com.lanrania.module_jj.bean.MyEventBusBean;
import com.lanrania.module_jj.databinding.ActivitySelectCurrencyBinding;

import org.greenrobot.eventbus.EventBus;

public class SelectCurrencyActivity extends FragmentActivity {

    private ActivitySelectCurrencyBinding binding;
    /**
     * Null if the launching intent has no such extra; it is passed through as is.
     */
    private String currencyTag;
    private SelectCurrencyAdapter selectAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectCurrencyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        currencyTag = getIntent().getStringExtra("currencyTag");

        // Makes the status bar fully transparent over this screen.
        StatusBarUtils.INSTANCE.setStatusBar(this, "#00000000");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initView();

        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectPosition = selectAdapter.getSelectPosition();
                // -1 is the adapter's value for no selection. A long toast then asks the user to
                // choose, and the screen stays open.
                if (selectPosition == -1) {
                    ToastUtils.showLong("你还未选择货币");
                }
                else {
                    CurrencyBean currencyBean = selectAdapter.getItem(selectPosition);
                    MyEventBusBean eventBusBean = new MyEventBusBean();
                    eventBusBean.setCountryName(currencyBean.getCountryName());
                    eventBusBean.setCurrencyName(currencyBean.getCurrencyName());
                    eventBusBean.setCurrencyTag(currencyTag);
                    eventBusBean.setResId(currencyBean.getResId());
                    // The event carries country, currency name, icon resource and the caller's
                    // tag; the activity closes right after posting.
                    EventBus.getDefault().post(eventBusBean);
                    finish();
                }
            }
        });
    }

    private void initView() {
        selectAdapter = new SelectCurrencyAdapter(CurrencyData.getCurrencyData());
        binding.rvSelect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvSelect.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter records the chosen position, which the OK handler later reads
                // through getSelectPosition.
                selectAdapter.selectOne(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the banner is requested
        // again each time.
        AdShowHelper.loadBannerAd(this, "select_currency_banner", binding.adFrameLayout);
    }
}
