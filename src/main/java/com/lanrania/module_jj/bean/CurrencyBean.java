/*
 * Holds one currency choice: the country text, a drawable resource id for its flag, a currency
 * code, and a mutable selection flag that the list adapter sets and scans to find the chosen row.
 */
package com.lanrania.module_jj.bean;

public class CurrencyBean {

    private String countryName;
    private int resId;
    private String currencyName;
    /**
     * True for the row currently picked; its starting value comes from the constructor argument.
     */
    private boolean select;


    public CurrencyBean(String countryName, int resId, String currencyName, boolean select) {
        this.countryName = countryName;
        this.resId = resId;
        this.currencyName = currencyName;
        this.select = select;
    }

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
