package com.cxqm.xiaoerke.common.bean;

/**
 * An HTTP answer: its status code and its body text.
 */
public class HttpRequestUtilBean {

    private final int code;

    private final String content;

    public HttpRequestUtilBean(int code, String content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
