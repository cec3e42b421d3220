/*
 * Declares one lookup, keyed by an areaCode string, that returns a fastjson JSONObject.
 */
package com.ralderia.crminterface.service;

import com.alibaba.fastjson.JSONObject;

public interface KhHospitalAreaInterfaceService {
    /**
     * 查询院区列表
     * @param areaCode
     * @return
     */
    JSONObject queryList(String areaCode);
}
