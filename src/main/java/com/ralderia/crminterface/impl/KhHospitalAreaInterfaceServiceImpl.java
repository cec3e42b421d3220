/*
 * Client for the CRM hospital area lookup: posts hospitalId to /hospitalarea/queryListByHospitalId
 * through BaseService.request and returns the parsed reply, or null on a non-200 status.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhHospitalAreaInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhHospitalAreaInterfaceServiceImpl extends BaseService implements KhHospitalAreaInterfaceService {

    @Override
    public JSONObject queryList(String hospitalId) {
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("hospitalId", hospitalId);

        return request("/hospitalarea/queryListByHospitalId", paramMap);
    }
}
