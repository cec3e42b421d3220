/*
 * Declares a single no-argument lookup that returns a fastjson JSONObject.
 */
package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

public interface KhHospitalInterfaceService {
    /**
     * 查询
     * @return
     */
    JSONObject queryList();
}
