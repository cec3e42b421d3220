package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

/**
 * keys and codes arrive as single strings, not arrays.
 */
public interface KhDictionaryInterfaceService {
    /**
     * 字典接口
     * @param keys
     * @param status
     * @return
     */
    JSONObject queryKey(String keys, String status);

    JSONObject queryCode(String codes, String status);
}
