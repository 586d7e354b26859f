/*
 * Builds the fixed list of currencies offered for selection, pairing each country text with a flag
 * drawable and a three-letter ISO 4217 code.
 */
package com.lanrania.module_jj.bean;

import com.lanrania.module_jj.R;

import java.util.ArrayList;
import java.util.List;

public class CurrencyData {

    /**
     * Returns a new ArrayList with 27 entries on each call, all unselected, so an adapter built on
     * it reports -1 from getSelectPosition until selectOne runs. List order is row order, so an
     * adapter index maps back to the entry at the same position here. Inserting or moving an entry
     * shifts the index of every entry after it.
     */
    public static List<CurrencyBean> getCurrencyData() {
        List<CurrencyBean> currencyBeanList = new ArrayList<>();
        // The first entry, at index 0, has code CNY; passing 0 to selectOne marks this row.
        currencyBeanList.add(new CurrencyBean("人民币", R.mipmap.icon_gq_1,"CNY", false));
        currencyBeanList.add(new CurrencyBean("美元", R.mipmap.icon_gq_2,"USD", false));
        currencyBeanList.add(new CurrencyBean("韩元", R.mipmap.icon_gq_3,"KRW", false));
        currencyBeanList.add(new CurrencyBean("新台币", R.mipmap.icon_gq_4,"TWD", false));
        currencyBeanList.add(new CurrencyBean("日元", R.mipmap.icon_gq_5,"JPY", false));
        currencyBeanList.add(new CurrencyBean("澳元", R.mipmap.icon_gq_6,"AUD", false));
        currencyBeanList.add(new CurrencyBean("英镑", R.mipmap.icon_gq_7,"GBP", false));
        currencyBeanList.add(new CurrencyBean("印尼卢比", R.mipmap.icon_gq_8,"IDR", false));
        currencyBeanList.add(new CurrencyBean("新西兰元", R.mipmap.icon_gq_9,"NZD", false));
        currencyBeanList.add(new CurrencyBean("新加坡元", R.mipmap.icon_gq_10,"SGD", false));
        currencyBeanList.add(new CurrencyBean("泰铢", R.mipmap.icon_gq_11,"THB", false));
        currencyBeanList.add(new CurrencyBean("瑞典克朗", R.mipmap.icon_gq_12,"SEK", false));
        currencyBeanList.add(new CurrencyBean("卢布", R.mipmap.icon_gq_13,"RUB", false));
        currencyBeanList.add(new CurrencyBean("菲律宾比索", R.mipmap.icon_gq27,"PHP", false));
        currencyBeanList.add(new CurrencyBean("港币", R.mipmap.icon_gq_14,"HKD", false));
        currencyBeanList.add(new CurrencyBean("林吉特", R.mipmap.icon_gq_15,"MYR", false));
        currencyBeanList.add(new CurrencyBean("欧元", R.mipmap.icon_gq_16,"EUR", false));
        currencyBeanList.add(new CurrencyBean("印度卢比", R.mipmap.icon_gq_17,"INR", false));
        currencyBeanList.add(new CurrencyBean("丹麦克朗", R.mipmap.icon_gq_18,"DKK", false));
        currencyBeanList.add(new CurrencyBean("加拿大元", R.mipmap.icon_gq_19,"CAD", false));
        currencyBeanList.add(new CurrencyBean("挪威克朗", R.mipmap.icon_gq_20,"NOK", false));
        currencyBeanList.add(new CurrencyBean("阿联酋迪拉姆", R.mipmap.icon_gq_21,"AED", false));
        currencyBeanList.add(new CurrencyBean("沙特里亚尔", R.mipmap.icon_gq_22,"SAR", false));
        currencyBeanList.add(new CurrencyBean("巴西雷亚尔", R.mipmap.icon_gq_23,"BRL", false));
        currencyBeanList.add(new CurrencyBean("澳门元", R.mipmap.icon_gq_24,"MOP", false));
        currencyBeanList.add(new CurrencyBean("南非兰特", R.mipmap.icon_gq_25,"ZAR", false));
        // The last entry sits at index 26, the highest position selectOne accepts for this list.
        currencyBeanList.add(new CurrencyBean("土耳其里拉", R.mipmap.icon_gq_26,"TRY", false));
        return currencyBeanList;
    }
}
