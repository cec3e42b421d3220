/*
 * Shared base for the CRM client services: subclasses pass a relative path and string parameters
 * to request, which posts them through the injected invoker.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cxqm.xiaoerke.common.bean.HttpRequestUtilBean;
import com.cxqm.xiaoerke.common.web.ApiInvoker;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

public class BaseService {

    @Autowired
    private ApiInvoker cRMApiInvoker;

    /**
     * 接口请求
     * @param url
     * @param paramMap
     * @return http响应内容JSONObject
     */
    public JSONObject request(String url, Map<String, String> paramMap) {
        HttpRequestUtilBean bean = cRMApiInvoker.post(url, paramMap);
        // Any status other than 200 yields null, so every subclass method can return null and
        // callers must check for it.
        if (bean.getCode() == 200) {
            return JSON.parseObject(bean.getContent());
        } else {
            return null;
        }
    }
}
