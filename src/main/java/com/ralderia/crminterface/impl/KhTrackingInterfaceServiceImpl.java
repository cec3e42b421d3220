/*
 * Client for the CRM tracking record endpoints under /trackingRecord. Each method builds a fresh
 * string map, posts it through BaseService.request and returns the parsed reply, or null on a
 * non-200 status. Paging values arrive as Integers in todayReminding but as strings in
 * getRecordPage.
 */
package com.ralderia.crminterface.impl;

import com.alibaba.fastjson.JSONObject;
import com.ralderia.crminterface.service.KhTrackingInterfaceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class KhTrackingInterfaceServiceImpl extends BaseService implements KhTrackingInterfaceService {



    @Override
    public JSONObject queryById(String id) {

        Map<String, String> paramMap = new HashMap<>();

        // The record id goes under the key id, not trackingRecordId as in remarkReaded.
        paramMap.put("id", id);

        return request("/trackingRecord/queryById", paramMap);
    }


    @Override
    public JSONObject addTracking(String isPlan, String trackingWay, String trackingTimeStr, String trackingContent, String trackingResult, String tmpSave, String planStatus, String clueId, String trackingUserId, String trackingUserName, String sourceSystemCode) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("isPlan", isPlan);
        paramMap.put("trackingWay", trackingWay);
        // trackingTimeStr, isPlan, tmpSave and planStatus are all passed as unparsed text, so
        // their format is whatever the caller supplies.
        paramMap.put("trackingTimeStr", trackingTimeStr);
        paramMap.put("trackingContent", trackingContent);
        paramMap.put("trackingResult", trackingResult);
        paramMap.put("tmpSave", tmpSave);
        paramMap.put("planStatus", planStatus);
        paramMap.put("clueId", clueId);
        paramMap.put("trackingUserId", trackingUserId);
        paramMap.put("trackingUserName", trackingUserName);
        paramMap.put("sourceSystemCode", sourceSystemCode);

        return request("/trackingRecord/addTracking", paramMap);

    }


    @Override
    public JSONObject todayReminding(Integer pageNo, Integer pageSize, List<String> belongUserIdList, String status_code) {

        Map<String, String> paramMap = new HashMap<>();

        // Concatenating with an empty string turns a null Integer into the text null instead of
        // throwing, unlike toString in the diagnosis client; for example pageNo 2 becomes "2".
        paramMap.put("pageNo", pageNo + "");
        paramMap.put("pageSize", pageSize + "");
        paramMap.put("status_code", status_code);
        // The id list is sent as a fastjson array string, for example ["u1","u2"], not the
        // comma-joined form the clue service uses.
        paramMap.put("belongUserIdListStr", JSONObject.toJSONString(belongUserIdList));

        return request("/trackingRecord/todayReminding", paramMap);
    }

    @Override
    public JSONObject getRecordType() {

        // No parameters are needed, but an empty map is still passed to request.
        Map<String, String> paramMap = new HashMap<>();

        return request("/trackingRecord/getRecordType", paramMap);
    }

    @Override
    public JSONObject getRecordPage(String customerId, String pageNo, String pageSize) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);

        return request("/trackingRecord/getRecordPage", paramMap);
    }

    @Override
    public JSONObject getRecordNum(String customerId) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("customerId", customerId);

        return request("/trackingRecord/getRecordNum", paramMap);
    }

    @Override
    public JSONObject remarkReaded(String trackingRecordId, String remarkUserId) {

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("trackingRecordId", trackingRecordId);
        paramMap.put("remarkUserId", remarkUserId);

        return request("/trackingRecord/remarkReaded", paramMap);
    }
}
