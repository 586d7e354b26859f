/*
 * Carries a currency choice as a mutable object with the same country text, flag drawable id and
 * currency code as CurrencyBean, without the selection flag and with an extra free-form tag
 * string.
 */
package com.lanrania.module_jj.bean;

public class MyEventBusBean {
    private String countryName;
    private int resId;
    private String currencyName;
    /**
     * No constructor sets this field, so it stays null until setCurrencyTag is called.
     */
    private String currencyTag;
    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyTag() {
        return currencyTag;
    }

    public void setCurrencyTag(String currencyTag) {
        this.currencyTag = currencyTag;
    }
}
