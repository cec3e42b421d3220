/*
 * Client for the CRM diagnosis and treatment endpoints under /diagnosis_t, posting string
 * parameter maps through BaseService.request and returning the parsed reply or null.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhDiagnosisTreatmentInterfaceService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhDiagnosisTreatmentInterfaceServiceImpl extends BaseService implements KhDiagnosisTreatmentInterfaceService {

    @Override
    public JSONObject diagnosisHistoryPage(String customerId, Integer pageNo, Integer pageSize) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("customerId", customerId);
        // pageNo and pageSize are Integers turned to text with toString, so a null page argument
        // throws NullPointerException before any request is sent.
        paramMap.put("pageNo", pageNo.toString());
        paramMap.put("pageSize", pageSize.toString());

        return request("/diagnosis_t/diagnosisHistoryPage", paramMap);
    }

    @Override
    public JSONObject queryById(String customerId) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("customerId", customerId);

        return request("/diagnosis_t/queryById", paramMap);
    }

    @Override
    public JSONObject saveOrUpdate(net.sf.json.JSONObject jsonObject, String systemCode) {

        Map<String, String> paramMap = new HashMap<>();
        // The net.sf.json object is serialised to a JSON string and sent as the single field json;
        // the reply is parsed with fastjson instead.
        paramMap.put("json", jsonObject.toString());
        paramMap.put("systemCode", systemCode);

        return request("/diagnosis_t/saveOrUpdate", paramMap);
    }
}
