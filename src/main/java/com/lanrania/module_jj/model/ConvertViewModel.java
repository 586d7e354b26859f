/*
 * Fetches a currency conversion over HTTP and publishes the converted amount through result.
 * getCurrency builds a GET URL from the two currency codes and the amount. The callback then does
 * one of three things: posts the amount, shows the response's message, or shows a failure toast.
 */
package com.lanrania.module_jj.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrania.lib_base.viewmodel.BaseViewModel;
import com.lanrania.module_jj.bean.CurrencyResultBean;
import com.lanrania.module_jj.utils.MyOkHttpUtil;

public class ConvertViewModel extends BaseViewModel {

    //首先定义要返回的数据
    public MutableLiveData<String> result = new MutableLiveData<>();


    public void getCurrency(Context context, String fromCoin, String toCoin, String money) {
        getData(context, fromCoin, toCoin, money);
    }

    private void getData(Context context, String fromCoin, String toCoin, String money) {
        // Results arrive only through this listener, so callers observe result rather than
        // expecting a return value.
        MyOkHttpUtil.doGet(context, "https://apis.tianapi.com/fxrate/index?&fromcoin=" + fromCoin + "&tocoin="+toCoin+"&money="+money+"&key=YOUR_TIANAPI_KEY", new MyOkHttpUtil.onResponseListener() {
            @Override
            public void onSucess(String body) {
                Log.e("onResponse---", body);
                if (!TextUtils.isEmpty(body)) {
                    //用工具类解析数据
                    CurrencyResultBean currencyResultBean = GsonUtils.fromJson(body, CurrencyResultBean.class);
                    // Only code 200 counts as success; any other code shows the response's msg
                    // field instead.
                    if (currencyResultBean.code == 200) {
                        // postValue hands the value to observers on the main thread, so it works
                        // from whichever thread runs this callback.
                        ConvertViewModel.this.result.postValue(currencyResultBean.result.money);
                    } else {
                        ToastUtils.showLong(currencyResultBean.msg);
                    }
                }else{
                    ToastUtils.showLong("请求失败");
                }
            }

            @Override
            public void onError() {
                ToastUtils.showLong("请求错误");
            }
        });
    }
}
