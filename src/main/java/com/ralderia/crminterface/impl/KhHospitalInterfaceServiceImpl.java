/*
 * Client for the CRM hospital list: posts an empty parameter map to /hospital/queryList and
 * returns the parsed reply, or null on a non-200 status.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhHospitalInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhHospitalInterfaceServiceImpl extends BaseService implements KhHospitalInterfaceService {

    @Override
    public JSONObject queryList() {

        Map<String, String> paramMap = new HashMap<>();


        return request("/hospital/queryList", paramMap);
    }
}
