/*
 * Response shape: a status code, a message, and a result that carries money as text.
 */
package com.lanrania.module_jj.bean;

public class CurrencyResultBean {
    public int code;
    public String msg;
    public ResultDTO result;

    public static class ResultDTO {
        public String money;
    }
}
