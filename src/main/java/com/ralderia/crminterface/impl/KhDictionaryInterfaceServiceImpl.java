package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhDictionaryInterfaceService;
import com.ralderia.crminterface.service.KhDictionaryService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhDictionaryInterfaceServiceImpl extends BaseService implements KhDictionaryInterfaceService, KhDictionaryService {

    @Override
    public JSONObject queryKey(String keys, String status) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("keys", keys);
        paramMap.put("status", status);

        return request("/dictionary/queryKey", paramMap);
    }

    @Override
    public JSONObject queryCode(String codes, String status) {

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("codes", codes);
        paramMap.put("status", status);

        return request("/dictionary/queryCode", paramMap);
    }
}
