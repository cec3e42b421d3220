/*
 * Client for the CRM intention endpoints: queryById posts customerId and saveOrUpdate posts a JSON
 * payload, both through BaseService.request, returning the parsed reply or null.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhIntentionInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhIntentionInterfaceServiceImpl extends BaseService implements KhIntentionInterfaceService {


    @Override
    public JSONObject queryById(String customerId) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("customerId", customerId);

        return request("/intention/queryById", paramMap);
    }

    @Override
    public JSONObject saveOrUpdate(net.sf.json.JSONObject jsonObject, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();
        // The whole net.sf.json payload is serialised into the one json field, so its structure is
        // not checked here.
        paramMap.put("json", jsonObject.toString());
        paramMap.put("systemCode", systemCode);

        return request("/intention/saveOrUpdate", paramMap);
    }
}
