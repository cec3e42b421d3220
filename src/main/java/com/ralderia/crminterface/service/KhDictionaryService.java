/*
 * Declares a single lookup that maps a type and value to a fastjson JSONObject.
 */
package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

public interface KhDictionaryService {

    /**
     * Null handling and the result's fields are left to implementations.
     */
    JSONObject queryKey(String type, String value);

}
